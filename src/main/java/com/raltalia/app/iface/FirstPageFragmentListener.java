package com.raltalia.app.iface;

/**
 * Told when a row of the received profiles list is chosen.
 */
public interface FirstPageFragmentListener {

    /**
     * position is the index of the chosen row in that list.
     */
    void onSwitchToNextFragment(int position);
}
