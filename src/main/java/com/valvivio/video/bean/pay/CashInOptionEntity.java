/*
 * One recharge option of a payment channel: its platform code (1 WeChat, 7 Alipay, 17 PayPal), the
 * price in hundredths, the coins it buys and the free coins on top, the PayPal product id, and
 * "pinned", which is 4 for the custom-amount entry.
 */
package com.valvivio.video.bean.pay;

public class CashInOptionEntity {

    private int platform;
    private int rmb;
    private int ecoin;
    private int free;
    private int pinned;
    private String productid;

    public int getPlatform() {
        return platform;
    }

    public int getRmb() {
        return rmb;
    }

    public void setRmb(int rmb) {
        this.rmb = rmb;
    }

    public int getEcoin() {
        return ecoin;
    }

    public void setEcoin(int ecoin) {
        this.ecoin = ecoin;
    }

    public int getFree() {
        return free;
    }

    public void setFree(int free) {
        this.free = free;
    }

    public int getPinned() {
        return pinned;
    }

    public String getProductid() {
        return productid;
    }
}
