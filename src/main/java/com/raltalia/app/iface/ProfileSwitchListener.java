package com.raltalia.app.iface;

import com.raltalia.app.common.model.NotificationModel;

/**
 * Told when a profile of the address book (type 0) or of a pending request (type 1) is chosen.
 */
public interface ProfileSwitchListener {

    /**
     * type says which list position and model come from: 0 or 1.
     */
    void onSwitchToNextFragment(int position, NotificationModel model, int type);
}
