/*
 * Tests the contributor ranking of one anchor, whose id reaches the screen as the extra_user_id
 * extra. The stub server keeps dated contributions. The header shows the all-time top three, the
 * list shows today's contributors, and a separate line shows the viewer's place. Ticking
 * spikeCheck lets the viewer pay to overtake another contributor, through a confirm dialog and
 * then a success dialog. The helpers texts, rows and rank read those views back as strings.
 */
package com.valvivio.video.activity_new.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ccvideo.R;
import com.valvivio.video.AppTestBase;
import com.valvivio.video.app.YZBApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

public class ContributorRankActivityTest extends AppTestBase {

    /**
     * One day is 86,400,000 milliseconds. The long factor keeps 400 * DAY, 34,560,000,000, from
     * overflowing an int.
     */
    private static final long DAY = 24L * 3600 * 1000;

    private ContributorRankActivity open(String anchor) {
        Intent intent = new Intent(YZBApplication.getApp(), ContributorRankActivity.class)
                .putExtra("extra_user_id", anchor);
        return Robolectric.buildActivity(ContributorRankActivity.class, intent).setup().get();
    }

    /** Every text shown in the view, in order. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A TextView subclass such as CheckBox counts as one text. Groups are walked depth first,
        // so texts come out in layout order.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    private static List<String> rows(ContributorRankActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        List<String> rows = new ArrayList<>();
        // Only rows laid out as children are read, not every item of the adapter.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_contributor_nickname)).getText().toString());
        }
        return rows;
    }

    private static String rank(ContributorRankActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_contributor_rank)).getText().toString();
    }

    @Test
    public void showsHeaderAndListAndASurpassMovesTheViewerUp() throws Exception {
        signIn("10001", "Me");
        server.users.add("20001", "Anchor");
        server.users.add("30001", "Ann");
        server.users.add("30002", "Bob");
        server.users.add("30003", "Cid");
        server.ranks.contribute("30001", "20001", 100);
        server.ranks.contribute("30002", "20001", 50);
        server.ranks.contribute("10001", "20001", 10);
        // Cid's 1000 dates from 400 days back, so it tops the all-time header but is not in
        // today's list.
        server.ranks.contribute("30003", "20001", 1000, System.currentTimeMillis() - 400 * DAY);
        ContributorRankActivity activity = open("20001");
        waitFor(() -> rows(activity).size() == 3);

        // The header holds the all-time top three, first place in the middle; the day tab today's.
        assertEquals(List.of("Ann", "Cid", "Bob"), texts(activity.findViewById(R.id.rice_roll_contributor_view)));
        // Today's list ranks Ann 100, Bob 50 and Me 10, which puts the viewer third.
        assertEquals(List.of("Ann", "Bob", "Me"), rows(activity));
        assertEquals("No. 3", rank(activity));

        activity.findViewById(R.id.spikeCheck).performClick();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Only Bob's row, the one right above the viewer, gets a surpass button.
        waitFor(() -> list.getChildAt(1).findViewById(R.id.tv_contributor_spike).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.tv_contributor_spike).getVisibility());
        assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.tv_contributor_spike).getVisibility());
        list.getChildAt(1).findViewById(R.id.tv_contributor_spike).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog prepare = ShadowDialog.getLatestDialog();
        // 41 is Bob's 50 minus the viewer's 10, plus 1.
        assertTrue(texts(prepare.findViewById(R.id.tv_spike_message)).get(0).startsWith("Send 41 coins to Anchor"));

        prepare.findViewById(R.id.tv_spike_confirm).performClick();
        // The confirm dialog gives way to a success dialog, and the rank changes after its OK.
        waitFor(() -> ShadowDialog.getLatestDialog() != prepare);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_success_spike_ok).performClick();
        waitFor(() -> "No. 2".equals(rank(activity)));
        // With 51 today, the viewer now stands between Ann's 100 and Bob's 50.
        assertEquals(List.of("Ann", "Me", "Bob"), rows(activity));
    }

    @Test
    public void anEmptyDayShowsTheEmptyLayout() throws Exception {
        signIn("10001", "Me");
        server.users.add("30003", "Cid");
        // The only contribution is old, so today's list is empty while the header still shows Cid.
        server.ranks.contribute("30003", "20001", 1000, System.currentTimeMillis() - 400 * DAY);
        ContributorRankActivity activity = open("20001");
        View empty = activity.findViewById(R.id.empty_layout);
        // The list, the header and the viewer's row come from separate answers.
        waitFor(() -> empty.getVisibility() == View.VISIBLE
                && activity.getString(R.string.not_on_the_list).equals(rank(activity))
                && texts(activity.findViewById(R.id.rice_roll_contributor_view)).contains("Cid"));

        assertEquals(List.of(activity.getString(R.string.empty_no_data_title)), texts(empty));
        assertEquals(View.GONE, activity.findViewById(R.id.recycler_view).getVisibility());
        // With a single contributor, Cid takes the middle, first-place slot, and the two sides
        // show empty texts.
        assertEquals(List.of("", "Cid", ""), texts(activity.findViewById(R.id.rice_roll_contributor_view)));
        assertEquals(activity.getString(R.string.not_on_the_list), rank(activity));
    }

    @Test
    public void theFirstPlaceHasNoOneToSurpass() throws Exception {
        signIn("10001", "Me");
        server.users.add("30001", "Ann");
        // The viewer's 100 beats Ann's 50, so the viewer is first.
        server.ranks.contribute("10001", "20001", 100);
        server.ranks.contribute("30001", "20001", 50);
        ContributorRankActivity activity = open("20001");
        waitFor(() -> "No. 1".equals(rank(activity)));
        CheckBox spike = activity.findViewById(R.id.spikeCheck);
        spike.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);

        // At first place the check opens a dialog holding tv_rank_first_ok, and the box stays
        // ticked.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tv_rank_first_ok) != null);
        assertTrue(spike.isChecked());
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Row 1, Ann below the viewer, shows no surpass button.
        assertFalse(list.getChildAt(1).findViewById(R.id.tv_contributor_spike).isShown());
    }
}
