/*
 * Checks BaseRefreshListActivity through a minimal subclass that pages names from the stub through
 * Names. Load-more continues from the cursor the server returns, a pull refresh restarts from the
 * first page, a failed load shows the error view and an empty success shows the no-data view.
 * onLoadData fetches a page, and its success handler replaces or appends names before reporting
 * onLoadSuccess. Its error handler calls onLoadError, and onFinish calls finishLoad with the same
 * load-more flag.
 */
package com.valvivio.video.activity_new.base;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ccvideo.R;
import com.lzy.okgo.callback.RetInfoCallback;
import com.lzy.okgo.model.Response;
import com.valvivio.video.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

public class BaseRefreshListActivityTest extends AppTestBase {

    /** A list screen as a subclass writes one: pages of names from the server. */
    public static class NamesActivity extends BaseRefreshListActivity {
        /**
         * Package-private so the tests can read what was loaded.
         */
        final List<String> names = new ArrayList<>();
        private final Names.Adapter mAdapter = new Names.Adapter(names);

        @Override
        protected void initRecyclerView(RecyclerView recyclerView) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(mAdapter);
        }

        @Override
        protected void onLoadData(final boolean loadMore, int index) {
            Names.load(this, index, new RetInfoCallback<Names.Page>() {
                @Override
                public void onSuccess(Response<Names.Page> response) {
                    // A refresh clears the old names first, while a load-more appends to them.
                    if (!loadMore) {
                        names.clear();
                    }
                    names.addAll(response.body().list);
                    mAdapter.notifyDataSetChanged();
                    // Hands the base class the server's next cursor and this page's size; the
                    // first test shows the next load-more starting at that cursor.
                    onLoadSuccess(loadMore, response.body().next, response.body().list.size());
                }

                @Override
                public void onErrorInfo(String code, String msg) {
                    onLoadError(loadMore);
                }

                @Override
                public void onFinish() {
                    finishLoad(loadMore);
                }
            });
        }
    }

    private static String title(View emptyLayout) {
        // The empty layout's second child is its title text.
        return ((TextView) ((ViewGroup) emptyLayout).getChildAt(1)).getText().toString();
    }

    @Test
    public void loadsMoreFromTheCursorAndRefreshesFromTheStart() throws Exception {
        // 25 names are served in pages of 10.
        Names.serve(server, 25);
        NamesActivity activity = Robolectric.buildActivity(NamesActivity.class).setup().get();
        waitFor(() -> activity.names.size() == 10);

        activity.mRecyclerView.scrollBy(0, 100000);
        waitFor(() -> activity.names.size() == 20);
        // The second page starts at cursor 10, with "name10".
        assertEquals("name10", activity.names.get(10));

        activity.mRefreshLayout.autoRefresh();
        waitFor(() -> activity.names.size() == 10);
        // The refresh cleared the list and loaded the first page again.
        assertEquals("name00", activity.names.get(0));
        assertEquals(View.VISIBLE, activity.mRecyclerView.getVisibility());
        assertEquals(View.GONE, activity.mEmptyLayout.getVisibility());
    }

    @Test
    public void aFailedLoadShowsTheErrorViewAndAnEmptyOneTheEmptyView() throws Exception {
        Names names = Names.serve(server, 0);
        // While failing is set, the stub answers the names request with an error.
        names.failing = true;
        NamesActivity activity = Robolectric.buildActivity(NamesActivity.class).setup().get();
        String error = activity.getString(R.string.Network_error);
        waitFor(() -> error.equals(title(activity.mEmptyLayout)));
        assertEquals(View.VISIBLE, activity.mEmptyLayout.getVisibility());
        assertEquals(View.GONE, activity.mRecyclerView.getVisibility());

        names.failing = false;
        activity.mRefreshLayout.autoRefresh();
        String empty = activity.getString(R.string.empty_no_data_title);
        // Once the error is cleared, an empty answer replaces the error title with the no-data
        // title.
        waitFor(() -> empty.equals(title(activity.mEmptyLayout)));
        assertEquals(View.VISIBLE, activity.mEmptyLayout.getVisibility());
    }
}
