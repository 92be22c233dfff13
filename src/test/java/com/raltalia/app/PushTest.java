/*
 * Robolectric tests of push handling. Each test broadcasts a push intent to the app and runs the
 * GcmIntentService it starts. It then checks stored flags, posted notifications, started
 * activities or the Home screen. The pushes "block", "unblock" and "terminate" change stored
 * state. An ordinary message push raises the badge, extends a profile's time and reloads an open
 * chat. ServerRule's server answers the background requests with the replies queued through
 * answer().
 */
package com.raltalia.app;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.app.mayismart.R;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.raltalia.app.activity.HomeActivity;
import com.raltalia.app.chat.ChatMessage;
import com.raltalia.app.fragment.MyProfileFragmentTest;
import com.renbeza.maayi.storage.SharedPreference_main;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Pushes delivered as the push stand-in does: a RECEIVE broadcast to GcmBroadcastReceiver, then the
 * GcmIntentService it starts, run on its own worker thread.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    @Rule
    public ServerRule serverRule = new ServerRule();
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreference_main sp = new SharedPreference_main(app);

    /**
     * Broadcasts one push and runs the started service until it stops itself. The service's sample
     * work sleeps 5 s five times and goes on when interrupted; wake = interrupt each of those sleeps.
     */
    private void push(String message, String senderId, String title, boolean wake) throws Exception {
        // Builds an ordinary push from its message, sender_id and title extras.
        push(new Intent().putExtra("message", message).putExtra("sender_id", senderId).putExtra("title", title), wake);
    }

    private void push(Intent extras, boolean wake) throws Exception {
        // The RECEIVE action and the app's own package name route the broadcast to the app's
        // receiver.
        app.sendBroadcast(extras.setAction("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName()));
        // Idling the main looper delivers the broadcast, so the receiver has started the service
        // before it is read here.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        // The receiver must hand the push to GcmIntentService.
        assertEquals(GcmIntentService.class.getName(), started.getComponent().getClassName());
        ServiceController<GcmIntentService> controller =
                Robolectric.buildService(GcmIntentService.class, started).create().startCommand(0, 1);
        // Reads the service's private mServiceLooper field, whose thread is the worker polled
        // below.
        Thread worker = ReflectionHelpers.<Looper>getField(controller.get(), "mServiceLooper").getThread();
        // The 40 s limit is longer than five 5 s sleeps, so a push run with wake false can still
        // finish in time.
        long end = System.currentTimeMillis() + 40000;
        while (!shadowOf(controller.get()).isStoppedBySelf()) {
            StackTraceElement[] stack = worker.getStackTrace();
            // A top stack frame in Thread.sleep means the worker is in one of the sample sleeps.
            // Since the test polls every 20 ms, each sleep is cut short within about 20 ms.
            if (wake && stack.length > 0 && stack[0].getClassName().equals("java.lang.Thread")
                    && stack[0].getMethodName().startsWith("sleep")) {
                worker.interrupt();
            }
            if (System.currentTimeMillis() > end) {
                fail("push not handled in time");
            }
            Thread.sleep(20);
        }
        // Destroying the service and idling the main looper lets anything the service posted to
        // the main thread run before the test checks results.
        controller.destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String latestNotificationText() {
        List<Notification> all = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
        // Takes the text of the most recently posted notification; with none posted, the index is
        // -1 and the call throws.
        return all.get(all.size() - 1).extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    /** The other phone (peer-1) sends this user ("me") a chat line through the server. */
    private void sendToMe(String text) throws Exception {
        // Queues a reply with one send_message entry from peer-1 to "me", which the next chat list
        // fetch returns.
        serverRule.server.answer(new JSONObject().put("send_message", new JSONArray().put(new JSONObject()
                .put("message", text).put("sender_id", "peer-1").put("reciever_id", "me")
                .put("firstname", "Ann").put("lastname", "").put("sendertoken", "u1"))));
    }

    @Test
    public void blockOpensBlockScreenNowAndAtNextLaunch() throws Exception {
        // After a block push, the block flag is "1" and the Block_User screen has been started.
        push("block", "", "MAYI", false); // the one push that waits out the sample's 25 s
        assertEquals("1", sp.getBlock_user_data());
        assertEquals(Block_User.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        final LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        final Intent[] next = new Intent[1];
        // The one-element array carries the started intent out of the lambda.
        ServerRule.waitFor(() -> (next[0] = shadowOf(launcher).getNextStartedActivity()) != null);
        // Also waits for the app ID, because the mail text checked below must contain it.
        ServerRule.waitFor(() -> sp.getApp_ID().length() > 0);
        assertEquals(Block_User.class.getName(), next[0].getComponent().getClassName());

        Block_User block = Robolectric.buildActivity(Block_User.class, next[0]).setup().get();
        // Registers a mail app under the given package, so the contact button has an app to send
        // to.
        MyProfileFragmentTest.installMailApp("com.google.android.gm");
        block.findViewById(R.id.contact_admin).performClick();
        // The started intent carries the mail intent in EXTRA_INTENT.
        Intent mail = shadowOf(block).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{"support@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("My reference number is " + sp.getApp_ID()));
        // Pressing back must not close the block screen.
        block.onBackPressed();
        assertFalse(block.isFinishing());
    }

    @Test
    public void sendErrorAndDeletedEventsCarryNoMessageAndPostNothing() throws Exception {
        // Send-error and deleted events carry no message, so no notification may appear. wake true
        // ends the sample sleeps quickly.
        push(new Intent().putExtra("message_type", GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR).putExtra("error", "x"), true);
        push(new Intent().putExtra("message_type", GoogleCloudMessaging.MESSAGE_TYPE_DELETED).putExtra("total_deleted", "3"), true);
        assertTrue(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().isEmpty());
    }

    @Test
    public void unblockLiftsBlockNotifiesAndHomeTellsOnce() throws Exception {
        // The test starts blocked, so the push has a flag to clear.
        sp.block_user_detail("1");
        push("unblock", "", "MAYI", true);
        assertEquals("0", sp.getBlock_user_data());
        String unblocked = app.getString(R.string.unblock_message_detail);
        assertEquals(unblocked, latestNotificationText());

        // Home shows the unblock notice as a toast: the information label, a colon, then the
        // notice.
        String alert = app.getString(R.string.information) + ":" + unblocked;
        ShadowToast.reset();
        Robolectric.buildActivity(HomeActivity.class).setup();
        assertTrue(ShadowToast.showedToast(alert));
        ShadowToast.reset();
        // A second Home start must not show the toast again, so the notice is shown only once.
        Robolectric.buildActivity(HomeActivity.class).setup();
        assertFalse(ShadowToast.showedToast(alert));
    }

    @Test
    public void terminateResetsDistributionAndRestarts() throws Exception {
        // Both flags start at "1" so that the reset to "0" is visible.
        sp.MAYI_CODE_PAGE("1");
        sp.End_Distribution("1");
        push("terminate", "", "MAYI", true);
        assertEquals("0", sp.getMayi_code_page());
        assertEquals("0", sp.getEnd_distribution());
        // The restart shows as the launcher being the next activity started.
        assertEquals(LauncherActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void messageRaisesBadgeExtendsTimeAndReloadsOpenChat() throws Exception {
        // The app ID "me" matches the reciever_id in the queued replies.
        sp.APP_ID("me");
        // This queued pending request makes Home's first badge count 1.
        serverRule.server.answer(new JSONObject().put("store_profile_request", new JSONArray().put(new JSONObject()
                .put("sender_id", "peer-0").put("reciever_id", "me").put("sender_udid", "u0").put("reciever_udid", "me"))));
        final HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        final TextView badge = (TextView) home.findViewById(R.id.notificationCount);
        ServerRule.waitFor(() -> badge.getText().toString().equals("1"));
        push("You have received a request.", "peer-0", "MAYI", true);
        // The push raises the badge by one, from 1 to 2.
        ServerRule.waitFor(() -> badge.getText().toString().equals("2"));
        assertEquals("MAYI: You have received a request.", latestNotificationText());

        // A profile arrives over Wi-Fi (the frame Home sends), with one chat line; it is opened and ten
        // minutes of its half hour pass.
        JSONObject profile = new JSONObject();
        // Every listed field is an empty string. The line after the loop gives the profile its
        // name, device ID and app ID peer-1.
        for (String key : new String[]{"image", "last_name", "track", "wagon", "seat", "country", "needHelp",
                "request", "tweet", "offer", "social_net", "industry", "category", "web", "category_image", "imei",
                "date", "track_index", "help_index", "industry_index", "culture_humanity_check"}) {
            profile.put(key, "");
        }
        profile.put("first_name", "Ann").put("udid", "u1").put("user_app_id", "peer-1");
        // A frame with status "3", a device address and user_data is read by Home as a received
        // profile.
        home.readMessageFromWifi(new JSONObject().put("status", "3").put("user_device_address", "00:11:22:33:44:55")
                .put("user_data", profile).toString().getBytes());
        sendToMe("Hi");
        shadowOf(Looper.getMainLooper()).idle();
        ((ListView) home.findViewById(R.id.peopleList)).performItemClick(null, 0, 0);
        // The chat opens, and its list loads the one queued line "Hi".
        shadowOf(Looper.getMainLooper()).idle();
        final ListView chat = (ListView) home.findViewById(R.id.messageList);
        ServerRule.waitFor(() -> chat.getAdapter() != null && chat.getAdapter().getCount() == 1);
        // Moving the first start time back by ten minutes counts as ten minutes passing.
        HomeActivity.mTimeList.set(0, HomeActivity.mTimeList.get(0) - 10 * 60 * 1000);
        long before = HomeActivity.mTimeList.get(0);

        // This reply is queued before the push, so the reload that the push triggers returns the
        // second line.
        sendToMe("See you at the bar");
        push("See you at the bar", "peer-1", "Ann", true);
        ServerRule.waitFor(() -> chat.getAdapter().getCount() == 2);
        assertEquals("See you at the bar", ((ChatMessage) chat.getAdapter().getItem(1)).message);
        // The push adds exactly ten minutes to the shifted start time, which undoes the ten
        // minutes that passed.
        assertEquals(before + 10 * 60 * 1000, (long) HomeActivity.mTimeList.get(0));
        // The notification text is the sender's name, " wants to send you a message ", then the
        // message text.
        assertEquals("Ann wants to send you a message See you at the bar", latestNotificationText());
        // The sender's app ID is recorded in Constants.senderList.
        assertTrue(Constants.senderList.contains("peer-1"));
    }
}
