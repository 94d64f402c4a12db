/*
 * Drives every list screen in TABLE through one row tap and checks the whole path from list to
 * display. For each row the test builds the list screen and compares its adapter size with the
 * named string-array. It then clicks position 1 and reads the intent the click started, which must
 * name the row's display screen and carry the tapped text under the extra "shayari". That same
 * intent starts the display screen, whose pager must sit on item 1 and show that text;
 * currentPageText finds the shown page by its layout position. All rows share one test method, so
 * each assertion is labelled with the list screen's simple name.
 */
package com.lorlelor.whatsweb.recover.scan.Utils.All_Status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lorlelor.whatsweb.recover.scan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Each list screen shows its texts; a tapped row opens its display screen at that text. */
@RunWith(RobolectricTestRunner.class)
public class ListRowsTest {

    /** List screen, its string-array, the display screen it opens. */
    private static final Object[][] TABLE = {
            {EnglishAloneActivity.class, R.array.English_alone_status, DisplayEnglishActivity.class},
            {EnglishAngryActivity.class, R.array.English_angry_status, DisplayEnglishActivity.class},
            {EnglishAnniversaryActivity.class, R.array.English_anniversary_status, DisplayEnglishActivity.class},
            {EnglishAttitudeActivity.class, R.array.English_attitude_status, DisplayEnglishActivity.class},
            {EnglishAwesomeActivity.class, R.array.English_awesome_status, DisplayEnglishActivity.class},
            {EnglishBeautifulActivity.class, R.array.English_beautiful_status, DisplayEnglishActivity.class},
            {EnglishBreakupActivity.class, R.array.English_n4_status, DisplayEnglishActivity.class},
            {EnglishCleverActivity.class, R.array.English_clever_status, DisplayEnglishActivity.class},
            {EnglishCollageActivity.class, R.array.English_n10_status, DisplayEnglishActivity.class},
            {EnglishCoolActivity.class, R.array.English_cool_status, DisplayEnglishActivity.class},
            {EnglishCrazyActivity.class, R.array.English_crazy_status, DisplayEnglishActivity.class},
            {EnglishCryActivity.class, R.array.English_cry_status, DisplayEnglishActivity.class},
            {EnglishCuteActivity.class, R.array.English_cute_status, DisplayEnglishActivity.class},
            {EnglishFlirtyActivity.class, R.array.English_flirty_status, DisplayEnglishActivity.class},
            {EnglishFunnyActivity.class, R.array.English_n8_status, DisplayEnglishActivity.class},
            {EnglishGoodmorningActivity.class, R.array.English_goodmorning_status, DisplayEnglishActivity.class},
            {EnglishGoodnightActivity.class, R.array.English_goodnight_status, DisplayEnglishActivity.class},
            {EnglishLifeActivity.class, R.array.English_life_status, DisplayEnglishActivity.class},
            {EnglishLoveActivity.class, R.array.English_love_status, DisplayEnglishActivity.class},
            {EnglishLoveshyActivity.class, R.array.English_love_shayari, DisplayEnglishActivity.class},
            {EnglishMissingActivity.class, R.array.English_n6_status, DisplayEnglishActivity.class},
            {EnglishRomanticActivity.class, R.array.English_n5_status, DisplayEnglishActivity.class},
            {EnglishRomanticshyActivity.class, R.array.English_romantic_shayari, DisplayEnglishActivity.class},
            {EnglishSadActivity.class, R.array.English_sad_status, DisplayEnglishActivity.class},
            {EnglishSadshyActivity.class, R.array.English_sad_shayari, DisplayEnglishActivity.class},
            {EnglishSingleActivity.class, R.array.English_single_status, DisplayEnglishActivity.class},
            {EnglishSorryActivity.class, R.array.English_sorry_status, DisplayEnglishActivity.class},
            {EnglishattitudeshyActivity.class, R.array.English_attitude_shayari, DisplayEnglishActivity.class},
            {EnglishbewafashyActivity.class, R.array.English_bewafa_shayari, DisplayEnglishActivity.class},
            {EnglishdostishyActivity.class, R.array.English_dosti_shayari, DisplayEnglishActivity.class},
            {EnglishfrndshipshyActivity.class, R.array.English_friendship_shayari, DisplayEnglishActivity.class},
            {EnglishfunnyshyActivity.class, R.array.English_funny_shayari, DisplayEnglishActivity.class},
            {EnglishmisushyActivity.class, R.array.English_missu_shayari, DisplayEnglishActivity.class},
            {GujaratiCategoryActivity.class, R.array.gujarati_status, DisplayEnglishActivity.class},
            {HindiAttutudeActivity.class, R.array.Hindi_attitude_status, HindiStatusDisplay.class},
            {HindiBreakupActivity.class, R.array.Hindi_h4_status, HindiStatusDisplay.class},
            {HindiFriendshipActivity.class, R.array.Hindi_h10_status, HindiStatusDisplay.class},
            {HindiFrndshipshyActivity.class, R.array.Hindi_friendship_shayari, HindiStatusDisplay.class},
            {HindiFunnyActivity.class, R.array.Hindi_h8_status, HindiStatusDisplay.class},
            {HindiInspirationalActivity.class, R.array.Hindi_h9_status, HindiStatusDisplay.class},
            {HindiLifeActivity.class, R.array.Hindi_life_status, HindiStatusDisplay.class},
            {HindiLoveActivity.class, R.array.Hindi_love_status, HindiStatusDisplay.class},
            {HindiLoveshyActivity.class, R.array.Hindi_love_shayari, HindiStatusDisplay.class},
            {HindiMissuActivity.class, R.array.Hindi_missu_status, HindiStatusDisplay.class},
            {HindiMisushyActivity.class, R.array.Hindi_missu_shayari, HindiStatusDisplay.class},
            {HindiRomanticActivity.class, R.array.Hindi_h5_status, HindiStatusDisplay.class},
            {HindiRomnticshyActivity.class, R.array.Hindi_romantic_shayari, HindiStatusDisplay.class},
            {HindiSadActivity.class, R.array.Hindi_sad_status, HindiStatusDisplay.class},
            {HindiSadshyActivity.class, R.array.Hindi_sad_shayari, HindiStatusDisplay.class},
            {HindiTwolineshyActivity.class, R.array.Hindi_Twoline_shayari, HindiStatusDisplay.class},
            {HindiattitudeshyActivity.class, R.array.Hindi_attitude_shayari, HindiStatusDisplay.class},
            {HindibewafashyActivity.class, R.array.Hindi_bewafa_shayari, HindiStatusDisplay.class},
            {HindidostishyActivity.class, R.array.Hindi_dosti_shayari, HindiStatusDisplay.class},
            {HindifunnyshyActivity.class, R.array.Hindi_funny_shayari, HindiStatusDisplay.class},
            {MarathiCategoryActivity.class, R.array.marathi_status, DisplayEnglishActivity.class},
            {PunjabiCategoryActivity.class, R.array.Punjabi_status, DisplayEnglishActivity.class}
    };

