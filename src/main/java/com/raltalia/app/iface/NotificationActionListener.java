package com.raltalia.app.iface;

/**
 * Told when a pending request row is accepted or declined.
 */
public interface NotificationActionListener {

    /**
     * position is the index of the accepted row in the pending list.
     */
    void acceptProfile(int position);

    /**
     * position is the index of the declined row in the pending list.
     */
    void declineProfile(int position);
}
