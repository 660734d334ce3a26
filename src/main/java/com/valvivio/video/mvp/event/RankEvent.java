/*
 * Posted by the rank screen's income/consume toggle: isIncome true shows who received the most,
 * false who spent the most.
 */
package com.valvivio.video.mvp.event;

public class RankEvent {
    public boolean isIncome = true;
}
