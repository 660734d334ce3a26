/*
 * The answer of the cash-info call: code 1 when the user is not certified, 2 when no bank card is
 * bound, else 0 with the card and the figures; the certified account name in each case.
 */
package com.valvivio.video.bean.third_cash_out;

public class MyCashInfoEntity {

    private int code;
    private String accountName;
    private BindBankInfoEntity bankCard;
    private CashOutEntity info;

    public int getCode() {
        return code;
    }

    public String getAccountName() {
        return accountName;
    }

    public BindBankInfoEntity getBankCard() {
        return bankCard;
    }

    public CashOutEntity getInfo() {
        return info;
    }
}
