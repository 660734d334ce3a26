/*
 * The signed-in user's assets: coins (ecoin), barley, the cash earned in hundredths, today's
 * cash-out limit in hundredths, and cashstatus (1 when exchange is open).
 */
package com.valvivio.video.bean.pay;

public class MyAssetEntity {

    private long ecoin;
    private long barley;
    private long cash;
    private int limitcash;
    private int cashstatus;

    public long getEcoin() {
        return ecoin;
    }

    public long getBarley() {
        return barley;
    }

    public long getCash() {
        return cash;
    }

    public int getLimitcash() {
        return limitcash;
    }

    public int getCashstatus() {
        return cashstatus;
    }
}
