/*
 * Part of the server stand-in: the server's parameters, which the app takes in at its start
 * (sys/serverparam, retinfo). They are settings held in memory that a test may change with set:
 * the bank cash-out and exchange switches ("1" on, "" off), whether PayPal recharge is offered,
 * the links of the FAQ, recharge agreement and web cash-out pages, and the share targets offered.
 * The stand-in serves each linked page itself, as plain HTML under page/.
 */
package com.valvivio.server;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public class Params {

    /** A share target offered: its share type and, when not null, the label shown for it. */
    public static class Share {
        public int type;
        public String title;

        public Share(int type, String title) {
            this.type = type;
            this.title = title;
        }
    }

    private final Map<String, Object> mValues = new LinkedHashMap<>();

    Params(StubServer server) {
        mValues.put("app_withdraw", "1");
        mValues.put("exchange_coins", "1");
        mValues.put("paypal_enable", true);
        mValues.put("share_list", Arrays.asList(new Share(1, null), new Share(4, null), new Share(8, null)));
        page(server, "pay_faq_url", "pay_faq", "Earnings FAQ", "Earnings can be cashed out to a bound bank card, up to the day's limit.");
        page(server, "asset_faq_url", "asset_faq", "Recharge FAQ", "Coins bought by recharge are added to your balance once the payment is made.");
        page(server, "recharge_pro", "recharge_agreement", "Recharge agreement", "Coins are for use in the app and are not refunded.");
        page(server, "user_cashout_info", "cashout", "Cash out", "Cash out your earnings to a bank card from the earnings screen.");
        server.on("sys/serverparam", call -> {
            Map<String, Object> retinfo = new LinkedHashMap<>(mValues);
            for (Map.Entry<String, Object> entry : retinfo.entrySet()) {
                if (entry.getValue() instanceof String && ((String) entry.getValue()).startsWith("page/")) {
                    entry.setValue(server.baseUrl() + entry.getValue());
                }
            }
            return StubServer.retInfo(retinfo);
        });
    }

    /** Links parameter name to a page that the stand-in serves at page/path. */
    private void page(StubServer server, String name, String path, String title, String text) {
        mValues.put(name, "page/" + path);
        server.on("page/" + path, call -> "<html><head><title>" + title + "</title></head><body><h1>" + title
                + "</h1><p>" + text + "</p></body></html>");
    }

    /** Changes a parameter, such as "app_withdraw" to "" (off). */
    public void set(String name, Object value) {
        mValues.put(name, value);
    }
}
