package io.fabric.sdk.android;

/**
 * Stand-in for a crash reporting kit, which no registry serves: it does nothing.
 */
public abstract class Kit {
}
