/*
 * Checks the rename screen for a fan group. It opens with the name from the fans_group_name extra
 * and mirrors each edit into a preview. On save it sends the name to the stub server, posts one
 * EventBusMessage, shows a toast and finishes. A blank name must change nothing on the server and
 * must keep the screen open.
 */
package com.valvivio.video.activity_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.ccvideo.R;
import com.valvivio.video.AppTestBase;
import com.valvivio.video.app.YZBApplication;
import com.valvivio.video.bean.eventbus.EventBusMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class RenameFansActivityTest extends AppTestBase {

    /**
     * A subscriber that keeps the what of every message posted while it is registered, in order of
     * arrival.
     */
    public static class Events {
        final List<Integer> whats = new ArrayList<>();

        @Subscribe
        public void on(EventBusMessage message) {
            whats.add(message.getWhat());
        }
    }

    private RenameFansActivity open(String groupName) {
        Intent intent = new Intent(YZBApplication.getApp(), RenameFansActivity.class)
                .putExtra("fans_group_name", groupName);
        return Robolectric.buildActivity(RenameFansActivity.class, intent).setup().get();
    }

    @Test
    public void renamesTheGroupOnTheServer() throws Exception {
        signIn("10001", "Alice");
        server.fanGroups.setName("10001", "Old Fans");
        Events events = new Events();
        // EventBus.getDefault is shared by the whole process. The subscriber is removed in finally
        // even when an assertion fails, so it cannot see messages from later tests.
        EventBus.getDefault().register(events);
        try {
            RenameFansActivity activity = open("Old Fans");
            EditText name = activity.findViewById(R.id.et_group_name);
            TextView preview = activity.findViewById(R.id.tv_preview_group_name);
            assertEquals("Old Fans", name.getText().toString());
            assertEquals("Old Fans", preview.getText().toString());

            name.setText("Night Owls");
            assertEquals("Night Owls", preview.getText().toString());
            activity.findViewById(R.id.save_btn).performClick();
            waitFor(activity::isFinishing);

            assertEquals("Night Owls", server.fanGroups.name("10001"));
            // Comparing whole lists also proves that only one message was posted.
            assertEquals(List.of(56), events.whats);
            assertEquals(activity.getString(R.string.change_fans_name), ShadowToast.getTextOfLatestToast());
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }

    @Test
    public void blankNameSendsNothing() throws Exception {
        signIn("10001", "Alice");
        // The screen is opened without a group name, and the server holds none for 10001 either,
        // which the final check relies on.
        RenameFansActivity activity = open(null);
        ((EditText) activity.findViewById(R.id.et_group_name)).setText("   ");
        activity.findViewById(R.id.save_btn).performClick();
        // The sleep and the idle give a request, had save sent one, time to reach the server and
        // its answer time to run.
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();

        assertFalse(activity.isFinishing());
        assertNull(server.fanGroups.name("10001"));
    }
}
