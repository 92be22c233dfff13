package com.google.android.gms.common;

/**
 * Stand-in for the services connection result codes, which no registry serves: only SUCCESS is used.
 */
public class ConnectionResult {
    public static final int SUCCESS = 0;
}
