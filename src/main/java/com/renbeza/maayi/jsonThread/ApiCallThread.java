package com.renbeza.maayi.jsonThread;

/**
 * Posts one encrypted request to the server and sends the decrypted reply as 5, or 6 on failure.
 */
public class ApiCallThread extends ServerCallThread {

    public ApiCallThread(String json) {
        super(json, (byte) 5, (byte) 6);
    }
}
