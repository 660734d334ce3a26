/*
 * The server's answer to a request for an SMS code: the id of the message sent, which the
 * verification names, and whether the phone already belongs to a user (1) or not (0).
 */
package com.valvivio.video.bean.phone;

public class SendCodeEntity {

    private int sms_id;
    private int registered;

    public int getSms_id() {
        return sms_id;
    }

    public int getRegistered() {
        return registered;
    }
}
