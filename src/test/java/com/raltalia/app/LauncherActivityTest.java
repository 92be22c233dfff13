/*
 * Robolectric tests of LauncherActivity against the local server that ServerRule provides. Each
 * test starts the launcher and waits until it has finished and stored its registration ID. It then
 * checks which screen was opened and which configuration was saved. The cases are a first launch,
 * a returning user, an unreachable server, and a server whose replies all carry status "0".
 */
package com.raltalia.app;

import android.content.Context;
import android.content.Intent;

import com.app.mayismart.R;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.raltalia.app.activity.HomeActivity;
import com.raltalia.app.activity.OnBoardingActivity;
import com.renbeza.maayi.json.Datastatic;
import com.renbeza.maayi.storage.SharedPreference_main;
import com.sun.net.httpserver.HttpServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.util.Base64;

import static org.junit.Assert.assertEquals;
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
        // The launcher works in the background, so the test polls for both conditions, whichever
        // comes last.
        ServerRule.waitFor(() -> activity.isFinishing() && spMain.getApp_ID().length() > 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Turning the component name into a Class lets the tests compare screens with
        // assertEquals.
        return Class.forName(next.getComponent().getClassName());
    }

    @Test
    public void firstLaunchRegistersStoresConfigAndOpensOnboarding() throws Exception {
        assertEquals(OnBoardingActivity.class, launch());
        // The stored URLs begin with the test server's image prefix, which shows that they came
        // from its configuration reply.
        assertTrue(spMain.getAppLogoUrl().startsWith(serverRule.server.imageUrlPrefix()));
        assertTrue(spMain.getAddUrl().startsWith(serverRule.server.imageUrlPrefix()));
        // The stored app ID must equal what GCM registration returns.
        assertEquals(GoogleCloudMessaging.getInstance(context).register(), spMain.getApp_ID());
    }

    @Test
    public void returningUserOpensHome() throws Exception {
        spMain.setFirstTimeLaunch(false);
        assertEquals(HomeActivity.class, launch());
    }

    @Test
    public void serverDownShowsSlowConnectionToastAndGoesOn() throws Exception {
        // With the server unreachable, a first launch still opens onboarding and shows the
        // slow-connection toast, and no logo URL is stored.
        ServerRule.pointAtClosedPort();
        assertEquals(OnBoardingActivity.class, launch());
        assertEquals(context.getString(R.string.slow_internet_connection), ShadowToast.getTextOfLatestToast());
        assertEquals("", spMain.getAppLogoUrl());
    }

    @Test
    public void refusedConfigAndAdvertisementStillOpenTheNextScreen() throws Exception {
        // Builds the reply the way ServerCallThread reads it: encrypted with the same IV and key,
        // then Base64-encoded.
        byte[] refusal = Base64.getEncoder().encode(Util.encrypt(Constants.ivBytes,
                "PLACEHOLDER_DECRYPTION_KEY_32B!!", "{\"status\":\"0\"}"));
        // Port 0 lets the system pick a free port, which is read back through getAddress.
        HttpServer refusing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        refusing.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, refusal.length);
            exchange.getResponseBody().write(refusal);
            exchange.close();
        });
        refusing.start();
        // MAIN_URL is a static field, so every request made during this launch goes to the
        // refusing server.
        Datastatic.MAIN_URL = "http://127.0.0.1:" + refusing.getAddress().getPort() + "/webservices/300001";
        try {
            spMain.setFirstTimeLaunch(false);
            assertEquals(HomeActivity.class, launch());
            assertEquals("", spMain.getAppLogoUrl());
            assertEquals("", spMain.getAddUrl());
        } finally {
            // Stopping the server in finally frees it even when an assertion fails.
            refusing.stop(0);
        }
    }
}
