/*
 * Rows of the search results: a user (avatar, nickname, user number) or a live or recorded video
 * (cover, title, owner's nickname, a "live" mark while it is live). A tap on a user opens the
 * user's page, a tap on a video opens it, unless the screen sets its own listener.
 */
package com.valvivio.video.adapter_new;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ccvideo.R;
import com.valvivio.video.adapter.base_adapter.CommonBaseRVHolder;
import com.valvivio.video.adapter.base_adapter.CommonBaseRvAdapter;
import com.valvivio.video.bean.search.SearchVideoEntity;
import com.valvivio.video.bean.user.User;
import com.valvivio.video.utils.UserUtil;
import com.valvivio.video.utils.Utils;

/**
 * The result rows are users or videos; the row kind and binding follow each item's class.
 */
public class SearchRvAdapter extends CommonBaseRvAdapter<Object> {

    private static final int TYPE_USER = 0;
    private static final int TYPE_VIDEO = 1;

    public SearchRvAdapter(Context context) {
        super(context);
        // A default listener is set here; a screen's own setOnItemClickListener replaces it, since
        // the base keeps one listener.
        setOnItemClickListener(new OnItemClickListener<Object>() {
            @Override
            public void onItemClick(CommonBaseRVHolder holder, Object item, int position) {
                // Items that are neither User nor SearchVideoEntity do nothing on tap.
                if (item instanceof User) {
                    UserUtil.showUserInfo(mContext, ((User) item).getName());
                } else if (item instanceof SearchVideoEntity) {
                    SearchVideoEntity video = (SearchVideoEntity) item;
                    Utils.watchVideo(mContext, video.getVid(), video.getPermission());
                }
            }
        });
    }

    public void removeAll() {
        // Clears the base list and rebinds, as setList(null) would.
        mList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Anything that is not a User counts as a video; convert then casts it to
        // SearchVideoEntity, so the list may hold only these two kinds.
        return mList.get(position) instanceof User ? TYPE_USER : TYPE_VIDEO;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return viewType == TYPE_USER ? R.layout.item_search_user : R.layout.item_search_video;
    }

    @Override
    protected void convert(CommonBaseRVHolder holder, Object item, int position) {
        if (item instanceof User) {
            User user = (User) item;
            UserUtil.loadUserPhoto(mContext, user.getLogourl(), holder.getView(R.id.iv_search_user_logo));
            holder.setText(R.id.tv_search_user_nickname, user.getNickname());
            // The shown number is the user's name field put into the search_user_number text.
            holder.setText(R.id.tv_search_user_number, mContext.getString(R.string.search_user_number, user.getName()));
        } else {
            SearchVideoEntity video = (SearchVideoEntity) item;
            // The search_video_thumb drawable shows while the cover loads and if it fails.
            Glide.with(mContext).load(video.getThumb()).placeholder(R.drawable.search_video_thumb)
                    .error(R.drawable.search_video_thumb).into((ImageView) holder.getView(R.id.iv_search_video_thumb));
            holder.setText(R.id.tv_search_video_title, video.getTitle());
            holder.setText(R.id.tv_search_video_nickname, video.getNickname());
            // Set both ways on each bind so a reused row does not keep the live mark of its
            // previous video.
            holder.getView(R.id.tv_search_video_living).setVisibility(video.isLiving() ? View.VISIBLE : View.GONE);
        }
    }
}
