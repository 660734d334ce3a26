/*
 * Walks the whole change-phone flow in one test. It verifies the bound number by SMS code, opens
 * the bind screen in change mode, picks another country from the list screen, then sends and
 * submits a code for the new number. Results are checked on the stub server (the account is found
 * by the new phone and not by the old), on the app's current user, in preferences and in toasts.
 * Both screens keep their own static send throttle, and this test sends from each, so both are
 * reset first.
 */
package com.valvivio.video.activity_new.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ccvideo.R;
import com.valvivio.server.StubServer;
import com.valvivio.server.Users;
import com.valvivio.video.SignUpTestBase;
import com.valvivio.video.activity.TextActivity;
import com.valvivio.video.activity.list.CountryCodeListActivity;
import com.valvivio.video.app.YZBApplication;
import com.valvivio.video.bean.user.User;
import com.valvivio.video.db.Preferences;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class VerifyPhoneActivityTest extends SignUpTestBase {

    @Before
    public void allowSendAtOnce() {
        // Both screens ignore a send within a second of the last one, kept in a static field.
        ReflectionHelpers.setStaticField(VerifyPhoneActivity.class, "lastClickTime", 0L);
        // The bind screen's send follows the verify screen's within the same test, so its throttle
        // must start cleared as well.
        ReflectionHelpers.setStaticField(BindNewPhoneActivity.class, "lastClickTime", 0L);
    }

    @Test
    public void verifiesTheBoundPhoneThenChangesItToANewOne() throws Exception {
        Users.Account user = signIn("10000011", "Dora");
        // The phone is bound on the stub's account first, in the stub's country-code_number form.
        user.auth.add(new Users.Auth("phone", "86_13800000011"));
        // A round trip through the stub's Gson copies the server account into the app's User type,
        // so the client's current user carries the same phone auth.
        YZBApplication.setUser(StubServer.GSON.fromJson(StubServer.GSON.toJson(user), User.class));
        Intent intent = new Intent(YZBApplication.getApp(), VerifyPhoneActivity.class)
                .putExtra(VerifyPhoneActivity.EXTRA_PHONE_NUMBER, "13800000011");
        VerifyPhoneActivity verify = Robolectric.buildActivity(VerifyPhoneActivity.class, intent).setup().get();

        // Only the target screen and its int extra are checked; the text screen itself is never
        // built.
        click(verify, R.id.question_tips);
        Intent text = shadowOf(verify).getNextStartedActivity();
        assertEquals(TextActivity.class.getName(), text.getComponent().getClassName());
        assertEquals(1, text.getIntExtra("extra_type", 0));

        click(verify, R.id.time_btn);
        awaitCalls();
        ((EditText) verify.findViewById(R.id.verification_et)).setText(server.sms.lastCode("86_13800000011"));
        click(verify, R.id.next_step);
        awaitCalls();
        BindNewPhoneActivity bind = next(verify, BindNewPhoneActivity.class);
        // The title confirms that the verify step opened the bind screen in its change mode.
        assertEquals(bind.getString(R.string.change_phone_number), ((TextView) bind.findViewById(R.id.tv_common_title)).getText().toString());

        click(bind, R.id.country_code);
        Intent pick = shadowOf(bind).getNextStartedActivity();
        // The country list is built from the exact intent the bind screen started. The click
        // passes a null view with position 1 and id 1.
        CountryCodeListActivity countries = Robolectric.buildActivity(CountryCodeListActivity.class, pick).setup().get();
        ((ListView) countries.findViewById(R.id.country_list)).performItemClick(null, 1, 1);
        // Robolectric does not pass results between screens itself, so the list screen's result
        // code and intent are fed back by hand.
        shadowOf(bind).receiveResult(pick, shadowOf(countries).getResultCode(), shadowOf(countries).getResultIntent());
        assertEquals("+852", ((TextView) bind.findViewById(R.id.country_code)).getText().toString());

        ((EditText) bind.findViewById(R.id.edit_phones)).setText("13900000012");
        click(bind, R.id.new_time_btn);
        awaitCalls();
        // The toast masks the middle four digits: 13900000012 keeps its first three and last four
        // digits, giving 139****0012.
        assertEquals(bind.getString(R.string.verify_code_send) + "139****0012", ShadowToast.getTextOfLatestToast());
        ((EditText) bind.findViewById(R.id.verification_et)).setText(server.sms.lastCode("852_13900000012"));
        click(bind, R.id.submit_btn);
        awaitCalls();

        assertEquals(bind.getString(R.string.msg_account_bind_change_phone_success), ShadowToast.getTextOfLatestToast());
        // The same account object is now found under the new number with the 852 prefix picked
        // from the list.
        assertEquals(user, server.accounts.byAuth("phone", "852_13900000012"));
        assertNull(server.accounts.byAuth("phone", "86_13800000011"));
        // The client user's first auth entry now carries the new token.
        assertEquals("852_13900000012", YZBApplication.getCurrentUser().getAuth().get(0).getToken());
        // The saved login phone is updated too, in the same prefixed form.
        assertEquals("852_13900000012", Preferences.getInstance().getString("login_phone_number"));
        assertTrue(bind.isFinishing());
    }
}
