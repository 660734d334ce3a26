/*
 * A PayPal order that the server created: its id and the Braintree client token to pay it with.
 */
package com.valvivio.video.bean.pay;

public class PaypalOrderResult {

    private String orderId;
    private String token;

    public String getOrderId() {
        return orderId;
    }

    public String getToken() {
        return token;
    }
}
