/*
 * Tests of the fans ranking dialog, using FansGroupRankActivityTest's helpers: seedRanking fills
 * the server, text reads one view of a row and loadMore scrolls to fetch the next page. The first
 * test pages through the month ranking, switches to the total ranking and closes the dialog. The
 * second test holds the total ranking's answer on the server until the month ranking is shown. It
 * then checks that the late answer does not replace the list.
 */
package com.valvivio.video.activity_new.dialog;

import static com.valvivio.video.activity_new.FansGroupRankActivityTest.loadMore;
import static com.valvivio.video.activity_new.FansGroupRankActivityTest.seedRanking;
import static com.valvivio.video.activity_new.FansGroupRankActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ccvideo.R;
import com.valvivio.server.StubServer;
import com.valvivio.video.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

public class FansRankDialogTest extends AppTestBase {

    @Test
    public void showsTheRankingPagesAndSwitchesTabs() throws Exception {
        seedRanking(server);
        AppCompatActivity room = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FansRankDialog dialog = new FansRankDialog(room);
        dialog.showDialog();
        RecyclerView list = dialog.findViewById(R.id.recycler_view);
        // A page holds 20 rows, so a count of 20 means the first page has arrived.
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        // The month ranking lists groups from G25 down.
        assertEquals("Lv.2 G25", text(list, 0, R.id.tv_group_name));
        assertEquals("Lv.2 G24", text(list, 1, R.id.tv_group_name));

        // Loading 25 rows means the second page added the last 5. Row index 24 is therefore rank
        // 25, which is G01.
        loadMore(list, 25);
        assertEquals("25", text(list, 24, R.id.tv_rank));
        assertEquals("Lv.2 G01", text(list, 24, R.id.tv_group_name));

        list.scrollToPosition(0);
        text(list, 0, R.id.tv_rank); // lays the top out
        // The total tab loads its own first page, which starts at G01 with 999 exp.
        dialog.findViewById(R.id.tv_total_rank).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        assertEquals("Lv.2 G01", text(list, 0, R.id.tv_group_name));
        assertEquals("999 exp", text(list, 0, R.id.tv_exp));

        dialog.findViewById(R.id.iv_common_back).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aLateAnswerForTheOtherTabIsDropped() throws Exception {
        seedRanking(server);
        // The total ranking is answered only once the month's answer is shown.
        StubServer.Endpoint rank = server.on("lotus/fansgroup/rank", null);
        server.on("lotus/fansgroup/rank", call -> {
            try {
                // Only calls with rank "1", the total ranking, are held, and they stay held until
                // the notifyAll below.
                if ("1".equals(call.param("rank"))) {
                    server.wait();
                }
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            return rank.answer(call);
        });
        FansRankDialog dialog = new FansRankDialog(Robolectric.buildActivity(AppCompatActivity.class).setup().get());
        dialog.showDialog();
        RecyclerView list = dialog.findViewById(R.id.recycler_view);
        // Total is tapped first and month right after, so the total answer is still pending when
        // the month tab is chosen.
        dialog.findViewById(R.id.tv_total_rank).performClick();
        dialog.findViewById(R.id.tv_month_rank).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        // This releases the held total answer. awaitCalls then lets it reach the dialog before the
        // first row is checked.
        synchronized (server) {
            server.notifyAll();
        }
        awaitCalls();
        assertEquals("Lv.2 G25", text(list, 0, R.id.tv_group_name));
    }
}
