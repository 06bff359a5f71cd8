package com.google.firebase.installations;

/** Stand-in for Firebase Installations: keeps whether an id fetch was asked for; nothing goes to a server. */
public class a_2 {
    public static final Object m = new Object();
    public boolean fetchRequested;
    public boolean forceRefresh;

    /** Starts an id fetch (optionally forcing a refresh). */
    public void b(boolean forceRefresh) {
        synchronized (m) {
            this.fetchRequested = true;
            this.forceRefresh = forceRefresh;
        }
    }
}
