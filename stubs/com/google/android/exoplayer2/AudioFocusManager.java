package com.google.android.exoplayer2;

/** Stand-in for ExoPlayer's AudioFocusManager: records the focus state it is told about. */
public final class AudioFocusManager {
    /** The audio attributes in use, or null. */
    public m3.c_2 d;
    public int focusState;
    public int playerCommand;

    /** Abandons focus. */
    public void a() {
        focusState = 0;
    }

    /** Passes a player command (-1 do not play, 0 wait, 1 play). */
    public void b(int command) {
        playerCommand = command;
    }

    /** Sets the focus state. */
    public void d(int state) {
        focusState = state;
    }

    /** The platform focus-change listener of the manager. */
    public final class a_2 {
        public final AudioFocusManager this$0 = AudioFocusManager.this;
    }
}
