package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

/**
 * Stand-in for the services availability check, which no registry serves: the services are always
 * there.
 */
public class GooglePlayServicesUtil {

    public static int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }

    /**
     * No error can be mended by the user here.
     */
    public static boolean isUserRecoverableError(int errorCode) {
        // Always false. The library answers true for some codes.
        return false;
    }

    /**
     * A plain dialog that names the error code.
     */
    public static Dialog getErrorDialog(int errorCode, Activity activity, int requestCode) {
        return new AlertDialog.Builder(activity).setMessage("Services unavailable (" + errorCode + ")").create();
    }
}
