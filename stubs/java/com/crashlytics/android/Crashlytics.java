package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

/**
 * Stand-in for the crash reporting kit, which no registry serves: it does nothing.
 */
public class Crashlytics extends Kit {
}
