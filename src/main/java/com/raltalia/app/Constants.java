package com.raltalia.app;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Values shared across the app.
 */
public class Constants {

    /**
     * The IV of the AES used on server traffic (16 bytes).
     */
    public static final byte[] ivBytes = {
            0x3c, 0x11, 0x6f, 0x42, 0x21, 0x07, 0x13, 0x2a,
            0x55, 0x0c, 0x3e, 0x61, 0x18, 0x70, 0x26, 0x09
    };

    /**
     * User ids of people who have sent this user a message; the push worker adds to it.
     */
    public static final List<String> senderList = Collections.synchronizedList(new ArrayList<String>());

    /**
     * The last photo taken or picked for the user's profile.
     */
    public static Bitmap cameraBitmap;

    /**
     * The numbers offered by ListHelpCode with tag "helptwo": it serves both the wagon list (with the
     * "filter" extra) and the seat list.
     */
    public static final String[] THIRD_HELP_LABEL = {
            "1", "2", "3", "4", "5", "6", "7", "8", "9", "10",
            "11", "12", "13", "14", "15", "16", "17", "18", "19", "20"
    };
}
