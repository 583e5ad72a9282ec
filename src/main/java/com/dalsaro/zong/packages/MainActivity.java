/*
 * Sets up the start screen as a ViewPager whose adapter builds one fragment per entry in TITLES
 * and names each tab from the same array. Sections are fixed by position: 0 is the internet
 * packages, 1 the SMS bundles, 2 the offers, and any other position falls to the important codes.
 * gridAnimation is offered to the fragments for their lists.
 */
package com.dalsaro.zong.packages;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ListView;

import com.dalsaro.zong.packages.GInternet.GFragment;
import com.dalsaro.zong.packages.ImpCodes.ImpCodesFragment;
import com.dalsaro.zong.packages.Offers.OffersFragment;
import com.dalsaro.zong.packages.SMS.SMSFragment;

/**
 * The start: shows the four sections in tabs of a ViewPager. The fragments cast their activity to
 * this class and call gridAnimation on their lists.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Order matters: index i titles the fragment that getItem(i) returns, and the array's length
     * sets how many pages exist.
     */
    private static final String[] TITLES = {"3G/4G", "SMS", "Offers", "Codes"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return GFragment.newInstance();
                    case 1:
                        return SMSFragment.newInstance();
                    case 2:
                        return new OffersFragment();
                    // Only position 3 reaches here, since getCount limits positions to 0 through
                    // 3.
                    default:
                        return ImpCodesFragment.newInstance();
                }
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
    }

    /**
     * Slides the list's rows in one after another when it is first laid out.
     */
    public void gridAnimation(ListView listView) {
        // Uses the platform's slide_in_left animation for every row, and the controller staggers
        // each row's start after the previous one.
        listView.setLayoutAnimation(new LayoutAnimationController(AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left)));
    }
}
