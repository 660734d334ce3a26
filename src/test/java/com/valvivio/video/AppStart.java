/*
 * Runs the app once end to end and records what it shows. start fills the server's account and
 * my-center entries, launches MainActivity and whichever screen its tab opens, waits for the
 * user's data and a further second, then lays the window out at a fixed size, draws it into a
 * bitmap and prints the texts that texts collects from the visible views.
 */
package com.valvivio.video;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ccvideo.R;
import com.valvivio.server.Users;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (README), not a test: surefire's default includes leave it out of `mvn test`.
 * It starts the server stand-in holding a signed-in user and some my-center entries, launches
 * MainActivity, opens its my-center tab (the flavour's, from -Dapp.flavor), writes the screen to
 * target/start.png and prints the texts shown. It draws with native graphics, which has no Arm
 * library.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        // The fields below are set on the server's account after signIn copied it into the app, so
        // they reach the screen only through the answers it loads after launch.
        Users.Account alice = signIn("10001", "Alice");
        alice.gender = "female";
        alice.birthday = "1998-5-20";
        alice.level = 12;
        alice.vip = 1;
        alice.vip_level = 2;
        alice.anchor_level = 3;
        alice.certification = "Official anchor";
        alice.fans_count = 1024;
        alice.follow_count = 56;
        alice.share_url = "https://valvivio.example/u/10001";
        server.center.add("Recharge", "Recharge", 0);
        server.center.add("My earnings", "My earnings", 0);
        server.center.add("My guards", "", 100);
        server.center.add("Invite friends", "", 101);
        server.center.add("Fan groups", "oupai://fansgroup", 0);
        server.center.add("Verify your identity", "https://valvivio.example/cert", 0);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_mine).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        // When the tab starts another activity, that activity is built from the started intent and
        // drawn; when it starts none, MainActivity itself is drawn.
        Activity shown = opened == null ? main : Robolectric.buildActivity(
                Class.forName(opened.getComponent().getClassName()).asSubclass(Activity.class), opened).setup().get();
        View root = shown.getWindow().getDecorView();
        // The name showing among the visible texts marks that the user's data has arrived.
        waitFor(() -> texts(root).contains("Alice"));
        // For one more second the main looper is idled every 50 ms, so later answers and posted
        // work can settle before the screen is drawn.
        long until = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < until) {
            waitFor(() -> true);
            Thread.sleep(50);
        }

        // Measuring with EXACTLY specs and then laying out gives the decor view a 540 by 960 size
        // without a real window, and the bitmap is made the same size.
        int w = 540, h = 960;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so FileOutputStream fails if its target
        // folder does not exist there.
        File png = new File(System.getProperty("user.dir"), "target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + shown.getClass().getSimpleName() + ", written to " + png);
        System.out.println("Texts shown:");
        for (String text : texts(root)) {
            System.out.println("  " + text);
        }
    }

    /** The non-empty texts of the visible text views under the view, in layout order. */
    private static List<String> texts(View view) {
        // A view that is not VISIBLE yields an empty list and its children are skipped, so
        // INVISIBLE and GONE subtrees both drop out; a parent's text comes before its children's,
        // depth first.
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
