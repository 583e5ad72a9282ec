/*
 * Shows one bundle's details from the string extras SMSFragment puts on its Intent, along with a
 * banner and a rectangle ad, and lets the user dial the bundle's code. The ad views are created in
 * onCreate and destroyed in onDestroy. The activate button turns the code into a tel: URI and
 * starts a call with it.
 */
package com.dalsaro.zong.packages.SMS;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsaro.zong.packages.MainActivity;
import com.dalsaro.zong.packages.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

public class SmsDetailActivity extends AppCompatActivity {

    MainActivity mMainActivity;
    private AdView adView;
    private AdView adView_rectanguler;
    private InterstitialAd interstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_detail_tel);
        final Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar must be installed first, because the setTitle call below writes to
        // getSupportActionBar, which is null until then.
        setSupportActionBar(toolbar);
        setTitle("Pacakge Detail");
        adView = new AdView(this, getResources().getString(R.string.placement_id_banner), AdSize.BANNER_HEIGHT_50);


        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();




        adView_rectanguler = new AdView(this, getResources().getString(R.string.placement_id_rectanguler), AdSize.RECTANGLE_HEIGHT_250);

        // Find the Ad Container
        LinearLayout adContainer_rectanguler = findViewById(R.id.rectanguler_container);

        // Add the ad view to your activity layout
        adContainer_rectanguler.addView(adView_rectanguler);

        // Request an ad
        adView_rectanguler.loadAd();





        // These keys must match the ones set by the fragment's click listener; an absent key
        // yields null.
        String title=getIntent().getStringExtra("title");
        String detail=getIntent().getStringExtra("detail");
        String validity=getIntent().getStringExtra("validity");
        String volume=getIntent().getStringExtra("volume");
        String charges=getIntent().getStringExtra("charges");
        // Final so the button's listener can read it.
        final String code=getIntent().getStringExtra("code");
        TextView call_title=findViewById(R.id.call_title);
        call_title.setText(title);
        TextView call_detail=findViewById(R.id.call_detail);
        call_detail.setText(detail);
        TextView call_validity=findViewById(R.id.call_validity);
        call_validity.setText(validity);
        TextView call_volume=findViewById(R.id.call_volume);
        call_volume.setText(volume);
        TextView call_charges=findViewById(R.id.call_charges);
        call_charges.setText("Rs."+charges+"/-");
        TextView call_code=findViewById(R.id.call_code);
        call_code.setText(code);

        Button bt_activate=findViewById(R.id.bt_activate);
        bt_activate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String textnumber = code;
                // A raw "#" would start the URI fragment and cut off the code, so "*" and "#" are
                // passed through Uri.encode, which keeps "*": "*118*1#" becomes "*118*1%23".
                textnumber = textnumber.replace("*", Uri.encode("*")).replace("#", Uri.encode("#"));

                // ACTION_CALL places the call directly instead of opening the dialer, which
                // Android permits only when the app holds the CALL_PHONE permission.
                Intent mIntent = new Intent(Intent.ACTION_CALL);
                Uri data = Uri.parse("tel:" + textnumber);
                mIntent.setData(data);
                startActivity(mIntent);
            }
        });


    }
    /** Releases the ad views, which would otherwise outlive this screen. */
    @Override
    protected void onDestroy() {
        adView.destroy();
        adView_rectanguler.destroy();
        super.onDestroy();
    }
    /**
     * Takes a String, so it overloads rather than overrides Activity's setTitle(CharSequence). A
     * String argument, as in onCreate, picks this version, which sets the support action bar's
     * title.
     */
    public void setTitle(String title){
        getSupportActionBar().setTitle(title);
    }

}
