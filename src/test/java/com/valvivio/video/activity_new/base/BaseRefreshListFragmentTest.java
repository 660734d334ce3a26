/*
 * Checks BaseRefreshListFragment through a minimal subclass that pages names from the stub and
 * registers on EventBus. A tap on the error view retries, and load-more then continues from the
 * server's cursor. Once the fragment is removed, its view fields are nulled and it is
 * unregistered, while a late answer still reaches onFinish. The subclass starts its own first load
 * in onViewCreated and sets finished in onFinish, which lets a test wait for an answer that no
 * longer shows anywhere.
 */
package com.valvivio.video.activity_new.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ccvideo.R;
import com.lzy.okgo.callback.RetInfoCallback;
import com.lzy.okgo.model.Response;
import com.valvivio.video.AppTestBase;
import com.valvivio.video.bean.eventbus.EventBusMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

public class BaseRefreshListFragmentTest extends AppTestBase {

    /** A list fragment as a subclass writes one: it listens for events and pages names. */
    public static class NamesFragment extends BaseRefreshListFragment {
        final List<String> names = new ArrayList<>();
        private final Names.Adapter mAdapter = new Names.Adapter(names);
        /**
         * Set in onFinish, so a test can wait for an answer even when no view shows it.
         */
        boolean finished;

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // The base class must unregister this, as the removal test expects.
            EventBus.getDefault().register(this);
            // The fragment starts its own first load once the base class has set up the views.
            startLoadData();
        }

        @Subscribe
        public void onEvent(EventBusMessage message) {
        }

        @Override
        protected void initRecyclerView(RecyclerView recyclerView) {
            // A fragment has no context of its own, so the host's context is used.
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(mAdapter);
        }

        @Override
        protected void onLoadData(final boolean loadMore, int index) {
            Names.load(this, index, new RetInfoCallback<Names.Page>() {
                @Override
                public void onSuccess(Response<Names.Page> response) {
                    if (!loadMore) {
                        names.clear();
                    }
                    names.addAll(response.body().list);
                    mAdapter.notifyDataSetChanged();
                    onLoadSuccess(loadMore, response.body().next, response.body().list.size());
                }

                @Override
                public void onErrorInfo(String code, String msg) {
                    onLoadError(loadMore);
                }

                @Override
                public void onFinish() {
                    finishLoad(loadMore);
                    finished = true;
                }
            });
        }
    }

    private static NamesFragment add(AppCompatActivity host) {
        NamesFragment fragment = new NamesFragment();
        // commitNow attaches the fragment and creates its view before returning, so its fields can
        // be read right away.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static String title(View emptyLayout) {
        return ((TextView) ((ViewGroup) emptyLayout).getChildAt(1)).getText().toString();
    }

    @Test
    public void aTapOnTheErrorViewRefreshesThenLoadMoreContinues() throws Exception {
        Names names = Names.serve(server, 25);
        names.failing = true;
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NamesFragment fragment = add(host);
        // The fragment shows a different error string than the activity does.
        String error = host.getString(R.string.network_error_please_refresh);
        waitFor(() -> error.equals(title(fragment.mEmptyLayout)));
        assertEquals(View.GONE, fragment.mRecyclerView.getVisibility());

        names.failing = false;
        // A tap on the error view starts a refresh.
        fragment.mEmptyLayout.performClick();
        waitFor(() -> fragment.names.size() == 10);
        assertEquals(View.VISIBLE, fragment.mRecyclerView.getVisibility());
        assertEquals(View.GONE, fragment.mEmptyLayout.getVisibility());

        // Load-more still works after the recovery and continues from cursor 10.
        fragment.mRecyclerView.scrollBy(0, 100000);
        waitFor(() -> fragment.names.size() == 20);
        assertEquals("name10", fragment.names.get(10));
    }

    @Test
    public void anAnswerAfterTheViewIsGoneTouchesNoView() throws Exception {
        Names.serve(server, 25);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NamesFragment fragment = add(host);
        // The fragment is removed right after it is added, while its first load can still be
        // pending.
        host.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();

        assertNull(fragment.mRecyclerView);
        assertNull(fragment.mRefreshLayout);
        assertFalse(EventBus.getDefault().isRegistered(fragment));
        // Waiting for onFinish lets the late answer run its callbacks after the views are gone.
        waitFor(() -> fragment.finished);
    }
}
