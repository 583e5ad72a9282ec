/*
 * Lists a fixed set of mobile data packages in a ListView that is sized to show every row, with a
 * banner ad, a rectangle ad and an interstitial ad alongside. Tapping a row builds an intent for
 * GDetailActivity carrying the row's fields as extras and stores it in the intent field. On rows
 * with an even id, an interstitial that is loaded is shown first, and the stored intent is started
 * 500 ms after it is dismissed. Otherwise the detail screen opens at once and another interstitial
 * load is requested. The ads created in onCreateView are destroyed in onDestroyView.
 */
package com.dalsaro.zong.packages.GInternet;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.dalsaro.zong.packages.MainActivity;
import com.dalsaro.zong.packages.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;

/**
 * Must be hosted by MainActivity, whose instance is used as the context for the adapter and for
 * every ad.
 */
public class GFragment extends Fragment {

    AdRequest adRequest;
    /**
     * Holds the detail intent from the latest tap. The interstitial's dismiss callback reads it,
     * so it must be set before show() is called, which the click listener does.
     */
    Intent intent;
    com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    /**
     * Needs no arguments, so no bundle is attached.
     */
    public static GFragment newInstance() {
        return new GFragment();
    }


    GAdapter gridAdapterG;
    ListView grid3;
    MainActivity mMainActivity;
    private AdView adView_rectanguler;
    private AdView adView;
    private InterstitialAd interstitialAd;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_call_tel, container, false);
        // The cast throws ClassCastException under any other host. An Activity is required anyway,
        // because GAdapter casts its context to Activity to get the inflater.
        mMainActivity = (MainActivity) getActivity();

        grid3 = mView.findViewById(R.id.gridViewCall);

        // The package list is rebuilt from getData each time the view is created.
        gridAdapterG = new GAdapter(mMainActivity, R.layout.call_adapter_tel, getData());
        grid3.setAdapter(gridAdapterG);
        // Runs after setAdapter because it reads the adapter back from the list; called earlier,
        // it would return without resizing.
        justifyListViewHeightBasedOnChildren(grid3);

        mMainActivity.gridAnimation(grid3);


        adView = new AdView(mMainActivity, getResources().getString(R.string.placement_id_banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = mView.findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();

        adView_rectanguler = new AdView(mMainActivity, getResources().getString(R.string.placement_id_rectanguler), AdSize.RECTANGLE_HEIGHT_250);
        LinearLayout adContainer_rectanguler = mView.findViewById(R.id.rectanguler_container);
        adContainer_rectanguler.addView(adView_rectanguler);
        adView_rectanguler.loadAd();




        // One interstitial is made per view and first loaded below, so an ad can be ready by the
        // first even-id tap.
        interstitialAd = new InterstitialAd(mMainActivity, getResources().getString(R.string.placement_id_interstitial));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Relaunches whatever intent the last tap built; a tap is the only place
                        // intent is set. A fragment left in the meantime cannot start it.
                        if (getActivity() != null) startActivity(intent);
                    }
                }, 500);

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        interstitialAd.loadAd();







        // The click handler uses interstitialAd, which exists by this point.
        grid3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The adapter returns the GDataProvider backing the tapped row.
                final GDataProvider item = (GDataProvider) parent.getItemAtPosition(position);

                // The extra keys match those GDetailActivity reads; the item's price travels under
                // "charges".
                intent = new Intent(mMainActivity, GDetailActivity.class);
                intent.putExtra("detail", item.getDetail());
                intent.putExtra("validity", item.getValidity());
                intent.putExtra("volume", item.getVolume());
                intent.putExtra("charges", item.getPrice());
                intent.putExtra("code", item.getCode());
                intent.putExtra("title", item.getTitle());


                // every other row shows the interstitial first, if one is loaded
                if (id % 2 == 0) {
                    // Only a loaded ad is shown; the detail screen then opens from
                    // onInterstitialDismissed instead of here.
                    if (interstitialAd.isAdLoaded()) {
                        interstitialAd.show();
                    } else {
                        // With no ad ready, the screen opens directly and a new load is requested
                        // for a later tap.
                        startActivity(intent);
                        interstitialAd.loadAd();
                    }

                } else
                {
                    startActivity(intent);
                    interstitialAd.loadAd();
                }

            }
        });


        return mView;
    }

    /** The ads are made with each view, so they are released with it. */
    @Override
    public void onDestroyView() {
        adView.destroy();
        adView_rectanguler.destroy();
        interstitialAd.destroy();
        super.onDestroyView();
    }



    /**
     * Builds the 34 package entries in display order. An entry's index here is its row position,
     * and through ArrayAdapter also the id passed on tap. For example, "Twitter Daily" at index 2
     * is an even-id row that may show the interstitial, while the entry at index 1 opens directly.
     * Every value is passed as a string and shown as given.
     */
    private ArrayList<GDataProvider> getData() {


        ArrayList<GDataProvider> imageItems = new ArrayList<GDataProvider>();

        imageItems.add(new GDataProvider("Zong Free Unlimited Whatsapp Offer","This package is only for Whatsapp", "0", "Unlimited", "1 Day","*247#"));

        imageItems.add(new GDataProvider("Zong Free 3G/4G Package for Facebook", "This package is only for Facebook", "0", "Unlimited", "1 Day", "No Subscription required."));

        imageItems.add(new GDataProvider("Twitter Daily","This package is only for Twitter", "2", "20 MB", "1 Day","*6464#"));

        imageItems.add(new GDataProvider("Zong New SIM Offer","New Zong Prepaid SIMs activated and MNP only","50","50 offnet min,500 Mb","7 Days","*50#"));

        imageItems.add(new GDataProvider("Classified Pack","Send SMS: cfd daily to 6464","5","50 MB","1 Day","*6464#"));

        imageItems.add(new GDataProvider("Facebook Daily","This package is only for Facebook","5","50 MB","1 Day","*6464#"));

        imageItems.add(new GDataProvider("Zong Shandaar Daily Package","Rs.0.15 inc. tax call set up charges are applicable","8","10000 Min, 500 Sms, 50 Mb","1 Day","*999#"));

        imageItems.add(new GDataProvider("Social Pack","Send SMS: wp daily to 6464","10","100 MB","1 Day","*6464#"));

        imageItems.add(new GDataProvider("Zong Good Night 3G / 4G ", "This bundle is valid for 3G & 4G speed.","12","2.048 GB of Free Internet Data Valid between: 1AM - 9AM","1 Day","just SMS 'gno' to 6464"));

        imageItems.add(new GDataProvider("Zong Day Time 3G / 4G ", "This bundle is valid for all 2G/3G & 4G subscribers.","12","1.024GB of Free Internet DataValid between: 4AM - 4PM","1 Day","To Subscribe: SMS 'dto' to 6464"));

        imageItems.add(new GDataProvider("Whatsapp Daily","This package is only for Whatsapp","15","300 MB","1 Day","*6464#"));

        imageItems.add(new GDataProvider("Daily Basic","Send SMS: db to 6464","15","100 MB","1 Day","*6464#"));

        imageItems.add(new GDataProvider("Daily Data Max","This Package include 500MB 3G/4G internet","35","500 MB","1 Day","*6464#"));

        imageItems.add(new GDataProvider("Zong Monthly Mini 3G / 4G ", "Out of bundle rate is Re. 1/MB & will be charged as per the bundle expiry","50","150 MB ","30 Days","*6464#"));

        imageItems.add(new GDataProvider("Zong Monthly SMS + Whatsapp Bundle", "To Unsubscribe: Send 'unsubscribe' or 'unsub' to 700.","50","500Free SMS to All Networks, 30 Mb","30 Days","*705#"));

        imageItems.add(new GDataProvider("Weekly Premium","Send SMS: weekly to 6464","70","700 MB","7 Days","*6464#"));

        imageItems.add(new GDataProvider("Weekly Super 3G / 4G ", "Out of bundle rate is Re. 1/MB & will be charged as per the bundle expiry","100","2GB of Free Internet Data","7 Days","*6464#"));

        imageItems.add(new GDataProvider("Zong Weekly Super Plus ", "Get 2 GBs of mobile internet with this Weekly Super 3G/4G package from Zong.","130","2GB of Free Internet Data","7 Days","*20#"));

        imageItems.add(new GDataProvider("Monthly Basic 500","Send SMS: m500mb to 6464","150","500 MB","30 Days","*6464#"));

        imageItems.add(new GDataProvider("Zong Mega Weekly Offer","Send SMS: m500mb to 6464","160","4 Gb","7 Days","*6464#"));

        imageItems.add(new GDataProvider("Zong Combo Pack","This offer is for prepaid subscribers only","200","50 offnet Min,3 Gb ","7 Days","*15#"));

        imageItems.add(new GDataProvider("Monthly Premium 2GB","Send SMS: m2gb to 6464","300","2 GB","30 Days","*6464#"));

        imageItems.add(new GDataProvider("Zong All in 1 Bundle ","This is auto recursive offer","385","1500 Min&sms, 150 offnet Min,1.5 Gb data","30 Days","*6464#"));

        imageItems.add(new GDataProvider("Zong Supreme Package","This is auto recursive offer","578","3000 Min&Sms, 300 offnet min,3 Gb Data","30 Days","*3030#"));

        imageItems.add(new GDataProvider("Monthly Premium 6GB","Send SMS: m6gb to 6464","600","6 GB+ 1a.m-9a.m free","30 Days","*6464#"));

        imageItems.add(new GDataProvider("Zong Monthly 10GB 3G / 4G ", "Send SMS: m6gb to 6464","600","10 Gb","30 Days","*6464#"));

        imageItems.add(new GDataProvider("Zong Data Share 3G / 4G ", "Dial *6464*5# &Create Group,Subscribe to a bundle, Add member(s) & start sharing!","900","10 Gb","30 Days","*6464*5#"));

        imageItems.add(new GDataProvider("Zong Supreme Plus Package","Supreme Offer is an auto-recursive offer","1155","8000 Min,Sms& 600 offnet min, 8 Gb","30 Days","*6464*4#"));

        imageItems.add(new GDataProvider("Monthly Premium 10GB","Send SMS: m10gb to 6464","1800","10 GB","30 Days","*6464#"));

        imageItems.add(new GDataProvider("Zong Monthly MBB – 24GB ", "Device Only Package","1500","24 GB","30 Days","N/A"));

        imageItems.add(new GDataProvider("Zong Monthly MBB – 50GB ", "Device Only Package","2500","50 GB","30 Days","N/A"));

        imageItems.add(new GDataProvider("Zong Monthly MBB – 100GB ", "Device Only Package","5000","100 GB","30 Days","N/A"));

        imageItems.add(new GDataProvider("Zong Monthly MBB – 150GB  ", "Device Only Package","8000","150 GB","30 Days","N/A"));

        imageItems.add(new GDataProvider("Zong Monthly MBB – 200GB ", "Device Only Package","10000","200 GB","30 Days","N/A"));


        return imageItems;

    }



    /**
     * Sets the list's height to the sum of every row's measured height plus the dividers between
     * rows, so the list lays out all rows at once rather than a scrolling window. Each row is
     * inflated and measured here, so the work grows with the item count.
     */
    public static void justifyListViewHeightBasedOnChildren (ListView listView) {

        ListAdapter adapter = listView.getAdapter();

        // A list without an adapter is left unchanged.
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        // Rows are measured at the screen's width, which the list spans, so text that wraps there
        // counts all its lines.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(
                listView.getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.EXACTLY);
        for (int i = 0; i < adapter.getCount(); i++) {
            // Passing null as convertView makes GAdapter inflate a fresh row each time, so no
            // measured view is reused between rows.
            View listItem = adapter.getView(i, null, listView);
            // An UNSPECIFIED height lets each row report its full height.
            listItem.measure(widthSpec, View.MeasureSpec.UNSPECIFIED);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams par = listView.getLayoutParams();
        // Dividers sit only between rows, hence count minus one. For example, 34 rows of 150 px
        // with 2 px dividers give 5100 + 66 = 5166 px.
        par.height = totalHeight + (listView.getDividerHeight() * (adapter.getCount() - 1));
        listView.setLayoutParams(par);
        listView.requestLayout();
    }

}
