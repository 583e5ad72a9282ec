package com.dalsaro.zong.packages.Offers;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsaro.zong.packages.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

/**
 * Shows one offer from the Intent extras and dials its code when the button is pressed.
 */
public class OfferDetailActivity extends AppCompatActivity {
    private AdView adView;
    private AdView adView_rectanguler;
    private InterstitialAd interstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_detail_tel);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle("Offers");

        adView = new AdView(this, getResources().getString(R.string.placement_id_banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();

        adView_rectanguler = new AdView(this, getResources().getString(R.string.placement_id_rectanguler), AdSize.RECTANGLE_HEIGHT_250);
        LinearLayout adContainer_rectanguler = findViewById(R.id.rectanguler_container);
        adContainer_rectanguler.addView(adView_rectanguler);
        adView_rectanguler.loadAd();

        // These keys must match the ones OffersFragment puts on the Intent. A missing extra comes
        // back null.
        final String title=getIntent().getStringExtra("title");
        final String detail=getIntent().getStringExtra("detail");
        final String validity=getIntent().getStringExtra("validity");
        final String volume=getIntent().getStringExtra("volume");
        final String charges=getIntent().getStringExtra("charges");
        final String code=getIntent().getStringExtra("code");
        ((TextView)findViewById(R.id.call_title)).setText(title);
        ((TextView)findViewById(R.id.call_detail)).setText(detail);
        TextView tv_Validity=findViewById(R.id.call_validity);
        tv_Validity.setText(validity);
        TextView tv_Volume=findViewById(R.id.call_volume);
        tv_Volume.setText(volume);
        TextView tv_Charges=findViewById(R.id.call_charges);
        // A charges value of "200" shows as "Rs.200/-".
        tv_Charges.setText("Rs."+charges+"/-");
        TextView tv_Code=findViewById(R.id.call_code);
        tv_Code.setText(code);
        Button bt_activate=findViewById(R.id.bt_activate);
        // Only a code of digits, '*' and '#' can be dialed; an instruction such as "Send Y to 2244"
        // turns the button off. A null code throws NullPointerException here.
        bt_activate.setEnabled(code.matches("[*#0-9]+"));
        bt_activate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dial the activation code, with * and # encoded for the tel: URI
                String scode=code;
                // An unescaped '#' would start the URI fragment and cut off the rest of the code.
                // Uri.encode keeps '*' and encodes '#', so "*747#" becomes "*747%23".
                if (scode.contains("*")) {
                    scode = scode.replace("*", Uri.encode("*"));
                }
                if (scode.contains("#")) {
                    scode = scode.replace("#", Uri.encode("#"));
                }
                // ACTION_CALL places the call directly. Without the CALL_PHONE permission,
                // startActivity throws SecurityException.
                Intent mIntent = new Intent(Intent.ACTION_CALL);
                Uri data = Uri.parse("tel:"+scode);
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
     * onCreate's String call resolves to this overload. It needs setSupportActionBar to run first,
     * because until then getSupportActionBar() returns null.
     */
    public void setTitle(String title) {
        getSupportActionBar().setTitle(title);
    }
}
