/*
 * An app-wide EventBus event; what says which event it is (56: the fan group was renamed).
 */
package com.valvivio.video.bean.eventbus;

import android.os.Bundle;

public class EventBusMessage {

    private final int what;
    private Bundle bundle;

    public EventBusMessage(int what) {
        this.what = what;
    }

    public int getWhat() {
        return what;
    }

    /** Extras of the event, such as "extra_live_notice_id" (34: a live notice was removed). */
    public Bundle getBundle() {
        return bundle;
    }
}
