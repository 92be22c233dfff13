package com.raltalia.app;

import android.content.Intent;

import com.renbeza.maayi.storage.SharedPreference_main;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a phone would, under Robolectric, against the backend stand-in on this machine:
 * `mvn -B test -Dtest=StartApp`. Prints the screen the launcher opened and what it stored.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /**
     * The rule starts the server before setup() below, so the launcher's first requests reach it.
     */
    @Rule
    public ServerRule serverRule = new ServerRule();

    @Test
    public void start() throws Exception {
        System.out.println("Backend stand-in at " + serverRule.server.baseUrl());
        final LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        final SharedPreference_main spMain = new SharedPreference_main(launcher);
        // Waiting for both means the next started activity exists and the stored values have been
        // written before they are printed.
        ServerRule.waitFor(() -> launcher.isFinishing() && spMain.getApp_ID().length() > 0);
        // This takes the intent off the shadow's queue, so a second call would return a later
        // start or null.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        System.out.println();
        System.out.println("Launcher opened: " + next.getComponent().getClassName());
        System.out.println("App logo URL:    " + spMain.getAppLogoUrl());
        System.out.println("Ad URL:          " + spMain.getAddUrl());
        System.out.println("App ID:          " + spMain.getApp_ID());
    }
}
