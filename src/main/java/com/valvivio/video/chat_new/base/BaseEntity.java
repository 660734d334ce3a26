/*
 * The bare answer of a retinfo call: retval ("ok" or an error code) and reterr.
 */
package com.valvivio.video.chat_new.base;

public class BaseEntity {

    private String retval;
    private String reterr;

    public String getRetval() {
        return retval;
    }

    public String getReterr() {
        return reterr;
    }
}
