package com.renbeza.maayi.jsonThread;

/**
 * Posts one encrypted request (the advertisement) and sends the decrypted reply as 50, or 51 on failure.
 */
public class Receive_MessageThread extends ServerCallThread {

    public Receive_MessageThread(String json) {
        // Literal codes: updateScreen must handle 50 and 51 for this reply.
        super(json, (byte) 50, (byte) 51);
    }
}
