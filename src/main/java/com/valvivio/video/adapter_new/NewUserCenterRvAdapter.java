/*
 * The user page's one list adapter. The page hands it the list of the current tab: the profile
 * tab's single user record, the activity tab's posts, or the video tab's images; each kind of
 * item has its own row.
 */
package com.valvivio.video.adapter_new;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ccvideo.R;
import com.valvivio.video.adapter.base_adapter.CommonBaseRVHolder;
import com.valvivio.video.adapter.base_adapter.CommonBaseRvAdapter;
import com.valvivio.video.bean.FindEntity;
import com.valvivio.video.bean.TagEntity;
import com.valvivio.video.bean.solo.PersonalImageArrayEntity;
import com.valvivio.video.bean.user.User;

/**
 * Items are plain Objects; the row kind is chosen from each item's class, and convert binds by the
 * same tests.
 */
public class NewUserCenterRvAdapter extends CommonBaseRvAdapter<Object> {

    private static final int TYPE_USER = 0;
    private static final int TYPE_POST = 1;
    /**
     * These view types are what getLayoutId receives.
     */
    private static final int TYPE_IMAGE = 2;

    public NewUserCenterRvAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);
        // The tests run in order, and anything that is neither User nor FindEntity gets the image
        // row.
        return item instanceof User ? TYPE_USER : item instanceof FindEntity ? TYPE_POST : TYPE_IMAGE;
    }

    @Override
    protected int getLayoutId(int viewType) {
        switch (viewType) {
            case TYPE_USER:
                return R.layout.item_user_center_data;
            case TYPE_POST:
                return R.layout.item_user_center_activity;
            // The default covers TYPE_IMAGE.
            default:
                return R.layout.item_user_center_image;
        }
    }

    @Override
    protected void convert(CommonBaseRVHolder holder, Object item, int position) {
        if (item instanceof User) {
            User user = (User) item;
            StringBuilder tags = new StringBuilder();
            if (user.getTags() != null) {
                for (TagEntity tag : user.getTags()) {
                    // A separator of two spaces goes before every tag but the first: tags a and b
                    // give "a  b".
                    tags.append(tags.length() > 0 ? "  " : "").append(tag.getTagname());
                }
            }
            // Calls chain on the returned holder; a null or empty signature shows the no-signature
            // text instead.
            holder.setText(R.id.tv_user_id, mContext.getString(R.string.user_center_id, user.getName()))
                    .setText(R.id.tv_user_signature, TextUtils.isEmpty(user.getSignature())
                            ? mContext.getString(R.string.user_center_no_signature) : user.getSignature())
                    .setText(R.id.tv_user_location, user.getLocation())
                    .setText(R.id.tv_user_tags, tags);
        } else if (item instanceof FindEntity) {
            FindEntity post = (FindEntity) item;
            holder.setText(R.id.tv_find_content, post.getContent())
                    .setText(R.id.tv_find_time, post.getTime());
        } else if (item instanceof PersonalImageArrayEntity.ImageEntity) {
            ImageView image = holder.getView(R.id.iv_user_image);
            // The bg_user_image drawable shows while loading and again if the load fails.
            Glide.with(mContext).load(((PersonalImageArrayEntity.ImageEntity) item).getUrl())
                    .placeholder(R.drawable.bg_user_image).error(R.drawable.bg_user_image).into(image);
        }
    }
}
