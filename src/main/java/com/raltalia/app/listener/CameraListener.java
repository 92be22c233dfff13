package com.raltalia.app.listener;

/**
 * Told when the camera Home opened has saved its picture at temp.jpg.
 */
public interface CameraListener {

    /**
     * Called only after the file is written, so temp.jpg is complete.
     */
    void onPictureTaken();
}
