/*
 * An app-wide EventBus event; what says which event it is (56: the fan group was renamed).
 */
package com.valvivio.video.bean.eventbus;

public class EventBusMessage {

    private final int what;

    public EventBusMessage(int what) {
        this.what = what;
    }

    public int getWhat() {
        return what;
    }
}
