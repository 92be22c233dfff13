package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.io.IOException;
import java.util.UUID;

/**
 * Stand-in for the push messaging client, which no registry serves: register hands out an id made
 * once for this install and kept in the stand-in's own preferences file, and the type of a received
 * message is the intent's "message_type" extra.
 */
public class GoogleCloudMessaging {
    public static final String MESSAGE_TYPE_MESSAGE = "gcm";
    public static final String MESSAGE_TYPE_DELETED = "deleted_messages";
    public static final String MESSAGE_TYPE_SEND_ERROR = "send_error";
    private static final String PREFERENCES = "GoogleCloudMessaging";
    private static final String REGISTRATION_ID = "registration_id";
    private final Context mContext;

    private GoogleCloudMessaging(Context context) {
        mContext = context;
    }

    public static GoogleCloudMessaging getInstance(Context context) {
        return new GoogleCloudMessaging(context.getApplicationContext());
    }

    /**
     * Returns this install's registration id, made on the first call.
     */
    public String register(String... senderIds) throws IOException {
        // senderIds are ignored. The library registers with them over the network, while this id
        // is made locally and never changes.
        SharedPreferences preferences = mContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String registrationId = preferences.getString(REGISTRATION_ID, "");
        if (registrationId.isEmpty()) {
            registrationId = UUID.randomUUID().toString();
            preferences.edit().putString(REGISTRATION_ID, registrationId).commit();
        }
        return registrationId;
    }

    /**
     * Returns the intent's "message_type" extra, or MESSAGE_TYPE_MESSAGE when it has none.
     */
    public String getMessageType(Intent intent) {
        String messageType = intent.getStringExtra("message_type");
        return messageType == null ? MESSAGE_TYPE_MESSAGE : messageType;
    }
}
