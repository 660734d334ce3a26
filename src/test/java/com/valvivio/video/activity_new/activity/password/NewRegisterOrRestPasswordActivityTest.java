/*
 * Tests NewRegisterOrRestPasswordActivity, mostly in reset mode, for an account with phone
 * 86_13800000004 and an old password of MD5("oldpass"). A correct code and new password finish the
 * screen, store MD5 of the new password and toast success. A wrong code is refused: it empties the
 * code field and leaves the password unchanged. In register mode, changing to another phone after
 * verifying one keeps Next from starting anything. The two links in the bottom tip open the user
 * agreement text and the privacy dialog.
 */
package com.valvivio.video.activity_new.activity.password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.ccvideo.R;
import com.valvivio.server.Users;
import com.valvivio.video.SignUpTestBase;
import com.valvivio.video.activity.TextActivity;
import com.valvivio.video.app.YZBApplication;
import com.valvivio.video.dialog.ElovePrivateProtocalDialog;
import com.valvivio.video.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class NewRegisterOrRestPasswordActivityTest extends SignUpTestBase {

    private Users.Account mAccount;

    @Before
    public void registeredUser() {
        // The screen ignores a send within a second of the last one, kept in a static field.
        ReflectionHelpers.setStaticField(NewRegisterOrRestPasswordActivity.class, "lastClickTime", 0L);
        // The account exists on the server only; a reset needs no sign-in.
        mAccount = server.users.add("10001", "Alice");
        mAccount.auth.add(new Users.Auth("phone", "86_13800000004"));
        mAccount.password = Utils.getMD5("oldpass");
    }

    /** Opens the screen in reset mode and has a code sent to the user's phone. */
    private NewRegisterOrRestPasswordActivity resetWithCodeSent() throws Exception {
        NewRegisterOrRestPasswordActivity activity =
                Robolectric.buildActivity(NewRegisterOrRestPasswordActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_registerPhone)).setText("13800000004");
        click(activity, R.id.sendCode);
        awaitCalls();
        return activity;
    }

    @Test
    public void resetsThePasswordTheServerThenHolds() throws Exception {
        NewRegisterOrRestPasswordActivity activity = resetWithCodeSent();
        ((EditText) activity.findViewById(R.id.et_verify_code)).setText(server.sms.lastCode("86_13800000004"));
        ((EditText) activity.findViewById(R.id.et_password)).setText("newpass");
        awaitCalls();
        // The check view is clicked before Next here, as in every test that reaches Next.
        click(activity, R.id.check);
        click(activity, R.id.btn_next);
        awaitCalls();

        assertTrue(activity.isFinishing());
        assertEquals(Utils.getMD5("newpass"), mAccount.password);
        assertEquals(activity.getString(R.string.msg_reset_password_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongCodeIsRefusedAndResetsNothing() throws Exception {
        NewRegisterOrRestPasswordActivity activity = resetWithCodeSent();
        // The wrong code is whatever differs from the real one: "0000", or "1111" when the real
        // code happens to be "0000".
        String wrong = server.sms.lastCode("86_13800000004").equals("0000") ? "1111" : "0000";
        EditText code = activity.findViewById(R.id.et_verify_code);
        code.setText(wrong);
        ((EditText) activity.findViewById(R.id.et_password)).setText("newpass");
        awaitCalls();
        click(activity, R.id.check);
        click(activity, R.id.btn_next);
        awaitCalls();

        assertEquals("The verification code is wrong", ShadowToast.getTextOfLatestToast());
        // After the refusal the screen clears the typed code.
        assertEquals("", code.getText().toString());
        assertFalse(activity.isFinishing());
        assertEquals(Utils.getMD5("oldpass"), mAccount.password);
    }

    @Test
    public void anotherPhoneAfterAVerifiedOneMustBeVerifiedToo() throws Exception {
        // Register mode. The first phone is verified with its own code; the second phone only gets
        // a code sent, which is never entered.
        Intent intent = new Intent(YZBApplication.getApp(), NewRegisterOrRestPasswordActivity.class).setAction("action_go_register");
        NewRegisterOrRestPasswordActivity activity = Robolectric.buildActivity(NewRegisterOrRestPasswordActivity.class, intent).setup().get();
        EditText phone = activity.findViewById(R.id.et_registerPhone);
        phone.setText("13800000011");
        click(activity, R.id.sendCode);
        awaitCalls();
        ((EditText) activity.findViewById(R.id.et_verify_code)).setText(server.sms.lastCode("86_13800000011"));
        ((EditText) activity.findViewById(R.id.et_password)).setText("secret1");
        awaitCalls();
        // Cleared again so that the second send, made right after the first, is not dropped.
        ReflectionHelpers.setStaticField(NewRegisterOrRestPasswordActivity.class, "lastClickTime", 0L);
        phone.setText("13800000012");
        click(activity, R.id.sendCode);
        awaitCalls();
        click(activity, R.id.check);
        click(activity, R.id.btn_next);

        // No screen starts: the earlier phone's verification does not carry over to the new
        // number.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void agreementLinksShowTheTexts() {
        NewRegisterOrRestPasswordActivity activity =
                Robolectric.buildActivity(NewRegisterOrRestPasswordActivity.class).setup().get();
        TextView tip = activity.findViewById(R.id.tv_bottomTip);
        Spanned text = (Spanned) tip.getText();
        // The tip holds two clickable spans. Their order from getSpans is not relied on, so the
        // span that starts earlier is taken as the agreement and the other as the privacy link.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        ClickableSpan agreement = text.getSpanStart(links[0]) < text.getSpanStart(links[1]) ? links[0] : links[1];
        ClickableSpan privacy = agreement == links[0] ? links[1] : links[0];

        agreement.onClick(tip);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The started intent is built into a real TextActivity so its title and body can be read.
        TextActivity page = Robolectric.buildActivity(TextActivity.class, intent).setup().get();
        assertEquals(activity.getString(R.string.msg_login_user_agreement), page.getTitle().toString());
        assertEquals(activity.getResources().getStringArray(R.array.text_activity_texts)[0],
                ((TextView) page.findViewById(R.id.tv_text_content)).getText().toString());

        privacy.onClick(tip);
        // The privacy link shows a dialog instead of starting a screen, which the null next intent
        // below confirms.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ElovePrivateProtocalDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
