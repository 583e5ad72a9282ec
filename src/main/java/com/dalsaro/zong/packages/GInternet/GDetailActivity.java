/*
 * Shows one package's details, read from intent extras under the keys title, detail, validity,
 * volume, charges and code, beside a banner ad and a rectangle ad. Its button dials the code as a
 * USSD string through a tel: URI. The ad views made in onCreate are destroyed in onDestroy.
 */
package com.dalsaro.zong.packages.GInternet;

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

public class GDetailActivity extends AppCompatActivity {

    private AdView adView_rectanguler;
    private AdView adView;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_detail_tel);

        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar must become the support action bar before the setTitle call below, since
        // that override goes through getSupportActionBar.
        setSupportActionBar(toolbar);
        setTitle("3G/4G");

        // Each ad view is created in code, added to its container from the layout, and then
        // loaded.
        adView = new AdView(this,getResources().getString(R.string.placement_id_banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();


        adView_rectanguler = new AdView(this, getResources().getString(R.string.placement_id_rectanguler), AdSize.RECTANGLE_HEIGHT_250);
        LinearLayout adContainer_rectanguler = findViewById(R.id.rectanguler_container);
        adContainer_rectanguler.addView(adView_rectanguler);
        adView_rectanguler.loadAd();


        // These keys match the extras GFragment puts on the intent when a row is tapped.
        final String title =getIntent().getStringExtra("title");
        String detail =getIntent().getStringExtra("detail");
        String validity =getIntent().getStringExtra("validity");
        String volume =getIntent().getStringExtra("volume");
        String charges =getIntent().getStringExtra("charges");
        final String code =getIntent().getStringExtra("code");

        TextView call_title = findViewById(R.id.call_title);
        call_title.setText(title);

        TextView call_detail = findViewById(R.id.call_detail);
        call_detail.setText(detail);

        TextView call_validity = findViewById(R.id.call_validity);
        call_validity.setText(validity);

        TextView call_volume = findViewById(R.id.call_volume);
        call_volume.setText(volume);

        TextView call_charges = findViewById(R.id.call_charges);
        // Charges are wrapped as "Rs." + value + "/-", so "15" shows as "Rs.15/-".
        call_charges.setText("Rs."+charges+"/-");

        TextView call_code = findViewById(R.id.call_code);
        call_code.setText(code);

        Button bt_activate = findViewById(R.id.bt_activate);
        // Only a code of digits, '*' and '#' can be dialed; text such as "N/A" disables it.
        bt_activate.setEnabled(code.matches("[*#0-9]+"));
        bt_activate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // '#' is percent-encoded so that the URI parser does not take it as the start of a
                // fragment and drop it; a code such as "*247#" keeps its last character as "%23".
                String ussd = code.replace("*", Uri.encode("*")).replace("#", Uri.encode("#"));

                // ACTION_CALL dials at once rather than opening the dialer, and it needs the
                // CALL_PHONE permission; without it, startActivity throws SecurityException.
                Intent mIntent = new Intent(Intent.ACTION_CALL);
                Uri data = Uri.parse("tel:" + ussd);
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
     * Sets the title through the support action bar, which is null until setSupportActionBar has
     * run.
     */
    public void setTitle(String title){getSupportActionBar().setTitle(title);}

}
