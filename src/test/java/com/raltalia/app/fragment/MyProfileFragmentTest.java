/*
 * Exercises Home's my-profile and tell-a-friend tabs. openTab builds Home, discards the activities
 * it started while starting up, clicks a tab and drains the main looper, and shownFragment then
 * checks which fragment fills contentFrame. Edited fields are checked in SharedPreference_main
 * after saving. The country and industry pickers are driven end to end by pick. The friend test
 * checks the SMS intent, the toast shown when no mail app exists, the mail intent once
 * installMailApp registers one, and the way back to the profile.
 */
package com.raltalia.app.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.mayismart.R;
import com.raltalia.app.ServerRule;
import com.raltalia.app.activity.HomeActivity;
import com.renbeza.maayi.list.List_Country_Data;
import com.renbeza.maayi.list.List_Industry_Data;
import com.renbeza.maayi.list.PickListTest;
import com.renbeza.maayi.storage.SharedPreference_main;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home's "my profile" and "tell a friend" tabs. */
@RunWith(RobolectricTestRunner.class)
public class MyProfileFragmentTest {
    @Rule
    public ServerRule serverRule = new ServerRule();

    @Test
    public void editedFieldsAndPickedValuesAreStoredAndShown() {
        HomeActivity home = openTab(R.id.my_profile);
        View view = shownFragment(home, MyProfileFragment.class).getView();
        ((EditText) view.findViewById(R.id.et_first_name)).setText("Ada");
        ((EditText) view.findViewById(R.id.et_my_tweet)).setText("On the 8:15");
        // Saving writes the edited fields to SharedPreference_main; they are read back through a
        // separate instance, so the values must really have been stored.
        view.findViewById(R.id.save_my_profile).performClick();
        SharedPreference_main sp = new SharedPreference_main(home);
        assertEquals("Ada", sp.getMyFirstName());
        assertEquals("On the 8:15", sp.getMyTweet());

        // The search text narrows the list until the wanted title can be tapped, for example "ind"
        // leaves "India" available to tap.
        pick(home, view.findViewById(R.id.tv_pick_country), List_Country_Data.class, "ind", "India");
        pick(home, view.findViewById(R.id.tv_pick_industry), List_Industry_Data.class, "tour", "Tourism");
        // pick hands back only a result code with null data, so these values reach storage and the
        // field labels without any result extras.
        assertEquals("India", sp.getMyCountry());
        assertEquals("Tourism", sp.getMyIndustry());
        assertEquals("India", ((TextView) view.findViewById(R.id.tv_pick_country)).getText().toString());
        assertEquals("Tourism", ((TextView) view.findViewById(R.id.tv_pick_industry)).getText().toString());
    }

    @Test
    public void tellAFriendSmsAndMailCarryInvitationAndBackOpensProfile() throws Exception {
        HomeActivity home = openTab(R.id.tell_a_friend);
        View view = shownFragment(home, TellFriendFragment.class).getView();
        view.findViewById(R.id.sms).performClick();
        Intent sms = shadowOf(home).getNextStartedActivity();
        // The SMS is sent as an ACTION_VIEW intent typed for the messaging app, with the
        // invitation text carried in the sms_body extra.
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        assertEquals("vnd.android-dir/mms-sms", sms.getType());
        assertTrue(sms.getStringExtra("sms_body").startsWith(home.getString(R.string.sms_text)));

        view.findViewById(R.id.email).performClick();
        // With no activity taking message/rfc822, the email button starts nothing and shows
        // email_not_install instead.
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals(home.getString(R.string.email_not_install), ShadowToast.getTextOfLatestToast());
        installMailApp("com.android.email");
        view.findViewById(R.id.email).performClick();
        // The started intent wraps the mail intent in its EXTRA_INTENT, and that inner intent is
        // pinned to the installed package.
        Intent mail = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.android.email", mail.getPackage());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith(home.getString(R.string.mail_text)));

        view.findViewById(R.id.back_to_profile).performClick();
        // The fragment swap is posted to the main looper, so the looper must drain before
        // contentFrame holds the profile fragment.
        shadowOf(Looper.getMainLooper()).idle();
        shownFragment(home, MyProfileFragment.class);
    }

    /** Installs a mail app with the given package that takes ACTION_SEND of message/rfc822. */
    public static void installMailApp(String packageName) throws Exception {
        // The component only has to exist in the package manager; its class name is simply the
        // package name followed by ".Compose".
        ComponentName compose = new ComponentName(packageName, packageName + ".Compose");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND, "message/rfc822");
        // Implicit activity lookups match only filters that carry CATEGORY_DEFAULT, so without it
        // the mail app would stay invisible.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // A filter can only be attached to an activity the package manager already knows, so the
        // activity is added first.
        packages.addActivityIfNotPresent(compose);
        packages.addIntentFilterForActivity(compose, filter);
    }

    private static HomeActivity openTab(int tabId) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Clearing here ensures getNextStartedActivity later returns the intent from the test's
        // own click, not one Home launched while starting.
        shadowOf(home).clearNextStartedActivities();
        home.findViewById(tabId).performClick();
        // Tab clicks post fragment transactions, which only run when the main looper drains.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    private static Fragment shownFragment(HomeActivity home, Class<? extends Fragment> type) {
        Fragment fragment = home.getFragmentManager().findFragmentById(R.id.contentFrame);
        // The exact class is required, so a subclass filling the frame would fail the check.
        assertEquals(type, fragment.getClass());
        return fragment;
    }

    /** Taps the field, runs the pick list with the intent it started and hands its result back. */
    private static void pick(HomeActivity home, View field, Class<? extends Activity> list, String search,
            String title) {
        field.performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        // The field must start exactly the expected list activity, and the check compares by class
        // name.
        assertEquals(list.getName(), started.getComponent().getClassName());
        // Building the list with the intent Home started gives it the same extras Home sent.
        Activity listActivity = Robolectric.buildActivity(list, started).setup().get();
        PickListTest.searchAndTap(listActivity, search, title);
        // Only the list's result code is fed back; the data intent is null.
        shadowOf(home).receiveResult(started, shadowOf(listActivity).getResultCode(), null);
        // The result is delivered on the main looper, so it is drained before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
