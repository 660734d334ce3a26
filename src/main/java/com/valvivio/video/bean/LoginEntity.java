/*
 * A session the server opened by registering or signing a user in: the user number (name) and
 * the session id that later calls carry.
 */
package com.valvivio.video.bean;

public class LoginEntity {

    private String name;
    private String sessionid;

    public String getName() {
        return name;
    }

    public String getSessionId() {
        return sessionid;
    }
}
