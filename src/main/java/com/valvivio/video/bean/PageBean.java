/*
 * One page of a paged list: its items and the page to ask for next.
 */
package com.valvivio.video.bean;

import java.util.List;

public class PageBean<T> {

    private List<T> list;
    private int next;

    public List<T> getList() {
        return list;
    }

    public int getNext() {
        return next;
    }
}
