package com.renbeza.maayi.jsonThread;

import com.renbeza.maayi.json.Datastatic;

/**
 * Posts one encrypted request to the server and sends the decrypted reply as 5, or 6 on failure.
 */
public class ApiCallThread extends ServerCallThread {

    public ApiCallThread(String json) {
        // Screens tell this reply from others only by these two codes.
        super(json, Datastatic.API_STATUS_SUCCESS, Datastatic.API_STATUS_FAILED);
    }
}
