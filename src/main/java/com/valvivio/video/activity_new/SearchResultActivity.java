/*
 * One section of a search, opened by the search screen's "more" buttons: the keyword
 * ("extra_contact_name") and the section code ("extra_video_type": "1" users, "2" lives,
 * "3" videos), sent to the server as the search type. Shows the section's name, keyword and
 * number of matches above the list of them.
 */
package com.valvivio.video.activity_new;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ccvideo.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.LotusCallback;
import com.lzy.okgo.model.Response;
import com.valvivio.video.adapter_new.SearchRvAdapter;
import com.valvivio.video.base.BaseActivity;
import com.valvivio.video.bean.SearchInfoEntity;
import com.valvivio.video.net.ApiConstant;

import java.util.ArrayList;
import java.util.List;

public class SearchResultActivity extends BaseActivity {

    /**
     * The single request asks for matches 0 up to this count. The count in the title comes from
     * the server separately, so it can be larger than the list shown.
     */
    private static final int MAX_COUNT = 100;

    private TextView mTvTitle;
    private SearchRvAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        mTvTitle = findViewById(R.id.tv_search_result_title);
        RecyclerView list = findViewById(R.id.rv_search_result);
        list.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SearchRvAdapter(this);
        list.setAdapter(mAdapter);

        // A type other than "1" or "2", including a missing one, is handled as videos below.
        final String keyword = getIntent().getStringExtra("extra_contact_name");
        final String type = getIntent().getStringExtra("extra_video_type");
        // tag(this) marks the request with this activity, so OkGo can cancel it by that tag.
        // onSuccess still checks isFinishing in case the answer arrives after the screen closes.
        OkGo.<SearchInfoEntity>post(ApiConstant.getLotusSearch())
                .tag(this)
                .params("type", type)
                .params("keyWord", keyword)
                .params("start", 0)
                .params("count", MAX_COUNT)
                .execute(new LotusCallback<SearchInfoEntity>() {
                    @Override
                    protected boolean enableErrorToast() {
                        return true;
                    }

                    @Override
                    public void onSuccess(Response<SearchInfoEntity> response) {
                        SearchInfoEntity entity = response.body();
                        // A closed screen or a null body leaves the views as the layout set them.
                        if (isFinishing() || entity == null) {
                            return;
                        }
                        // Typed as Object so that the list of whichever section was chosen can be
                        // added.
                        List<Object> items = new ArrayList<>();
                        int section;
                        int count;
                        // Example: type "2" picks the lives name, getLiveCount and getLives. If
                        // getLives is null, the list stays empty while the title still shows the
                        // server's count.
                        if ("1".equals(type)) {
                            section = R.string.search_section_users;
                            count = entity.getUserCount();
                            if (entity.getUsers() != null) {
                                items.addAll(entity.getUsers());
                            }
                        } else if ("2".equals(type)) {
                            section = R.string.search_section_lives;
                            count = entity.getLiveCount();
                            if (entity.getLives() != null) {
                                items.addAll(entity.getLives());
                            }
                        } else {
                            section = R.string.search_section_videos;
                            count = entity.getVideoCount();
                            if (entity.getVideos() != null) {
                                items.addAll(entity.getVideos());
                            }
                        }
                        // The section name, keyword and count are passed in that order, so
                        // search_result_title must take three arguments in that order.
                        mTvTitle.setText(getString(R.string.search_result_title, getString(section), keyword, count));
                        // This is the only fill of the list, since the one request is made in
                        // onCreate.
                        mAdapter.setList(items);
                    }
                });
    }
}
