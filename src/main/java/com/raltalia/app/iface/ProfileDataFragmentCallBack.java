package com.raltalia.app.iface;

/**
 * Callback passed along with a fragment change.
 */
public interface ProfileDataFragmentCallBack {
}
