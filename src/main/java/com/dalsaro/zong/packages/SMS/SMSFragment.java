/*
 * Shows a fixed list of bundles in a list stretched to its full content, with banner and rectangle
 * ads from the Facebook Audience Network, and opens SmsDetailActivity when a row is tapped.
 * onCreateView builds the rows from getData and hands them to SmSAdapter. It then sizes the list
 * so every row is laid out at once. A tap stores an Intent carrying the row's fields in the shared
 * intent field. On even item ids an interstitial is shown first if one is ready, and its dismissal
 * callback later starts that same Intent. The three ads are created with the view and released in
 * onDestroyView.
 */
package com.dalsaro.zong.packages.SMS;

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

public class SMSFragment extends Fragment {
    MainActivity mMainActivity;
    ListView grid1;
    SmSAdapter gridAdapterS;
    AdRequest adRequest;
    com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    private AdView adView;
    private AdView adView_rectanguler;
    public static SMSFragment newInstance() {
        return new SMSFragment();
    }
    private InterstitialAd interstitialAd;
    /**
     * Set by the last row tap and read by the interstitial's dismissal callback, so it holds the
     * tapped row's Intent until the ad closes.
     */
    Intent intent;




    public SMSFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View mView = inflater.inflate(R.layout.fragment_call_tel, container, false);
        // The cast requires the host to be a MainActivity. That activity is also the adapter's
        // context, which SmSAdapter casts to Activity to get its inflater.
        mMainActivity = (MainActivity) getActivity();
        grid1 = mView.findViewById(R.id.gridViewCall);
        gridAdapterS = new SmSAdapter(mMainActivity, R.layout.call_adapter_tel, getData());
        grid1.setAdapter(gridAdapterS);

        // Runs after setAdapter because the height comes from the adapter's rows; with no adapter
        // set it would change nothing.
        SMSFragment.justifyListViewHeightBasedOnChildren(grid1);

