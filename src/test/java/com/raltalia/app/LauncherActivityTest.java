package com.raltalia.app;

import android.content.Context;
import android.content.Intent;

import com.app.mayismart.R;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.raltalia.app.activity.HomeActivity;
import com.raltalia.app.activity.OnBoardingActivity;
import com.renbeza.maayi.storage.SharedPreference_main;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    @Rule
    public ServerRule serverRule = new ServerRule();

    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreference_main spMain = new SharedPreference_main(context);

    /**
     * Starts the launcher, waits until it has finished and registered, and returns the screen it opened.
     */
    private Class<?> launch() throws Exception {
        final LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        ServerRule.waitFor(() -> activity.isFinishing() && spMain.getApp_ID().length() > 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        return Class.forName(next.getComponent().getClassName());
    }

    @Test
    public void firstLaunchRegistersStoresConfigAndOpensOnboarding() throws Exception {
        assertEquals(OnBoardingActivity.class, launch());
        assertTrue(spMain.getAppLogoUrl().startsWith(serverRule.server.imageUrlPrefix()));
        assertTrue(spMain.getAddUrl().startsWith(serverRule.server.imageUrlPrefix()));
        assertEquals(GoogleCloudMessaging.getInstance(context).register(), spMain.getApp_ID());
    }

    @Test
    public void returningUserOpensHome() throws Exception {
        spMain.setFirstTimeLaunch(false);
        assertEquals(HomeActivity.class, launch());
    }

    @Test
    public void serverDownShowsSlowConnectionToastAndStays() throws Exception {
        ServerRule.pointAtClosedPort();
        final LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        final String text = context.getString(R.string.slow_internet_connection);
        ServerRule.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast())
                && spMain.getApp_ID().length() > 0);
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("", spMain.getAppLogoUrl());
    }
}
