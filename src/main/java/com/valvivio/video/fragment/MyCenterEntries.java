/*
 * The my-center entries (the server's personal menu) as every my-center shows them: load fetches
 * them, keeps the certification entry's url in Preferences and shows them in the lists given to
 * showIn, and click routes a tapped entry to a native screen, a routed deep link or a web view;
 * the certification entry is gated on a phone-bound flag kept in Preferences. Written for
 * MineBananaFragment, whose grid uses it too.
 */
package com.valvivio.video.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ccvideo.R;
import com.github.mzule.activityrouter.router.Routers;
import com.valvivio.video.activity.CashInActivityEx;
import com.valvivio.video.activity.FreeFlowWebViewActivity;
import com.valvivio.video.activity_new.activity.message.InviteFriendsActivity;
import com.valvivio.video.activity_new.activity.message.UserGuardActivity;
import com.valvivio.video.activity_new.activity.profit.MyProfitNewActivity;
import com.valvivio.video.activity_new.item.BananaCenterRvAdapter;
import com.valvivio.video.bean.PersonalListEntity;
import com.valvivio.video.bean.PersonalListEntityArray;
import com.valvivio.video.db.Preferences;
import com.valvivio.video.net.ApiHelper;
import com.valvivio.video.net.MyRequestCallBack;
import com.valvivio.video.utils.DialogUtil;
import com.valvivio.video.utils.SingleToast;
import com.valvivio.video.utils.StatisticsUtil;
import com.valvivio.video.utils.WebViewIntentUtils;

import java.util.ArrayList;
import java.util.List;

public class MyCenterEntries {

    /** Gets the entries each time they are loaded. */
    public interface OnEntriesListener {
        void onEntries(List<PersonalListEntity> entries);
    }

    private final Activity mActivity;
    /** The fragment that shows the entries, or null when the activity itself does. */
    private final Fragment mFragment;
    private final Preferences mPref;
    /**
     * Replaces an entry's own url when that entry's redirect flag is 1; it starts as an empty
     * string.
     */
    protected String huaWeiUrl = "";
    /**
     * Last certification url read from Preferences; it is also handed to the bind-phone dialog
     * when that dialog is first created.
     */
    protected String certificationUrl;
    /**
     * Read from Preferences on each certification tap; click treats "1" and "0" as two states and
     * any other value, including empty, as a third.
     */
    protected String phoneBind;
    /**
     * Built lazily on first use and then reused, so it keeps the certificationUrl it was created
     * with.
     */
    private Dialog mConfirmBindPhoneDialog;
    private ArrayAdapter<PersonalListEntity> mListAdapter;
    private BananaCenterRvAdapter mRvAdapter;

    /** The entries of a my-center fragment, which must be attached. */
    public MyCenterEntries(Fragment fragment) {
        this(fragment.getActivity(), fragment);
    }

    /** The entries of a my-center activity. */
    public MyCenterEntries(Activity activity) {
        this(activity, null);
    }

    private MyCenterEntries(Activity activity, Fragment fragment) {
        mActivity = activity;
        mFragment = fragment;
        mPref = Preferences.getInstance(activity);
    }

    /** Shows the entries in the list as rows, a tap on one routed by click. */
    public MyCenterEntries showIn(ListView list) {
        mListAdapter = new ArrayAdapter<PersonalListEntity>(mActivity, R.layout.item_center_entry_row) {
            @Override
            public View getView(int position, View row, ViewGroup parent) {
                if (row == null) {
                    row = LayoutInflater.from(mActivity).inflate(R.layout.item_center_entry_row, parent, false);
                }
                BananaCenterRvAdapter.show(mActivity, row.findViewById(R.id.iv_center_icon),
                        row.findViewById(R.id.tv_center_title), getItem(position));
                return row;
            }
        };
        list.setAdapter(mListAdapter);
        list.setOnItemClickListener((parent, view, position, id) -> click(mListAdapter.getItem(position)));
        return this;
    }

    /** Shows the entries in the list as rows, a tap on one routed by click. */
    public MyCenterEntries showIn(RecyclerView list) {
        mRvAdapter = new BananaCenterRvAdapter(mActivity, R.layout.item_center_entry_row);
        mRvAdapter.setOnItemClickListener((holder, item, position) -> click(item));
        list.setLayoutManager(new LinearLayoutManager(mActivity));
        list.setAdapter(mRvAdapter);
        return this;
    }

    /** Loads the entries into the list that showIn was given. */
    public void load() {
        load(null);
    }

