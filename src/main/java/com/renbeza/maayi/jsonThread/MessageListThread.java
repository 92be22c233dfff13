package com.renbeza.maayi.jsonThread;

/**
 * Posts one encrypted chat list request and sends the decrypted reply as 39, or 7 on failure.
 */
public class MessageListThread extends ServerCallThread {

    public MessageListThread(String json) {
        // Literal codes: updateScreen must handle 39 and 7 for this reply.
        super(json, (byte) 39, (byte) 7);
    }
}
