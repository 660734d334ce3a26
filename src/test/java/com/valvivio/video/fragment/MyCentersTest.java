package com.valvivio.video.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.ccvideo.R;
import com.valvivio.server.Users;
import com.valvivio.video.AppTestBase;
import com.valvivio.video.MainActivity;
import com.valvivio.video.activity.SettingActivity;
import com.valvivio.video.activity_new.EasyLiveMyCenterActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The my-center of each flavour other than the default, opened from the start's tab. */
public class MyCentersTest extends AppTestBase {

    @After
    public void defaultFlavour() {
        System.clearProperty("app.flavor");
    }

    private Users.Account alice() {
        Users.Account alice = signIn("10001", "Alice");
        alice.fans_count = 12;
        alice.follow_count = 3;
        alice.title_name = "Star";
        return alice;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the start's my-center tab under the flavour and waits for the header's nickname. */
    private MainActivity open(String flavor, int nameId) throws Exception {
        System.setProperty("app.flavor", flavor);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_mine).performClick();
        waitFor(() -> main.findViewById(nameId) != null && text(main, nameId).equals("Alice"));
        return main;
    }

    @Test
    public void eachFlavoursCenterFillsItsHeader() throws Exception {
        alice();
        MainActivity qz = open("qz", R.id.mine_name);
        assertEquals("ID:10001", text(qz, R.id.mine_id));
        assertEquals("12", text(qz, R.id.mine_fans));
        assertEquals("Star", text(qz, R.id.user_title_tv));

        MainActivity furong = open("furong", R.id.mine_name);
        assertEquals("3", text(furong, R.id.mine_attention));

        MainActivity liveTool = open("livetool", R.id.tv_user_nickname);
        assertEquals("ID:10001", text(liveTool, R.id.tv_user_id));
        assertEquals("12", text(liveTool, R.id.tv_user_fans));
        liveTool.findViewById(R.id.iv_setting).performClick();
        assertEquals(SettingActivity.class.getName(),
                shadowOf(liveTool).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theEasyLiveTabOpensItsCenterScreen() throws Exception {
        alice();
        System.setProperty("app.flavor", "easylive");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_mine).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(EasyLiveMyCenterActivity.class.getName(), next.getComponent().getClassName());

        EasyLiveMyCenterActivity center = Robolectric.buildActivity(EasyLiveMyCenterActivity.class, next).setup().get();
        waitFor(() -> text(center, R.id.mine_name).equals("Alice"));
        assertEquals("12", text(center, R.id.mine_fans));
        center.findViewById(R.id.iv_go_back).performClick();
        assertEquals(true, center.isFinishing());
    }
}