    /** Loads the entries, hands them to the listener (when not null) and shows them. */
    public void load(final OnEntriesListener listener) {
        ApiHelper.getInstance(mActivity).getPersonalListData(new MyRequestCallBack<PersonalListEntityArray>() {
            @Override
            public void onSuccess(PersonalListEntityArray personalListEntityArray) {
                // The response can arrive after the screen is gone, so nothing is touched then.
                if (personalListEntityArray == null || personalListEntityArray.getPersonal_info() == null
                        || (mFragment != null ? !mFragment.isAdded() : mActivity.isFinishing())) {
                    return;
                }
                List<PersonalListEntity> entries = new ArrayList<>(personalListEntityArray.getPersonal_info());
                // Refreshes the certification url in Preferences that click and
                // getCertificationUrl read later.
                getCertification(entries);
                if (listener != null) {
                    listener.onEntries(entries);
                }
                if (mListAdapter != null) {
                    mListAdapter.clear();
                    mListAdapter.addAll(entries);
                }
                if (mRvAdapter != null) {
                    mRvAdapter.setList(entries);
                }
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }

    /**
     * Stores the url of every entry whose title equals the attestation string, so when titles
     * repeat the last match wins. With no match, the stored value is left as it was.
     */
    private void getCertification(List<PersonalListEntity> list) {
        for (PersonalListEntity entity : list) {
            if (entity.getTitle().equals(getString(R.string.attestation_name))) {
                mPref.putString("key_param_certifacation_url", entity.getUrl());
            }
        }
    }

    /**
     * 跳转的点击事件
     *
     * @param listEntity
     */
    public void click(PersonalListEntity listEntity) {
        if (listEntity == null) {
            return;
        }
        String url = listEntity.getUrl();
        String title = listEntity.getTitle();
        int redirect = listEntity.getRedirect();
        boolean is_share = listEntity.isIs_share();

        if (listEntity.getUrl().equals(getString(R.string.e_coin_cash_in))) {
            StatisticsUtil.statisticEvent("nav_left_cach_in");
            startActivity(new Intent(mActivity, CashInActivityEx.class));
        } else if (listEntity.getUrl().equals(getString(R.string.my_profit))) {
            StatisticsUtil.statisticEvent("nav_left_profile");
            startActivity(new Intent(mActivity, MyProfitNewActivity.class));
        } else if (listEntity.getTitle().equals(getString(R.string.free_flow))) {
            Intent intent = new Intent(mActivity, FreeFlowWebViewActivity.class);
            intent.putExtra("extra_free_flow_url", listEntity.getUrl());
            // Starts the free-flow page for result with request code 7021, passing the entry's
            // url.
            startActivityForResult(intent, 7021);
        } else if (listEntity.getType() == 100) {
            // 用户守护榜
            startActivity(new Intent(mActivity, UserGuardActivity.class));
        } else if (listEntity.getType() == 101) {
            StatisticsUtil.statisticEvent("message_friends_search_btn");
            startActivity(new Intent(mActivity, InviteFriendsActivity.class));
        } else {
            Intent intent = null;

            // With redirect 1 the entry's url is ignored and huaWeiUrl is used in its place.
            if (redirect == 1) {
                url = huaWeiUrl;
            }
            if (url.startsWith("oupai://")) {
                intent = Routers.resolve(mActivity, url);
                if (intent != null) {
                    intent.putExtra("extra_title", title);
                }
            } else if (url.startsWith("http") || url.startsWith("https") || url.startsWith("www.")) {
                // Certification has three cases: phone bound with a known certification url opens
                // the web view, "0" shows the bind-phone dialog, and anything else falls back to
                // getCertificationUrl.
                if (!TextUtils.isEmpty(title) && title.equals(getString(R.string.attestation_name))) {
                    phoneBind = mPref.getString("key_param_phone_bind");
                    certificationUrl = mPref.getString("key_param_certifacation_url");
                    if (!TextUtils.isEmpty(phoneBind) && phoneBind.equals("1") && !TextUtils.isEmpty(certificationUrl)) {    //实名认证,并且绑定了手机
                        WebViewIntentUtils.startWebViewProcess(mActivity, WebViewIntentUtils.WebParamsHolder.createWebParamsHolder()
                                .withUrl(url)
                                .withShowShare(is_share)
                                .withType(14)
                                .withTitle(title));
                    } else if (!TextUtils.isEmpty(phoneBind) && phoneBind.equals("0")) {//实名认证，没有绑定手机
                        showBindPhoneDialog();
                    } else {    //实名认证为空
                        getCertificationUrl(url, is_share, title);
                    }
                } else {
                    WebViewIntentUtils.startWebViewProcess(mActivity, WebViewIntentUtils.WebParamsHolder.createWebParamsHolder()
                            .withUrl(url)
                            .withShowShare(is_share)
                            .withType(14)
                            .withTitle(title));
                }
            } else if (!TextUtils.isEmpty(title) && title.equals(getString(R.string.flow_cash))) {
                // 没有跳转地址时提示需要绑定手机
                if (TextUtils.isEmpty(url)) {
                    SingleToast.show(mActivity, R.string.huawei_not_bind_phone_tip);
                }
            }
            // Only the router branch sets intent, so this is the only place a routed screen is
            // started.
            if (intent != null) {
                startActivity(intent);
            }
        }
    }

    /**
     * 用户没有绑定手机
     */
    private void showBindPhoneDialog() {
        if (mConfirmBindPhoneDialog == null) {
            mConfirmBindPhoneDialog = DialogUtil.getBindPhoneDialog(mActivity,
                    MineBananaFragment.REQUEST_CODE_BIND_PHONE, certificationUrl);
        }
        mConfirmBindPhoneDialog.show();
    }

    /**
     * Re-reads both stored values and opens the tapped url in the web view only when a
     * certification url is stored; otherwise the tap has no effect.
     */
    private void getCertificationUrl(String url, boolean is_share, String title) {
        //重新读取实名认证的url和绑定状态
        certificationUrl = mPref.getString("key_param_certifacation_url");
        phoneBind = mPref.getString("key_param_phone_bind");
        if (!TextUtils.isEmpty(certificationUrl)) {
            WebViewIntentUtils.startWebViewProcess(mActivity, WebViewIntentUtils.WebParamsHolder.createWebParamsHolder()
                    .withUrl(url)
                    .withShowShare(is_share)
                    .withType(14)
                    .withTitle(title));
        }
    }

    private String getString(int resId) {
        return mActivity.getString(resId);
    }

    private void startActivity(Intent intent) {
        mActivity.startActivity(intent);
    }

    /** Starts the screen for a result that goes to the fragment showing the entries, else to the activity. */
    private void startActivityForResult(Intent intent, int requestCode) {
        if (mFragment != null) {
            mFragment.startActivityForResult(intent, requestCode);
        } else {
            mActivity.startActivityForResult(intent, requestCode);
        }
    }
}
