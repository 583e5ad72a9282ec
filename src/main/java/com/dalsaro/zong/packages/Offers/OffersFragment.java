/*
 * Shows thirteen hard-coded call and bundle offers in a list, with a banner ad, a rectangle ad and
 * an interstitial that may appear before an offer's detail screen. onCreateView fills OfferAdapter
 * from getData and sizes the list to fit every row. It then sets up the three ads and the click
 * handler. A tap stores an Intent in the intent field, carrying the extras OfferDetailActivity
 * reads. Taps at even positions show the interstitial when one is loaded, and its dismissal
 * callback later starts that stored Intent. All three ads are created with each view and destroyed
 * in onDestroyView.
 */
package com.dalsaro.zong.packages.Offers;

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

import java.util.ArrayList;

public class OffersFragment extends Fragment {
    ListView grid4;
    /**
     * Each tap writes this field and the dismissal callback reads it, so the screen opened after
     * an ad is the one for the most recent tap.
     */
    Intent intent;
    MainActivity mMainActivity;
    OfferAdapter gridAdapterO;

    private AdView adView;
    private AdView adView_rectanguler;
    private InterstitialAd interstitialAd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_call_tel, container, false);
        mMainActivity = (MainActivity) getActivity();
        grid4 = mView.findViewById(R.id.gridViewCall);
        // The adapter is set before sizing, because the sizing helper returns early when the list
        // has no adapter.
        gridAdapterO = new OfferAdapter(mMainActivity, R.layout.call_adapter_tel, getData());
        grid4.setAdapter(gridAdapterO);
        OffersFragment.justifyListViewHeightBasedOnChildren(grid4);
        mMainActivity.gridAnimation(grid4);

        adView = new AdView(mMainActivity, getResources().getString(R.string.placement_id_banner), AdSize.BANNER_HEIGHT_50);

// Find the Ad Container
        LinearLayout adContainer = mView.findViewById(R.id.banner_container);
// Add the ad view to your activity layout
        adContainer.addView(adView);
// Request an ad
        adView.loadAd();

        adView_rectanguler = new AdView(mMainActivity, getResources().getString(R.string.placement_id_rectanguler), AdSize.RECTANGLE_HEIGHT_250);

// Find the Ad Container
        LinearLayout adContainer_rectanguler = mView.findViewById(R.id.rectanguler_container);

// Add the ad view to your activity layout
        adContainer_rectanguler.addView(adView_rectanguler);

