/*
 * A user in a list the server sends; name is the user number, which tells users apart.
 */
package com.valvivio.video.bean.user;

public class UserEntity {

    private String name;

    public String getName() {
        return name;
    }
}
