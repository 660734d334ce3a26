/*
 * The user's cash-out figures, in hundredths: the balance (totalAmount), what may be cashed out
 * today (availableAmount), whether a cash-out is possible now, and why not when it isn't.
 */
package com.valvivio.video.bean.third_cash_out;

public class CashOutEntity {

    private long totalAmount;
    private long availableAmount;
    private boolean available;
    private String unavailableReason;

    public long getTotalAmount() {
        return totalAmount;
    }

    public long getAvailableAmount() {
        return availableAmount;
    }

    public boolean getAvailable() {
        return available;
    }

    public String getUnavailableReason() {
        return unavailableReason;
    }
}
