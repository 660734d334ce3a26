/*
 * Tests the profile screen, which is opened by user number. On another user's page the tests check
 * their counts, the follow toggle and the post paging. Each tab fills the one shared list with its
 * own item type: a User for the data tab, images for the video tab and FindEntity posts for the
 * activity tab. On the user's own page the tests check the edit round trip through the info editor
 * and the share copy-link action. They also check that the screen closes when no number is given.
 * Profiles are seeded on the stub, and loads are asynchronous, so each check waits with waitFor.
 */
package com.valvivio.video.activity_new.activity.userInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ccvideo.R;
import com.valvivio.server.Users;
import com.valvivio.video.AppTestBase;
import com.valvivio.video.activity.CenterUserInfoActivity;
import com.valvivio.video.adapter_new.NewUserCenterRvAdapter;
import com.valvivio.video.app.YZBApplication;
import com.valvivio.video.bean.FindEntity;
import com.valvivio.video.bean.solo.PersonalImageArrayEntity;
import com.valvivio.video.bean.user.User;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class UserActivityTest extends AppTestBase {

    private UserActivity open(String userNumber) {
        // The user number goes in as a string extra; a null value is also passed through, for the
        // closing case.
        Intent intent = new Intent(YZBApplication.getApp(), UserActivity.class).putExtra("extra_user_id", userNumber);
        return Robolectric.buildActivity(UserActivity.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * All tabs share this adapter on rv_data_list, so tests read the items through it and not
     * through child views.
     */
    private static NewUserCenterRvAdapter list(Activity activity) {
        return (NewUserCenterRvAdapter) ((RecyclerView) activity.findViewById(R.id.rv_data_list)).getAdapter();
    }

    /**
     * A second stub account, with 3 fans and 5 follows for the page to show.
     */
    private Users.Account bob() {
        Users.Account bob = server.users.add("20002", "Bob");
        bob.fans_count = 3;
        bob.follow_count = 5;
        return bob;
    }

    @Test
    public void othersPageShowsTheirRecordAndPagedPosts() throws Exception {
        signIn("10001", "Alice");
        bob().signature = "Night singer";
        // Twelve posts are added in order, so the newest is post 12.
        for (int i = 1; i <= 12; i++) {
            server.profiles.addPost("20002", "post " + i, "2026-01-" + i);
        }
        UserActivity activity = open("20002");
        waitFor(() -> text(activity, R.id.tv_mine_nickname).equals("Bob"));

        assertEquals("3", text(activity, R.id.tv_user_fans));
        assertEquals("5", text(activity, R.id.tv_user_follow));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_follow_state).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_mine_edit).getVisibility());
        // The list starts on the data tab, whose first item is the User with the signature.
        assertEquals("Night singer", ((User) list(activity).getItem(0)).getSignature());

        activity.findViewById(R.id.ll_user_activity_tab).performClick();
        // The first page holds 10 of the 12 posts, newest first.
        waitFor(() -> list(activity).getItemCount() == 10);
        assertEquals("post 12", ((FindEntity) list(activity).getItem(0)).getContent());
        // scrolled to the end, the list asks for the next page
        ((RecyclerView) activity.findViewById(R.id.rv_data_list)).scrollBy(0, 100000);
        // Scrolling to the end loads the last 2, so the oldest post sits at index 11.
        waitFor(() -> list(activity).getItemCount() == 12);
        assertEquals("post 1", ((FindEntity) list(activity).getItem(11)).getContent());
    }

    @Test
    public void followRaisesTheirFanCountAndUnfollowLowersIt() throws Exception {
        Users.Account alice = signIn("10001", "Alice");
        Users.Account bob = bob();
        UserActivity activity = open("20002");
        waitFor(() -> text(activity, R.id.tv_mine_nickname).equals("Bob"));
        CheckedTextView follow = activity.findViewById(R.id.tv_follow_state);
        assertFalse(follow.isChecked());

        // One click raises the stub's fan count from 3 to 4 and the signed-in account's follow
        // count to 1.
        follow.performClick();
        waitFor(() -> text(activity, R.id.tv_user_fans).equals("4"));
        assertEquals(4, bob.fans_count);
        assertEquals(1, alice.follow_count);
        assertTrue(follow.isChecked());

        follow.performClick();
        waitFor(() -> text(activity, R.id.tv_user_fans).equals("3"));
        // The second click removes the follow relation on the stub as well as in the view.
        assertFalse(server.profiles.follows("10001", "20002"));
        assertFalse(follow.isChecked());
    }

    @Test
    public void eachTabShowsItsOwnList() throws Exception {
        signIn("10001", "Alice");
        bob();
        server.profiles.addImage("20002", "http://127.0.0.1:1/a.png");
        server.profiles.addImage("20002", "http://127.0.0.1:1/b.png");
        server.profiles.addPost("20002", "hello", "2026-01-01");
        UserActivity activity = open("20002");
        waitFor(() -> text(activity, R.id.tv_mine_nickname).equals("Bob"));

        activity.findViewById(R.id.ll_user_video_tab).performClick();
        // The two seeded images become the two items of the video tab.
        waitFor(() -> list(activity).getItemCount() == 2);
        assertTrue(list(activity).getItem(1) instanceof PersonalImageArrayEntity.ImageEntity);
        // The video tab's marker is shown and the data tab's marker is hidden.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_mine_index_video).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_mine_index_data).getVisibility());

        activity.findViewById(R.id.ll_user_activity_tab).performClick();
        // The type check keeps the wait from passing on another tab's list of the same size.
        waitFor(() -> list(activity).getItemCount() == 1 && list(activity).getItem(0) instanceof FindEntity);

        activity.findViewById(R.id.ll_user_data_tab).performClick();
        // The wait is on the item type because the count alone could match an earlier list.
        waitFor(() -> list(activity).getItem(0) instanceof User);
        assertEquals(1, list(activity).getItemCount());
    }

    @Test
    public void ownPageShowsTheEditEntryAndReloadsAfterAnEdit() throws Exception {
        Users.Account alice = signIn("10001", "Alice");
        // Opening the signed-in user's own number shows the edit entry instead of the follow
        // button.
        UserActivity activity = open("10001");
        waitFor(() -> text(activity, R.id.tv_mine_nickname).equals("Alice"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_mine_edit).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_follow_state).getVisibility());

        activity.findViewById(R.id.iv_mine_edit).performClick();
        // The editor is started for a result and carries the current nickname.
        Intent edit = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CenterUserInfoActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("Alice", edit.getStringExtra("nickname"));

        CenterUserInfoActivity editor = Robolectric.buildActivity(CenterUserInfoActivity.class, edit).setup().get();
        ((EditText) editor.findViewById(R.id.et_info_nickname)).setText("Alicia");
        editor.findViewById(R.id.btn_info_save).performClick();
        // Saving is asynchronous, and the editor finishes only once it is done.
        waitFor(editor::isFinishing);
        assertEquals("Alicia", alice.nickname);
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());

        // Robolectric does not pass the result back, so RESULT_OK is delivered by hand with no
        // data; that alone makes the page reload.
        shadowOf(activity).receiveResult(edit, Activity.RESULT_OK, null);
        waitFor(() -> text(activity, R.id.tv_mine_nickname).equals("Alicia"));
        // The app's current user picks up the new nickname as well.
        assertEquals("Alicia", YZBApplication.getCurrentUser().getNickname());
    }

    @Test
    public void shareCopiesThePageLink() throws Exception {
        signIn("10001", "Alice");
        UserActivity activity = open("10001");
        waitFor(() -> text(activity, R.id.tv_mine_nickname).equals("Alice"));

        activity.findViewById(R.id.iv_mine_share).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        GridView grid = ShadowDialog.getLatestDialog().findViewById(R.id.bottom_sheet_gridview);
        // The id argument, menu_share_copy_url, is what the sheet's item listener receives and
        // acts on.
        grid.performItemClick(null, 0, R.id.menu_share_copy_url);

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the share_mine_desc string formatted with the page's user number.
        assertEquals(activity.getString(R.string.share_mine_desc, "10001"),
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void noUserNumberClosesThePage() {
        // With no user number, the screen finishes during setup.
        assertTrue(open(null).isFinishing());
    }
}
