/*
 * Plays user A receiving B's profile over Wi-Fi and checks ProfileDescriptionFragment: the
 * sections shown, the full-screen category image, the contact request, the chat in both
 * directions, a reply while the server is unreachable, the local friend toggle and the confirmed
 * abuse report. receiveAndOpenB feeds Home one Wi-Fi frame and opens the single person listed.
 * startHome waits for Home's first server answers. Other phones act through ask, profile and
 * request, which post JSON to the backend held by ServerRule.
 */
package com.raltalia.app.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.provider.Settings;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.app.mayismart.R;
import com.raltalia.app.ServerRule;
import com.raltalia.app.activity.HomeActivity;
import com.raltalia.app.activity.LargeImageActivity;
import com.raltalia.helper.TouchImageView;
import com.renbeza.maayi.json.UIMessage;
import com.renbeza.maayi.server.BackendStandIn;
import com.renbeza.maayi.storage.Database;
import com.renbeza.maayi.storage.SharedPreference_main;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A (the app under test) opens the profile B sent over Wi-Fi; B acts through the server stand-in.
 * The static helpers are shared with the other tests of this package.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileDescriptionFragmentTest {
    @Rule
    public ServerRule serverRule = new ServerRule();

    /**
     * Starts Home as the given user (null: the phone's own id, as Home settles it) and waits for its
     * first server replies.
     */
    static HomeActivity startHome(String userId) throws Exception {
        SharedPreference_main sp = new SharedPreference_main(RuntimeEnvironment.getApplication());
        if (userId != null) {
            // Both the app id and the user id are stored, so Home uses the given id instead of
            // settling its own.
            sp.APP_ID(userId);
            sp.User_Id(userId);
        } else {
            // A phone has an ANDROID_ID, the host has none.
            Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                    Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60708");
        }
        // The badge is preset to 99 so the wait below can tell when Home has overwritten it with
        // the server's count.
        sp.setBadgeCount(99);
        final HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        final String credit = home.getString(R.string.credit_data);
        // Two separate server-driven updates are awaited: the badge moving off 99, and the credit
        // text starting with its credit_data label.
        ServerRule.waitFor(() -> !text(home, R.id.notificationCount).equals("99")
                && text(home, R.id.my_credit).startsWith(credit));
        return home;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity activity, int id) {
        // Idling first runs any posted fragment transaction, so the view being clicked belongs to
        // the screen currently shown.
        idle();
        activity.findViewById(id).performClick();
    }

    /** Does one request as the other phone would. */
    static JSONObject ask(BackendStandIn server, String key, String json) throws Exception {
        // The command key wraps a one-element array, so for example "update_my_profile" becomes
        // {update_my_profile:[{...}]}; the server's JSON reply is returned.
        return server.answer(new JSONObject().put(key, new JSONArray().put(new JSONObject(json))));
    }

    static void profile(BackendStandIn server, String user, String first, String last) throws Exception {
        // The single-quoted JSON is accepted by org.json's lenient parser, but a value containing
        // a single quote would break it.
        ask(server, "update_my_profile", "{sender_id:'" + user + "',firstname:'" + first + "',lastname:'" + last
                + "',request:'a seat swap',tweet:'',offer:'',use_type:'0',user_app_id:'" + user + "'}");
    }

    static void request(BackendStandIn server, String from, String to) throws Exception {
        // Each user's udid is set to its user id, so sender and receiver are identified the same
        // way in both fields.
        ask(server, "store_profile_request", "{sender_id:'" + from + "',reciever_id:'" + to
                + "',sender_udid:'" + from + "',reciever_udid:'" + to + "',device_type:'Android'}");
    }

    static String png(int color) {
        // Every pixel of the 8x8 ARGB_8888 bitmap gets one colour, and PNG is lossless, so a
        // decoded pixel reads back exactly that colour. Base64.DEFAULT inserts line breaks into
        // the returned string.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
    }

    /** Hands Home B's profile as it arrives over Wi-Fi (built like Home's sendMessageViaWIFI) and opens it. */
    private static void receiveAndOpenB(HomeActivity home) throws Exception {
        // Red is B's own picture and blue the category picture. The index fields choose array
        // entries: track 1, help 2 and industry 1, as the first test asserts.
        JSONObject data = new JSONObject().put("image", png(Color.RED)).put("first_name", "Bea")
                .put("last_name", "Brown").put("track", "").put("wagon", "7").put("seat", "42")
                .put("country", "Chile").put("needHelp", "yes").put("request", "a seat swap").put("tweet", "")
                .put("offer", "coffee").put("social_net", "").put("industry", "").put("category", "")
                .put("web", "").put("category_image", png(Color.BLUE)).put("udid", "B").put("imei", "")
                .put("date", "2026-01-01 10:00:00").put("user_app_id", "B").put("track_index", "1")
                .put("help_index", "2").put("industry_index", "1").put("ad_url", "").put("web_url", "")
                .put("logo_url", "").put("logo_web_url", "").put("culture_humanity_check", "0");
        JSONObject frame = new JSONObject().put("status", "3").put("user_device_address", "00:11:22:33:44:55")
                .put("user_data", data);
        // The frame is passed to Home as the UTF-8 bytes of its JSON text, the same form a Wi-Fi
        // read would produce.
        home.readMessageFromWifi(frame.toString().getBytes("UTF-8"));
        idle();
        ListView people = (ListView) home.findViewById(R.id.peopleList);
        // Exactly one person must be listed, so position 0 is B; the click passes a null view and
        // only the position matters.
        assertEquals(1, people.getAdapter().getCount());
        people.performItemClick(null, 0, 0);
        idle();
    }

    @Test
    public void receivedProfileShowsItsSectionsAndOpensTheCategoryImage() throws Exception {
        HomeActivity home = startHome(null);
        receiveAndOpenB(home);

        // Names are shown in upper case.
        assertEquals("BEA", text(home, R.id.first_name));
        assertEquals("BROWN", text(home, R.id.last_name));
        String[] track = home.getResources().getStringArray(R.array.track_gate_array);
        // Index 1 is resolved through track_gate_array. The wagon is shown behind the wagon_new
        // label, and the seat appears in track_layout.
        assertEquals(track[1], text(home, R.id.tv_track));
        assertEquals(home.getString(R.string.wagon_new) + " 7", text(home, R.id.tv_wagon));
        assertEquals("42", text(home, R.id.track_layout));
        assertEquals(home.getResources().getStringArray(R.array.help_array)[2], text(home, R.id.tv_i_need_help));
        assertEquals("a seat swap", text(home, R.id.tv_my_request));
        assertEquals("coffee", text(home, R.id.tv_my_offer));
        assertEquals("Chile", text(home, R.id.tv_my_country));
        assertEquals(home.getResources().getStringArray(R.array.industry_array)[1], text(home, R.id.tv_my_industry));
        // The empty tweet, social net and web fields hide their sections entirely instead of
        // showing blanks.
        assertEquals(View.GONE, home.findViewById(R.id.layout_my_tweet).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.layout_my_social_net).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.tv_web_link).getVisibility());
        assertNotNull(((ImageView) home.findViewById(R.id.userView)).getDrawable());

        // The category image is opened through social_image_view, which starts LargeImageActivity.
        click(home, R.id.social_image_view);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(LargeImageActivity.class.getName(), intent.getComponent().getClassName());
        LargeImageActivity large = Robolectric.buildActivity(LargeImageActivity.class, intent).setup().get();
        TouchImageView image = (TouchImageView) large.findViewById(R.id.largeImage);
        assertEquals(View.VISIBLE, image.getVisibility());
        assertNotNull(image.getDrawable());
    }

    @Test
    public void askingToBeContactedSavesMyProfileAndSendsTheRequest() throws Exception {
        SharedPreference_main sp = new SharedPreference_main(RuntimeEnvironment.getApplication());
        sp.myFirstName("Ann");
        sp.setMyLastName("Adams");
        sp.setMyOffer("tea");
        // Stored before startHome, so Home starts with a complete profile, picture included, to
        // upload with the request.
        sp.setMyUserImage(png(Color.GREEN));
        HomeActivity home = startHome(null);
        String me = sp.getUser_id();
        // startHome(null) settles the id from the ANDROID_ID it set, so it must be non-empty here.
        assertFalse(me.isEmpty());
        receiveAndOpenB(home);

        // save_data uploads A's profile and sends the request; the success toast marks the end of
        // both.
        click(home, R.id.save_data);
        final String sent = home.getString(R.string.request_send_success);
        ServerRule.waitFor(() -> sent.equals(ShadowToast.getTextOfLatestToast()));
        BackendStandIn server = serverRule.server;
        assertEquals("Ann", server.profile(me).getString("firstname"));
        assertEquals("tea", server.profile(me).getString("offer"));
        // The uploaded picture is stored by the server under a .png file name.
        assertTrue(server.profile(me).getString("profile_image").endsWith(".png"));
        List<JSONObject> requests = server.requests();
        assertEquals(1, requests.size());
        assertEquals(me, requests.get(0).getString("sender_id"));
        assertEquals("B", requests.get(0).getString("reciever_id"));
        // A freshly sent request is stored with the status "waiting".
        assertEquals("waiting", requests.get(0).getString("status"));
    }

    @Test
    public void chatSendsToBAndShowsBothSidesInOrder() throws Exception {
        HomeActivity home = startHome(null);
        String me = new SharedPreference_main(home).getUser_id();
        // B's message is stored before A opens B, so the chat loads with exactly one entry.
        ask(serverRule.server, "send_message", "{sender_id:'B',reciever_id:'" + me + "',message:'Hi from B',"
                + "firstname:'Bea',lastname:'Brown',sendertoken:'B'}");
        receiveAndOpenB(home);
        final ListView chat = (ListView) home.findViewById(R.id.messageList);
        ServerRule.waitFor(() -> chat.getAdapter().getCount() == 1);

        EditText input = (EditText) home.findViewById(R.id.et_message_text);
        // A whitespace-only message is not sent. If it were, the count would reach 2 with the
        // wrong text and the loop below would fail.
        input.setText("   ");
        click(home, R.id.chat_send_btn);
        input.setText("Hello B");
        click(home, R.id.chat_send_btn);
        ServerRule.waitFor(() -> chat.getAdapter().getCount() == 2);

        String[] messages = {"Hi from B", "Hello B"};
        // B's messages sit on the left and A's on the right.
        int[] sides = {Gravity.LEFT, Gravity.RIGHT};
        for (int i = 0; i < 2; i++) {
            // A null convertView makes the adapter build each row fresh.
            LinearLayout row = (LinearLayout) chat.getAdapter().getView(i, null, chat);
            assertEquals(messages[i], ((TextView) row.findViewById(R.id.chat_message_text)).getText().toString());
            // The mask keeps only the horizontal bits of the row's gravity for comparison.
            assertEquals(sides[i], row.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        }
        // The server's own history for the pair must hold the same two messages.
        assertEquals(2, ask(serverRule.server, "chat_messages_between",
                "{requestor:'B',chatwith:'" + me + "'}").getJSONArray("profile").length());
    }

    @Test
    public void replyAskingForAnAnswerBeforeAnyChatHistoryShowsNoNote() throws Exception {
        HomeActivity home = startHome(null);
        // With the server unreachable, nothing fetched can interfere with the reply that is handed
        // straight to the fragment below.
        ServerRule.pointAtClosedPort();
        receiveAndOpenB(home);
        ProfileDescriptionFragment shown = (ProfileDescriptionFragment) home.getFragmentManager()
                .findFragmentById(R.id.contentFrame);
        // The reply arrives before any chat history has loaded, and no user_reply_note toast may
        // appear.
        shown.updateScreen(new UIMessage((byte) 2, new JSONObject().put("status", "2")));
        assertFalse(ShadowToast.showedToast(home.getString(R.string.user_reply_note)));
    }

    @Test
    public void friendToggleMarksAndUnmarksBLocally() throws Exception {
        HomeActivity home = startHome(null);
        receiveAndOpenB(home);
        Database database = new Database(home);

        // The toggle writes only to the local Database, and the button label flips to
        // remove_as_friend.
        click(home, R.id.add_as_a_friend);
        assertEquals(1, database.getFriendCount("B"));
        assertEquals(home.getString(R.string.remove_as_friend), text(home, R.id.add_as_a_friend));
        // Switching fragments and back shows that the label is rebuilt from the database, not kept
        // in the view.
        home.onSwitchToNextFragment(0);
        idle();
        assertEquals(home.getString(R.string.remove_as_friend), text(home, R.id.add_as_a_friend));

        click(home, R.id.add_as_a_friend);
        assertEquals(0, database.getFriendCount("B"));
        assertEquals(home.getString(R.string.add_As_freind), text(home, R.id.add_as_a_friend));
    }

    @Test
    public void reportAbuseReachesTheServerOnlyAfterConfirming() throws Exception {
        HomeActivity home = startHome(null);
        receiveAndOpenB(home);

        // The button only opens a dialog, and no report is stored until its positive button is
        // pressed.
        click(home, R.id.report_abuse);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertTrue(serverRule.server.abuseReports().isEmpty());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        final BackendStandIn server = serverRule.server;
        ServerRule.waitFor(() -> server.abuseReports().size() == 1);
        String report = server.abuseReports().get(0).getString("text");
        assertTrue(report.contains("UDID: B"));
        // The report text carries B's udid and the names joined as first_-_last.
        assertTrue(report.contains("Bea_-_Brown"));
    }
}