// Request an ad
        adView_rectanguler.loadAd();

        // The listener is attached before the first loadAd, so its callbacks also cover the first
        // ad.
        interstitialAd = new InterstitialAd(mMainActivity,getResources().getString(R.string.placement_id_interstitial));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

            }
            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            // When the ad is shown, the detail screen opens only after it is dismissed, 500 ms
            // later, using the Intent stored by the last tap, unless the fragment was left since.
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // new Handler() uses the looper of the thread running this callback, and the
                // Runnable reads the intent field only when it fires.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        if (getActivity() != null) startActivity(intent);
                    }
                }, 500);

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }
        });
        // Loading here lets an ad be ready by the first even-position tap; if none is ready, that
        // tap opens the detail screen directly.
        interstitialAd.loadAd();

        grid4.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v,
                                    int position, long id) {

                // getItemAtPosition returns the adapter's OfferDataProvider for the tapped row.
                OfferDataProvider item = (OfferDataProvider) parent.getItemAtPosition(position);
                intent = new Intent(mMainActivity, OfferDetailActivity.class);
                intent.putExtra("detail", item.getDetail());
                intent.putExtra("validity", item.getValidity());
                intent.putExtra("volume", item.getVolume());
                // The price travels under the key "charges", which OfferDetailActivity shows as
                // "Rs.<price>/-"; each key here must match a getStringExtra name read there.
                intent.putExtra("charges", item.getPrice());
                // A code made of anything other than digits, '*' and '#', such as the first
                // offer's "Send Y to 2244", leaves the detail screen's activate button disabled.
                intent.putExtra("code", item.getCode());
                intent.putExtra("title", item.getTitle());
                // ArrayAdapter reports each row's position as its id, so positions 0, 2, 4 and so
                // on try the interstitial and the odd positions go straight to the detail screen.
                if (id % 2 == 0) {
                    // When no ad is loaded, the detail screen opens at once and a new load is
                    // requested for a later even tap.
                    if (interstitialAd.isAdLoaded()) {
                        interstitialAd.show();

                    } else {
                        startActivity(intent);
                        interstitialAd.loadAd();
                    }
                } else {
                    startActivity(intent);
                    // A load is also requested on each direct open, so an ad can be ready for the
                    // next even tap.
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
        // The interstitial is released with the view; a dismissal Runnable that was already posted
        // still runs, and it checks getActivity before starting the stored Intent.
        interstitialAd.destroy();
        super.onDestroyView();
    }

    /**
     * Price, volume, validity and code strings are shown as given; the Saudia Arabia bundles share
     * the code "*6966#", and all Batooni entries share "*138#".
     */
    private ArrayList<OfferDataProvider> getData() {
        final ArrayList<OfferDataProvider> imageItems = new ArrayList<>();
        //Title, Detail, Price, Volume, Validity and Code
        imageItems.add(new OfferDataProvider("Zong SIM Lagao Offer", "Customers will receive 50 Zong FREE Minutes / 50 SMS / 5MB Daily internet upto 2 Months", "50", "3000 Min, SMS and MB","60 Days Days", "Send Y to 2244"));
        imageItems.add(new OfferDataProvider("International Raabta Ticket", "Afghanistan,Iran,Iraq in Rs.2.49/15 Sec and Saudia Arabia,Oman,QatarYemen," +
                "Bahrain,QatarSri Lanka,UAE 2.22/15 Sec.", "2.22", "2.22+tax/15 Sec.", "1 Day", "*747#"));
        imageItems.add(new OfferDataProvider("Saudia Arabia Bundle 2", "Get 30 Min in Rs.200 for 15 days", "200", "30 Minutes", "15 Days", "*6966#"));
        imageItems.add(new OfferDataProvider("Saudia Arabia Bundle 3", "Get 75 Min in Rs.500 for 1 Month", "500","75 Minutes" ,"30 Days", "*6966#"));
        imageItems.add(new OfferDataProvider("Saudia Arabia Per Min Offer", "Call KSA in just Rs.5/min", "25","Rs.5+tax/min", "30 Days", "*3626#"));
        imageItems.add(new OfferDataProvider("Saudia Arabia Bundle 1", "Get 15 Min in Rs.100 for 7 days", "100", "15 Minutes","7 Days", "*6966#"));
        imageItems.add(new OfferDataProvider("Saudia Arabia Bundle 4", "Get 150 Min in Rs.1000 for 1 Month", "1000", "150 Minutes", "30 Days", "*6966#"));
        imageItems.add(new OfferDataProvider("Zong New SIM Offer", "New Zong Prepaid SIMs activated and MNP only", "0","2000 Mb", "3 Days", "*10#"));
        imageItems.add(new OfferDataProvider("Batooni Flight Daily", "Landline only:UK,Italy,Germany,Spain,France,Australia,Greece," +
                "Netherlands,Sweden,Denmark,Norway,Malaysia", "10", "12 Minutes", "1 Day","*138#"));
        imageItems.add(new OfferDataProvider("Batooni Flight Weekely", "Landline only:UK,Italy,Germany,Spain,France,Australia,Greece," +
                "Netherlands,Sweden,Denmark,Norway,Malaysia", "50","60 Minutes" ,"7 Days", "*138#"));
        imageItems.add(new OfferDataProvider("Batooni Flight 15 Days", "Landline only:UK,Italy,Germany,Spain,France,Australia,Greece," +
                "Netherlands,Sweden,Denmark,Norway,Malaysia", "100","120 Minutes" ,"15 Days", "*138#"));
        imageItems.add(new OfferDataProvider("Batooni Flight Monthly 1", "Landline only:UK,Italy,Germany,Spain,France,Australia,Greece," +
                "Netherlands,Sweden,Denmark,Norway,Malaysia", "500", "600 Minutes", "30 Days","*138#"));
        imageItems.add(new OfferDataProvider("Batooni Flight Monthly 2", "Landline only:UK,Italy,Germany,Spain,France,Australia,Greece," +
                "Netherlands,Sweden,Denmark,Norway,Malaysia", "1000", "1200 Minutes", "30 Days","*138#"));
        return imageItems;
    }
    /**
     * Same sizing as in ImpCodesFragment: every row is measured at the screen's width with an
     * UNSPECIFIED height, and the list height is fixed to their sum.
     */
    public static void justifyListViewHeightBasedOnChildren (ListView listView) {

        ListAdapter adapter = listView.getAdapter();

        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        // Rows are measured at the screen's width, which the list spans, so text that wraps there
        // counts all its lines.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(
                listView.getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.EXACTLY);
        // Each pass calls getView with a null convertView, so OfferAdapter inflates and binds a
        // fresh row for every offer.
        for (int i = 0; i < adapter.getCount(); i++) {
            View listItem = adapter.getView(i, null, listView);
            listItem.measure(widthSpec, View.MeasureSpec.UNSPECIFIED);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams par = listView.getLayoutParams();
        // Dividers fall only between rows; for example, 13 rows of 200 px with a 1 px divider give
        // 2600 + 12 = 2612 px.
        par.height = totalHeight + (listView.getDividerHeight() * (adapter.getCount() - 1));
        listView.setLayoutParams(par);
        listView.requestLayout();
    }
}
