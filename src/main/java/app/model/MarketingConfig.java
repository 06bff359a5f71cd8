package app.model;

import io.realm.c1_2;

/**
 * The marketing permission prompt: which channels are offered and its text.
 */
public class MarketingConfig extends c1_2 {
    /**
     * Each channel stays off until its setter turns it on, and the text may remain null.
     */
    public boolean emailEnabled;
    public boolean smsEnabled;
    public String text;

    public void setEmailEnabled(boolean emailEnabled) {
        this.emailEnabled = emailEnabled;
    }

    public void setSmsEnabled(boolean smsEnabled) {
        this.smsEnabled = smsEnabled;
    }

    public void setText(String text) {
        this.text = text;
    }
}
