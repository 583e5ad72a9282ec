/*
 * Builds a fixed list of nineteen dialing codes and SMS instructions and shows them in a ListView
 * through ImpAdapter, next to a banner ad and a rectangle ad. onCreateView inflates the layout and
 * fills and attaches the adapter. It then fixes the list's height so every row is laid out at
 * once, and creates and loads both ads in their containers. The ad fields are set in onCreateView
 * and released in onDestroyView.
 */
package com.dalsaro.zong.packages.ImpCodes;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.dalsaro.zong.packages.MainActivity;
import com.dalsaro.zong.packages.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import java.util.ArrayList;

public class ImpCodesFragment extends Fragment {
    ImpAdapter impAdapter;
    ListView samsungListView;
    MainActivity mMainActivity;

    private AdView adView;
    private AdView adView_rectanguler;
    private InterstitialAd interstitialAd;

    /**
     * Takes no arguments, so the fragment carries no Bundle and its rows depend only on getData.
     */
    public static ImpCodesFragment newInstance() {
        return new ImpCodesFragment();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View mView=inflater.inflate(R.layout.fragment_imp_codes,container,false);
        // The cast throws ClassCastException if any activity other than MainActivity hosts the
        // fragment; that activity is the Context handed to the adapter and the ads.
        mMainActivity = (MainActivity)getActivity();
        samsungListView = mView.findViewById(R.id.lisst);
        // getData builds a fresh list on each view creation, so the rows come back in the same
        // order after every recreation.
        impAdapter = new ImpAdapter(mMainActivity, R.layout.samsung_adapter, getData());
        samsungListView.setAdapter(impAdapter);
        // Must follow setAdapter, because the sizing helper returns without changing the height
        // when the list has no adapter.
        ImpCodesFragment.justifyListViewHeightBasedOnChildren(samsungListView);
        // The banner is attached to its container before loadAd is called; the rectangle ad below
        // follows the same steps with its own placement id and container.
        adView = new AdView(mMainActivity, getResources().getString(R.string.placement_id_banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = mView.findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();

        adView_rectanguler = new AdView(mMainActivity, getResources().getString(R.string.placement_id_rectanguler), AdSize.RECTANGLE_HEIGHT_250);

        LinearLayout adContainer_rectanguler = mView.findViewById(R.id.rectanguler_container);
        adContainer_rectanguler.addView(adView_rectanguler);
        adView_rectanguler.loadAd();
        return mView;
    }

    /** The ads are made with each view, so they are released with it. */
    @Override
    public void onDestroyView() {
        adView.destroy();
        adView_rectanguler.destroy();
        super.onDestroyView();
    }
    /**
     * Entries are added in display order, each pairing a code or written instruction with a short
     * label; nothing here checks that a code can be dialed.
     */
    private ArrayList<ImpDataProvider> getData() {
        final ArrayList<ImpDataProvider> imageItems = new ArrayList<>();
        imageItems.add(new ImpDataProvider("*222#", "Check Balance"));
        imageItems.add(new ImpDataProvider("*102#", "Check Internet MBs"));
        imageItems.add(new ImpDataProvider("*102*3#", "Check SMS"));
        imageItems.add(new ImpDataProvider("Send empty msg to 911", "Advance Balance"));
        imageItems.add(new ImpDataProvider("send 'mobile no.amount' to 999(i.e 03121234567.amount)and confirm by Y", "Balance Share"));
        imageItems.add(new ImpDataProvider("Send 'All' (Set Modle i.e) 'Samsung' to 5800", "Internet settings"));
        imageItems.add(new ImpDataProvider("*Send P' to 102#", "Check Minutes"));
        imageItems.add(new ImpDataProvider("*8#", "Check SIM Number"));
        imageItems.add(new ImpDataProvider("*6464*4#", "Get Free Facebook"));
        imageItems.add(new ImpDataProvider("Send 'Y' to 3733", "SIM Put Offers"));
        imageItems.add(new ImpDataProvider("Dial *247# to subscribe", "Free WhatsApp Offer"));
        imageItems.add(new ImpDataProvider("You can call 310 from your Zong number 24/7.", "Zong Customer Care"));
        imageItems.add(new ImpDataProvider("*345*907#", "Djuice Download offer"));
        imageItems.add(new ImpDataProvider("From a Zong mobile number , Type an SMS PUK mobile number to 380", "How to unblock SIM Puk Code / Pin Code"));
        imageItems.add(new ImpDataProvider("Dial 230 or send SUB to 230", "Activate Zong Dial Tune"));
        imageItems.add(new ImpDataProvider("Send UNSUB to 230", "De-activate Zong Dial Tune"));
        imageItems.add(new ImpDataProvider("Send Sub to 6226", "Activate Zong Missed Call Alerts"));
        imageItems.add(new ImpDataProvider("Send Unsub to 6226", "De-Activate Zong Missed Call Alerts"));
        imageItems.add(new ImpDataProvider("Dial *101*< add 15 digit Code> press #", "Card Recharge"));
        return imageItems;
    }

    /**
     * Inflates and measures every row once, then fixes the ListView height to fit them all.
     * Each row is measured at the screen's width with an UNSPECIFIED height. Every row is built
     * here, so the cost grows with the item count.
     */
    public static void justifyListViewHeightBasedOnChildren (ListView listView) {

        ListAdapter adapter = listView.getAdapter();

        // Without an adapter there is nothing to measure, so the list keeps whatever height it
        // already has.
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        // Rows are measured at the screen's width, which the list spans, so text that wraps there
        // counts all its lines.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(
                listView.getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.EXACTLY);
        for (int i = 0; i < adapter.getCount(); i++) {
            // Passing null as convertView makes the adapter inflate and bind a new row for every
            // position, so no row view is reused between measurements.
            View listItem = adapter.getView(i, null, listView);
            listItem.measure(widthSpec, View.MeasureSpec.UNSPECIFIED);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams par = listView.getLayoutParams();
        // Dividers sit only between rows, hence count minus one; for example, 19 rows of 120 px
        // with a 2 px divider give 2280 + 36 = 2316 px.
        par.height = totalHeight + (listView.getDividerHeight() * (adapter.getCount() - 1));
        listView.setLayoutParams(par);
        listView.requestLayout();
    }
}
