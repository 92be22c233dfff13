package com.raltalia.app.listener;

/**
 * Listener type for the camera.
 */
public interface CameraListener {
}
