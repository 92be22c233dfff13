/*
 * Drives Home as user A through the address book tab. The book starts empty with its note shown;
 * then profiles and two accepted requests are created on the backend held by ServerRule, and the
 * tab is reopened to list both contacts. Tapping B's row opens B's profile, whose category picture
 * is fetched from the server into LargeImageActivity. Deleting B through the confirmation dialog
 * leaves one stored request and one row. The shared helpers are imported statically from
 * ProfileDescriptionFragmentTest.
 */
package com.raltalia.app.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.app.mayismart.R;
import com.raltalia.app.ServerRule;
import com.raltalia.app.activity.HomeActivity;
import com.raltalia.app.activity.LargeImageActivity;
import com.raltalia.helper.TouchImageView;
import com.renbeza.maayi.server.BackendStandIn;
import com.renbeza.maayi.storage.SharedPreference_main;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.raltalia.app.fragment.ProfileDescriptionFragmentTest.ask;
import static com.raltalia.app.fragment.ProfileDescriptionFragmentTest.click;
import static com.raltalia.app.fragment.ProfileDescriptionFragmentTest.png;
import static com.raltalia.app.fragment.ProfileDescriptionFragmentTest.profile;
import static com.raltalia.app.fragment.ProfileDescriptionFragmentTest.request;
import static com.raltalia.app.fragment.ProfileDescriptionFragmentTest.startHome;
import static com.raltalia.app.fragment.ProfileDescriptionFragmentTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A's address book: empty first, then B (who asked A) and C (whom A asked) once each request is accepted.
 * B's category picture, served by the stand-in, opens full screen while A has nobody nearby.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddressFragmentTest {
    /**
     * Every helper below receives this rule's server field explicitly, so all of them read and
     * write the same backend.
     */
    @Rule
    public ServerRule serverRule = new ServerRule();

    @Test
    public void contactsAreListedOpenedAndDeleted() throws Exception {
        final BackendStandIn server = serverRule.server;
        final HomeActivity home = startHome(null);
        // startHome(null) lets Home settle its own id, so it is read back here and every request
        // below is addressed to the id the app really uses.
        String me = new SharedPreference_main(home).getUser_id();
        click(home, R.id.addressBook);
        // The note is the visible sign of an empty book, checked before any request exists.
        ServerRule.waitFor(() -> home.findViewById(R.id.address_book_note).getVisibility() == View.VISIBLE);

        profile(server, me, "Ann", "Adams");
        // Base64.DEFAULT breaks its output into lines, and a raw newline inside this single-quoted
        // JSON string would not parse, so the line breaks are stripped before the PNG is embedded.
        ask(server, "update_my_profile", "{sender_id:'B',firstname:'Bea',lastname:'Brown',cat_image:'"
                + png(Color.BLUE).replace("\n", "") + "'}");
        profile(server, "C", "Cid", "Cole");
        // The two links run in opposite directions: B asked A and A accepts, then A asked C and C
        // accepts. The book must therefore list a contact whichever side sent the request.
        request(server, "B", me);
        ask(server, "profile_request_update", "{sender_id:'" + me + "',reciever_id:'B',request_action:'ACCEPTED'}");
        request(server, me, "C");
        ask(server, "profile_request_update", "{sender_id:'C',reciever_id:'" + me + "',request_action:'ACCEPTED'}");
        // Clicking the tab again reloads the book; rows counts laid-out children, so the wait
        // lasts until both rows are actually drawn.
        click(home, R.id.addressBook);
        ServerRule.waitFor(() -> rows(home) == 2);
        ListView list = (ListView) home.findViewById(R.id.addressBookList);
        assertEquals(View.GONE, home.findViewById(R.id.address_book_note).getVisibility());
        // C's row comes first and B's second, and the item click below relies on B sitting at
        // position 1.
        assertEquals("Cid Cole", ((TextView) list.getChildAt(0).findViewById(R.id.receive_first_name)).getText().toString());
        assertEquals("Bea Brown", ((TextView) list.getChildAt(1).findViewById(R.id.receive_first_name)).getText().toString());

        list.performItemClick(list.getChildAt(1), 1, 1);
        ServerRule.waitFor(() -> home.findViewById(R.id.first_name) != null);
        assertEquals("BEA", text(home, R.id.first_name));
        assertEquals(home.getString(R.string.delete_profile), text(home, R.id.mayi_contact_u));
        // Home holds no cached category images, so the picture opened below can only come from the
        // server.
        assertEquals(0, HomeActivity.mCategoryImageString.size());
        click(home, R.id.social_image_view);
        Intent intent = shadowOf(home).getNextStartedActivity();
        final TouchImageView large = (TouchImageView) Robolectric.buildActivity(LargeImageActivity.class, intent)
                .setup().get().findViewById(R.id.largeImage);
        // The image is loaded asynchronously, so its drawable stays null for a while after the
        // activity is set up.
        ServerRule.waitFor(() -> large.getDrawable() != null);
        // A blue first pixel proves the shown picture is the blue category image given to B's
        // profile above.
        assertEquals(Color.BLUE, ((BitmapDrawable) large.getDrawable()).getBitmap().getPixel(0, 0));
        // On a contact's profile this button reads delete_profile, and pressing it only asks; the
        // dialog's positive button performs the deletion.
        click(home, R.id.mayi_contact_u);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Two requests existed before the deletion; once B's link is gone, only the one with C as
        // receiver remains.
        ServerRule.waitFor(() -> server.requests().size() == 1);
        assertEquals("C", server.requests().get(0).getString("reciever_id"));

        click(home, R.id.addressBook);
        // The reloaded book now lists only C.
        ServerRule.waitFor(() -> rows(home) == 1);
    }

    /** The rows the address book tab shows (0 until it is shown). */
    private static int rows(HomeActivity home) {
        ListView list = (ListView) home.findViewById(R.id.addressBookList);
        // A null list means the tab has not been inflated yet, which counts as zero rows rather
        // than failing.
        return list == null ? 0 : list.getChildCount();
    }
}
