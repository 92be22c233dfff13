package com.raltalia.app;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Helpers shared by the screens: the server traffic's AES, dates and times, the Wi-Fi check and
 * list sizing.
 */
public class Util {

    /**
     * Encrypts the text's UTF-8 bytes with AES/CBC/PKCS5Padding; the AES key is the SHA-256 of
     * the key string.
     */
    public static byte[] encrypt(byte[] ivBytes, String key, String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, aesKey(key), new IvParameterSpec(ivBytes));
        return cipher.doFinal(text.getBytes("UTF-8"));
    }

    /**
     * Reverses encrypt: returns the plain bytes of the data.
     */
    public static byte[] decrypt(byte[] ivBytes, String key, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, aesKey(key), new IvParameterSpec(ivBytes));
        return cipher.doFinal(data);
    }

    private static SecretKeySpec aesKey(String key) throws Exception {
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(key.getBytes("UTF-8"));
        return new SecretKeySpec(hash, "AES");
    }

    /**
     * Returns whether the text decodes as Base64.
     */
    public static boolean isBase64(String text) {
        try {
            Base64.decode(text, Base64.DEFAULT);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /**
     * Returns the number of words in the text, words being separated by white space.
     */
    public static int countWords(String text) {
        String trimmed = text.trim();
        if (trimmed.length() == 0) {
            return 0;
        }
        return trimmed.split("\\s+").length;
    }

    /**
     * Returns the device's current offset from UTC, e.g. "+05:30" or "-04:00".
     */
    public static String utcDifference(Context context) {
        int minutes = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000;
        String sign = minutes < 0 ? "-" : "+";
        minutes = Math.abs(minutes);
        return String.format(Locale.US, "%s%02d:%02d", sign, minutes / 60, minutes % 60);
    }

    /**
     * Returns today's date as "yyyy-MM-dd".
     */
    public static String getCurrentDate(Context context) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /**
     * Returns the time now as "HH:mm:ss".
     */
    public static String getCurrentTime(Context context) {
        return new SimpleDateFormat("HH:mm:ss").format(new Date());
    }

    /**
     * Returns the date and time now as "yyyy-MM-dd HH:mm:ss".
     */
    public static String dateCurrentFormat(Context context) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /**
     * Returns whether the device is connected to a Wi-Fi network.
     */
    public static boolean hasInternetConnection(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return wifi != null && wifi.isConnected();
    }

    /**
     * Sizes a ListView that sits in a scroll view to the height of all its rows.
     */
    public static void setListViewHeight(ListView listView) {
        setListViewHeightBasedOnChildren(listView);
    }

    /**
     * Sizes a ListView that sits in a scroll view to the height of all its rows.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int widthSpec = listView.getWidth() > 0
                ? View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        listView.setLayoutParams(params);
    }

    /**
     * Converts a server date ("yyyy-MM-dd HH:mm:ss", UTC) to local time as "yyyy-dd-MM HH:mm:ss",
     * the pattern the chat is sorted by. Returns the date unchanged if it cannot be read.
     */
    public static String getDateInUtcConversion(String utcDate) {
        return convertUtcDate(utcDate, "yyyy-dd-MM HH:mm:ss");
    }

    /**
     * Converts a server date ("yyyy-MM-dd HH:mm:ss", UTC) to local time as shown in a chat row,
     * "yyyy-MM-dd HH:mm". Returns the date unchanged if it cannot be read.
     */
    public static String getDateUtcConversion(String utcDate) {
        return convertUtcDate(utcDate, "yyyy-MM-dd HH:mm");
    }

    private static String convertUtcDate(String utcDate, String localPattern) {
        SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return new SimpleDateFormat(localPattern).format(utcFormat.parse(utcDate));
        } catch (ParseException e) {
            return utcDate;
        }
    }
}
