/*
 * A page of the fan-group ranking and the offset of the next page, 0 or less when there is none.
 */
package com.valvivio.video.bean;

import java.io.Serializable;
import java.util.List;

public class FansRankEntityArray implements Serializable {

    private List<FansRankEntity> list;
    private int next;

    public List<FansRankEntity> getList() {
        return list;
    }

    public int getNext() {
        return next;
    }
}
