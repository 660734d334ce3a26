/*
 * Robolectric tests of the rename dialog. A helper builds the dialog for a tool id, shows it,
 * types a nickname and taps commit, so each test starts from one submission. The tests then check
 * the signed-in account's nickname, the tool's remaining uses and the latest toast. One test
 * covers a rename that succeeds, and one covers refusals.
 */
package com.valvivio.video.activity_new.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.ccvideo.R;
import com.valvivio.server.Users;
import com.valvivio.video.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ChangeNameDialogTest extends AppTestBase {

    /**
     * The dialog is shown before its views are looked up, because a dialog's content is only
     * created when it first shows.
     */
    private ChangeNameDialog open(AppCompatActivity activity, int toolId, String nickname) {
        ChangeNameDialog dialog = new ChangeNameDialog(activity, toolId);
        dialog.show();
        ((EditText) dialog.findViewById(R.id.edit)).setText(nickname);
        dialog.findViewById(com.righthandlive.offline.R.id.commit).performClick();
        return dialog;
    }

    @Test
    public void aRenameToolRenamesTheUserAndIsUsedUp() throws Exception {
        Users.Account me = signIn("10001", "Alice");
        // User 10001 gets one use of tool 7, which is the tool the dialog is opened with below.
        server.tools.give("10001", 7, 1);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ChangeNameDialog dialog = open(activity, 7, "Bob");
        // The dialog closes only after the server accepts the rename, so the assertions below run
        // after that answer.
        waitFor(() -> !dialog.isShowing());

        assertEquals("Bob", me.nickname);
        // The single use was spent, so the count drops from 1 to 0.
        assertEquals(0, server.tools.usesLeft("10001", 7));
        assertEquals(activity.getString(R.string.commit_and_wait), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyNameIsRefusedAndARefusedToolKeepsTheDialogOpen() throws Exception {
        Users.Account me = signIn("10001", "Alice");
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The empty-name toast is checked without waiting, so the refusal must happen in the app
        // before any request.
        ChangeNameDialog dialog = open(activity, 7, "");
        assertEquals(activity.getString(R.string.msg_nickname_empty), ShadowToast.getTextOfLatestToast());

        ((EditText) dialog.findViewById(R.id.edit)).setText("Bob");
        dialog.findViewById(com.righthandlive.offline.R.id.commit).performClick();
        // This account was given no tool 7, so the server refuses the rename and its message is
        // shown as a toast.
        waitFor(() -> "You have no such tool left".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isShowing());
        assertEquals("Alice", me.nickname);
    }
}
