/*
 * Tests RegisterOrRestPasswordActivity in register mode. A verified phone and password go on to
 * the first profile step with the auth type, the country-prefixed token and the MD5 password as
 * extras, but not while an invalid invite code is typed. A country picked from
 * CountryCodeListActivity changes both the code shown and the code the number is sent under. Other
 * tests cover a second send verifying the code once and a second send that comes too soon.
 */
package com.valvivio.video.activity_new.activity.password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ccvideo.R;
import com.valvivio.video.SignUpTestBase;
import com.valvivio.video.activity.list.CountryCodeListActivity;
import com.valvivio.video.activity_new.activity.SisterUserInfoFirstActivity;
import com.valvivio.video.app.YZBApplication;
import com.valvivio.video.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

public class RegisterOrRestPasswordActivityTest extends SignUpTestBase {

    @Before
    public void allowSendAtOnce() {
        // The screen ignores a send within a second of the last one, kept in a static field.
        ReflectionHelpers.setStaticField(RegisterOrRestPasswordActivity.class, "lastClickTime", 0L);
    }

    /**
     * Returns the controller, not the activity, so a test can drive the screen through its
     * life-cycle.
     */
    private ActivityController<RegisterOrRestPasswordActivity> register() {
        Intent intent = new Intent(YZBApplication.getApp(), RegisterOrRestPasswordActivity.class)
                .setAction("action_go_register");
        return Robolectric.buildActivity(RegisterOrRestPasswordActivity.class, intent).setup();
    }

    /**
     * Clears the static time on every call, so sends within one test are never dropped by the
     * one-second guard.
     */
    private void sendCode(RegisterOrRestPasswordActivity activity, String phone) throws Exception {
        allowSendAtOnce();
        ((EditText) activity.findViewById(R.id.et_registerPhone)).setText(phone);
        click(activity, R.id.sendCode);
        awaitCalls();
    }

    @Test
    public void verifiedPhoneAndPasswordGoOnToTheProfileButNotWithAnInvalidInviteCode() throws Exception {
        RegisterOrRestPasswordActivity activity = register().get();
        sendCode(activity, "13800000002");
        ((EditText) activity.findViewById(R.id.et_verify_code)).setText(server.sms.lastCode("86_13800000002"));
        ((EditText) activity.findViewById(R.id.et_password)).setText("secret2");
        ((EditText) activity.findViewById(R.id.et_invite_code)).setText("NOSUCHIV");
        awaitCalls();
        // With "NOSUCHIV" typed, Next only toasts enter_correct_invite_code and starts nothing; an
        // empty invite code is then accepted.
        click(activity, R.id.btn_next);
        assertEquals(activity.getString(R.string.enter_correct_invite_code), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        ((EditText) activity.findViewById(R.id.et_invite_code)).setText("");
        click(activity, R.id.btn_next);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SisterUserInfoFirstActivity.class.getName(), next.getComponent().getClassName());
        // The profile step gets "authtype" "PHONE", the token as country code and phone joined by
        // an underscore, and the MD5 of the typed password.
        assertEquals("PHONE", next.getStringExtra("authtype"));
        assertEquals("86_13800000002", next.getStringExtra("token"));
        assertEquals(Utils.getMD5("secret2"), next.getStringExtra("password"));
    }

    @Test
    public void chosenCountryCodeIsShownAndUsed() throws Exception {
        ActivityController<RegisterOrRestPasswordActivity> controller = register();
        RegisterOrRestPasswordActivity activity = controller.get();
        click(activity, R.id.tv_countryCode);
        CountryCodeListActivity list = next(activity, CountryCodeListActivity.class);
        ListView rows = list.findViewById(R.id.country_list);
        // Row 1 of the list is the country whose code is +852, as the assertion below shows.
        shadowOf(rows).performItemClick(1);
        // Takes the register screen through the same callbacks it gets when the list screen closes
        // and it comes back to the front.
        controller.pause().stop().restart().start().resume();

        assertEquals("+852", ((TextView) activity.findViewById(R.id.tv_countryCode)).getText().toString());
        sendCode(activity, "61234567");
        // The code was sent under "852_61234567", so the picked country is used and not just
        // shown.
        assertNotNull(server.sms.lastCode("852_61234567"));
    }

    @Test
    public void aSecondSendVerifiesTheCodeOnce() throws Exception {
        RegisterOrRestPasswordActivity activity = register().get();
        sendCode(activity, "13800000002");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        sendCode(activity, "13800000003");
        // One refusal: its message from the callback, then from the screen.
        assertEquals(2, toastsForAWrongCode(activity, "86_13800000003"));
    }

    @Test
    public void secondCodeTooSoonIsRefused() throws Exception {
        // Two new screens, with the static time cleared before each send, so the refusal cannot
        // come from that guard or from a count-down on one screen's button.
        sendCode(register().get(), "13800000002");
        sendCode(register().get(), "13800000002");

        assertEquals(YZBApplication.getApp().getString(R.string.msg_get_sms_duration_too_short),
                ShadowToast.getTextOfLatestToast());
    }
}
