/*
 * Drives SisterRegisterOrRestPasswordActivity under Robolectric against the server held by
 * SignUpTestBase, then checks both what the screens show and what that server stored. The long
 * test walks the whole sign-up chain: phone verification, the three profile steps, the main
 * screen, then a forced logout and a second sign-in with the same phone and password. The other
 * tests cover the agreement page, a repeated code send, a reset under another country code, the
 * birthday handed from step two to step three, and an empty phone. The screen's static last-send
 * time is cleared before each test and again before any further send, so sends can follow one
 * another without being dropped.
 */
package com.valvivio.video.activity_new.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ccvideo.R;
import com.valvivio.flavor.activity.LoginActivity;
import com.valvivio.server.Users;
import com.valvivio.video.MainActivity;
import com.valvivio.video.SignUpTestBase;
import com.valvivio.video.activity.WebViewActivity;
import com.valvivio.video.activity_new.activity.setting.BindNewPhoneActivity;
import com.valvivio.video.app.YZBApplication;
import com.valvivio.video.db.Preferences;
import com.valvivio.video.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

public class SisterRegisterOrRestPasswordActivityTest extends SignUpTestBase {

    /**
     * Tests also call this by hand before a second send, because the static field keeps the time
     * of the first send.
     */
    @Before
    public void allowSendAtOnce() {
        // The screen ignores a send within a second of the last one, kept in a static field.
        ReflectionHelpers.setStaticField(SisterRegisterOrRestPasswordActivity.class, "lastClickTime", 0L);
    }

    /**
     * The "action_go_register" action opens the screen in register mode; the reset test builds it
     * with no action at all. setup() runs the activity through create, start and resume, so its
     * views can be found at once.
     */
    private SisterRegisterOrRestPasswordActivity openRegister() {
        Intent intent = new Intent(YZBApplication.getApp(), SisterRegisterOrRestPasswordActivity.class)
                .setAction("action_go_register");
        return Robolectric.buildActivity(SisterRegisterOrRestPasswordActivity.class, intent).setup().get();
    }

