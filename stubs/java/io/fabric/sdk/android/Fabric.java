package io.fabric.sdk.android;

import android.content.Context;

/**
 * Stand-in for the crash reporting set-up, which no registry serves: it does nothing.
 */
public class Fabric {

    public static void with(Context context, Kit... kits) {
    }
}
