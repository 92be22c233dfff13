/*
 * Plays user B. A and C each send B a request on the backend before Home starts, so the badge
 * reads 2. The requests tab lists both, and tapping A's row opens A's profile with accept and
 * decline buttons. Back on the list, accepting A and then declining C each shrink both the adapter
 * and the badge. Afterwards the backend holds A's request as accepted and none from C.
 */
package com.raltalia.app.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.app.mayismart.R;
import com.raltalia.app.ServerRule;
import com.raltalia.app.activity.HomeActivity;
import com.renbeza.maayi.server.BackendStandIn;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.raltalia.app.fragment.ProfileDescriptionFragmentTest.click;
import static com.raltalia.app.fragment.ProfileDescriptionFragmentTest.profile;
import static com.raltalia.app.fragment.ProfileDescriptionFragmentTest.request;
import static com.raltalia.app.fragment.ProfileDescriptionFragmentTest.startHome;
import static com.raltalia.app.fragment.ProfileDescriptionFragmentTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * B runs the app and answers the requests A and C sent through the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationFragmentTest {
    @Rule
    public ServerRule serverRule = new ServerRule();

    @Test
    public void pendingRequestsAreListedWithTheBadgeAndAcceptedOrDeclined() throws Exception {
        final BackendStandIn server = serverRule.server;
        profile(server, "A", "Ann", "Adams");
        profile(server, "C", "Cid", "Cole");
        request(server, "A", "B");
        // A's request is stored before C's, yet the list below shows C first and A second.
        request(server, "C", "B");
        final HomeActivity home = startHome("B");
        // startHome only returns once the badge has moved off its preset value, so this 2 is the
        // server's count.
        assertEquals("2", text(home, R.id.notificationCount));

        click(home, R.id.notificationCount);
        ServerRule.waitFor(() -> rows(home) == 2);
        ListView list = (ListView) home.findViewById(R.id.notificationList);
        assertEquals("Cid Cole", rowText(list, 0));
        assertEquals("Ann Adams", rowText(list, 1));

        list.performItemClick(list.getChildAt(1), 1, 1);
        // first_name exists only once the profile fragment is inflated, which makes it the signal
        // that the row click has finished.
        ServerRule.waitFor(() -> home.findViewById(R.id.first_name) != null);
        assertEquals("ANN", text(home, R.id.first_name));
        assertEquals(home.getString(R.string.accept_btn), text(home, R.id.add_as_a_friend));
        assertEquals(home.getString(R.string.decline_btn), text(home, R.id.mayi_contact_u));

        click(home, R.id.notificationCount);
        // Reopening the tab rebuilds the list, so the old list from before the profile was opened
        // is not reused.
        ServerRule.waitFor(() -> rows(home) == 2);
        final ListView again = (ListView) home.findViewById(R.id.notificationList);
        again.getChildAt(1).findViewById(R.id.acceptButton).performClick();
        // Accepting has to update both the adapter and the badge before the stored request is
        // checked, so the wait covers both.
        ServerRule.waitFor(() -> again.getAdapter().getCount() == 1 && text(home, R.id.notificationCount).equals("1"));
        assertEquals("accepted", link(server, "A").getString("status"));

        // The adapter count can drop before the ListView lays its children out again, so the
        // remaining row is waited for before being clicked.
        ServerRule.waitFor(() -> again.getChildCount() == 1);
        again.getChildAt(0).findViewById(R.id.declineButton).performClick();
        // Declining the last request leaves the badge text empty, not "0", and brings back the
        // empty-list note.
        ServerRule.waitFor(() -> again.getAdapter().getCount() == 0 && text(home, R.id.notificationCount).isEmpty());
        assertEquals(View.VISIBLE, home.findViewById(R.id.notification_note).getVisibility());
        // Declining removes C's stored request entirely, leaving A's accepted one as the only
        // request on the server.
        assertNull(link(server, "C"));
        assertEquals(1, server.requests().size());
    }

    /** The rows the requests tab shows (0 until it is shown). */
    private static int rows(HomeActivity home) {
        ListView list = (ListView) home.findViewById(R.id.notificationList);
        return list == null ? 0 : list.getChildCount();
    }

    private static String rowText(ListView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.receive_first_name)).getText().toString();
    }

    /** The stored request between the user and B, or null. */
    private static JSONObject link(BackendStandIn server, String user) throws Exception {
        List<JSONObject> requests = server.requests();
        // The requests are scanned in order, and the first one from the given user to B is
        // returned.
        for (JSONObject request : requests) {
            if (request.getString("sender_id").equals(user) && request.getString("reciever_id").equals("B")) {
                return request;
            }
        }
        return null;
    }
}
