/*
 * The answer of a cash-out submission: status 1 when it was accepted, else a message.
 */
package com.valvivio.video.bean.third_cash_out;

public class CashStatusEntity {

    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
