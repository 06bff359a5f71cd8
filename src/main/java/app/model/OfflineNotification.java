/*
 * Holds one locally scheduled notification as public fields, each with a setter that assigns the
 * value unchanged.
 */
package app.model;

import io.realm.RealmList;
import io.realm.c1_2;

/**
 * A local notification the app schedules itself: text, trigger, delay and extra data.
 */
public class OfflineNotification extends c1_2 {
    public String title;
    public String body;
    public String triggerType;
    public String type;
    /**
     * Boxed, so delay is null rather than 0 when it was never set; callers check before unboxing.
     */
    public Integer delay;
    /**
     * Raw RealmList, so the extra data elements are untyped.
     */
    public RealmList data;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setTriggerType(String triggerType) {
        this.triggerType = triggerType;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setDelay(Integer delay) {
        this.delay = delay;
    }

    public void setData(RealmList data) {
        this.data = data;
    }
}
