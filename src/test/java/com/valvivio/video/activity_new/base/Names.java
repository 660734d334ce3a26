/*
 * For the list base tests: a test-only endpoint of the server stand-in that pages a list of
 * names, the request a list subclass makes for a page, and a plain adapter for the names.
 */
package com.valvivio.video.activity_new.base;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.RetInfoCallback;
import com.valvivio.server.StubServer;
import com.valvivio.video.net.ApiConstant;

import java.util.ArrayList;
import java.util.List;

class Names {

    static final String PATH = "test/names";
    static final int PAGE = 10;

    /** One page: its names and the start of the next page. */
    static class Page {
        int next;
        List<String> list;
    }

    final List<String> all = new ArrayList<>();
    /** While set, the endpoint refuses every call. */
    volatile boolean failing;

    /** Serves count names, name00, name01 ..., count at a time from start. */
    static Names serve(StubServer server, int count) {
        Names names = new Names();
        for (int i = 0; i < count; i++) {
            names.all.add(String.format("name%02d", i));
        }
        server.on(PATH, call -> {
            if (names.failing) {
                return StubServer.retError("E_TEST", "The list is down");
            }
            int start = Math.min(call.intParam("start", 0), names.all.size());
            Page page = new Page();
            page.list = new ArrayList<>(names.all.subList(start,
                    Math.min(start + call.intParam("count", PAGE), names.all.size())));
            page.next = start + page.list.size();
            return StubServer.retInfo(page);
        });
        return names;
    }

    static void load(Object tag, int start, RetInfoCallback<Page> callback) {
        OkGo.<Page>get(ApiConstant.getHost() + PATH).tag(tag)
                .params("start", start).params("count", PAGE).execute(callback);
    }

    /** Shows each name in a row tall enough that a page fills the screen. */
    static class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<String> mNames;

        Adapter(List<String> names) {
            mNames = names;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(mNames.get(position));
        }

        @Override
        public int getItemCount() {
            return mNames.size();
        }
    }
}
