/*
 * The server's parameters that screens read from Preferences: the bank cash-out and exchange
 * switches (not empty when on), whether PayPal recharge is offered, the FAQ, recharge agreement
 * and web cash-out links, and the share targets offered.
 */
package com.valvivio.video.bean.serverparam;

import java.util.List;

public class ServerParamEntity {

    public String app_withdraw;
    public String exchange_coins;
    public boolean paypal_enable;
    public String pay_faq_url;
    public String asset_faq_url;
    public String recharge_pro;
    public String user_cashout_info;
    public List<ShareEntity> share_list;
}
