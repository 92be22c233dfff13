/*
 * Checks two Util helpers: that decrypt gives back what encrypt made, using the app's fixed IV
 * with keys of each length the app uses, and that the server-date converters and the UTC offset
 * follow the JVM's default time zone.
 */
package com.raltalia.app;

import org.junit.Test;

import java.util.TimeZone;

import static org.junit.Assert.assertEquals;

public class UtilTest {

    @Test
    public void encryptThenDecryptGivesTheTextForEachKeyLength() throws Exception {
        String text = "{\"send_message\":[{\"message\":\"Gr\u00fc\u00dfe, \u00e0 bient\u00f4t\"}]}";
        // The app's key strings: 16, 19 and 32 characters.
        for (String key : new String[]{"<ENCRYPTION_KEY>", "YOUR_ENCRYPTION_KEY", "PLACEHOLDER_DECRYPTION_KEY_32B!!"}) {
            byte[] data = Util.encrypt(Constants.ivBytes, key, text);
            assertEquals(key, text, new String(Util.decrypt(Constants.ivBytes, key, data), "UTF-8"));
        }
    }

    @Test
    public void serverDatesAndOffsetFollowTheLocalZone() {
        TimeZone saved = TimeZone.getDefault();
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("GMT+05:30"));
            // The chat sorts by the first pattern (day before month); rows show the second.
            assertEquals("2024-08-03 01:45:00", Util.getDateInUtcConversion("2024-03-07 20:15:00"));
            // Read as UTC, 20:15 plus the zone's 5 h 30 min is 01:45 on the next day, so the date
            // becomes the 8th.
            assertEquals("2024-03-08 01:45", Util.getDateUtcConversion("2024-03-07 20:15:00"));
            assertEquals("+05:30", Util.utcDifference(null));
            TimeZone.setDefault(TimeZone.getTimeZone("GMT-03:30"));
            assertEquals("-03:30", Util.utcDifference(null));
        } finally {
            // The default zone is JVM-wide, so it is restored to keep later tests off the changed
            // zone.
            TimeZone.setDefault(saved);
        }
    }
}
