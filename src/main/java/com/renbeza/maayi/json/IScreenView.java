package com.renbeza.maayi.json;

/**
 * A screen that receives the results of background work through UIController.
 */
public interface IScreenView {

    /**
     * Called on the main thread with one result; returns whether the screen handled it.
     */
    boolean updateScreen(UIMessage message);
}
