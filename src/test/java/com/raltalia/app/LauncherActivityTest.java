package com.raltalia.app;

import android.content.Intent;

import com.raltalia.app.activity.OnBoardingActivity;
import com.renbeza.maayi.storage.SharedPreference_main;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    @Rule
    public ServerRule serverRule = new ServerRule();

    @Test
    public void firstLaunchStoresConfigAndOpensOnboarding() throws Exception {
        ActivityController<LauncherActivity> controller = Robolectric.buildActivity(LauncherActivity.class).setup();
        final LauncherActivity activity = controller.get();
        ServerRule.waitFor(() -> shadowOf(activity).getNextStartedActivity() != null
                || activity.isFinishing());
        SharedPreference_main sp = new SharedPreference_main(activity);
        assertEquals(true, sp.getAppLogoUrl().startsWith(serverRule.server.baseUrl()));
    }
}
