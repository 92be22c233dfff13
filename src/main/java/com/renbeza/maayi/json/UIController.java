package com.renbeza.maayi.json;

import android.os.Handler;
import android.os.Looper;

/**
 * Passes results from any thread to the current screen on the main thread. The last screen set
 * with setiScreenView is the current one; a message that arrives while there is none is dropped.
 */
public class UIController {

    /**
     * One instance is shared by every thread that sends.
     */
    private static final UIController controller = new UIController();

    /**
     * volatile, so the main thread sees a screen set from any thread.
     */
    private volatile IScreenView iScreenView;

    private UIController() {
    }

    public static UIController getController() {
        return controller;
    }

    public void setiScreenView(IScreenView iScreenView) {
        this.iScreenView = iScreenView;
    }

    public void sendMessage(byte command) {
        // Commands without a payload, such as the failure codes, carry null.
        sendMessage(command, null);
    }

    /**
     * Delivers the command and its data to the current screen on the main looper.
     */
    public void sendMessage(final byte command, final Object data) {
        // A fresh Handler on the main looper lets this be called from threads that have no looper.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The screen is read once, at delivery time. A screen set after sending still gets
                // the message.
                IScreenView screen = iScreenView;
                if (screen != null) {
                    screen.updateScreen(new UIMessage(command, data));
                }
            }
        });
    }
}
