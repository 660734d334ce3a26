/*
 * Covers the cash-out screens against the stub server's cash-out model. The tests bind a bank card
 * (branch search plus an SMS code), cash out the day's limit and open the resulting record and its
 * detail. They also cover a refused wrong code, the uncertified state, and paging the record list
 * to its end. earner() seeds one wallet that each test adjusts. The stub holds amounts in
 * hundredths, so 12345 shows as 123.45. Screens started for a result are opened through
 * nextForResult and answered through returnResult, because Robolectric does not pass results back
 * on its own.
 */
package com.valvivio.video.activity_new.activity.tripartite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ccvideo.R;
import com.valvivio.server.CashOut;
import com.valvivio.server.StubServer;
import com.valvivio.server.Users;
import com.valvivio.video.SignUpTestBase;
import com.valvivio.video.app.YZBApplication;
import com.valvivio.video.bean.user.User;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyTotalCashOutActivityTest extends SignUpTestBase {

    /**
     * The phone auth token uses the stub's country-code_number form; the same string fetches the
     * codes sent to it.
     */
    private static final String PHONE = "86_13800000601";

    /** A signed-in user with a bound phone, a certified name, 123.45 earned and a limit of 100.00. */
    private CashOut.Wallet earner() {
        Users.Account account = signIn("10601", "Earner");
        account.auth.add(new Users.Auth("phone", PHONE));
        YZBApplication.setUser(StubServer.GSON.fromJson(StubServer.GSON.toJson(account), User.class));
        // The tests change the returned wallet after setup, and the screens see the change; the
        // uncertified test relies on this. Assertions also read it back directly.
        CashOut.Wallet wallet = server.cashOut.wallet("10601");
        wallet.realName = "Li Lei";
        // 12345 hundredths shows as 123.45 on the balance, and a limit of 10000 shows as 100.00.
        wallet.cash = 12345;
        wallet.limit = 10000;
        return wallet;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static MyTotalCashOutActivity open() throws InterruptedException {
        MyTotalCashOutActivity activity = Robolectric.setupActivity(MyTotalCashOutActivity.class);
        // Lets the screen's start-up requests finish before any caller reads its views.
        awaitCalls();
        return activity;
    }

    /** Opens the screen that the given one started for a result, and the intent it was started with. */
    private static <T extends Activity> T nextForResult(Activity from, Class<T> type, Intent[] started) {
        // The one-element array acts as an out parameter. It keeps the start intent, which
        // returnResult needs later to match the pending request.
        started[0] = shadowOf(from).getNextStartedActivityForResult().intent;
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    /** Hands the finished screen's result back to the one that started it. */
    private static void returnResult(Activity from, Activity to, Intent started) {
        ShadowActivity finished = shadowOf(from);
        // The sending screen must have finished itself before its result is delivered.
        assertTrue(from.isFinishing());
        shadowOf(to).receiveResult(started, finished.getResultCode(), finished.getResultIntent());
    }

    @Test
    public void bindsACardAtTheChosenBranchThenShowsTheBalance() throws Exception {
        earner();
        MyTotalCashOutActivity total = open();
        Intent[] started = new Intent[1];
        // With no card bound, opening the balance starts the save-card screen without any click.
        SaveBlankActivity save = nextForResult(total, SaveBlankActivity.class, started);
        // The certified name is filled in as the account name.
        assertEquals("Li Lei", text(save, R.id.accountNameTv));

        ((EditText) save.findViewById(R.id.blank_num_et)).setText("6222020200112233");
        click(save, R.id.blankLayout);
        Intent[] searched = new Intent[1];
        BankSearchActivity search = nextForResult(save, BankSearchActivity.class, searched);
        RecyclerView branches = search.findViewById(R.id.bank_branch_rv);
        // Waits until both branches the stub serves are shown before filtering.
        waitFor(() -> branches.getChildCount() == 2);
        ((EditText) search.findViewById(R.id.bank_search_et)).setText("harbour");
        awaitCalls();
        // Typing filters the two branches down to one match.
        assertEquals(1, branches.getAdapter().getItemCount());
        branches.getChildAt(0).performClick();
        // Tapping the row sets the search screen's result and finishes it; the branch then comes
        // back to the save screen.
        returnResult(search, save, searched[0]);
        assertEquals("First City Bank Harbour Road Branch", text(save, R.id.blank_name_et));
        assertEquals("102100000022", text(save, R.id.blank_type_code_et));

        // The send button's id belongs to another module's R class, not the app's.
        click(save, com.righthandlive.offline.R.id.new_time_btn);
        awaitCalls();
        ((EditText) save.findViewById(R.id.verification_et)).setText(server.sms.lastCode(PHONE));
        click(save, R.id.save_blank);
        awaitCalls();
        // Saving finishes the card screen, and the balance screen stays open and shows the
        // certified layout.
        returnResult(save, total, started[0]);
        assertFalse(total.isFinishing());
        assertEquals(View.VISIBLE, total.findViewById(R.id.certification_layout).getVisibility());
        assertEquals("123.45", text(total, R.id.crash_tv));
        assertEquals("Today's cash-out limit: 100.00 yuan", text(total, R.id.today_rise_crash_tv));
    }

    /** Opens the balance of an earner whose card is bound, then the confirm screen, and sends a code. */
    private ComfirmBlankActivity confirmWithCode(MyTotalCashOutActivity total) throws InterruptedException {
        // The confirm screen is started plainly, not for a result, so next() picks it up.
        click(total, R.id.rise_cash_btn);
        ComfirmBlankActivity confirm = next(total, ComfirmBlankActivity.class);
        click(confirm, com.righthandlive.offline.R.id.new_time_btn);
        awaitCalls();
        return confirm;
    }

    @Test
    public void cashesOutTheDaysLimitThenListsTheRecordWithItsDetail() throws Exception {
        earner();
        server.cashOut.bindCard("10601", "6222020200112233", "102100000011");
        MyTotalCashOutActivity total = open();
        ComfirmBlankActivity confirm = confirmWithCode(total);
        assertEquals("First City Bank Central Branch", text(confirm, R.id.blank_name_tv));
        // Only the card's last four digits are shown.
        assertEquals("**** **** **** 2233", text(confirm, R.id.blank_number_tv));
        // The amount offered is 100.00, the day's limit, although the balance is 123.45.
        assertEquals("Amount: 100.00", text(confirm, R.id.cash_out_tv));

        ((EditText) confirm.findViewById(R.id.verification_et)).setText(server.sms.lastCode(PHONE));
        click(confirm, R.id.comfirm_btn);
        awaitCalls();
        assertTrue(confirm.isFinishing());
        SucCashOutActivity success = next(confirm, SucCashOutActivity.class);
        // Confirming on the success screen brings the balance back with fresh values.
        click(success, R.id.comfirm_btn);
        awaitCalls();
        // 123.45 minus 100.00 leaves 23.45, and the limit falls from 100.00 to 0.00.
        assertEquals("23.45", text(total, R.id.crash_tv));
        assertEquals("Today's cash-out limit: 0.00 yuan", text(total, R.id.today_rise_crash_tv));
        // The day's limit is used up: the button shows why instead of opening the confirm screen.
        click(total, R.id.rise_cash_btn);
        // The reason appears in the screen's own toast_tv view, not in a system toast.
        assertEquals("Today's cash-out limit is used up", text(total, R.id.toast_tv));
        assertNull(shadowOf(total).getNextStartedActivity());

        // The title bar's function button opens the record list.
        click(total, com.righthandlive.offline.R.id.tv_title_fun);
        ThirdPayRecordActivity records = next(total, ThirdPayRecordActivity.class);
        awaitCalls();
        RecyclerView list = records.findViewById(R.id.swipe_recycler_view);
        // The record list shows the one cash-out just made, for the full 100.00.
        assertEquals(1, list.getChildCount());
        assertEquals("100.00", text(records, R.id.record_amount_tv));
        list.getChildAt(0).performClick();
        awaitCalls();
        CashOutDetailActivity detail = next(records, CashOutDetailActivity.class);
        assertEquals("Amount: 100.00", text(detail, R.id.amountOfCashTv));
        assertEquals("First City Bank Central Branch **** **** **** 2233", text(detail, R.id.cashOutTypeTv));
        // The stub leaves a new cash-out in its processing state.
        assertEquals("Processing", text(detail, R.id.detailStatusTv));
    }

    @Test
    public void aWrongCodeIsRefusedWithItsMessageAndNothingIsPaid() throws Exception {
        CashOut.Wallet wallet = earner();
        server.cashOut.bindCard("10601", "6222020200112233", "102100000011");
        ComfirmBlankActivity confirm = confirmWithCode(open());
        ((EditText) confirm.findViewById(R.id.verification_et)).setText("0000".equals(server.sms.lastCode(PHONE)) ? "1111" : "0000");
        click(confirm, R.id.comfirm_btn);
        awaitCalls();
        // The server's refusal text is shown in the confirm screen's error view.
        assertEquals("The verification code is wrong", text(confirm, R.id.toast_error_tv));
        // A refusal is not a failed call: no network message covers the server's.
        assertFalse(ShadowToast.showedToast(confirm.getString(R.string.msg_network_bad_check_retry)));
        assertFalse(confirm.isFinishing());
        assertNull(shadowOf(confirm).getNextStartedActivity());
        // The balance is still 12345 hundredths, so nothing was paid out.
        assertEquals(12345, wallet.cash);
    }

    @Test
    public void anUncertifiedUserIsShownTheCertificationStep() throws Exception {
        // The name is cleared after seeding, so the stub serves an uncertified wallet when the
        // screen loads.
        earner().realName = null;
        MyTotalCashOutActivity total = open();
        assertEquals(View.VISIBLE, total.findViewById(R.id.no_certification_layout).getVisibility());
        assertEquals(View.GONE, total.findViewById(R.id.certification_layout).getVisibility());
        // Unlike the certified case, no save-card screen is started.
        assertNull(shadowOf(total).getNextStartedActivity());
    }

    @Test
    public void theRecordsStopLoadingAtTheirEnd() throws Exception {
        earner();
        int[] pages = {0};
        // Replaces the record-list endpoint to count the calls and to serve exactly one full page.
        server.on("lotus/cash/recordlist", call -> {
            pages[0]++;
            // The first page is full (20 records); the one after it is empty.
            Map<String, Object> page = new HashMap<>();
            // Page "0" gets 20 identical records, and any other page gets an empty list; every
            // page reports 20 as next.
            page.put("list", "0".equals(call.param("page")) ? Collections.nCopies(20, Map.of("id", 1, "rmb", 100)) : List.of());
            page.put("next", 20);
            return StubServer.lotus(page);
        });
        ThirdPayRecordActivity records = Robolectric.buildActivity(ThirdPayRecordActivity.class).setup().get();
        awaitCalls();
        RecyclerView list = records.findViewById(R.id.swipe_recycler_view);
        // The screen scrolls to the end, up a little, then to the end again. The second downward
        // scroll must not fetch again after the empty page. Idling the main looper for two seconds
        // lets the smooth scroll and any load it triggers run.
        for (int dy : new int[] {100000, -300, 100000}) {
            list.smoothScrollBy(0, dy);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            awaitCalls();
        }
        // Two calls are counted: the first page and one load-more that came back empty.
        assertEquals(2, pages[0]);
    }
}