    @Test
    public void signsUpThroughTheProfileStepsThenSignsInAgainAfterALogout() throws Exception {
        server.users.add("10001", "Alice");
        String inviteCode = server.accounts.inviteCode("10001");

        SisterRegisterOrRestPasswordActivity register = openRegister();
        // A code sent to a mistyped phone first: once the count-down ends, the right phone gets
        // one, which the screen then verifies.
        ((EditText) register.findViewById(R.id.et_registerPhone)).setText("13800000009");
        click(register, R.id.sendCode);
        awaitCalls();
        // Advancing the main looper by 61 seconds runs past the 60-second count-down shown on the
        // send button, so the button can be used again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // Cleared again because the first send stored its own time in the static field.
        allowSendAtOnce();
        ((EditText) register.findViewById(R.id.et_registerPhone)).setText("13800000001");
        click(register, R.id.sendCode);
        awaitCalls();
        Button send = register.findViewById(R.id.sendCode);
        // Right after a send the button is disabled and counts down from "60s".
        assertFalse(send.isEnabled());
        assertEquals("60s", send.getText().toString());

        ((EditText) register.findViewById(R.id.et_verify_code)).setText(server.sms.lastCode("86_13800000001"));
        ((EditText) register.findViewById(R.id.et_password)).setText("secret1");
        ((EditText) register.findViewById(R.id.et_invite_code)).setText(inviteCode);
        // The invite tag and the enabled Next button are asserted only after awaitCalls, since
        // they follow from the server's answer to what was typed.
        awaitCalls();
        assertEquals(View.VISIBLE, register.findViewById(R.id.iv_inviteTag).getVisibility());
        assertTrue(register.findViewById(R.id.btn_next).isEnabled());
        click(register, R.id.btn_next);

        // next(...) fetches the screen started from the given one, as the expected class, failing
        // the test if another screen was started.
        SisterUserInfoFirstActivity first = next(register, SisterUserInfoFirstActivity.class);
        // Each screen draws its own title bar, with no action bar above it.
        assertNull(register.getSupportActionBar());
        assertNull(first.getSupportActionBar());
        ((EditText) first.findViewById(R.id.et_input_nick)).setText("Bob");
        click(first, R.id.female_item);
        click(first, R.id.btn_next);
        awaitCalls();

        SisterUserInfoSecondActivity second = next(first, SisterUserInfoSecondActivity.class);
        click(second, R.id.tv_birthday);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 2 is March, and the screen writes the date
        // without padding as "1995-3-7".
        dialog.updateDate(1995, 2, 7);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the dialog's button so the text views are updated before they
        // are read.
        ShadowLooper.idleMainLooper();
        assertEquals("1995-3-7", ((TextView) second.findViewById(R.id.tv_birthday)).getText().toString());
        // The sign is derived from the chosen date: 7 March falls in Pisces.
        assertEquals("Pisces", ((TextView) second.findViewById(R.id.tv_constellation)).getText().toString());
        click(second, R.id.btn_next);

        SisterUserInfoThirdActivity third = next(second, SisterUserInfoThirdActivity.class);
        // The third step is left untouched; its Next completes the sign-up with the server.
        click(third, R.id.btn_next);
        awaitCalls();

        assertTrue(third.isFinishing());
        // The new account is found through the session id the app saved, which shows that the app
        // stored a session for it.
        Users.Account account = server.users.bySession(Preferences.getInstance().getSessionId());
        assertEquals("Bob", account.nickname);
        assertEquals("female", account.gender);
        assertEquals("1995-3-7", account.birthday);
        // The stored password is the MD5 of the typed text, never the text itself.
        assertEquals(Utils.getMD5("secret1"), account.password);
        // The verified phone becomes the account's first auth entry, with the country code and
        // number joined by an underscore.
        assertEquals("86_13800000001", account.auth.get(0).token);
        assertEquals("10001", server.accounts.inviterOf(account.name));
        assertEquals(account.name, Preferences.getInstance().getUserNumber());
        assertEquals("Bob", YZBApplication.getCurrentUser().getNickname());
        next(third, MainActivity.class);

        // A forced logout opens the sign-in, where the same phone and password sign in again.
        Intent force = new Intent(YZBApplication.getApp(), BindNewPhoneActivity.class).putExtra(BindNewPhoneActivity.EXTRA_IS_FORCE, true);
        // With EXTRA_IS_FORCE set, pressing back on the bind screen logs the user out: the session
        // id becomes an empty string and LoginActivity opens.
        BindNewPhoneActivity bind = Robolectric.buildActivity(BindNewPhoneActivity.class, force).setup().get();
        bind.onBackPressed();
        awaitCalls();
        assertEquals("", Preferences.getInstance().getSessionId());
        LoginActivity login = next(bind, LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_login_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_password)).setText("secret1");
        click(login, R.id.btn_login);
        awaitCalls();

