/*
 * Tests of the tool tip popup. A helper parses a tool's JSON with the server's Gson, hands the
 * tool to the popup through onToolTouchDown, and shows the popup anchored to a button. The tests
 * then read the popup's name, type, description and time texts. They check that only type 6
 * reformats the end time and that an empty end time stays empty.
 */
package com.valvivio.video.activity_new.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ccvideo.R;
import com.valvivio.server.StubServer;
import com.valvivio.video.AppTestBase;
import com.valvivio.video.bean.gift.PackageToolEntity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class GiftTipPopTest extends AppTestBase {

    /** Shows the tip for a tool, as the server sends one, below a button of the screen. */
    private static GiftTipPop show(AppCompatActivity activity, String toolJson) {
        // The anchor is made the activity's content so it has a screen location that the popup can
        // sit below.
        Button anchor = new Button(activity);
        activity.setContentView(anchor);
        GiftTipPop pop = new GiftTipPop(activity);
        // The tool is passed in before show, because the popup fills its views during show.
        pop.onToolTouchDown(StubServer.GSON.fromJson(toolJson, PackageToolEntity.class));
        pop.anchorView(anchor).show();
        return pop;
    }

    private static String text(GiftTipPop pop, int id) {
        return ((TextView) pop.findViewById(id)).getText().toString();
    }

    @Test
    public void showsATimeLimitedToolWithTheDayItExpires() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // This is a type 6 tool with a full end time including the clock time.
        GiftTipPop pop = show(activity, "{\"tool_name\":\"Rename card\",\"type\":6,"
                + "\"desc\":\"Changes your nickname once\",\"limit_end_time\":\"2030-05-01 23:59:59\"}");

        assertTrue(pop.isShowing());
        assertEquals("Rename card", text(pop, com.righthandlive.offline.R.id.tv_tool_name));
        assertEquals(activity.getString(R.string.tool_type_limited), text(pop, com.righthandlive.offline.R.id.tv_tool_type));
        assertEquals("Changes your nickname once", text(pop, com.righthandlive.offline.R.id.tv_tool_desc));
        // Only the day part of the end time goes into the pre_failure text. The clock time is
        // dropped.
        assertEquals(activity.getString(R.string.pre_failure, "2030-05-01"), text(pop, com.righthandlive.offline.R.id.tv_tool_time));
    }

    @Test
    public void onlyType6FormatsTheEndTimeAndAnEmptyOneStaysEmpty() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // With type 6 and an empty end time, the time text stays empty.
        GiftTipPop limited = show(activity, "{\"tool_name\":\"Horn\",\"type\":6,\"limit_end_time\":\"\"}");
        assertEquals("", text(limited, com.righthandlive.offline.R.id.tv_tool_time));

        // A type 2 tool shows its end time unchanged and uses the package type label.
        GiftTipPop kept = show(activity, "{\"tool_name\":\"Horn\",\"type\":2,\"limit_end_time\":\"2030-05-01 23:59:59\"}");
        assertEquals("2030-05-01 23:59:59", text(kept, com.righthandlive.offline.R.id.tv_tool_time));
        assertEquals(activity.getString(R.string.tool_type_package), text(kept, com.righthandlive.offline.R.id.tv_tool_type));
    }
}
