/*
 * The server's look-up of an invite code: check is true when the code belongs to a user.
 */
package com.valvivio.video.bean.user;

public class InviteCodeEntity {

    private boolean check;

    public boolean isCheck() {
        return check;
    }
}
