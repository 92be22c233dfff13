package com.raltalia.app;

import android.os.Looper;

import com.renbeza.maayi.json.Datastatic;
import com.renbeza.maayi.server.BackendStandIn;

import org.junit.rules.ExternalResource;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.concurrent.Callable;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the backend stand-in on this machine for one test, points the app at it, and waits on the
 * main looper for what a screen shows once the server has answered.
 */
public class ServerRule extends ExternalResource {
    public BackendStandIn server;

    @Override
    protected void before() throws Throwable {
        // These static fields are set before the test builds any activity, so the app's first
        // requests already go to this server.
        server = BackendStandIn.start(0);
        Datastatic.MAIN_URL = server.mainUrl();
        Datastatic.PROFILE_IMAGE_URL_PREFIX = server.imageUrlPrefix();
        Node.ANNOUNCE_ADDRESS = "127.0.0.1";
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Points the app at a port on this machine where nothing listens. */
    public static void pointAtClosedPort() throws IOException {
        // Port 0 lets the system pick a free loopback port. The socket closes at the end of the
        // try, so nothing listens there and connections to the URL are refused.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            Datastatic.MAIN_URL = "http://127.0.0.1:" + closed.getLocalPort() + "/webservices/300001";
        }
    }

    /**
     * Runs the main looper until the condition holds, failing after ten seconds.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Results that background threads post to the main looper only run when it is idled,
            // so each round idles before checking.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                // This is checked after the condition, so a condition that holds exactly at the
                // deadline still passes.
                fail("condition not met in time");
            }
            // Gives the server and socket threads time to run; that is about 500 rounds in ten
            // seconds.
            Thread.sleep(20);
        }
    }
}
