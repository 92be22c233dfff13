package com.renbeza.maayi.jsonThread;

import com.renbeza.maayi.json.Datastatic;

/**
 * Posts one encrypted profile exchange request and sends the decrypted reply as 39, or 7 on failure.
 */
public class ProfileTrackingThread extends ServerCallThread {

    public ProfileTrackingThread(String json) {
        // Codes come from Datastatic; the screen matches replies by them.
        super(json, Datastatic.TRACK_SUCCESS, Datastatic.TRACK_FAIL);
    }
}
