package com.renbeza.maayi.json;

/**
 * One result sent to the current screen: a command code and the data that goes with it
 * (a reply JSONObject, a Bitmap or null).
 */
public class UIMessage {

    /**
     * Both fields are final, so a message never changes after it is posted.
     */
    private final byte command;
    private final Object screenData;

    public UIMessage(byte command, Object screenData) {
        this.command = command;
        this.screenData = screenData;
    }

    public byte getCommand() {
        return command;
    }

    public Object getScreenData() {
        return screenData;
    }
}
