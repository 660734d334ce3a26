/*
 * Tests the recharge screen CashInActivityEx against the test server's payments: the options of
 * each channel, a custom amount, orders that end unpaid with each channel's failure toast, paid
 * answers from PayPal and Alipay, the checks before submit and the linked pages. Before each test
 * a user signs in with 120 coins and the app is started so the server's parameters are loaded;
 * open then builds the screen and waits for all its option loads. Clicks go through click, which
 * idles the main looper after each one, and rows lays a list out before reading it.
 */
package com.valvivio.video.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.braintreepayments.api.BraintreeAnswers;
import com.braintreepayments.api.BraintreeFragment;
import com.ccvideo.R;
import com.valvivio.server.Payments;
import com.valvivio.video.AppTestBase;
import com.valvivio.video.activity_new.activity.PayRecordActivity;
import com.valvivio.video.pay.AlipayHelper;
import com.valvivio.video.mvp.event.EventRefreshCoinNumber;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class CashInActivityExTest extends AppTestBase {

    /**
     * Collects every coin count posted as EventRefreshCoinNumber; only the PayPal test registers
     * it on the default bus, and unregisters it in finally so it does not outlive that test.
     */
    public static class Events {
        final List<Long> coins = new ArrayList<>();

        @Subscribe
        public void on(EventRefreshCoinNumber event) {
            coins.add(event.getCoinNumber());
        }
    }

    private CashInActivityEx activity;

    @Before
    public void signInWithCoinsAndStart() throws Exception {
        signIn("10001", "Alice");
        // 120 is the starting balance that assertUnpaid expects unchanged and that the paid tests
        // add to.
        server.payments.setCoins("10001", 120);
        // The start takes in the server's parameters, which offer PayPal.
        startApp();
    }

    private void open() throws Exception {
        activity = Robolectric.buildActivity(CashInActivityEx.class).setup().get();
        // The options load one channel after another; PayPal's last.
        awaitCalls();
    }

    private RecyclerView grid() {
        return activity.findViewById(R.id.rv_cash_in_options_list);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void click(View view) throws Exception {
        view.performClick();
        // The always-true condition makes waitFor a single idle of the main looper, so the click's
        // posted work runs and the screen takes the next click.
        waitFor(() -> true);
    }

    private void click(int id) throws Exception {
        click(activity.findViewById(id));
    }

    /** The first text of each row of a list, after laying it out. */
    private static List<String> rows(RecyclerView list, int textId) {
        // A height spec of 0 is UNSPECIFIED mode, so the list is not cut to a screen height and
        // all its rows can be laid out and read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    private List<String> listed(int platform) {
        List<String> texts = new ArrayList<>();
        for (Payments.Option option : server.payments.options(platform)) {
            // The expected text of each row: "Other amount" for the option pinned 4, otherwise its
            // coin count, e.g. an option of 60 coins reads "60 coins".
            texts.add(option.pinned == 4 ? "Other amount" : option.ecoin + " coins");
        }
        return texts;
    }

    private BraintreeFragment braintree() {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // The Braintree fragment appears among the screen's fragments only after a PayPal
            // submit, so this returns null before that and the test waits for it.
            if (fragment instanceof BraintreeFragment) {
                return (BraintreeFragment) fragment;
            }
        }
        return null;
    }

    /** Picks the option at position of the channel's tab, accepts the agreement and submits. */
    private void submit(int tabId, int position) throws Exception {
        click(tabId);
        // The channel tab is clicked first because the grid shows that channel's options; the
        // option is then chosen, the agreement ticked and the form submitted.
        click(grid().findViewHolderForAdapterPosition(position).itemView);
        click(R.id.ctv_recharge_pro);
        click(R.id.btn_cash_submit);
    }

    private void assertUnpaid(int platform, int rmb, int failureText) throws Exception {
        String failure = activity.getString(failureText);
        waitFor(() -> ShadowToast.showedToast(failure));
        // Exactly one order exists, for the given channel and price, not paid, and the balance
        // stays 120 on the server and on screen.
        assertEquals(1, server.payments.orders().size());
        Payments.Order order = server.payments.orders().get(0);
        assertEquals(platform, order.platform);
        assertEquals(rmb, order.rmb);
        assertFalse(order.paid);
        assertEquals(120, server.payments.coins("10001"));
        assertEquals("120", text(R.id.cash_in_left_ecoin));
    }

    @Test
    public void eachChannelShowsItsOptionsAsTheServerListsThem() throws Exception {
        server.payments.otherPays().add(new Payments.OtherPay("Bank transfer", "http://pay.example/bank"));
        open();

        // The PayPal row is shown because startApp loaded parameters that offer PayPal.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_paypal_way).getVisibility());
        assertNull(activity.getSupportActionBar());
        assertEquals(listed(Payments.ALIPAY), rows(grid(), R.id.tv_option_ecoin));
        click(R.id.ctv_weixin_pay);
        assertEquals(listed(Payments.WEIXIN), rows(grid(), R.id.tv_option_ecoin));
        click(R.id.ctv_paypal_pay);
        assertEquals(listed(Payments.PAYPAL), rows(grid(), R.id.tv_option_ecoin));
        assertEquals(List.of("Bank transfer"), rows(activity.findViewById(R.id.other_pay_list), R.id.tv_other_pay_title));
    }

    @Test
    public void customAmountIsOrderedWithAlipayAndEndsUnpaid() throws Exception {
        open();
        // The custom-amount option is the last in Alipay's list; choosing it shows the amount
        // input.
        int custom = server.payments.options(Payments.ALIPAY).size() - 1;
        click(grid().findViewHolderForAdapterPosition(custom).itemView);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cash_in_input_layout).getVisibility());
        ((EditText) activity.findViewById(R.id.edit_cash_in_number)).setText("50");
        // 50 typed gives 500 coins, ten per unit, and the order below carries 5000 as its rmb, 50
        // times 100.
        assertEquals("You get 500 coins", text(R.id.tv_cash_in_hint));

        click(R.id.ctv_recharge_pro);
        click(R.id.btn_cash_submit);
        assertUnpaid(Payments.ALIPAY, 5000, R.string.msg_pay_failed);
        assertEquals(500, server.payments.orders().get(0).coins);
    }

    @Test
    public void weixinOrderEndsUnpaid() throws Exception {
        open();
        submit(R.id.ctv_weixin_pay, 0);
        // The first Weixin option orders 600 and fails with the install_chat message, and the
        // loading dialog is closed afterwards.
        assertUnpaid(Payments.WEIXIN, 600, R.string.install_chat);
        assertFalse(activity.isLoadingDialogShowing());
    }

    @Test
    public void paypalOrderEndsUnpaid() throws Exception {
        open();
        submit(R.id.ctv_paypal_pay, 0);
        // The first PayPal option orders 99 and fails with common_pay_error, since the default
        // gateway does not accept the payment.
        assertUnpaid(Payments.PAYPAL, 99, R.string.common_pay_error);
    }

    @Test
    public void paidPaypalAnswerRefreshesTheBalanceFromTheServer() throws Exception {
        // A gateway that accepts any order and nonce lets the server mark the order paid.
        server.payments.setPaypalGateway((order, nonce) -> true);
        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            open();
            submit(R.id.ctv_paypal_pay, 0);
            waitFor(() -> braintree() != null);
            // A nonce is handed to the fragment as PayPal's answer; the balance then reads 129,
            // the 120 at the start plus what the first PayPal option adds.
            BraintreeAnswers.paid(braintree(), "nonce-1");
            waitFor(() -> "129".equals(text(R.id.cash_in_left_ecoin)));

            assertTrue(server.payments.orders().get(0).paid);
            assertEquals(129, server.payments.coins("10001"));
            // The new count, 129, is also posted on the event bus.
            assertTrue(events.coins.contains(129L));
            assertEquals(activity.getString(R.string.common_pay_success), ShadowToast.getTextOfLatestToast());
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }

    @Test
    public void paidAlipayAnswerAddsTheOptionToTheServersBalance() throws Exception {
        open();
        click(grid().findViewHolderForAdapterPosition(0).itemView);
        Payments.Option option = server.payments.options(Payments.ALIPAY).get(0);
        // What Alipay's SDK hands the screen once a payment is made.
        new CashInActivityEx.MyHandler(activity).handleMessage(Message.obtain(null, AlipayHelper.SDK_PAY_FLAG, "resultStatus={9000};memo={};result={}"));
        // The expected balance is 120 plus the option's ecoin and its free coins.
        assertEquals(String.valueOf(120 + option.ecoin + option.free), text(R.id.cash_in_left_ecoin));
    }

    @Test
    public void submitIsRefusedWithoutAgreementOrAmount() throws Exception {
        open();
        int custom = server.payments.options(Payments.ALIPAY).size() - 1;
        click(grid().findViewHolderForAdapterPosition(custom).itemView);
        // The first submit has no agreement ticked and gets recharge_pro_tips; the second has it
        // but no amount typed, so it gets msg_cash_in_need_select_amount, and neither creates an
        // order.
        click(R.id.btn_cash_submit);
        assertEquals(activity.getString(R.string.recharge_pro_tips), ShadowToast.getTextOfLatestToast());

        click(R.id.ctv_recharge_pro);
        click(R.id.btn_cash_submit);
        assertEquals(activity.getString(R.string.msg_cash_in_need_select_amount), ShadowToast.getTextOfLatestToast());
        assertTrue(server.payments.orders().isEmpty());
    }

    @Test
    public void theAgreementFaqAndRecordsEntriesOpenTheirPages() throws Exception {
        open();
        click(R.id.tv_recharge_pro);
        // The agreement and FAQ links open the web view at the server's base URL plus their page
        // path.
        assertEquals(server.baseUrl() + "page/recharge_agreement",
                shadowOf(activity).getNextStartedActivity().getStringExtra(WebViewActivity.EXTRA_URL));
        click(R.id.cash_in_tip_tv);
        assertEquals(server.baseUrl() + "page/asset_faq",
                shadowOf(activity).getNextStartedActivity().getStringExtra(WebViewActivity.EXTRA_URL));

        click(R.id.tv_cash_in_record);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayRecordActivity.class.getName(), next.getComponent().getClassName());
        // The records screen is built from the started intent and titled with the cash-in records
        // string.
        PayRecordActivity records = Robolectric.buildActivity(PayRecordActivity.class, next).setup().get();
        assertEquals(activity.getString(R.string.pay_record_cash_in), records.getTitle().toString());
    }
}
