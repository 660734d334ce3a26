/*
 * Drives the screen that lists the signed-in user's fan groups, which has two lists behind two
 * tabs. One holds the groups joined, paged 20 at a time; the other holds the user's own group,
 * with a header row above its members. Each test seeds the stub server, opens the screen through
 * open, and reads rows with the text and loadMore helpers of the ranking test. An EventBusMessage
 * reloads the own-group list, both after a rename and when one is posted directly.
 */
package com.valvivio.video.activity_new;

import static com.valvivio.video.activity_new.FansGroupRankActivityTest.loadMore;
import static com.valvivio.video.activity_new.FansGroupRankActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ccvideo.R;
import com.scwang.smartrefresh.layout.old.SmartRefreshLayout;
import com.valvivio.server.FanGroups;
import com.valvivio.video.AppTestBase;
import com.valvivio.video.app.YZBApplication;
import com.valvivio.video.bean.eventbus.EventBusMessage;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;

public class MyFansGroupActivityTest extends AppTestBase {

    /** Opens the screen and lets its first loads answer, so that no late answer meets a tab click. */
    private MyFansGroupActivity open() throws InterruptedException {
        MyFansGroupActivity activity = Robolectric.buildActivity(MyFansGroupActivity.class).setup().get();
        awaitCalls();
        return activity;
    }

    @Test
    public void joinedGroupsShowInTheServersOrderAndPage() throws Exception {
        signIn("10001", "Alice");
        // Each of the 25 groups has the signed-in user as a member with no experience, so the
        // expected order is the order of adding, a1 first.
        for (int i = 1; i <= 25; i++) {
            server.users.add("a" + i, "Anchor " + i);
            server.fanGroups.add("a" + i, "Group " + i, 3).join("10001", 0, 0);
        }
        // This is a group the user has not joined, and it must stay out of the 25 rows.
        server.fanGroups.add("b1", "Not mine", 1).join("10002", 5, 5);
        MyFansGroupActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.JoinRecycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        assertEquals("Anchor 1", text(list, 0, R.id.tv_nickname));
        assertEquals("Lv.3 Group 1", text(list, 0, R.id.tv_group_name));
        assertEquals("Anchor 2", text(list, 1, R.id.tv_nickname));

        loadMore(list, 25);
        assertEquals("Lv.3 Group 25", text(list, 24, R.id.tv_group_name));

        // A pull at the top starts again from there with what the server holds now.
        server.fanGroups.group("a1").members.clear();
        list.scrollToPosition(0);
        text(list, 0, R.id.tv_nickname); // lays the top out
        ((SmartRefreshLayout) activity.findViewById(R.id.smart_refresh_layout)).autoRefresh();
        // The autoRefresh call starts a pull-to-refresh in code. With a1's members cleared the
        // user is in 24 groups, so the new first page has 20 rows again and starts at Anchor 2.
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        assertEquals("Anchor 2", text(list, 0, R.id.tv_nickname));
    }

    @Test
    public void ownGroupShowsItsMembersAndARenameAfterTheEvent() throws Exception {
        signIn("10001", "Alice");
        server.users.add("m1", "Bob");
        server.users.add("m2", "Carol");
        FanGroups.Group group = server.fanGroups.add("10001", "Old Fans", 4);
        // The two numbers of join decide the rows. The header adds up the first, 10 + 30 + 5 = 45,
        // and the member rows are ordered by the second: 300, 200, 100.
        group.join("m1", 10, 100);
        group.join("m2", 30, 300);
        // m3 has no user record and is stealth, and its row shows "Mystery fan" in place of a
        // name.
        group.join("m3", 5, 200).stealth = true;
        MyFansGroupActivity activity = open();
        RecyclerView mine = activity.findViewById(R.id.MineRecycler_view);
        activity.findViewById(R.id.tv_mine_group).performClick();
        // Four rows: the header and three members.
        waitFor(() -> mine.getAdapter().getItemCount() == 4);
        assertEquals(View.VISIBLE, mine.getVisibility());
        assertEquals("Old Fans", text(mine, 0, R.id.tv_group_name));
        assertEquals("45 exp this month · 3 members", text(mine, 0, R.id.tv_head_stats));
        assertEquals("Carol", text(mine, 1, R.id.tv_nickname));
        assertEquals("Mystery fan", text(mine, 2, R.id.tv_nickname));
        // Row 3 may sit below the screen, so it is scrolled in before text looks for its holder.
        mine.scrollToPosition(3);
        assertEquals("Bob", text(mine, 3, R.id.tv_nickname));

        mine.scrollToPosition(0);
        text(mine, 0, R.id.tv_rename);
        mine.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_rename).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(RenameFansActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Old Fans", intent.getStringExtra("fans_group_name"));
        // Robolectric records a started intent without opening it, so the rename screen is built
        // from that intent here.
        RenameFansActivity rename = Robolectric.buildActivity(RenameFansActivity.class, intent).setup().get();
        ((EditText) rename.findViewById(R.id.et_group_name)).setText("Night Owls");
        rename.findViewById(R.id.save_btn).performClick();
        waitFor(rename::isFinishing);
        // A reload empties the list first, so a count of 4 again means its answer has arrived with
        // the new name.
        waitFor(() -> mine.getAdapter().getItemCount() == 4);
        assertEquals("Night Owls", text(mine, 0, R.id.tv_group_name));
    }

    @Test
    public void aReloadOfTheOwnGroupBindsNoMissingRow() throws Exception {
        signIn("10001", "Alice");
        FanGroups.Group group = server.fanGroups.add("10001", "Fans", 1);
        // 30 members plus the header give 31 rows.
        for (int i = 0; i < 30; i++) {
            group.join("m" + i, i, i);
        }
        MyFansGroupActivity activity = open();
        RecyclerView mine = activity.findViewById(R.id.MineRecycler_view);
        activity.findViewById(R.id.tv_mine_group).performClick();
        waitFor(() -> mine.getAdapter().getItemCount() == 31);
        text(mine, 0, R.id.tv_group_name); // lays the list out

        // A reload empties the list at once; a scroll before its answer binds no missing row.
        EventBus.getDefault().post(new EventBusMessage(60));
        mine.scrollBy(0, 10000);
        // The test passes once the reload has filled all 31 rows again without the scroll failing
        // on a row that is gone.
        waitFor(() -> mine.getAdapter().getItemCount() == 31);
    }

    @Test
    public void noGroupsShowTheEmptyViewAndAnOwnGroupWithoutMembers() throws Exception {
        signIn("10001", "Alice");
        // Nothing is seeded, so the user has joined no groups and owns none with members.
        MyFansGroupActivity activity = open();
        View empty = activity.findViewById(R.id.empty_layout);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);

        RecyclerView mine = activity.findViewById(R.id.MineRecycler_view);
        activity.findViewById(R.id.tv_mine_group).performClick();
        // An own group without members still gets two rows: the header and a row with the
        // fans_no_members text.
        waitFor(() -> mine.getAdapter().getItemCount() == 2);
        assertEquals(YZBApplication.getApp().getString(R.string.fans_no_members), text(mine, 1, R.id.tv_no_members));
        // The empty view belongs to the joined tab. It is hidden while the own group shows and
        // comes back after tv_join_groups switches to that tab.
        assertEquals(View.GONE, empty.getVisibility());
        activity.findViewById(R.id.tv_join_groups).performClick();
        assertEquals(View.VISIBLE, empty.getVisibility());
    }
}
