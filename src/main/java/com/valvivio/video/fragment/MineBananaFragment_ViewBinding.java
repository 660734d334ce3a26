/*
 * Connects the fragment's annotated fields and its click handler to views in the inflated layout,
 * and undoes this on unbind. The constructor finds each required view by id, casts it to the
 * field's type, and attaches debouncing click listeners to the share, settings and centre views.
 * All three listeners forward to the same onClick, which switches on the view id. unbind may run
 * only once: it clears the target reference first, nulls every bound field, and detaches the three
 * listeners so those views no longer reach the fragment.
 */
package com.valvivio.video.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ccvideo.R;
import com.scwang.smartrefresh.layout.old.SmartRefreshLayout;
import com.valvivio.video.view.MyUserPhoto;

public class MineBananaFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  private MineBananaFragment target;

  /**
   * Kept only so unbind can detach the click listeners.
   */
  private View mineShareView;
  private View mineSettingsView;
  private View flCenterView;

  public MineBananaFragment_ViewBinding(final MineBananaFragment target, View source) {
    this.target = target;

    View view;
    target.myUserPhoto = Utils.findRequiredViewAsType(source, R.id.my_user_photo, "field 'myUserPhoto'", MyUserPhoto.class);
    // mine_share is both a field and a click source, so it is found once as a plain View and then
    // cast.
    view = Utils.findRequiredView(source, R.id.mine_share, "field 'mineShare' and method 'onClick'");
    target.mineShare = Utils.castView(view, R.id.mine_share, "field 'mineShare'", ImageView.class);
    mineShareView = view;
    // The debouncing listener filters rapid repeated clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mineName = Utils.findRequiredViewAsType(source, R.id.mine_name, "field 'mineName'", TextView.class);
    target.userGenderTv = Utils.findRequiredViewAsType(source, com.righthandlive.offline.R.id.user_gender_tv, "field 'userGenderTv'", TextView.class);
    target.userTitleTv = Utils.findRequiredViewAsType(source, com.righthandlive.offline.R.id.user_title_tv, "field 'userTitleTv'", TextView.class);
    target.userLevelTv = Utils.findRequiredViewAsType(source, com.righthandlive.offline.R.id.user_level_tv, "field 'userLevelTv'", TextView.class);
    target.userVipLevelIv = Utils.findRequiredViewAsType(source, com.righthandlive.offline.R.id.user_vip_level_iv, "field 'userVipLevelIv'", ImageView.class);
    target.userAnchorLevelIv = Utils.findRequiredViewAsType(source, R.id.user_anchor_level_iv, "field 'userAnchorLevelIv'", ImageView.class);
    target.userNobleLevelIv = Utils.findRequiredViewAsType(source, R.id.user_noble_level_iv, "field 'userNobleLevelIv'", ImageView.class);
    target.userInfoLl = Utils.findRequiredViewAsType(source, com.righthandlive.offline.R.id.user_info_ll, "field 'userInfoLl'", LinearLayout.class);
    target.mineId = Utils.findRequiredViewAsType(source, R.id.mine_id, "field 'mineId'", TextView.class);
    target.mineFans = Utils.findRequiredViewAsType(source, R.id.mine_fans, "field 'mineFans'", TextView.class);
    target.mineAttention = Utils.findRequiredViewAsType(source, R.id.mine_attention, "field 'mineAttention'", TextView.class);
    target.certificationTv = Utils.findRequiredViewAsType(source, R.id.official_cert_level_name, "field 'certificationTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_personal, "field 'mRecyclerView'", RecyclerView.class);
    // space_status is bound as a plain View, so no cast is needed.
    target.space_status = Utils.findRequiredView(source, R.id.space_status, "field 'space_status'");
    target.refresh_layout = Utils.findRequiredViewAsType(source, com.righthandlive.offline.R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    // The settings and centre views only have a click handler and no field on the fragment.
    view = Utils.findRequiredView(source, R.id.mine_settings, "method 'onClick'");
    mineSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_center, "method 'onClick'");
    flCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MineBananaFragment target = this.target;
    // A second call throws instead of silently nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myUserPhoto = null;
    target.mineShare = null;
    target.mineName = null;
    target.userGenderTv = null;
    target.userTitleTv = null;
    target.userLevelTv = null;
    target.userVipLevelIv = null;
    target.userAnchorLevelIv = null;
    target.userNobleLevelIv = null;
    target.userInfoLl = null;
    target.mineId = null;
    target.mineFans = null;
    target.mineAttention = null;
    target.certificationTv = null;
    target.mRecyclerView = null;
    target.space_status = null;
    target.refresh_layout = null;

    // Removing the listeners drops the views' references to the fragment through onClick.
    mineShareView.setOnClickListener(null);
    mineShareView = null;
    mineSettingsView.setOnClickListener(null);
    mineSettingsView = null;
    flCenterView.setOnClickListener(null);
    flCenterView = null;
  }
}
