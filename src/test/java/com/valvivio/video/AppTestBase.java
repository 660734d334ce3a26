/*
 * Base of the tests: starts the server stand-in for each test and points the app at it, signs a
 * user in the way the app stores a sign-in, and waits for HTTP answers on the main looper (for one,
 * or for every call under way).
 */
package com.valvivio.video;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.valvivio.server.StubServer;
import com.valvivio.server.Users;
import com.valvivio.video.app.YZBApplication;
import com.valvivio.video.bean.user.User;
import com.valvivio.video.db.Preferences;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;

@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = new StubServer();
        System.setProperty("api.host", server.start());
    }

    @After
    public void stopServer() {
        // Runs what is left on the main looper, such as ButterKnife re-enabling clicks.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
        System.clearProperty("api.host");
    }

    /** Adds the user to the server, opens a session and stores it as the app does after sign-in. */
    protected Users.Account signIn(String number, String nickname) {
        Users.Account account = server.users.add(number, nickname);
        Preferences preferences = Preferences.getInstance(YZBApplication.getApp());
        preferences.setSessionId(server.users.signIn(number));
        preferences.setUserNumber(number);
        YZBApplication.setUser(StubServer.GSON.fromJson(StubServer.GSON.toJson(account), User.class));
        return account;
    }

    /** Starts the app as its launcher does and waits for its calls, such as the server's parameters. */
    protected static MainActivity startApp() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        awaitCalls();
        return main;
    }

    /** Runs the main looper until no call is under way, also those that answers started. */
    protected static void awaitCalls() throws InterruptedException {
        Dispatcher dispatcher = OkGo.getInstance().getOkHttpClient().dispatcher();
        do {
            waitFor(() -> dispatcher.runningCallsCount() == 0 && dispatcher.queuedCallsCount() == 0);
            shadowOf(Looper.getMainLooper()).idle();
        } while (dispatcher.runningCallsCount() > 0 || dispatcher.queuedCallsCount() > 0);
    }

    /** Runs the main looper until the condition holds; answers arrive from OkHttp's thread. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for the app");
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
