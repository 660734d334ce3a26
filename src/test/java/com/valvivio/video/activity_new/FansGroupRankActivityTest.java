/*
 * Drives the fan group ranking screen against the stub server and checks what its list shows as it
 * pages and switches tabs. seedRanking fills the server, and the screen then loads pages of 20
 * rows. text idles the main looper before reading a bound row, and loadMore scrolls to the end and
 * waits for the next page. The helpers are static so that the test of the screen for one's own
 * groups can page the same way.
 */
package com.valvivio.video.activity_new;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import androidx.recyclerview.widget.RecyclerView;

import com.ccvideo.R;
import com.valvivio.server.FanGroups;
import com.valvivio.server.StubServer;
import com.valvivio.video.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

public class FansGroupRankActivityTest extends AppTestBase {

    /** 25 groups: G01..G25; the month's experience grows with the number, the total shrinks. */
    public static void seedRanking(StubServer server) {
        // For i = 3 this adds owner a03, group G03 at level 2, and member f3 with 30 experience
        // this month and 997 in total. So G25 leads the month with 250 and G01 leads the total
        // with 999.
        for (int i = 1; i <= 25; i++) {
            String owner = String.format("a%02d", i);
            server.users.add(owner, "Anchor " + i);
            FanGroups.Group group = server.fanGroups.add(owner, String.format("G%02d", i), 2);
            group.join("f" + i, i * 10L, 1000 - i);
        }
    }

    /** A text of a row on screen, once the list has drawn a frame. */
    public static String text(RecyclerView list, int position, int id) {
        // Idling runs the pending layout. findViewHolderForAdapterPosition gives null for a row
        // that is not laid out, so the position must be on screen first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** Scrolls the list to its end, which starts an auto load-more, waits for the rows, then shows the last. */
    public static void loadMore(RecyclerView list, int rows) throws InterruptedException {
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == rows);
        // The new rows are laid out only after idling, and the second scroll reaches the end they
        // pushed down.
        shadowOf(Looper.getMainLooper()).idle();
        list.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void monthRankingPagesThenTotalTabShowsTheOtherOrder() throws Exception {
        seedRanking(server);
        FansGroupRankActivity activity = Robolectric.buildActivity(FansGroupRankActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // 20 of the 25 groups make up the first page.
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        assertEquals("Lv.2 G25", text(list, 0, R.id.tv_group_name));
        assertEquals("Anchor 25", text(list, 0, R.id.tv_nickname));
        assertEquals("250 exp", text(list, 0, R.id.tv_exp));
        assertEquals("Lv.2 G24", text(list, 1, R.id.tv_group_name));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // A click on a row starts a screen that carries the group owner's id, a25 for the top row.
        assertEquals("a25", shadowOf(activity).getNextStartedActivity().getStringExtra("extra_user_id"));

        loadMore(list, 25);
        assertEquals("25", text(list, 24, R.id.tv_rank));
        assertEquals("Lv.2 G01", text(list, 24, R.id.tv_group_name));
        // The last page ended the paging: scrolling on asks for nothing more.
        list.scrollBy(0, -100);
        list.scrollBy(0, 100000);
        // The sleep gives a request, had one been sent, time to answer before the count is
        // checked.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(25, list.getAdapter().getItemCount());

        list.scrollToPosition(0);
        text(list, 0, R.id.tv_rank); // lays the top out
        // The total tab starts again from the first page, so the count drops back to 20 and G01,
        // with 999, leads.
        activity.findViewById(R.id.tv_total_rank).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        assertEquals("Lv.2 G01", text(list, 0, R.id.tv_group_name));
        assertEquals("999 exp", text(list, 0, R.id.tv_exp));
        assertEquals("1", text(list, 0, R.id.tv_rank));
    }

    @Test
    public void emptyRankingShowsTheEmptyView() throws Exception {
        // Nothing is seeded, so the server has no groups to rank.
        FansGroupRankActivity activity = Robolectric.buildActivity(FansGroupRankActivity.class).setup().get();
        View empty = activity.findViewById(R.id.empty_layout);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.recycler_view).getVisibility());
    }
}
