/*
 * Base of the sign-up tests: clicks as a user would, opens the screen that a screen started,
 * the way the system would, and types a wrong code.
 */
package com.valvivio.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.ccvideo.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public abstract class SignUpTestBase extends AppTestBase {

    /** Clicks the view, then lets the main looper run (the bound clicks ignore a click until it has). */
    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the screen that the given one started last, which must be of the given class. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Types a code other than the one last sent to the phone; returns how many toasts that shows. */
    protected int toastsForAWrongCode(Activity activity, String phone) throws InterruptedException {
        int shown = ShadowToast.shownToastCount();
        String code = server.sms.lastCode(phone);
        ((EditText) activity.findViewById(R.id.et_verify_code)).setText(code.equals("0000") ? "1111" : "0000");
        awaitCalls();
        return ShadowToast.shownToastCount() - shown;
    }
}
