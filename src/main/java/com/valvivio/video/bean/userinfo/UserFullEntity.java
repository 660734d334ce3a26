/*
 * The full user record that userinfoFull answers with.
 */
package com.valvivio.video.bean.userinfo;

import com.valvivio.video.bean.user.User;

public class UserFullEntity {

    private User user;

    public User getUser() {
        return user;
    }
}
