package com.renbeza.maayi.jsonThread;

/**
 * Posts one encrypted request to the server and sends the decrypted reply as 2, or 3 on failure.
 */
public class Receive_reply extends ServerCallThread {

    public Receive_reply(String json) {
        // Literal codes: updateScreen must handle 2 and 3 for this reply.
        super(json, (byte) 2, (byte) 3);
    }
}
