package com.renbeza.maayi.jsonThread;

import com.renbeza.maayi.json.Datastatic;

/**
 * Posts one encrypted profile request update and sends the decrypted reply as 20, or 10 on failure.
 */
public class ProfileTypeThread extends ServerCallThread {

    public ProfileTypeThread(String json) {
        // The screen matches this reply only by these Datastatic codes.
        super(json, Datastatic.PROFILE_TYPE_SUCCESS, Datastatic.PROFILE_TYPE_FAIL);
    }
}
