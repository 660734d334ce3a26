/*
 * For tests only: hands a BraintreeFragment the answer that PayPal's service gives once a payment
 * is made (a payment method nonce). Nothing outside the tests can give it here.
 */
package com.braintreepayments.api;

import com.braintreepayments.api.models.PaymentMethodNonce;

public class BraintreeAnswers {

    public static void paid(BraintreeFragment fragment, final String nonce) {
        fragment.postCallback(new PaymentMethodNonce() {
            {
                mNonce = nonce;
            }

            @Override
            public String getTypeLabel() {
                return "PayPal";
            }
        });
    }
}