    /**
     * Position 1 rather than 0 is tapped so that a display screen which ignored the tapped row and
     * stayed on its first page would fail. This also means every string-array in TABLE needs at
     * least two entries, or getView(1, ...) fails.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void aTappedRowOpensItsDisplayAtThatText() {
        // The rows run in one method, so the first failing screen stops the loop and the later
        // rows go unchecked in that run.
        for (Object[] row : TABLE) {
            String where = ((Class<?>) row[0]).getSimpleName();
            // This is the unchecked cast the SuppressWarnings covers: TABLE is an Object grid, so
            // the class column comes back as a plain Object. setup() takes the activity through
            // create, start and resume, so a list filled in any of those steps is in place before
            // it is read.
            Activity list = Robolectric.buildActivity((Class<? extends Activity>) row[0]).setup().get();
            String[] texts = list.getResources().getStringArray((Integer) row[1]);
            ListView listView = list.findViewById(R.id.listView1);
            // The adapter must hold exactly one row per string in the array, no more and no fewer.
            assertEquals(where, texts.length, listView.getAdapter().getCount());

            // getView with a null convertView builds a fresh row for position 1. That row is the
            // clicked view passed to performItemClick, which calls the list's item-click listener
            // with position 1 and that row's id.
            View rowView = listView.getAdapter().getView(1, null, listView);
            listView.performItemClick(rowView, 1, listView.getItemIdAtPosition(1));
            // getNextStartedActivity returns the intent the click passed to startActivity and
            // removes it from the shadow's queue.
            Intent started = shadowOf(list).getNextStartedActivity();
            assertEquals(where, ((Class<?>) row[2]).getName(), started.getComponent().getClassName());
            // The extra must equal texts[1], the second entry of this screen's string-array.
            assertEquals(where, texts[1], started.getStringExtra("shayari"));

            // The captured intent is passed into the display screen, so that screen sees exactly
            // the extras the list sent.
            Activity display = Robolectric.buildActivity((Class<? extends Activity>) row[2], started).setup().get();
            // Idling the main looper runs any work the display screen posted during setup, such as
            // a page change, before the pager is read.
            shadowOf(Looper.getMainLooper()).idle();
            ViewPager pager = display.findViewById(R.id.pager);
            // Item 1 confirms that the display screen turned the tapped text into the matching
            // page index.
            assertEquals(where, 1, pager.getCurrentItem());
            assertEquals(where, texts[1], currentPageText(pager));
        }
    }

    /** The text of the page the pager shows: the child laid out where the pager has scrolled to. */
    static String currentPageText(ViewPager pager) {
        // Children are scanned rather than taken by index because ViewPager keeps only nearby
        // pages attached, and their child order need not follow page order.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            // A page is current when its left edge, less the pager's left padding, equals the
            // horizontal scroll. For example, a 400-pixel-wide pager with no page margin showing
            // item 1 has scrollX 400, and that page is laid out at left paddingLeft + 400.
            if (child.getLeft() - pager.getPaddingLeft() == pager.getScrollX()) {
                // The cast requires each page to be a TextView; trim drops surrounding whitespace
                // so the text can equal the array entry.
                return ((TextView) child).getText().toString().trim();
            }
        }
        // No child matched, so the test fails with this message; the return below is there only
        // because the compiler cannot see that the assertion throws.
        assertTrue("no page at the pager's scroll position", false);
        return null;
    }
}
