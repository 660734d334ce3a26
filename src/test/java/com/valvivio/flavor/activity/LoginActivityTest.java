/*
 * Checks the sign-in screen against the test server. signInOnScreen builds a fresh LoginActivity,
 * types a phone and password, taps the login button and waits for every HTTP call, so each
 * assertion reads the toast the answer left. One test tries a too-short password and then a wrong
 * one and checks that no session id is stored; the other follows the new-account and
 * forgot-password links and checks the register screen's title for each mode.
 */
package com.valvivio.flavor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;
import android.widget.TextView;

import com.ccvideo.R;
import com.valvivio.server.Users;
import com.valvivio.video.SignUpTestBase;
import com.valvivio.video.activity_new.activity.SisterRegisterOrRestPasswordActivity;
import com.valvivio.video.db.Preferences;
import com.valvivio.video.utils.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends SignUpTestBase {

    /**
     * Each call builds a new activity, so a second attempt in the same test starts from empty
     * fields, not from the first attempt's screen.
     */
    private LoginActivity signInOnScreen(String phone, String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        click(login, R.id.btn_login);
        // awaitCalls also idles the main looper after the calls end, so the answer's toast is
        // already shown when the caller reads it.
        awaitCalls();
        return login;
    }

    @Test
    public void aWrongPasswordOrAShortOneIsRefusedAndStoresNothing() throws Exception {
        Users.Account account = server.users.add("10000031", "Hana");
        account.auth.add(new Users.Auth("phone", "86_13800000031"));
        // The password is set to the MD5 of "right1", so neither attempt below matches it.
        account.password = Utils.getMD5("right1");

        // "12345" has five characters and gets the length message; "wrong1" below has six and gets
        // the server's wrong-password text instead.
        LoginActivity login = signInOnScreen("13800000031", "12345");
        assertEquals(login.getString(R.string.msg_password_length), ShadowToast.getTextOfLatestToast());

        login = signInOnScreen("13800000031", "wrong1");
        assertEquals("The password is wrong", ShadowToast.getTextOfLatestToast());
        // An empty session id shows the refused sign-in stored nothing, and the screen stays open
        // for another try.
        assertEquals("", Preferences.getInstance().getSessionId());
        assertFalse(login.isFinishing());
    }

    @Test
    public void newAccountAndForgotPasswordOpenTheRegisterScreenInTheirModes() {
        // No account or session is set up here, since the test only taps the two links and waits
        // for no call.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_new_account);
        // next asserts the started screen's class and builds that screen from the same intent, so
        // the title read below reflects the mode the login screen sent.
        SisterRegisterOrRestPasswordActivity register = next(login, SisterRegisterOrRestPasswordActivity.class);
        assertEquals(login.getString(R.string.new_account_register), ((TextView) register.findViewById(R.id.leftTitle)).getText().toString());

        // The same login activity is reused; next reads only the intent this second tap queued.
        click(login, R.id.tv_forget_password);
        SisterRegisterOrRestPasswordActivity reset = next(login, SisterRegisterOrRestPasswordActivity.class);
        assertEquals(login.getString(R.string.forget_password), ((TextView) reset.findViewById(R.id.leftTitle)).getText().toString());
    }
}
