/*
 * One cash-out record: its id and order number, where the money went (platformText), the rice
 * rolls deducted, the amount in hundredths (rmb), its state, and when it was asked for and paid.
 */
package com.valvivio.video.bean.third_cash_out;

import java.io.Serializable;

public class PayRecordDetailEntity implements Serializable {

    private int id;
    private String orderId;
    private String platformText;
    private long riceroll;
    private long rmb;
    private String statusText;
    private String commitTime;
    private String completeTime;

    public int getId() {
        return id;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPlatformText() {
        return platformText;
    }

    public long getRiceroll() {
        return riceroll;
    }

    public long getRmb() {
        return rmb;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getCommitTime() {
        return commitTime;
    }

    public String getCompleteTime() {
        return completeTime;
    }
}
