/*
 * Tests the my-center tab of MainActivity against the test server. Most tests sign a user in, add
 * center entries on the server, open the tab with openCenter, and wait until the grid holds one
 * cell per entry before reading texts or tapping. A tap is checked through the intent the activity
 * started, read from Robolectric's shadow. The tests cover the redirect to sign-in, the header
 * fields, routing of entries, the bound-phone gate on certification, and copying or sharing the
 * user's link.
 */
package com.valvivio.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ccvideo.R;
import com.valvivio.flavor.activity.LoginActivity;
import com.valvivio.server.Users;
import com.valvivio.video.activity.CashInActivityEx;
import com.valvivio.video.activity.SettingActivity;
import com.valvivio.video.activity.WebViewActivity;
import com.valvivio.video.activity_new.MyFansGroupActivity;
import com.valvivio.video.activity_new.UserCenterActivity;
import com.valvivio.video.activity_new.activity.message.UserGuardActivity;
import com.valvivio.video.activity_new.activity.setting.BindNewPhoneActivity;
import com.valvivio.video.app.YZBApplication;
import com.valvivio.video.db.Preferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class MainActivityTest extends AppTestBase {

    /** Starts the app and shows its my-center tab. */
    private MainActivity openCenter() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_mine).performClick();
        return main;
    }

    /**
     * Reads from the activity's decor view; a missing id or a view that is not a TextView makes
     * the cast or call throw, failing the test at that read.
     */
    private static String text(android.app.Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * The grid's child count is what each test waits on to know the entries have loaded.
     */
    private static RecyclerView grid(MainActivity main) {
        return main.findViewById(R.id.rv_personal);
    }

    /** Taps the grid's cell and returns the screen it started. */
    private Intent tap(MainActivity main, int position) {
        // getChildAt takes a child index, not an adapter position; the two agree here because the
        // tests add at most three entries, all laid out.
        grid(main).getChildAt(position).performClick();
        // getNextStartedActivity removes the intent it returns, so each tap reads only its own,
        // and it is null when the tap started nothing, which the route test checks.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void withNoSessionTheStartOpensTheSignIn() {
        // No signIn here, so no session id is stored; the start goes to LoginActivity and
        // MainActivity finishes.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void showsTheUsersHeaderAndTheServersEntries() throws Exception {
        // The counts, level and certification are set on the server's account after signIn, so the
        // header shows them only from the answer loaded when the tab opens.
        Users.Account alice = signIn("10001", "Alice");
        alice.fans_count = 12;
        alice.follow_count = 3;
        alice.level = 7;
        alice.certification = "Official anchor";
        server.center.add("Recharge", "Recharge", 0);
        server.center.add("Guards", "", 100);
        MainActivity main = openCenter();
        // Waiting for both the two cells and the name keeps either the grid or the header from
        // being read before its data is shown.
        waitFor(() -> grid(main).getChildCount() == 2 && text(main, R.id.mine_name).equals("Alice"));

        assertEquals("ID:10001", text(main, R.id.mine_id));
        assertEquals("12", text(main, R.id.mine_fans));
        assertEquals("3", text(main, R.id.mine_attention));
        // The level is shown with the "Lv." prefix, as the number is with "ID:".
        assertEquals("Lv.7", text(main, R.id.user_level_tv));
        assertEquals("Official anchor", text(main, R.id.official_cert_level_name));
        assertEquals("Recharge", text(grid(main).getChildAt(0), R.id.tv_center_title));
        assertEquals("Guards", text(grid(main).getChildAt(1), R.id.tv_center_title));

        main.findViewById(R.id.fl_center).performClick();
        Intent centre = shadowOf(main).getNextStartedActivity();
        assertEquals(UserCenterActivity.class.getName(), centre.getComponent().getClassName());
        // The user center is opened for the signed-in number, passed as a string extra.
        assertEquals("10001", centre.getStringExtra("extra_user_id"));
        waitFor(() -> true); // ButterKnife takes clicks again once the main looper ran
        main.findViewById(R.id.mine_settings).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tappingAnEntryOpensItsScreen() throws Exception {
        signIn("10001", "Alice");
        server.center.add("Recharge", "Recharge", 0);
        server.center.add("Guards", "", 100);
        server.center.add("Help", "https://help.example/faq", 0);
        MainActivity main = openCenter();
        waitFor(() -> grid(main).getChildCount() == 3);

        // Each entry routes by its fields as added: "Recharge" as second field opens
        // CashInActivityEx, an empty one with 100 opens UserGuardActivity, and an http URL opens
        // the web view with that URL.
        assertEquals(CashInActivityEx.class.getName(), tap(main, 0).getComponent().getClassName());
        assertEquals(UserGuardActivity.class.getName(), tap(main, 1).getComponent().getClassName());
        Intent web = tap(main, 2);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://help.example/faq", web.getStringExtra(WebViewActivity.EXTRA_URL));
    }

    @Test
    public void aRouteUrlOpensTheScreenTheManifestDeclaresForIt() throws Exception {
        signIn("10001", "Alice");
        server.center.add("Fan groups", "oupai://fansgroup", 0);
        // A route URL that no activity declares makes the tap start nothing, so tap returns null
        // below.
        server.center.add("Nowhere", "oupai://nowhere", 0);
        MainActivity main = openCenter();
        waitFor(() -> grid(main).getChildCount() == 2);

        Intent routed = tap(main, 0);
        assertEquals(MyFansGroupActivity.class.getName(), routed.getComponent().getClassName());
        // The routed screen also gets the entry's title as "extra_title".
        assertEquals("Fan groups", routed.getStringExtra("extra_title"));
        assertNull(tap(main, 1));
    }

    @Test
    public void certificationIsGatedOnABoundPhone() throws Exception {
        signIn("10001", "Alice");
        // The entry is titled with the app's own attestation_name string, the title for which the
        // phone gate below is checked.
        server.center.add(YZBApplication.getApp().getString(R.string.attestation_name), "https://cert.example/id", 0);
        MainActivity main = openCenter();
        // The wait also needs the stored "key_param_phone_bind" to read "0", the value the account
        // without a phone auth produces, so the tap sees the unbound state.
        waitFor(() -> grid(main).getChildCount() == 1
                && "0".equals(Preferences.getInstance(main).getString("key_param_phone_bind")));

        grid(main).getChildAt(0).performClick();
        // With no phone bound, the tap shows a dialog asking to bind a phone first instead of
        // opening the page.
        assertEquals(main.getString(R.string.center_bind_phone_first), text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_content));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // Confirming starts BindNewPhoneActivity for a result, carrying 111 and the certification
        // URL as extras.
        Intent bind = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(BindNewPhoneActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals(111, bind.getIntExtra("extra_is_certification", 0));
        assertEquals("https://cert.example/id", bind.getStringExtra("extra_is_certification_url"));

        // With a phone bound, the entry opens the certification page.
        server.users.get("10001").auth.add(new Users.Auth("phone", "86_13800000001"));
        // A second MainActivity loads the parameters again, so the stored flag turns to "1" after
        // the phone auth was added on the server.
        MainActivity again = openCenter();
        waitFor(() -> grid(again).getChildCount() == 1
                && "1".equals(Preferences.getInstance(again).getString("key_param_phone_bind")));
        grid(again).getChildAt(0).performClick();
        assertEquals("https://cert.example/id", shadowOf(again).getNextStartedActivity().getStringExtra(WebViewActivity.EXTRA_URL));
    }

    @Test
    public void shareCopiesOrSharesTheUsersLink() throws Exception {
        Users.Account alice = signIn("10001", "Alice");
        // share_url is set after signIn, so the app gets it only from the user data it loads.
        alice.share_url = "https://valvivio.example/u/10001";
        MainActivity main = openCenter();
        waitFor(() -> text(main, R.id.mine_name).equals("Alice"));

        main.findViewById(R.id.mine_share).performClick();
        GridView sheet = ShadowDialog.getLatestDialog().findViewById(R.id.bottom_sheet_gridview);
        // Position 0 with the copy item's id as row id copies share_mine_desc filled with the
        // number, followed by the share URL with "?appname=banana" appended.
        sheet.performItemClick(null, 0, R.id.menu_share_copy_url);
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        String described = main.getString(R.string.share_mine_desc, "10001") + "https://valvivio.example/u/10001?appname=banana";
        assertEquals(described, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        sheet.performItemClick(null, 1, R.id.menu_share_system);
        // The system share is started only after work on the main looper, so the test waits on
        // peekNextStartedActivity, which leaves the intent queued for the read below.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        // The started intent is a chooser; the intent it wraps as EXTRA_INTENT carries the same
        // text as the clipboard.
        assertEquals(described, chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));

        // Leaving the page while the logo is looked up still shares.
        sheet.performItemClick(null, 1, R.id.menu_share_system);
        // Removing the first fragment right after the tap checks that the share is still started
        // once the page is gone.
        main.getSupportFragmentManager().beginTransaction().remove(main.getSupportFragmentManager().getFragments().get(0)).commitNow();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
    }
}
