package com.raltalia.app.iface;

/**
 * Told when the stored count of pending requests has changed.
 */
public interface BadgeRefreshListener {

    /**
     * No count is passed; the implementer rereads the stored count itself.
     */
    void onRefreshBadge();
}
