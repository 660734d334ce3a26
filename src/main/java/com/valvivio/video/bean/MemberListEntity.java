/*
 * A page of fan-group rows (joined groups, or a group's members) and the offset of the next
 * page, negative when there is none.
 */
package com.valvivio.video.bean;

import java.io.Serializable;
import java.util.List;

public class MemberListEntity implements Serializable {

    private List<MineFansGroupEntity> list;
    private int next;

    public List<MineFansGroupEntity> getList() {
        return list;
    }

    public int getNext() {
        return next;
    }
}
