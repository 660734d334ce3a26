/*
 * Tests MyProfitNewActivity, the earnings screen, for a signed-in user whose server wallet holds a
 * given cash amount and a limit of 10000. Amounts are kept in hundredths: 12345 shows as "123.45"
 * and the limit as "100.00 yuan". The server's "app_withdraw" parameter decides whether the bank
 * cash-out button shows. The other buttons open the cash-out list, coin exchange and two web pages
 * under the server's base URL. Earnings under 2.00 are refused before any screen opens.
 */
package com.valvivio.video.activity_new.activity.profit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ccvideo.R;
import com.valvivio.server.CashOut;
import com.valvivio.video.SignUpTestBase;
import com.valvivio.video.activity.ExchangeCoinsActivity;
import com.valvivio.video.activity_new.activity.tripartite.MyTotalCashOutActivity;
import com.valvivio.video.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class MyProfitNewActivityTest extends SignUpTestBase {

    /** Starts the app, which takes in the server's parameters, then opens the earnings screen. */
    private MyProfitNewActivity open(long cash) throws InterruptedException {
        // The wallet is set before startApp, so the app, and then the screen, read the changed
        // values; awaitCalls lets the screen's loading finish.
        signIn("10602", "Earner");
        CashOut.Wallet wallet = server.cashOut.wallet("10602");
        wallet.cash = cash;
        wallet.limit = 10000;
        startApp();
        MyProfitNewActivity activity = Robolectric.setupActivity(MyProfitNewActivity.class);
        awaitCalls();
        return activity;
    }

    private static String text(MyProfitNewActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsEarningsAndTodaysLimitAndOpensEachCashOutAsTheServerSwitchesThem() throws Exception {
        MyProfitNewActivity activity = open(12345);
        // 12345 hundredths gives "123.45".
        assertEquals("123.45", text(activity, R.id.crash_tv));
        assertEquals("Today's cash-out limit: 100.00 yuan", text(activity, R.id.today_rise_crash_tv));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rise_bank_cash_btn).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.money_exchange_btn).getVisibility());
        assertTrue(activity.findViewById(R.id.money_exchange_btn).isEnabled());

        click(activity, R.id.rise_bank_cash_btn);
        assertEquals(MyTotalCashOutActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(activity, R.id.money_exchange_btn);
        assertEquals(ExchangeCoinsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(activity, R.id.rise_cash_btn);
        Intent web = shadowOf(activity).getNextStartedActivity();
        // Web page URLs are the server's base URL plus a fixed path.
        assertEquals(server.baseUrl() + "page/cashout", web.getStringExtra(WebViewActivity.EXTRA_URL));
        click(activity, R.id.qaq);
        web = shadowOf(activity).getNextStartedActivity();
        assertEquals(server.baseUrl() + "page/pay_faq", web.getStringExtra(WebViewActivity.EXTRA_URL));
    }

    @Test
    public void withTheServersSwitchOffTheBankCashOutIsHidden() throws Exception {
        // An empty value hides the bank cash-out button; the coin exchange button stays.
        server.params.set("app_withdraw", "");
        MyProfitNewActivity activity = open(12345);
        assertEquals(View.GONE, activity.findViewById(R.id.rise_bank_cash_btn).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.money_exchange_btn).getVisibility());
    }

    @Test
    public void earningsUnderTwoAreNotCashedOut() throws Exception {
        // 199 hundredths is 1.99, below the 2.00 minimum, so the screen toasts and starts nothing.
        MyProfitNewActivity activity = open(199);
        click(activity, R.id.rise_cash_btn);
        assertEquals("At least 2.00 is needed to cash out", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
