/*
 * Part of the server stand-in: coin recharge. It holds the recharge options of each platform
 * (1 WeChat Pay, 7 Alipay, 17 PayPal) with the coins a currency unit buys, the WeChat control
 * switch, the other ways to pay, each user's coin balance, and the orders that recharges create.
 * An order is created unpaid. Only the payment service could confirm it, and none is reached from
 * here: the gateway that would settle a PayPal order with Braintree is a stand-in that answers
 * unpaid (a test may set another).
 */
package com.valvivio.server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Payments {

    public static final int WEIXIN = 1;
    public static final int ALIPAY = 7;
    public static final int PAYPAL = 17;

    /** A recharge option, sent as the app's CashInOptionEntity; pinned 4 is the custom amount. */
    public static class Option {
        public int platform;
        public int rmb;
        public int ecoin;
        public int free;
        public int pinned;
        public String productid;
    }

    /** A recharge order: whose, by which platform, the amount in hundredths and the coins it buys. */
    public static class Order {
        public String id;
        public String user;
        public int platform;
        public int rmb;
        public long coins;
        public boolean paid;
    }

    /** Another way to pay, sent as the app's OtherPayEntity. */
    public static class OtherPay {
        public String title;
        public String icon_url;

        public OtherPay(String title, String url) {
            this.title = title;
            this.icon_url = url;
        }
    }

    /** Settles a PayPal order with the nonce Braintree gave the app; true when it is paid. */
    public interface Gateway {
        boolean settle(Order order, String nonce);
    }

    private static final String WEIXIN_APP_ID = "wx0valvivio";
    private static final String WEIXIN_PARTNER_ID = "1900000001";
    private static final String WEIXIN_KEY = "stub-merchant-key";

    private final Map<Integer, List<Option>> mOptions = new HashMap<>();
    private float mScale = 10;
    private boolean mWeixinControl = true;
    private String mWeixinUrl = "";
    private final List<OtherPay> mOtherPays = new ArrayList<>();
    private final Map<String, Long> mCoins = new HashMap<>();
    private final List<Order> mOrders = new ArrayList<>();
    private Gateway mPaypalGateway = (order, nonce) -> false;

    Payments(StubServer server) {
        for (int rmb : new int[]{600, 3000, 9800, 29800}) {
            addOption(ALIPAY, rmb);
            addOption(WEIXIN, rmb);
        }
        addCustomOption(ALIPAY);
        for (int rmb : new int[]{99, 499, 999}) {
            addOption(PAYPAL, rmb);
        }

        server.on("pay/weixin/control", call -> {
            Map<String, Object> control = new LinkedHashMap<>();
            control.put("control", mWeixinControl);
            control.put("url", mWeixinUrl);
            return StubServer.retInfo(control);
        });
        // The options of the platform asked for, with the coins a currency unit buys.
        server.on("pay/optionlist", call -> {
            Map<String, Object> list = new LinkedHashMap<>();
            list.put("scale", mScale);
            list.put("optionlist", options(call.intParam("platform", 0)));
            return StubServer.retInfo(list);
        });
        server.on("pay/otherenter", call -> StubServer.retInfo(mOtherPays));
        server.on("lotus/user/asset", call -> {
            if (call.user == null) {
                return StubServer.noSession();
            }
            Map<String, Object> asset = new LinkedHashMap<>();
            asset.put("ecoin", coins(call.user.name));
            return StubServer.lotus(asset);
        });
        // Alipay: an order for "amount" hundredths, and the order string for the Alipay SDK.
        server.on("pay/alipay/order", call -> {
            if (call.user == null) {
                return StubServer.retError("E_SESSION", "Please sign in");
            }
            int amount = call.intParam("amount", 0);
            if (amount <= 0) {
                return StubServer.retError("E_PAY_AMOUNT", "Please choose an amount");
            }
            Order order = addOrder(call.user.name, ALIPAY, amount, coinsFor(ALIPAY, amount));
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("orderid", order.id);
            info.put("orderinfo", "out_trade_no=" + order.id + "&total_amount=" + String.format("%.2f", amount / 100.0)
                    + "&subject=" + order.coins + " coins");
            return StubServer.retInfo(info);
        });
        // WeChat Pay: a prepay order for "amount" hundredths, signed for WeChat's pay request.
        server.on("pay/weixin/unifiedorder", call -> {
            if (call.user == null) {
                return StubServer.retError("E_SESSION", "Please sign in");
            }
            int amount = call.intParam("amount", 0);
            if (amount <= 0) {
                return StubServer.retError("E_PAY_AMOUNT", "Please choose an amount");
            }
            Order order = addOrder(call.user.name, WEIXIN, amount, coinsFor(WEIXIN, amount));
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("appid", WEIXIN_APP_ID);
            info.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            info.put("package", "Sign=WXPay");
            info.put("partnerid", WEIXIN_PARTNER_ID);
            info.put("prepayid", order.id);
            info.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            info.put("sign", sign(info));
            return StubServer.retInfo(info);
        });
        // PayPal: an order for a product, and a Braintree client token whose configuration lives
        // with the payment service (which the app's host does not serve).
        server.on("lotus/paypal/createorder", call -> {
            if (call.user == null) {
                return StubServer.retError("E_SESSION", "Please sign in");
            }
            Option option = null;
            for (Option o : options(PAYPAL)) {
                if (o.productid.equals(call.param("productId"))) {
                    option = o;
                }
            }
            if (option == null) {
                return StubServer.retError("E_PAY_PRODUCT", "No such product");
            }
            Order order = addOrder(call.user.name, PAYPAL, option.rmb, option.ecoin + option.free);
            String token = "{\"authorizationFingerprint\":\"" + order.id + "\",\"configUrl\":\""
                    + System.getProperty("api.host") + "braintree/configuration\"}";
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("orderId", order.id);
            info.put("token", Base64.getEncoder().encodeToString(token.getBytes(StandardCharsets.UTF_8)));
            return StubServer.retInfo(info);
        });
        // Settles a PayPal order with the nonce from Braintree; a paid order adds its coins.
        server.on("lotus/paypal/token", call -> {
            Order order = null;
            for (Order o : mOrders) {
                if (call.user != null && o.id.equals(call.param("orderId")) && o.user.equals(call.user.name)) {
                    order = o;
                }
            }
            if (order == null || order.paid) {
                return StubServer.retError("E_PAY_ORDER", "No such order");
            }
            if (!mPaypalGateway.settle(order, call.param("nonce"))) {
                return StubServer.retError("E_PAY_FAILED", "The payment was not completed");
            }
            order.paid = true;
            mCoins.put(order.user, coins(order.user) + order.coins);
            return StubServer.retInfo(null);
        });
    }

    /** Adds an option of rmb hundredths; amounts of 98.00 and more come with a tenth free. */
    public Option addOption(int platform, int rmb) {
        Option option = new Option();
        option.platform = platform;
        option.rmb = rmb;
        option.ecoin = (int) (rmb * mScale / 100);
        option.free = rmb >= 9800 ? option.ecoin / 10 : 0;
        option.productid = platform == PAYPAL ? "coins_" + rmb : null;
        options(platform).add(option);
        return option;
    }

    /** Adds the custom-amount entry (pinned 4) to a platform's options. */
    public void addCustomOption(int platform) {
        Option option = new Option();
        option.platform = platform;
        option.pinned = 4;
        options(platform).add(option);
    }

    public List<Option> options(int platform) {
        return mOptions.computeIfAbsent(platform, p -> new ArrayList<>());
    }

    public void setWeixinControl(boolean control, String url) {
        mWeixinControl = control;
        mWeixinUrl = url;
    }

    public List<OtherPay> otherPays() {
        return mOtherPays;
    }

    public long coins(String user) {
        return mCoins.getOrDefault(user, 0L);
    }

    public void setCoins(String user, long coins) {
        mCoins.put(user, coins);
    }

    public List<Order> orders() {
        return mOrders;
    }

    public void setPaypalGateway(Gateway gateway) {
        mPaypalGateway = gateway;
    }

    private Order addOrder(String user, int platform, int rmb, long coins) {
        Order order = new Order();
        order.id = UUID.randomUUID().toString().replace("-", "");
        order.user = user;
        order.platform = platform;
        order.rmb = rmb;
        order.coins = coins;
        mOrders.add(order);
        return order;
    }

    /** The coins an amount buys: those of the option of that amount, else at the scale. */
    private long coinsFor(int platform, int rmb) {
        for (Option option : options(platform)) {
            if (option.pinned != 4 && option.rmb == rmb) {
                return option.ecoin + option.free;
            }
        }
        return (long) (rmb * mScale / 100);
    }

    /** WeChat Pay's signature: MD5 of the sorted fields and the merchant key, in capitals. */
    private static String sign(Map<String, Object> fields) {
        StringBuilder text = new StringBuilder();
        fields.keySet().stream().sorted().forEach(k -> text.append(k).append('=').append(fields.get(k)).append('&'));
        text.append("key=").append(WEIXIN_KEY);
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
