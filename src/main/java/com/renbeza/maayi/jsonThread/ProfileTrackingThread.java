package com.renbeza.maayi.jsonThread;

/**
 * Posts one encrypted profile exchange request and sends the decrypted reply as 39, or 7 on failure.
 */
public class ProfileTrackingThread extends ServerCallThread {

    public ProfileTrackingThread(String json) {
        super(json, (byte) 39, (byte) 7);
    }
}
