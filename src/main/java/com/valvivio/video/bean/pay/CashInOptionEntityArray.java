/*
 * A channel's recharge options and its scale: coins per currency unit for a custom amount.
 */
package com.valvivio.video.bean.pay;

import java.util.List;

public class CashInOptionEntityArray {

    private float scale;
    private List<CashInOptionEntity> optionlist;

    public float getScale() {
        return scale;
    }

    public List<CashInOptionEntity> getOptionlist() {
        return optionlist;
    }
}
