package com.google.android.exoplayer2;

import android.os.Bundle;

/** Stand-in for ExoPlayer's PlaybackException, rebuilt from its Bundle (message key "2", code key "1"). */
public class PlaybackException extends Exception implements f_2 {
    public final int errorCode;

    public PlaybackException(Bundle bundle) {
        super(bundle.getString(Integer.toString(2, 36)));
        // The saved cause and timestamp are dropped here; ExoPlayer restores both from the Bundle.
        this.errorCode = bundle.getInt(Integer.toString(1, 36), 1000);
    }
}
