/*
 * What it takes the viewer to pass a contributor on an anchor's ranking: the coins still needed
 * and those the viewer has given in the period so far.
 */
package com.valvivio.video.bean;

public class SurpassInfoEntity {

    private String anchorName;
    private long needEcoin;
    private long currentEcoin;

    public String getAnchorName() {
        return anchorName;
    }

    public long getNeedEcoin() {
        return needEcoin;
    }

    public long getCurrentEcoin() {
        return currentEcoin;
    }
}
