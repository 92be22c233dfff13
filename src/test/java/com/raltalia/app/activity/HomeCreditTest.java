/*
 * Starts HomeActivity against the local server and runs the main looper until the credit text
 * reads the credit_data string, a space and a count. With two profile exchanges backed up in the
 * database, the count comes from sending them, and the track table ends empty. With none backed
 * up, the count is the length of the exchange list the server answers.
 */
package com.raltalia.app.activity;

import android.provider.Settings;
import android.widget.TextView;

import com.app.mayismart.R;
import com.raltalia.app.ServerRule;
import com.renbeza.maayi.storage.Database;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/**
 * The credit Home shows on start: stored profile exchanges are sent first, otherwise the credit is asked.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeCreditTest {
    @Rule
    public ServerRule serverRule = new ServerRule();

    private Database database;

    @Before
    public void setUp() {
        // Gives the device the id that the server's exchange in the second test names as
        // reciever_id.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "phone-1");
        database = new Database(RuntimeEnvironment.getApplication());
    }

    @Test
    public void storedExchangesAreSentAndTheirCreditShown() throws Exception {
        // Two stored rows, so the credit expected below is 2.
        database.backUpData("udid-Bo", "2024-05-01 10:00:00", "type");
        database.backUpData("udid-Cy", "2024-05-01 10:05:00", "type");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TextView credit = (TextView) home.findViewById(R.id.my_credit);
        ServerRule.waitFor(() -> credit.getText().toString().equals(home.getString(R.string.credit_data) + " 2"));
        assertEquals(0, database.getcount_in_track_table());
    }

    @Test
    public void withNoneStoredTheCreditIsAsked() throws Exception {
        JSONObject exchange = new JSONObject().put("sender_id", "udid-Bo").put("exchanged_on", "2024-05-01 10:00:00")
                .put("profile_type", "PRIVATE").put("reciever_id", "phone-1");
        // Set before Home starts, so the credit request Home makes gets this one-exchange list.
        serverRule.server.answer(new JSONObject().put("track_profiles_exchange",
                new JSONArray().put(new JSONObject().put("list", new JSONArray().put(exchange)))));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TextView credit = (TextView) home.findViewById(R.id.my_credit);
        ServerRule.waitFor(() -> credit.getText().toString().equals(home.getString(R.string.credit_data) + " 1"));
    }
}