        mMainActivity.gridAnimation(grid1);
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
        // Loaded here, ahead of any tap, so that an ad may already be ready when the first even
        // row is tapped.
        interstitialAd = new InterstitialAd(mMainActivity, getResources().getString(R.string.placement_id_interstitial));
        // Set listeners for the Interstitial Ad
        interstitialAd.setAdListener(new InterstitialAdListener() {


            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

                // The detail screen opens half a second after the ad closes, using the intent
                // saved by the last row tap, unless the fragment has been left by then.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() != null) startActivity(intent);
                    }
                },500);

                // Interstitial dismissed callback
            }

            // Nothing is done on a failed load; the tap handler checks isAdLoaded itself and falls
            // back to opening the detail screen at once.
            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });


        interstitialAd.loadAd();



        grid1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, final long id) {
                // The adapter holds the SmSDataProvider rows from getData, so this cast holds for
                // every position.
                SmSDataProvider item = (SmSDataProvider) parent.getItemAtPosition(position);
                // Built before the ad decision because both the direct path and the dismissal
                // callback start this Intent; its extra keys are the ones SmsDetailActivity reads.
                intent=new Intent(mMainActivity,SmsDetailActivity.class);
                intent.putExtra("detail",item.getDetail());
                intent.putExtra("validity",item.getValidity());
                intent.putExtra("volume",item.getVolume());
                intent.putExtra("charges",item.getPrice());
                intent.putExtra("code",item.getCode());
                intent.putExtra("title",item.getTitle());
                // ArrayAdapter uses the position as the item id, so rows at positions 0, 2, 4 and
                // so on try the interstitial and odd rows open directly. For example, tapping the
                // third row (id 2) shows a loaded ad, while the second row (id 1) never does.
                if (id % 2 == 0) {
                    if (interstitialAd.isAdLoaded()) {
                        interstitialAd.show();
                    } else {
                        // With no ad ready the screen opens at once, and a new load starts so a
                        // later even-row tap may find one.
                        startActivity(intent);
                        interstitialAd.loadAd();
                    }
                } else {
                    // Odd rows skip the ad but still request one, so it can finish loading before
                    // the next even-row tap.
                    startActivity(intent);
                    interstitialAd.loadAd();}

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
     * Builds a new list on each call, 17 entries in all, shown in the order they are added.
     */
    private ArrayList<SmSDataProvider> getData(){
        final ArrayList<SmSDataProvider> imageItems = new ArrayList<>();
        imageItems.add(new SmSDataProvider("Zulu SMS Bundle", "This Bundle is auto recursive.", "2.50", "500 SMS,1 MB/day", "Midnight same day","*704#"));
        imageItems.add(new SmSDataProvider("Daily SMS + WhatsApp Bundle", "This Bundle is auto recursive." ,"3.99", "500 SMS,100 MMS, 1 MB+30 MB Whatsapp", "Midnight same day","*700#"));
        imageItems.add(new SmSDataProvider("Zong Full Gup Package", "Zong full gup package comes with all sorts of free resources." ,"5", "100 sms,75 onnet Min,30 Mb data", "1 Day","*118*1#"));
        imageItems.add(new SmSDataProvider("Zong Shandaar Daily Package", "write \"PAK\" and send to 5225" ,"8", "10000 min, 500 sms,50 Mb data", "1 Day","*999#"));
        imageItems.add(new SmSDataProvider("Zong Hello Package", "To Unsubscribe: send unsub to 4952,This package renews automatically" ,"8", "100 Onnet min&sms,50 Mb data", "1 Day","*2200*1#"));
        imageItems.add(new SmSDataProvider("Zong Flutter Package", "To unsubscribe: Send unsub to 369,This package renews automatically" ,"8", "90 Onnet min&100 sms", "1 Day","*369#"));
        imageItems.add(new SmSDataProvider("Zong Sixer Plus Package", "To Unsubscribe: Send Unsub to 666111" ,"8", "10000 Onnet min& 500 sms", "1 Day","*666#"));
        imageItems.add(new SmSDataProvider("Zong Perfect Package", "To Unsubscribe: Send Unsub to 7171" ,"12", "10000 Onnet min& 500 sms(10PM-7PM),5 Mb", "1 Day","*118*2#"));
        imageItems.add(new SmSDataProvider("Weekly SMS Bundle","This Bundle is auto recursive." ,"14", "1200 SMS,1 MB/day+200 MB Whatsapp" ,"7 Days", "*702#"));
        imageItems.add(new SmSDataProvider("Monthly SMS + Whatsapp Bundle","This Bundle is auto recursive." ,"50", "500 SMS/day for 30 Days,30 MB/day for 30 Days" ,"30 Days", "*705#"));
        imageItems.add(new SmSDataProvider("Fortnightly SMS Bundle","On Exceeding limit additional charges charged " ,"50", "500 SMS/day for 15 Days" ,"15 Days", "*703#"));
        imageItems.add(new SmSDataProvider("Zong Shandaar Weekly Package","The offer will not be auto-recursive and will expire at midnight of the seventh day." ,"75", "1000 Min & sms,50 offnet min,350 Mb" ,"7 Days", "*7#"));
        imageItems.add(new SmSDataProvider("Zong All-In-1 Bundle","Or SMS \"Weekly150\" to 6464" ,"150", "500 Min & sms,40 offnet min,500 Mb" ,"7 Days", "*6464#"));
        imageItems.add(new SmSDataProvider("Zong Shandaar Monthly Package","To Unsubscribe: Send “unsub Mahana” to 7091 to unsubscribe Shandaar Mahana offer" ,"300", "1000 Min & sms,100 offnet min,1 Gb" ,"30 Days", "*1000#"));
        imageItems.add(new SmSDataProvider("Zong All in 1 Bundle","This is auto recursive offer" ,"385", "1500 Min & sms,150 offnet min,1.5 Gb" ,"30 Days", "*6464#"));
        imageItems.add(new SmSDataProvider("Zong Supreme Package","To Unsubscribe: Send “unsub 750” to 6464 to unsubscribe Supreme offer" ,"578", "3000 Min & sms,300 offnet min,3 Gb" ,"30 Days", "*6464#"));
        imageItems.add(new SmSDataProvider("Zong Supreme Plus Package","Supreme Offer is an auto-recursive offer" ,"1155", "8000 Min & sms,600 offnet min,8 Gb" ,"30 Days", "*1500#"));
        return imageItems;
    }


    /**
     * Sets a fixed height on the list equal to the sum of its rows plus dividers, so every row is
     * laid out without the list scrolling itself. Each row is built fresh through getView with a
     * null convertView, which means one inflation per row.
     */
    public static  void justifyListViewHeightBasedOnChildren(ListView listView) {

        ListAdapter adapter = listView.getAdapter();

        // No adapter means no rows to measure, so the height is left as it was.
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        // Rows are measured at the screen's width, which the list spans, so text that wraps there
        // counts all its lines.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(
                listView.getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.EXACTLY);
        for (int i = 0; i < adapter.getCount(); i++) {
            View listItem = adapter.getView(i, null, listView);
            // An UNSPECIFIED height lets each row take its natural height with no limit.
            listItem.measure(widthSpec, View.MeasureSpec.UNSPECIFIED);
            totalHeight += listItem.getMeasuredHeight();
        }

        // getLayoutParams must not be null here, which holds once the list has been inflated into
        // its parent layout as in onCreateView.
        ViewGroup.LayoutParams par = listView.getLayoutParams();
        // Dividers sit only between rows, hence count minus one. For example, 17 rows of 120 px
        // with a 2 px divider give 2040 + 32 = 2072 px.
        par.height = totalHeight + (listView.getDividerHeight() * (adapter.getCount() - 1));
        listView.setLayoutParams(par);
        listView.requestLayout();
    }
}
