/*
 * Prints every row of every section as one line of text. showSections walks the pages up to the
 * adapter's count and uses showSection to bring each page forward and find its list. It then has
 * the list's adapter build each row and joins the row's text children with " | ", leaving out the
 * Activate view. JobsTest opens its sections through showSection too.
 */
package com.dalsaro.zong.packages;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric, goes through its four sections and prints the rows each shows.
 * Run it with: mvn -q test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void showSections() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ViewPager pager = activity.findViewById(R.id.viewPager);
        for (int section = 0; section < pager.getAdapter().getCount(); section++) {
            System.out.println("== " + pager.getAdapter().getPageTitle(section));
            ListView list = showSection(activity, section);
            for (int row = 0; row < list.getCount(); row++) {
                // Passing null as convertView makes the adapter build a new row, so rows beyond
                // those on screen are printed as well.
                ViewGroup rowView = (ViewGroup) list.getAdapter().getView(row, null, list);
                StringBuilder line = new StringBuilder();
                for (int i = 0; i < rowView.getChildCount(); i++) {
                    TextView text = (TextView) rowView.getChildAt(i);
                    if (text.getId() != R.id.activate) {
                        line.append(i == 0 ? "" : " | ").append(text.getText());
                    }
                }
                System.out.println(line);
            }
        }
    }

    /** Turns the pager to the section and returns the list it shows. */
    static ListView showSection(MainActivity activity, int section) {
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(section, false);
        // Running the main looper's queued tasks lets the pager's fragment transaction finish, so
        // the fragment's view exists before it is searched.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // The pager marks only its current page's fragment as user-visible, which singles out
            // the chosen section from the neighbouring pages it keeps alive.
            if (fragment.getUserVisibleHint()) {
                View list = fragment.getView().findViewById(R.id.gridViewCall);
                // The sections' lists use one of two ids, so gridViewCall is tried first and lisst
                // second.
                return (ListView) (list != null ? list : fragment.getView().findViewById(R.id.lisst));
            }
        }
        // Reached only when no fragment is visible.
        return null;
    }
}
