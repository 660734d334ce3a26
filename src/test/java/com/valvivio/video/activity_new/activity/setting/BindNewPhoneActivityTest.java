/*
 * Drives the phone-binding screen under Robolectric against the stub server from the sign-up base.
 * The tests check three cases: a malformed number gets a toast and no code, a too-short password
 * is refused before anything is bound, and pressing back on the forced variant ends the session.
 * Each test signs in its own account and opens the screen with one boolean extra that selects its
 * mode. Results are read from the latest toast and from the stub's account, SMS and session
 * records.
 */
package com.valvivio.video.activity_new.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.ccvideo.R;
import com.valvivio.flavor.activity.LoginActivity;
import com.valvivio.server.Users;
import com.valvivio.video.SignUpTestBase;
import com.valvivio.video.app.YZBApplication;
import com.valvivio.video.db.Preferences;
import com.valvivio.video.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class BindNewPhoneActivityTest extends SignUpTestBase {

    /**
     * The field is static, so it outlives a single activity and a single test, and a value left
     * over from an earlier send could make this test's first send click do nothing.
     */
    @Before
    public void allowSendAtOnce() {
        // The screen ignores a send within a second of the last one, kept in a static field.
        ReflectionHelpers.setStaticField(BindNewPhoneActivity.class, "lastClickTime", 0L);
    }

    /**
     * The extra is put as true under the given name, and setup runs creation so the views can be
     * found. The second test passes a name that matches no constant, so the screen opens with none
     * of its mode extras.
     */
    private BindNewPhoneActivity open(String extra) {
        Intent intent = new Intent(YZBApplication.getApp(), BindNewPhoneActivity.class).putExtra(extra, true);
        return Robolectric.buildActivity(BindNewPhoneActivity.class, intent).setup().get();
    }

    @Test
    public void anInvalidPhoneIsRefusedAndGetsNoCode() {
        signIn("10000021", "Emil");
        BindNewPhoneActivity bind = open(BindNewPhoneActivity.EXTRA_IS_CHANGE_BIND_PHONE);
        ((EditText) bind.findViewById(R.id.edit_phones)).setText("123456");
        click(bind, R.id.new_time_btn);

        assertEquals(bind.getString(R.string.msg_phone_number_invalid), ShadowToast.getTextOfLatestToast());
        // The stub keys sent codes as country code and number joined by an underscore, and the
        // default prefix here is 86. A null result shows that no code went out for the refused
        // number.
        assertNull(server.sms.lastCode("86_123456"));
    }

    @Test
    public void aShortPasswordIsRefusedAndBindsNothingThenTheSameCodeBindsWithTheFixedPassword() throws Exception {
        Users.Account fay = signIn("10000022", "Fay");
        BindNewPhoneActivity bind = open("unused");
        ((EditText) bind.findViewById(R.id.edit_phones)).setText("13800000022");
        click(bind, R.id.new_time_btn);
        // Waits for the send request to reach the stub, so a code is recorded before lastCode
        // reads it.
        awaitCalls();
        ((EditText) bind.findViewById(R.id.verification_et)).setText(server.sms.lastCode("86_13800000022"));
        // Six characters let the button on; the check trims the space and finds five.
        ((EditText) bind.findViewById(R.id.password_et)).setText("12345 ");
        click(bind, R.id.submit_btn);
        awaitCalls();

        assertEquals(bind.getString(R.string.msg_password_length), ShadowToast.getTextOfLatestToast());
        // No account is found under the new phone, which shows the refused submit never reached
        // the bind.
        assertNull(server.accounts.byAuth("phone", "86_13800000022"));

        ((EditText) bind.findViewById(R.id.password_et)).setText("secret2");
        click(bind, R.id.submit_btn);
        awaitCalls();
        assertEquals(fay, server.accounts.byAuth("phone", "86_13800000022"));
        // The account's stored password equals Utils.getMD5 of the typed text, not the plain text.
        assertEquals(Utils.getMD5("secret2"), fay.password);
    }

    @Test
    public void backWhenForcedLogsOutAndOpensTheSignIn() throws Exception {
        signIn("10000023", "Gus");
        // The session is captured before the back press because the logout clears it from
        // preferences.
        String session = Preferences.getInstance().getSessionId();
        BindNewPhoneActivity bind = open(BindNewPhoneActivity.EXTRA_IS_FORCE);
        bind.onBackPressed();
        awaitCalls();

        assertNull(server.users.bySession(session));
        // After logout the preference reads as the empty string, not null.
        assertEquals("", Preferences.getInstance().getSessionId());
        assertNull(YZBApplication.getCurrentUser().getName());
        assertTrue(bind.isFinishing());
        // Expects the sign-in screen to be the next one that the closing screen started.
        next(bind, LoginActivity.class);
    }
}
