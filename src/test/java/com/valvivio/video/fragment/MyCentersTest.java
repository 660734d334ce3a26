/*
 * These tests pick a flavour by setting the app.flavor system property before building
 * MainActivity. They then tap the mine tab and check that flavour's header, list and navigation.
 * Each open builds a fresh MainActivity, so one test can check several flavours in turn. alice
 * signs in and sets the counts and title the headers show. server.center supplies the list
 * entries. Started screens are read with shadowOf(...).getNextStartedActivity().
 */
package com.valvivio.video.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ccvideo.R;
import com.valvivio.server.Users;
import com.valvivio.video.AppTestBase;
import com.valvivio.video.MainActivity;
import com.valvivio.video.activity.CashInActivityEx;
import com.valvivio.video.activity.SettingActivity;
import com.valvivio.video.activity.list.SelectPersonalImageActivity;
import com.valvivio.video.activity_new.EasyLiveMyCenterActivity;
import com.valvivio.video.activity_new.MyFansGroupActivity;
import com.valvivio.video.activity_new.activity.message.AttentionActivity;
import com.valvivio.video.activity_new.activity.message.FansActivity;
import com.valvivio.video.bean.PersonalListEntity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** The my-center of each flavour other than the default, opened from the start's tab. */
public class MyCentersTest extends AppTestBase {

    /**
     * The property is cleared after each test so a flavour cannot carry over into tests that
     * expect the default one.
     */
    @After
    public void defaultFlavour() {
        System.clearProperty("app.flavor");
    }

    /**
     * 12 fans, 3 follows and the title "Star" are the values the header assertions below expect.
     */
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
        // The property is set before the activity is built, so that this build uses the flavour.
        System.setProperty("app.flavor", flavor);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_mine).performClick();
        // The null check comes first because the nickname view exists only once that flavour's
        // center is attached. The wait then lasts until the account's nickname is filled in.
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

        // The furong center shows the follow count, 3, in mine_attention.
        MainActivity furong = open("furong", R.id.mine_name);
        assertEquals("3", text(furong, R.id.mine_attention));

        // The livetool center uses its own view ids, and its settings icon starts SettingActivity.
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
        // Under easylive, the mine tab starts a separate activity instead of showing a center
        // inside the main screen.
        main.findViewById(R.id.main_tab_mine).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(EasyLiveMyCenterActivity.class.getName(), next.getComponent().getClassName());

        // The center is built with the intent the tab started, as the system would launch it.
        EasyLiveMyCenterActivity center = Robolectric.buildActivity(EasyLiveMyCenterActivity.class, next).setup().get();
        waitFor(() -> text(center, R.id.mine_name).equals("Alice"));
        assertEquals("12", text(center, R.id.mine_fans));
        // The back icon finishes the center screen.
        center.findViewById(R.id.iv_go_back).performClick();
        assertEquals(true, center.isFinishing());
    }

    /** The screen that the view's tap started; the main looper runs after it, as bound clicks need. */
    private static Intent tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void theListsShowTheServersEntriesAndATapRoutesAsInTheGrid() throws Exception {
        alice();
        // Two entries are added, in order. Item clicks below show that the first routes to
        // recharge and the second to the fan groups screen.
        server.center.add("Recharge", "Recharge", 0);
        server.center.add("Fan groups", "oupai://fansgroup", 0);
        MainActivity qz = open("qz", R.id.mine_name);
        ListView list = qz.findViewById(R.id.my_center_listview);
        // qz shows the entries in a ListView, and position 1 holds the second entry added.
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("Fan groups", ((PersonalListEntity) list.getAdapter().getItem(1)).getTitle());
        shadowOf(list).performItemClick(0);
        assertEquals(CashInActivityEx.class.getName(), shadowOf(qz).getNextStartedActivity().getComponent().getClassName());
        shadowOf(list).performItemClick(1);
        assertEquals(MyFansGroupActivity.class.getName(), shadowOf(qz).getNextStartedActivity().getComponent().getClassName());

        MainActivity furong = open("furong", R.id.mine_name);
        // furong uses the same id, but for a RecyclerView.
        RecyclerView rows = furong.findViewById(R.id.my_center_listview);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
    }

    @Test
    public void theHookedControlsOpenTheirScreens() throws Exception {
        alice();
        MainActivity qz = open("qz", R.id.mine_name);
        // Both qz controls start their screen directly.
        assertEquals(MyFansGroupActivity.class.getName(), tap(qz, R.id.mine_fans_group).getComponent().getClassName());
        assertEquals(SelectPersonalImageActivity.class.getName(), tap(qz, R.id.mine_image_manager).getComponent().getClassName());

        MainActivity liveTool = open("livetool", R.id.tv_user_nickname);
        // The livetool follow and fans rows pass the signed-in user's id, 10001, as extra_user_id.
        Intent follows = tap(liveTool, R.id.ll_user_follow);
        assertEquals(AttentionActivity.class.getName(), follows.getComponent().getClassName());
        assertEquals("10001", follows.getStringExtra("extra_user_id"));
        Intent fans = tap(liveTool, R.id.ll_user_fans);
        assertEquals(FansActivity.class.getName(), fans.getComponent().getClassName());
        assertEquals("10001", fans.getStringExtra("extra_user_id"));
    }
}
