/*
 * Tests of the ranking screen. RankFragment keeps one child fragment per period tab, tagged with
 * the tab's position. open adds it to a fresh activity. server.ranks.contribute records an amount
 * from a giver to a receiver, optionally at a given time. rows reads "nickname value" from each
 * laid-out row of a tab. The tests cover switching between received and given rankings without a
 * new request, the empty state and one-time creation of a tab, the error state and pull-to-reload,
 * and restoring after the host is recreated.
 */
package com.valvivio.video.mvp.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ccvideo.R;
import com.scwang.smartrefresh.layout.old.SmartRefreshLayout;
import com.valvivio.video.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class RankFragmentTest extends AppTestBase {

    /**
     * This is one day in milliseconds. It is used below to place a contribution 400 days back.
     */
    private static final long DAY = 24L * 3600 * 1000;

    private RankFragment open() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RankFragment fragment = new RankFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /**
     * Child fragments are tagged with their position as a string, so tab 0 is tagged "0" and tab 3
     * is tagged "3".
     */
    private static Fragment tab(RankFragment rank, int position) {
        return rank.getChildFragmentManager().findFragmentByTag(String.valueOf(position));
    }

    /** "nickname value" of each row the tab's list shows. */
    private static List<String> rows(Fragment tab) {
        RecyclerView list = tab.getView().findViewById(R.id.recycler_view);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.tv_rank_nickname)).getText() + " "
                    + ((TextView) row.findViewById(R.id.tv_rank_value)).getText());
        }
        return rows;
    }

    @Test
    public void showsTheRankingAndTogglesWithoutANewRequest() throws Exception {
        server.users.add("20001", "Ada");
        server.users.add("20002", "Bea");
        server.users.add("30001", "Xan");
        server.users.add("30002", "Yul");
        // Ada receives 50 + 30 = 80 and Bea receives 100. Xan gives 50 and Yul gives 30 + 100 =
        // 130.
        server.ranks.contribute("30001", "20001", 50);
        server.ranks.contribute("30002", "20001", 30);
        server.ranks.contribute("30002", "20002", 100);
        RankFragment rank = open();
        Fragment week = tab(rank, 0);
        waitFor(() -> !rows(week).isEmpty());
        // The received ranking is sorted high to low and shown in rice rolls.
        assertEquals(List.of("Bea 100 rice rolls", "Ada 80 rice rolls"), rows(week));

        // What the server holds now would change both lists: the toggle must not ask again.
        server.ranks.contribute("30001", "20001", 500);
        // check2 shows the givers, 130 before 50 in coins, from the answer already loaded rather
        // than the server's newer amount.
        rank.getView().findViewById(R.id.check2).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("Yul 130 coins", "Xan 50 coins"), rows(week));
        rank.getView().findViewById(R.id.check1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("Bea 100 rice rolls", "Ada 80 rice rolls"), rows(week));
    }

    @Test
    public void anEmptyPeriodShowsItsEmptyStateAndEachTabIsMadeOnce() throws Exception {
        server.users.add("20001", "Ada");
        server.users.add("30001", "Xan");
        // At 400 days old, this contribution falls outside the week tab but inside tab 3.
        server.ranks.contribute("30001", "20001", 70, System.currentTimeMillis() - 400 * DAY);
        RankFragment rank = open();
        TextView weekState = tab(rank, 0).getView().findViewById(R.id.state_layout_text);
        // The week tab's state text shows the no-data title once its empty answer arrives.
        waitFor(() -> weekState.getText().toString().equals(rank.getString(R.string.empty_no_data_title)));
        assertEquals(View.VISIBLE, weekState.getVisibility());

        rank.getView().findViewById(R.id.radio4).performClick();
        // Tab 3 is created on its first selection, so it may be null until the tap is handled.
        waitFor(() -> tab(rank, 3) != null && !rows(tab(rank, 3)).isEmpty());
        assertEquals(List.of("Ada 70 rice rolls"), rows(tab(rank, 3)));
        Fragment all = tab(rank, 3);
        rank.getView().findViewById(R.id.radio1).performClick();
        rank.getView().findViewById(R.id.radio4).performClick();
        ShadowLooper.idleMainLooper();
        // Switching away and back reuses the same fragment instead of making a new one.
        assertSame(all, tab(rank, 3));
    }

    @Test
    public void aFailedLoadShowsItsErrorAndEachPullLoadsAgain() throws Exception {
        server.users.add("20001", "Ada");
        server.users.add("30001", "Xan");
        server.ranks.contribute("30001", "20001", 70);
        // The port is kept so the server can restart at the same address the app calls.
        int port = new URL(server.baseUrl()).getPort();
        server.stop();
        RankFragment rank = open();
        Fragment week = tab(rank, 0);
        TextView state = week.getView().findViewById(R.id.state_layout_text);
        SmartRefreshLayout content = week.getView().findViewById(R.id.smart_refresh_layout);
        String loading = rank.getString(R.string.loading_data);
        // The state text leaves the loading text once the failed request is reported.
        waitFor(() -> !state.getText().toString().equals(loading));
        assertEquals(View.VISIBLE, content.getVisibility());

        // The text is reset to loading so the next wait can detect the second failure.
        state.setText(loading);
        // autoRefresh returns true when it starts a pull. Here the pull fails again because the
        // server is still stopped.
        assertTrue(content.autoRefresh());
        waitFor(() -> !state.getText().toString().equals(loading));
        server.start(port);
        assertTrue(content.autoRefresh());
        // With the server back, the pull loads the row and hides the state layout.
        waitFor(() -> !rows(week).isEmpty());
        assertEquals(List.of("Ada 70 rice rolls"), rows(week));
        assertEquals(View.GONE, state.getVisibility());
    }

    @Test
    public void aRecreatedHostKeepsOneFragmentPerTab() throws Exception {
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // The "rank" tag lets the recreated RankFragment be found below.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new RankFragment(), "rank").commitNow();
        RankFragment rank = (RankFragment) host.get().getSupportFragmentManager().findFragmentByTag("rank");
        // Tabs 3 and 0 are both created before recreating, with tab 0 left selected.
        rank.getView().findViewById(R.id.radio4).performClick();
        rank.getView().findViewById(R.id.radio1).performClick();
        ShadowLooper.idleMainLooper();

        host.recreate();
        RankFragment again = (RankFragment) host.get().getSupportFragmentManager().findFragmentByTag("rank");
        ShadowLooper.idleMainLooper();
        again.getView().findViewById(R.id.radio4).performClick();
        ShadowLooper.idleMainLooper();
        // After recreating and choosing tab 3 again, there are still exactly two children. So the
        // restored tab 3 is reused, not duplicated.
        assertEquals(2, again.getChildFragmentManager().getFragments().size());
        assertFalse(tab(again, 3).isHidden());
        assertTrue(tab(again, 0).isHidden());
    }
}
