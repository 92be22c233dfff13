package com.raltalia.app.util;

import android.app.Fragment;
import android.app.FragmentManager;

/**
 * Helpers for activities.
 */
public class ActivityUtils {

    /**
     * Shows the fragment in the frame, in place of what was there.
     */
    public static void addFragmentToActivity(FragmentManager fragmentManager, Fragment fragment, int frameId) {
        // replace drops any fragment in the frame; without a back stack entry, Back won't restore
        // it.
        fragmentManager.beginTransaction().replace(frameId, fragment).commit();
    }
}
