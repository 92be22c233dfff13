package com.raltalia.app.iface;

/**
 * Told when the row at the position has to go from the list.
 */
public interface UpdateList {

    /**
     * position is the index of the row that must be removed.
     */
    void updateList(int position);
}
