/*
 * Builds the list of share targets shown as icon-and-label rows in a RecyclerView and reports
 * which one the user taps. The constructor adds candidate entries, then asks isNeedRemove whether
 * a stored preference list names any of them; if so, only those entries stay, with their labels
 * optionally replaced. onBindViewHolder fills each row from its bean and forwards clicks to the
 * single OnShareIconClickListener as the bean's id.
 */
package com.valvivio.video.mvp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.ccvideo.R;
import com.valvivio.video.bean.serverparam.ShareEntity;
import com.valvivio.video.mvp.bean.ShareIconBean;
import com.valvivio.video.utils.ShareDialogUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ShareIconAdapter extends RecyclerView.Adapter<ShareIconAdapter.ShareIconViewHolder> {

    /**
     * Looks up the icon and label views once per inflated row, so rebinding a recycled row does
     * not search the layout again.
     */
    public static class ShareIconViewHolder extends RecyclerView.ViewHolder {
        AppCompatImageView iconIV;
        AppCompatTextView nameTV;

        public ShareIconViewHolder(View itemView) {
            super(itemView);
            iconIV = itemView.findViewById(com.righthandlive.offline.R.id.share_icon_image_view);
            nameTV = itemView.findViewById(com.righthandlive.offline.R.id.share_icon_name);
        }
    }

    /**
     * Receives the bean's id, the menu item id given as the first constructor argument, not the
     * adapter position.
     */
    public interface OnShareIconClickListener {
        void shareIconClicked(int id);
    }

    /**
     * Rows in display order; filled and filtered only in the constructor, and never changed after
     * that.
     */
    private final List<ShareIconBean> beans = new ArrayList<>(8);

    private OnShareIconClickListener listener;

    public ShareIconAdapter(Context context) {
        // Each group of entries is added only when its key string is non-empty; list order is
        // insertion order, so the entry with type 4 is shown before the one with type 3.
        String keyWx = "YOUR_WECHAT_APP_ID";
        if (!TextUtils.isEmpty(keyWx)) {
             //item1    发送到微信好友
            beans.add(new ShareIconBean(R.id.menu_share_weixin, context.getString(R.string.weixin), R.drawable.ic_wechat, 1, false));
            //item2    广告推广  分享微信好友
            beans.add(new ShareIconBean(R.id.menu_share_wx_promotion, context.getString(R.string.weixin_share), R.mipmap.ic_wechat_spread, 2, false));
            //item3   微信朋友圈
            beans.add(new ShareIconBean(R.id.menu_share_weixin_circle, context.getString(R.string.weixin_circle), R.drawable.ic_wechat_circle, 4, false));
            //item4  广告推广 分享朋友圈
            beans.add(new ShareIconBean(R.id.menu_share_friend_promotion, context.getString(R.string.weixin_circle_share), R.mipmap.ic_wechat_circle_spread, 3, false));
        }
        String qqAppId = "";
        if (!TextUtils.isEmpty(qqAppId)) {
            beans.add(new ShareIconBean(R.id.menu_share_qq, context.getString(R.string.qq), R.drawable.ic_qq, 5, false));
            beans.add(new ShareIconBean(R.id.menu_share_qq_zone, context.getString(R.string.qq_zone), R.drawable.ic_qq_zone, 6, false));
        }
        String sinaKey = "";
        if (!TextUtils.isEmpty(sinaKey)) {
            beans.add(new ShareIconBean(R.id.menu_share_weibo, context.getString(R.string.weibo), R.drawable.ic_wei_bo, 7, false));
        }
        // The copy-link entry is added whatever the keys hold, so the list is never empty before
        // filtering.
        beans.add(new ShareIconBean(R.id.menu_share_copy_url, context.getString(R.string.small_ballon), R.drawable.ic_copy_link, 8, false));
        // Keeps only beans that isNeedRemove marked as targets. Example: a preference list with
        // types 1 and 8 leaves the first entry and copy-link; a list whose types match no bean
        // leaves every entry in place.
        if (isNeedRemove(context)) {
            Iterator<ShareIconBean> iterator = beans.iterator();
            while (iterator.hasNext()) {
                if (!iterator.next().isTarget) {
                    iterator.remove();
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    /**
     * Returns false when the stored list is null or empty; otherwise returns true only if some
     * bean's type equals some entry's type. It also changes the beans it matches, setting isTarget
     * and the label, so it must run after all beans are added.
     */
    public boolean isNeedRemove(Context context){
        List<ShareEntity> list = ShareDialogUtils.getPreferenceShareList(context);
        boolean flag = false;
        if(list==null||list.size()==0){
            return false;
        }else{
            for(int i= 0;i<beans.size();i++){
                for(ShareEntity entity :list){
                    if(beans.get(i).type==entity.type){
                        if(!TextUtils.isEmpty(entity.title)){
                            // A non-empty entry title replaces the label; if several entries share
                            // a type, the last one with a title wins.
                            beans.get(i).nameResId = entity.title;
                        }
                        beans.get(i).isTarget = true;
                        flag = true;
                    }
                }
           }
       }
        return flag;
    }
    @Override
    public void onBindViewHolder(ShareIconViewHolder holder, int position) {
        ShareIconBean bean = beans.get(position);
        holder.iconIV.setImageResource(bean.iconResId);
        holder.nameTV.setText(bean.nameResId);
        // The lambda holds this row's bean and reads listener when clicked, so a listener set
        // after binding still gets the click.
        holder.itemView.setOnClickListener((v) -> {
            if (listener != null) {
                listener.shareIconClicked(bean.id);
            }
        });
    }

    public void setOnShareIconClickListener(OnShareIconClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ShareIconViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShareIconViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share_icon_adapter, parent, false));
    }
}
