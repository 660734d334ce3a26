/*
 * Tests ForgetPasswordActivity, which resets the password of the phone bound to the signed-in user
 * through a code sent to that phone. Setup binds the same phone both on the server account and on
 * the app's current user, so the number the screen shows and the number the server checks agree.
 * Tests cover a reset under the default code 86, one under 852, and mismatched new passwords,
 * which leave the old password in place.
 */
package com.valvivio.video.activity_new.activity.password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.ccvideo.R;
import com.valvivio.server.Users;
import com.valvivio.video.SignUpTestBase;
import com.valvivio.video.app.YZBApplication;
import com.valvivio.video.bean.user.User;
import com.valvivio.video.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ForgetPasswordActivityTest extends SignUpTestBase {

    private Users.Account mAccount;

    @Before
    public void signedInWithPhone() {
        mAccount = signIn("10001", "Alice");
        mAccount.auth.add(new Users.Auth("phone", "86_13800000005"));
        // An MD5 of "oldpass" lets the mismatch test prove that nothing changed.
        mAccount.password = Utils.getMD5("oldpass");
        User.AuthEntity phone = new User.AuthEntity();
        phone.setType("phone");
        phone.setToken("86_13800000005");
        YZBApplication.getCurrentUser().getAuth().add(phone);
    }

    /**
     * Fills the new password and its repeat before any code is sent; each test checks its own flow
     * from there.
     */
    private ForgetPasswordActivity open(String password, String again) {
        ForgetPasswordActivity activity = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_input_new)).setText(password);
        ((EditText) activity.findViewById(R.id.et_input_agagin)).setText(again);
        return activity;
    }

    @Test
    public void resetsThePasswordOfTheBoundPhone() throws Exception {
        ForgetPasswordActivity activity = open("newpass1", "newpass1");
        // The number is shown without its "86_" prefix.
        assertEquals("13800000005", ((TextView) activity.findViewById(R.id.phone_contacts_tv)).getText().toString());
        click(activity, R.id.new_time_btn);
        awaitCalls();
        // The toast masks the middle four digits: "13800000005" shows as "138****0005", keeping
        // the first three and the last four.
        assertEquals(activity.getString(R.string.verify_code_send) + "138****0005", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.verification_et)).setText(server.sms.lastCode("86_13800000005"));
        click(activity, R.id.confirm_btn);
        awaitCalls();

        assertTrue(activity.isFinishing());
        assertEquals(Utils.getMD5("newpass1"), mAccount.password);
    }

    @Test
    public void resetsThePasswordOfAPhoneUnderAnotherCountryCode() throws Exception {
        // Both the server token and the app's token are switched, so the code goes to
        // "852_61234567" and the server accepts that phone.
        mAccount.auth.get(0).token = "852_61234567";
        YZBApplication.getCurrentUser().getAuth().get(0).setToken("852_61234567");
        ForgetPasswordActivity activity = open("newpass1", "newpass1");
        click(activity, R.id.new_time_btn);
        awaitCalls();
        ((EditText) activity.findViewById(R.id.verification_et)).setText(server.sms.lastCode("852_61234567"));
        click(activity, R.id.confirm_btn);
        awaitCalls();

        assertEquals(Utils.getMD5("newpass1"), mAccount.password);
    }

    @Test
    public void mismatchedPasswordsSendNothing() throws Exception {
        ForgetPasswordActivity activity = open("newpass1", "newpass2");
        ((EditText) activity.findViewById(R.id.verification_et)).setText("1234");
        click(activity, R.id.confirm_btn);
        awaitCalls();

        assertEquals(activity.getString(R.string.msg_inconsistent_password), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals(Utils.getMD5("oldpass"), mAccount.password);
    }
}
