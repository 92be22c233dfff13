/*
 * Drives the app's pick lists under Robolectric. Each pick starts a list activity with the tag and
 * filter extras its callers pass, types a search, taps the matching row, and checks that the
 * activity finished with result 102. The test then reads SharedPreference_main to check the picked
 * text and its index, where the index counts in the full list rather than the filtered rows.
 */
package com.renbeza.maayi.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.app.mayismart.R;
import com.renbeza.maayi.storage.SharedPreference_main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PickListTest {

    @Test
    public void searchedPickStoresEntryAndIndexInFullArray() {
        SharedPreference_main sp = new SharedPreference_main(RuntimeEnvironment.getApplication());

        pick(ListHelpCode.class, "help", null, "med", "Medical help");
        assertEquals("Medical help", sp.getMyNeedHelp());
        // The index is stored as a string, and it is the entry's place in the whole list, not its
        // row after searching.
        assertEquals("3", sp.getHelpIndex());

        // Same activity with another tag, so the choice lands in the track fields instead.
        pick(ListHelpCode.class, "helpone", null, "gate", "Gate B");
        assertEquals("Gate B", sp.getMyTrack());
        assertEquals("4", sp.getTrackIndex());

        pick(List_Industry_Data.class, "my_profile", "my_profile_data_industry", "tour", "Tourism");
        assertEquals("Tourism", sp.getMyIndustry());
        assertEquals("5", sp.getIndustryIndex());
    }

    /** Opens the pick list as its callers do, searches, taps the row and checks it closed with 102. */
    private static void pick(Class<? extends Activity> list, String tag, String filter, String search,
            String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), list)
                .putExtra("tag", tag).putExtra("filter", filter);
        // setup() takes the activity through create, start and resume, so its views exist before
        // the search is typed.
        Activity activity = Robolectric.buildActivity(list, intent).setup().get();
        searchAndTap(activity, search, title);
        assertTrue(activity.isFinishing());
        assertEquals(102, shadowOf(activity).getResultCode());
    }

    /** Types the search into the pick list and taps the shown row with this title. */
    public static void searchAndTap(Activity activity, String search, String title) {
        ((EditText) activity.findViewById(R.id.search)).setText(search);
        ListView listView = (ListView) activity.findViewById(R.id.listview);
        // Runs the work the text change queued on the main thread, so the filtered rows are in
        // place before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        // Only child views the list has laid out are checked.
        for (int i = 0; i < listView.getChildCount(); i++) {
            TextView row = (TextView) listView.getChildAt(i).findViewById(R.id.header);
            if (row.getText().toString().equals(title)) {
                listView.getChildAt(i).performClick();
                return;
            }
        }
        fail(title + " not shown after searching " + search);
    }
}
