/*
 * EventBus event: the user's coin balance is now coinNumber, for every screen that shows it.
 */
package com.valvivio.video.mvp.event;

public class EventRefreshCoinNumber {

    private final long coinNumber;

    public EventRefreshCoinNumber(long coinNumber) {
        this.coinNumber = coinNumber;
    }

    public long getCoinNumber() {
        return coinNumber;
    }
}