        // Getting the same account back through the new session proves that the sign-in reached
        // the account created above.
        assertEquals(account, server.users.bySession(Preferences.getInstance().getSessionId()));
        assertEquals(account.name, Preferences.getInstance().getUserNumber());
        assertTrue(login.isFinishing());
        next(login, MainActivity.class);
    }

    @Test
    public void theUserAgreementOpensThePageTheAppShips() throws Exception {
        SisterRegisterOrRestPasswordActivity register = openRegister();
        click(register, R.id.tv_bottomTip);
        String url = shadowOf(register).getNextStartedActivity().getStringExtra(WebViewActivity.EXTRA_URL);
        // Everything after "android_asset/" in the URL is the asset path. For example, a URL
        // ending in "android_asset/a/b.html" gives "a/b.html", which is then read from the app's
        // assets.
        String asset = url.substring(url.indexOf("android_asset/") + "android_asset/".length());
        try (InputStream page = register.getAssets().open(asset)) {
            String html = new String(page.readAllBytes(), StandardCharsets.UTF_8);
            // The shipped page has to contain the first entry of text_activity_texts.
            assertTrue(html.contains(register.getResources().getStringArray(R.array.text_activity_texts)[0]));
        }
    }

    @Test
    public void aSecondSendVerifiesTheCodeOnce() throws Exception {
        SisterRegisterOrRestPasswordActivity register = openRegister();
        // Each pass clears the static time, sends to a new phone and runs out the 60-second
        // count-down, so the second send is a full, accepted send.
        for (String phone : new String[]{"13800000009", "13800000001"}) {
            allowSendAtOnce();
            ((EditText) register.findViewById(R.id.et_registerPhone)).setText(phone);
            click(register, R.id.sendCode);
            awaitCalls();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        }
        // One refusal: its message from the callback, then from the screen.
        assertEquals(2, toastsForAWrongCode(register, "86_13800000001"));
    }

    @Test
    public void resetsThePasswordOfAPhoneUnderAnotherCountryCode() throws Exception {
        // The account is given a second auth entry under country code 852, and the phone is
        // entered without that prefix.
        Users.Account account = server.users.add("10001", "Alice");
        account.auth.add(new Users.Auth("phone", "852_61234567"));
        // The country code is kept in preferences with a leading plus, but the code is looked up
        // below as "852_61234567", without it.
        Preferences.getInstance().putString("countryCode", "+852");
        // No action on the intent, so the screen opens in reset mode.
        SisterRegisterOrRestPasswordActivity reset = Robolectric.buildActivity(SisterRegisterOrRestPasswordActivity.class).setup().get();
        ((EditText) reset.findViewById(R.id.et_registerPhone)).setText("61234567");
        click(reset, R.id.sendCode);
        awaitCalls();
        ((EditText) reset.findViewById(R.id.et_verify_code)).setText(server.sms.lastCode("852_61234567"));
        ((EditText) reset.findViewById(R.id.et_password)).setText("newpass1");
        awaitCalls();
        // Next is enabled only once both code and password are filled in and awaitCalls has run.
        assertTrue(reset.findViewById(R.id.btn_next).isEnabled());
        click(reset, R.id.btn_next);
        awaitCalls();

        // The test holds the very account object the server stores, so its password field shows
        // the reset directly.
        assertEquals(Utils.getMD5("newpass1"), account.password);
    }

    @Test
    public void theChosenBirthdayGoesOnToStepThree() {
        // Step two is given a starting birthday; the date picked in the dialog has to replace it.
        Intent intent = new Intent(YZBApplication.getApp(), SisterUserInfoSecondActivity.class)
                .putExtra(SisterUserInfoSecondActivity.BIRTHDAY, "1990-6-15");
        SisterUserInfoSecondActivity second = Robolectric.buildActivity(SisterUserInfoSecondActivity.class, intent).setup().get();
        click(second, R.id.tv_birthday);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(1995, 2, 7);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        click(second, R.id.btn_next);

        Intent next = shadowOf(second).getNextStartedActivity();
        // The picked date, not the "1990-6-15" passed in, goes on to step three under the same
        // BIRTHDAY key.
        assertEquals("1995-3-7", next.getStringExtra(SisterUserInfoSecondActivity.BIRTHDAY));
    }

    @Test
    public void emptyPhoneSendsNoCode() throws Exception {
        SisterRegisterOrRestPasswordActivity register = openRegister();
        click(register, R.id.sendCode);
        awaitCalls();

        assertEquals(register.getString(R.string.msg_phone_number_empty), ShadowToast.getTextOfLatestToast());
        // No code exists under "86_" with an empty number, so the empty phone was not sent to the
        // server.
        assertNull(server.sms.lastCode("86_"));
    }
}
