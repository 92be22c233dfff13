package com.raltalia.app.listener;

/**
 * Told to refresh the shown list: tick is true for the periodic timer, false when the list of
 * received profiles changed.
 */
public interface FragmentRefreshListener {

    /**
     * The timer calls this on each tick, so its work repeats every period.
     */
    void onRefresh(boolean tick);
}
