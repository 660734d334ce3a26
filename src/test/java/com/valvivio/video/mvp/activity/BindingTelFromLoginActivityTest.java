/*
 * Tests of the phone binding screen opened after a WeChat sign-in. open passes the third-party
 * account as a Bundle under "data0". Building the activity registers the user, and awaitCalls
 * waits for that. sendCode types a phone number and asks for a code. confirmCode reads the last
 * code the server sent for "country code_number" and confirms it. The tests check the server's
 * account links, the stored session and user number, and the current user's auth list.
 */
package com.valvivio.video.mvp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.ccvideo.R;
import com.valvivio.server.Users;
import com.valvivio.video.SignUpTestBase;
import com.valvivio.video.app.YZBApplication;
import com.valvivio.video.db.Preferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class BindingTelFromLoginActivityTest extends SignUpTestBase {

    /** Opens the screen after a WeChat sign-in, which registers the user. */
    private BindingTelFromLoginActivity open() throws Exception {
        // The Bundle keys are the ones the screen reads from "data0" to sign in: auth type, open
        // id, access token and nickname.
        Bundle account = new Bundle();
        account.putString("authtype", "WEIXIN");
        account.putString("openid", "wx-openid-1");
        account.putString("accesstoken", "wx-token");
        account.putString("nickname", "Carol");
        Intent intent = new Intent(YZBApplication.getApp(), BindingTelFromLoginActivity.class).putExtra("data0", account);
        BindingTelFromLoginActivity activity = Robolectric.buildActivity(BindingTelFromLoginActivity.class, intent).setup().get();
        // This waits for the sign-in request, so the session is stored before a test reads it.
        awaitCalls();
        return activity;
    }

    /** Types the phone and asks for its code. */
    private static void sendCode(BindingTelFromLoginActivity activity, String phone) throws InterruptedException {
        ((EditText) activity.findViewById(R.id.phoneedt)).setText(phone);
        // Each tap is followed by awaitCalls, so the server has answered before the next step.
        click(activity, R.id.new_time_btn);
        awaitCalls();
    }

    /** Types the code last sent to the phone (country code, "_", number) and confirms it. */
    private void confirmCode(BindingTelFromLoginActivity activity, String countryPhone) throws InterruptedException {
        ((EditText) activity.findViewById(R.id.verification_et)).setText(server.sms.lastCode(countryPhone));
        click(activity, R.id.confirm_btn);
        awaitCalls();
    }

    @Test
    public void bindsThePhoneAfterAThirdPartySignInAndStoresTheSession() throws Exception {
        BindingTelFromLoginActivity activity = open();
        // The user is found through the session id the app stored, which ties the stored session
        // to the registered account.
        Users.Account user = server.users.bySession(Preferences.getInstance().getSessionId());
        assertEquals("Carol", user.nickname);

        sendCode(activity, "13800000006");
        confirmCode(activity, "86_13800000006");

        // After binding, the WeChat auth still exists and the phone auth leads to the same user.
        assertNotNull(server.accounts.byAuth("weixin", "wx-openid-1"));
        assertEquals(user, server.accounts.byAuth("phone", "86_13800000006"));
        assertEquals(user.name, Preferences.getInstance().getUserNumber());
        // Index 1 of the current user's auth list holds the bound phone, stored as "86_" plus the
        // number.
        assertEquals("86_13800000006", YZBApplication.getCurrentUser().getAuth().get(1).getToken());
    }

    @Test
    public void bindsAPhoneTypedWithSpaces() throws Exception {
        BindingTelFromLoginActivity activity = open();
        // The spaces are trimmed before sending, since the code is later found under the bare
        // number.
        sendCode(activity, " 13800000007 ");
        confirmCode(activity, "86_13800000007");

        assertEquals(server.users.bySession(Preferences.getInstance().getSessionId()), server.accounts.byAuth("phone", "86_13800000007"));
    }

    @Test
    public void aShortPhoneGetsItsCode() throws Exception {
        BindingTelFromLoginActivity activity = open();
        // A five-digit number is not refused in the app, and the toast appends the number to the
        // verify_code_send text.
        sendCode(activity, "12345");

        assertEquals(activity.getString(R.string.verify_code_send) + "12345", ShadowToast.getTextOfLatestToast());
    }
}
