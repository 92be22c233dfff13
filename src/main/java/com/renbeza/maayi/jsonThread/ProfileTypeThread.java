package com.renbeza.maayi.jsonThread;

/**
 * Posts one encrypted profile request update and sends the decrypted reply as 20, or 10 on failure.
 */
public class ProfileTypeThread extends ServerCallThread {

    public ProfileTypeThread(String json) {
        super(json, (byte) 20, (byte) 10);
    }
}
