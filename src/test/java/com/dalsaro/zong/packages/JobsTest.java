/*
 * Drives the app from MainActivity through each section and detail screen under Robolectric and
 * checks what appears. Before each test a fresh MainActivity is started and its pager kept. open
 * goes through Example.showSection, and tap clicks a row and builds the screen named by the
 * resulting intent. assertDetail and dial check that screen's fields and its Activate call, and
 * assertAds checks both ad slots of each screen it is given.
 */
package com.dalsaro.zong.packages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dalsaro.zong.packages.GInternet.GDetailActivity;
import com.dalsaro.zong.packages.Offers.OfferDetailActivity;
import com.dalsaro.zong.packages.SMS.SmsDetailActivity;
import com.facebook.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Each job from the start, MainActivity, through the screens as the app joins them. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    /**
     * The order matches the strings assertDetail takes after the bar title: title, detail,
     * validity, volume, charges, code.
     */
    private static final int[] DETAIL_FIELDS = {R.id.call_title, R.id.call_detail, R.id.call_validity,
            R.id.call_volume, R.id.call_charges, R.id.call_code};

    private MainActivity activity;
    private ViewPager pager;

    @Before
    public void start() {
        activity = Robolectric.setupActivity(MainActivity.class);
        pager = activity.findViewById(R.id.viewPager);
    }

    @Test
    public void startReachesFourSectionsWithFilledLists() {
        String[] titles = {"3G/4G", "SMS", "Offers", "Codes"};
        // Expected row counts in the same order as the titles, for example 13 rows for Offers.
        int[] rows = {34, 17, 13, 19};
        for (int section = 0; section < titles.length; section++) {
            assertEquals(titles[section], pager.getAdapter().getPageTitle(section));
            assertEquals(rows[section], open(section).getCount());
        }
    }

    @Test
    public void eachListIsAsTallAsAllItsRowsAndDividers() {
        for (int section = 0; section < 4; section++) {
            ListView list = open(section);
            int rows = 0;
            for (int i = 0; i < list.getChildCount(); i++) {
                rows += list.getChildAt(i).getHeight();
            }
            // Every row must be a laid-out child, so none is off screen; the list must then be
            // exactly its rows plus the dividers between them, for the 13 offers that is 13 row
            // heights plus 12 divider heights.
            assertEquals(list.getCount(), list.getChildCount());
            assertEquals(rows + list.getDividerHeight() * (list.getCount() - 1), list.getHeight());
        }
    }

    @Test
    public void internetPackageOpensItsDetailAndDials() {
        ListView list = open(0);
        // The list shows the price as "Rs. 50/-" with a space, while the detail screen below
        // expects "Rs.50/-" without one.
        assertRow(list, 3, "Zong New SIM Offer", "50 offnet min,500 Mb", "Rs. 50/-");
        AppCompatActivity detail = tap(list, 3, GDetailActivity.class);
        assertDetail(detail, "3G/4G", "Zong New SIM Offer", "New Zong Prepaid SIMs activated and MNP only",
                "7 Days", "50 offnet min,500 Mb", "Rs.50/-", "*50#");
        // The dialled URI encodes '#' as %23, so the code *50# becomes tel:*50%23.
        assertEquals("tel:*50%23", dial(detail));
    }

    @Test
    public void smsBundleOpensItsDetailAndDials() {
        ListView list = open(1);
        assertRow(list, 2, "Zong Full Gup Package", "100 sms,75 onnet Min,30 Mb data", "Rs. 5/-");
        AppCompatActivity detail = tap(list, 2, SmsDetailActivity.class);
        assertDetail(detail, "Pacakge Detail", "Zong Full Gup Package",
                "Zong full gup package comes with all sorts of free resources.", "1 Day",
                "100 sms,75 onnet Min,30 Mb data", "Rs.5/-", "*118*1#");
        assertEquals("tel:*118*1%23", dial(detail));
    }

    @Test
    public void offerOpensItsDetailAndDials() {
        ListView list = open(2);
        assertRow(list, 1, "International Raabta Ticket", "2.22+tax/15 Sec.", "Rs. 2.22/-");
        AppCompatActivity detail = tap(list, 1, OfferDetailActivity.class);
        assertDetail(detail, "Offers", "International Raabta Ticket", "Afghanistan,Iran,Iraq in Rs.2.49/15 Sec and "
                + "Saudia Arabia,Oman,QatarYemen,Bahrain,QatarSri Lanka,UAE 2.22/15 Sec.", "1 Day",
                "2.22+tax/15 Sec.", "Rs.2.22/-", "*747#");
        assertEquals("tel:*747%23", dial(detail));
    }

    @Test
    public void offerWhoseCodeIsAnSmsInstructionCannotBeDialed() {
        // Expects the Activate button on the detail screen of offer row 0 to be disabled, so no
        // call can start from it.
        assertFalse(tap(open(2), 0, OfferDetailActivity.class).findViewById(R.id.bt_activate).isEnabled());
    }

    @Test
    public void importantCodesShowEachCodeWithItsLabel() {
        ListView list = open(3);
        View row = list.getChildAt(0);
        assertEquals("Check Balance", text(row, R.id.label));
        assertEquals("*222#", text(row, R.id.code));
        // The ad slots sit in the list's parent view, beside the list.
        assertAds((View) list.getParent());
    }

    private ListView open(int section) {
        return Example.showSection(activity, section);
    }

    private static void assertRow(ListView list, int row, String title, String volume, String price) {
        // getChildAt counts laid-out children, which matches the adapter position only while the
        // list is unscrolled and shows every row, as the height test checks.
        View view = list.getChildAt(row);
        assertEquals(title, text(view, R.id.pkg_title));
        assertEquals(volume, text(view, R.id.volume));
        assertEquals(price, text(view, R.id.price));
        assertAds((View) list.getParent());
    }

    /** Taps the row; no interstitial is ever loaded, so an even row opens its detail at once as well. */
    private AppCompatActivity tap(ListView list, int row, Class<? extends AppCompatActivity> screen) {
        // The item id comes from the list, so the item click listener gets the same view, position
        // and id that a real tap would send.
        list.performItemClick(list.getChildAt(row), row, list.getItemIdAtPosition(row));
        // Robolectric only records the started intent, so the detail screen is built from it here;
        // its class name shows which screen the row leads to.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // setup takes the activity through create, start and resume, so its views are filled
        // before they are read.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void assertDetail(AppCompatActivity detail, String bar, String... fields) {
        assertEquals(bar, detail.getSupportActionBar().getTitle());
        View root = detail.findViewById(android.R.id.content);
        for (int i = 0; i < DETAIL_FIELDS.length; i++) {
            // fields[i] pairs with DETAIL_FIELDS[i], so a call with fewer than six strings throws
            // ArrayIndexOutOfBoundsException.
            assertEquals(fields[i], text(root, DETAIL_FIELDS[i]));
        }
        assertAds(root);
    }

    /** Presses Activate and returns the number it calls. */
    private static String dial(AppCompatActivity detail) {
        detail.findViewById(R.id.bt_activate).performClick();
        Intent call = shadowOf(detail).getNextStartedActivity();
        // ACTION_CALL places the call directly rather than opening the dialler with the number.
        assertEquals(Intent.ACTION_CALL, call.getAction());
        return call.getData().toString();
    }

    private static void assertAds(View screen) {
        for (int container : new int[]{R.id.banner_container, R.id.rectanguler_container}) {
            // Each container must hold an ad view as its first child; a missing container makes
            // findViewById return null and the cast call throw.
            assertTrue(((ViewGroup) screen.findViewById(container)).getChildAt(0) instanceof AdView);
        }
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
