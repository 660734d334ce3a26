/*
 * Tests of the share panel's adapter, run on plain Robolectric without the app test base. show
 * places the adapter in a four-column grid as the activity's content and runs the main looper so
 * the rows are laid out. labels reads each laid-out row's name in order. The test checks the
 * default targets, then a list stored under KEY_SHARE_LIST, and the id reported when a row is
 * tapped.
 */
package com.valvivio.video.mvp.adapter;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ccvideo.R;
import com.valvivio.video.db.Preferences;
import com.valvivio.video.utils.ShareDialogUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShareIconAdapterTest {

    /** Shows the adapter's targets in a grid of an activity, as a share panel does. */
    private static RecyclerView show(AppCompatActivity activity, ShareIconAdapter adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new GridLayoutManager(activity, 4));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Without running the looper, no layout pass happens and the list has no children to read.
        ShadowLooper.idleMainLooper();
        return list;
    }

    /**
     * Only laid-out rows are read, so this matches the adapter only while every row fits on
     * screen, as the five rows here do.
     */
    private static List<String> labels(RecyclerView list) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            labels.add(((TextView) list.getChildAt(i).findViewById(R.id.share_icon_name)).getText().toString());
        }
        return labels;
    }

    @Test
    public void theStoredListKeepsItsTargetsWithTheirLabels() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // With nothing stored, the adapter shows these five targets.
        assertEquals(List.of("WeChat", "WeChat promotion", "Moments", "Moments promotion", "Copy link"),
                labels(show(activity, new ShareIconAdapter(activity))));

        // The entry of type 4 brings its own title, while the entry of type 8 has none and gets
        // the copy-link label.
        Preferences.getInstance(activity).putString(ShareDialogUtils.KEY_SHARE_LIST,
                "[{\"type\":4,\"title\":\"Friends feed\"},{\"type\":8}]");
        // A new adapter is built after storing the list, so the stored list is what it shows.
        ShareIconAdapter adapter = new ShareIconAdapter(activity);
        // A one-element array lets the lambda record the tapped id.
        int[] tapped = new int[1];
        adapter.setOnShareIconClickListener(id -> tapped[0] = id);
        RecyclerView list = show(activity, adapter);
        assertEquals(List.of("Friends feed", "Copy link"), labels(list));
        // Child 1 is the type 8 row, which reports menu_share_copy_url.
        list.getChildAt(1).performClick();
        assertEquals(R.id.menu_share_copy_url, tapped[0]);
    }
}
