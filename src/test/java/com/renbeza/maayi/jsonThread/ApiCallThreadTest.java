/*
 * Sends the app-config request through ApiCallThread twice: once to the backend from ServerRule,
 * then to a local port with nothing listening. The screen callback set on UIController records
 * each UIMessage and whether it ran on the main looper. The test then checks the success command
 * with its parsed reply, the failure command carrying no data, and that both were delivered on the
 * main thread.
 */
package com.renbeza.maayi.jsonThread;

import android.os.Looper;
import android.util.Base64;

import com.raltalia.app.Constants;
import com.raltalia.app.ServerRule;
import com.raltalia.app.Util;
import com.renbeza.maayi.json.Datastatic;
import com.renbeza.maayi.json.UIController;
import com.renbeza.maayi.json.UIMessage;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ApiCallThreadTest {
    @Rule
    public ServerRule serverRule = new ServerRule();

    @Test
    public void replyReachesScreenOnMainLooperAndRefusalAsFailure() throws Exception {
        final List<UIMessage> messages = new ArrayList<>();
        final List<Boolean> onMainThread = new ArrayList<>();
        // The callback returns the result of add, which is always true.
        UIController.getController().setiScreenView(message -> {
            onMainThread.add(Looper.myLooper() == Looper.getMainLooper());
            return messages.add(message);
        });
        // The body as LauncherActivity builds it.
        JSONObject request = new JSONObject().put("get_app_config", new JSONArray());
        // The body is the request JSON encrypted with Constants.ivBytes and the key string, then
        // Base64-encoded.
        String body = Base64.encodeToString(
                Util.encrypt(Constants.ivBytes, "<ENCRYPTION_KEY>", request.toString()), Base64.DEFAULT);

        new ApiCallThread(body).start();
        ServerRule.waitFor(() -> messages.size() == 1);
        // A reply arrives as command 5, with the parsed JSON object as its screen data.
        assertEquals(5, messages.get(0).getCommand());
        JSONObject reply = (JSONObject) messages.get(0).getScreenData();
        assertEquals("1", reply.getString("status"));
        // logo_link is built from the backend's image URL prefix.
        assertTrue(reply.getJSONArray("message").getJSONObject(0).getString("logo_link")
                .startsWith(serverRule.server.imageUrlPrefix()));

        // Port 0 picks a free port, and the socket closes when the try block ends, so a connection
        // to that port is refused.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            // MAIN_URL is static, so every later ApiCallThread uses this address.
            Datastatic.MAIN_URL = "http://127.0.0.1:" + closed.getLocalPort() + "/webservices/300001";
        }
        new ApiCallThread(body).start();
        ServerRule.waitFor(() -> messages.size() == 2);
        // The refused connection is reported as command 6 with no screen data.
        assertEquals(6, messages.get(1).getCommand());
        assertNull(messages.get(1).getScreenData());
        // Both the reply and the failure were delivered on the main looper.
        assertEquals(Arrays.asList(true, true), onMainThread);
    }
}
