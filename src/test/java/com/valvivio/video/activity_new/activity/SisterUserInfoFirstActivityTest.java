/*
 * Checks that the first profile step refuses a nickname an existing server account already holds:
 * with "Alice" taken, Next shows the check_nickname_not_pass toast and starts no further screen.
 */
package com.valvivio.video.activity_new.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.ccvideo.R;
import com.valvivio.video.SignUpTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class SisterUserInfoFirstActivityTest extends SignUpTestBase {

    @Test
    public void takenNicknameIsRefused() throws Exception {
        server.users.add("10001", "Alice");
        SisterUserInfoFirstActivity activity = Robolectric.buildActivity(SisterUserInfoFirstActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_input_nick)).setText("Alice");
        // A gender is picked so that only the nickname is left to fail the check.
        click(activity, R.id.male_item);
        click(activity, R.id.btn_next);
        awaitCalls();

        assertEquals(activity.getString(R.string.check_nickname_not_pass), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
