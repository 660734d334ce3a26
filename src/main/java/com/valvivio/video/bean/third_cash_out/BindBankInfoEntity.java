/*
 * The bank card bound for cash-outs: its id, the holder's name, the card number (in full and as
 * shown, masked), and the opening bank's branch name and number.
 */
package com.valvivio.video.bean.third_cash_out;

import java.io.Serializable;

public class BindBankInfoEntity implements Serializable {

    private int id;
    private String accountName;
    private String accountNo;
    private String displayBankNo;
    private String openBankName;
    private String openBankNo;

    public int getId() {
        return id;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getDisplayBankNo() {
        return displayBankNo;
    }

    public String getOpenBankName() {
        return openBankName;
    }

    public String getOpenBankNo() {
        return openBankNo;
    }
}
