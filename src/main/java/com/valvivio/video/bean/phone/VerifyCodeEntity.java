/*
 * The server's answer to a correct SMS code: whether the phone already belongs to a user (1) or
 * not (0).
 */
package com.valvivio.video.bean.phone;

public class VerifyCodeEntity {

    private int registered;

    public int getRegistered() {
        return registered;
    }
}
