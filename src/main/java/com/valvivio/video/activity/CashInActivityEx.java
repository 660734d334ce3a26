/*
 * Runs the coin recharge screen, where the user picks a payment channel and an amount and pays
 * through Alipay, WeChat Pay or PayPal (via Braintree). Startup may instead send the user to a
 * stored external recharge page. Otherwise it chains four requests one after another: the WeChat
 * control switch, the Alipay option list, the WeChat option list, then the PayPal list when PayPal
 * is enabled. Those requests fill per-platform lists, and the channel tabs copy one of them into
 * the list shown by the grid adapter. Submitting creates a server order and hands it to the
 * platform SDK. Results come back through MyHandler (Alipay), mPayListener (WeChat) or Braintree
 * listeners (PayPal), which update the coin balance shown, stored preferences and listeners
 * elsewhere in the app.
 */
package com.valvivio.video.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.braintreepayments.api.BraintreeFragment;
import com.braintreepayments.api.PayPal;
import com.braintreepayments.api.interfaces.BraintreeCancelListener;
import com.braintreepayments.api.interfaces.BraintreeErrorListener;
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener;
import com.braintreepayments.api.models.PayPalRequest;
import com.braintreepayments.api.models.PaymentMethodNonce;
import com.ccvideo.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.JsonCallBack;
import com.lzy.okgo.callback.LotusCallback;
import com.lzy.okgo.callback.RetInfoCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.valvivio.share.model.PlatformActionListener;
import com.valvivio.share.wechat.WechatBaseManager;
import com.valvivio.share.wechat.WechatPayManager;
import com.valvivio.video.activity_new.activity.PayRecordActivity;
import com.valvivio.video.adapter.CashInOptionsRvAdapter;
import com.valvivio.video.adapter.OtherPayRvAdapter;
import com.valvivio.video.adapter.base_adapter.CommonBaseRVHolder;
import com.valvivio.video.adapter.base_adapter.CommonBaseRvAdapter;
import com.valvivio.video.app.YZBApplication;
import com.valvivio.video.base.BaseActivity;
import com.valvivio.video.bean.pay.AlipayOrderEntity;
import com.valvivio.video.bean.pay.AlipayOrderResult;
import com.valvivio.video.bean.pay.CashInOptionEntity;
import com.valvivio.video.bean.pay.CashInOptionEntityArray;
import com.valvivio.video.bean.pay.CashInOptionEntityArrayResult;
import com.valvivio.video.bean.pay.MyAssetEntity;
import com.valvivio.video.bean.pay.OtherPayEntity;
import com.valvivio.video.bean.pay.OtherPayResult;
import com.valvivio.video.bean.pay.PaypalOrderResult;
import com.valvivio.video.bean.pay.WeixinOrderEntity;
import com.valvivio.video.bean.pay.WeixinOrderResult;
import com.valvivio.video.bean.pay.WeixinPayControlEntity;
import com.valvivio.video.bean.pay.WeixinPayControlResult;
import com.valvivio.video.bean.serverparam.WxAssetEntity;
import com.valvivio.video.db.Preferences;
import com.valvivio.video.mvp.event.EventRefreshCoinNumber;
import com.valvivio.video.net.ApiConstant;
import com.valvivio.video.net.ApiHelper;
import com.valvivio.video.pay.AlipayHelper;
import com.valvivio.video.pay.PayResult;
import com.valvivio.video.utils.FlavorUtils;
import com.valvivio.video.utils.GsonUtil;
import com.valvivio.video.utils.NumberUtil;
import com.valvivio.video.utils.SingleToast;
import com.valvivio.video.utils.WebViewIntentUtils;
import com.valvivio.video.view.FeelScrollView;
import com.valvivio.video.view.floating.videoview.FloatWindowManager;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Each payment path starts in onViewClick and ends in a callback that refreshes the balance, so
 * these fields are shared by UI threads, network callbacks and pay listeners. All the callbacks
 * check isFinishing before touching views.
 */
public class CashInActivityEx extends BaseActivity {

    /**
     * Read from the launching intent into isFromLiveRoom, and sent back out unchanged as an extra
     * on the coin-change broadcast.
     */
    public static final String KEY_IS_SOURCE_FROM_OTHER = "key_is_source_from_other";

    @BindView(R.id.rv_cash_in_options_list)
    RecyclerView mRvCashOptionList;
    @BindView(R.id.cash_in_explain_tv)
    TextView mTvCashExplain;
    @BindView(R.id.cash_in_explain_tv_weixin)
    TextView mTvCashExplainWeixin;
    @BindView(R.id.cash_in_tip_tv)
    AppCompatTextView cashInTip;
    @BindView(R.id.cash_title)
    TextView cash_title;
    @BindView(R.id.fl_title)
    FrameLayout mFlTitle;
    @BindView(R.id.view_cash_title_shader)
    View mViewShader;
    @BindView(R.id.scroll_view)
    FeelScrollView mScrollView;
    @BindView(R.id.ctv_ali_pay)
    CheckedTextView mCtvAlipay;
    @BindView(R.id.ctv_weixin_pay)
    CheckedTextView mCtvWeiXinPay;
    @BindView(R.id.edit_cash_in_number)
    EditText mEtCashInput;
    @BindView(R.id.cash_in_input_layout)
    View mLLCashInputLayout;
    @BindView(R.id.tv_cash_in_hint)
    TextView mTvCashHint;
    @BindView(R.id.cash_in_left_ecoin)
    TextView mTvEcoinCount;

    @BindView(R.id.ll_paypal_way)
    LinearLayout mLlPaypalWay;
    @BindView(R.id.ctv_paypal_pay)
    CheckedTextView mCtvPaypalWay;

    @BindView(R.id.ll_weixin_way)
    View llWeixinWay;
    @BindView(R.id.ll_ali_way)
    View llAliWay;
    @BindView(R.id.ll_oppo_way)
    View llOppoWay;
    @BindView(R.id.other_pay_list)
    RecyclerView mRvOtherList;

    @BindView(R.id.ll_pro)
    LinearLayout mLlPro;
    @BindView(R.id.ctv_recharge_pro)
    CheckedTextView mCtvRecharge;
    @BindView(R.id.tv_recharge_pro)
    TextView mTvRecharge;

    private BraintreeFragment mBraintreeFragment;
    /**
     * Per-channel option lists that stay fixed after loading. updateCashInOptions fills the WeChat
     * and Alipay lists by platform code, and loadPaypalOptionList fills the PayPal one. The tab
     * handlers copy one of them into mCashInOptionList.
     */
    private List<CashInOptionEntity> mCashInOptionAlipayList;
    private List<CashInOptionEntity> mCashInOptionWeixinList;
    private List<CashInOptionEntity> mCashInOptionPaypal;

    /**
     * The list passed to mAdapter, emptied and refilled on every tab switch. The amount
     * TextWatcher edits its last entry in place, so custom amounts are held in this list's entity.
     */
    private List<CashInOptionEntity> mCashInOptionList;
    /**
     * Staging list for the option arrays from the platform 7 and platform 1 requests. It is
     * cleared by the first request, added to by the second, and then split by updateCashInOptions.
     */
    private List<CashInOptionEntity> mTempList;

    private CashInOptionsRvAdapter mAdapter;
    private OtherPayRvAdapter mOtherPayAdapter;

    //剩余象牙
    private long mECoinBalance = 0;
    private int mAcountRmb;

    /**
     * Stays null until the control request succeeds. A null value, like isControl() being true,
     * keeps WeChat inside this screen's option grid instead of opening the control URL.
     */
    private WeixinPayControlEntity mWeiXinControl;

    private Preferences mPref;

    private boolean isFromLiveRoom;
    /**
     * Passed to AlipayHelper in cashInByAlipay; it receives the Alipay result on the main thread.
     */
    private MyHandler mHandler;

    /**
     * Static, so it does not hold an implicit reference to the activity. It holds a SoftReference,
     * and a message that arrives after the activity is gone is dropped.
     */
    public static class MyHandler extends Handler {
        private SoftReference<CashInActivityEx> softReference;

        public MyHandler(CashInActivityEx activity) {
            this.softReference = new SoftReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // If the activity has been collected, no toast or balance update can run, so the
            // message is ignored.
            final CashInActivityEx activity = softReference.get();
            if (activity == null) {
                return;
            }

            switch (msg.what) {
                case AlipayHelper.SDK_PAY_FLAG: {
                    // Alipay's answer carries the raw result string in obj; PayResult takes
                    // the status code out of it for the comparisons below.
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultInfo = payResult.getResultStatus();
                    if (TextUtils.equals(resultInfo, "9000")) {
                        SingleToast.show(activity, R.string.msg_cash_in_success);
                        CashInOptionEntity entity = activity.mAdapter.getSelectItem();
                        if (entity != null) {
                            // The balance is raised on the client from the selected option rather
                            // than re-read from the server. For example, an option of 600 coins
                            // plus 60 free adds 660. The stored count is refreshed from the server
                            // only on the next onResume.
                            activity.mECoinBalance += (entity.getEcoin() + entity.getFree());
                            activity.updateECoinAmount(activity.mECoinBalance);
                            activity.dismissLoadingDialog();
                            activity.sendECoinChangeBroadcast();
                        }
                        // After a paid recharge, the stored first-recharge award list is replaced
                        // with an empty JSON array.
                        Preferences.getInstance().putString("first_recharge_award_list", "[]");
                    } else if (TextUtils.equals(resultInfo, "8000")) {
                        SingleToast.show(activity, R.string.msg_cash_in_confirmation);
                    } else if (TextUtils.equals(resultInfo, "6001")) {

                    } else {
                        // Any status not matched above shows the failure toast. The "6001" branch
                        // shows nothing at all.
                        SingleToast.show(activity, R.string.msg_pay_failed);
                    }
                }
                break;

            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // While the app reports a recording activity as live, this screen refuses to open. It
        // toasts and finishes before a layout is set.
        if (YZBApplication.getApp().isRecordActivityLive()) {
            Toast.makeText(this, R.string.push_not_living_massage_advise, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // When a live-room recharge path is stored, the screen opens it in an external viewer with
        // the session id added, and then closes itself.
        String mLiveRoomRechargePath = Preferences.getInstance().getString("key_live_room_recharge_path");
        if (!TextUtils.isEmpty(mLiveRoomRechargePath)) {
            try {
                // The separator depends on whether a query string already exists. For example,
                // "pay" becomes "pay?sessionid=S" and "pay?a=1" becomes "pay?a=1&sessionid=S".
                if (mLiveRoomRechargePath.contains("?")) {
                    mLiveRoomRechargePath += "&sessionid=" + YZBApplication.getSessionId();
                } else {
                    mLiveRoomRechargePath += "?sessionid=" + YZBApplication.getSessionId();
                }
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri uri = Uri.parse(mLiveRoomRechargePath);
                intent.setData(uri);
                startActivity(intent);
                finish();
                return;
            } catch (Exception ignored) {
            }
        }
        // This point is reached when no path is stored, or when building or starting the viewer
        // intent throws.
        setContentView(R.layout.activity_cash_in_new);
        setStatusBarColor(R.color.coin_recharge_status_bar_color);
        isFromLiveRoom = getIntent().getBooleanExtra(KEY_IS_SOURCE_FROM_OTHER, false);
        mCashInOptionList = new ArrayList<>();
        mCashInOptionWeixinList = new ArrayList<>();
        mCashInOptionAlipayList = new ArrayList<>();
        mCashInOptionPaypal = new ArrayList<>();
        mTempList = new ArrayList<>();

        // Must exist before any Alipay order can finish, because cashInByAlipay passes it to
        // AlipayHelper.
        mHandler = new MyHandler(this);

        mPref = Preferences.getInstance(this);
        initViews();
        llOppoWay.setVisibility(View.GONE);

        // Starts the sequential option-loading chain, which ends by dismissing the loading dialog.
        // getOtherPayStyle runs alongside it with no ordering between the two.
        getWeiXinCashControl();
        //加载其它支付方式渠道
        getOtherPayStyle();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs every time the screen comes back into view, including after an external payment app
        // returns. It clears a dialog left open and reloads the real coin balance from the server.
        dismissLoadingDialog();
        updateUserAsset();
    }

    /**
     * Coins per currency unit for custom amounts. It defaults to 10 until an option-list response
     * replaces it, and the last response to succeed wins.
     */
    private float customPayScale = 10f;

    private void initViews() {
        if (getIntent() != null) {
            String title = getIntent().getStringExtra("extra_title");
            if (!TextUtils.isEmpty(title)) {
                cash_title.setText(title);
            }
        }

        // Three-column grid of fixed amounts. Nested scrolling is turned off on KitKat and later
        // so the grid scrolls together with the outer FeelScrollView.
        mAdapter = new CashInOptionsRvAdapter(mActivity);
        mRvCashOptionList.setLayoutManager(new GridLayoutManager(mActivity, 3));
        mRvCashOptionList.setAdapter(mAdapter);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mRvCashOptionList.setNestedScrollingEnabled(false);
        }
        mAdapter.setOnItemClickListener(new CommonBaseRvAdapter.OnItemClickListener<CashInOptionEntity>() {
            @Override
            public void onItemClick(CommonBaseRVHolder holder, CashInOptionEntity item, int position) {
                mAdapter.setSelected(position);
                // Only an option whose pinned value is 4 shows the free-amount input; choosing any
                // other option hides it again.
                if (item.getPinned() == 4) {
                    toggleInputLayout(true);
                } else {
                    toggleInputLayout(false);
                }
                // Scrolls down so the input or the submit button that follows the grid comes into
                // view.
                if (mScrollView != null) {
                    mScrollView.srcollToBottom();
                }
            }
        });
        SpannableString spannableString = getClickableSpan();
        // LinkMovementMethod is what makes the ClickableSpan respond to taps, and the transparent
        // highlight removes the tap flash. The view is hidden right after, so the span is built
        // but not shown.
        mTvCashExplain.setHighlightColor(getResources().getColor(android.R.color.transparent));
        mTvCashExplain.setMovementMethod(LinkMovementMethod.getInstance());
        mTvCashExplain.setText(spannableString);
        mTvCashExplain.setVisibility(View.GONE);

        mEtCashInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Acts only when the last shown option has pinned 4, that is, when the
                // custom-amount entry is present. For example, typing 50 at scale 10 shows 500
                // coins, and the entry becomes rmb 5000, ecoin 500 and free 0.
                if (mCashInOptionList.size() > 0 && mCashInOptionList.get(mCashInOptionList.size() - 1).getPinned() == 4) {
                    int rmb = NumberUtil.parseNumber(s != null ? s.toString() : "0");
                    int ecoin = (int) (rmb * customPayScale);
                    mTvCashHint.setText(String.format(getString(R.string.cash_in_hint_ecoin), ecoin));

                    CashInOptionEntity entity = mCashInOptionList.get(mCashInOptionList.size() - 1);
                    entity.setFree(0);
                    // rmb is stored in hundredths, matching the fixed options. initPaypalSDK
                    // divides by 100 for the same reason.
                    entity.setRmb(rmb * 100);
                    entity.setEcoin(ecoin);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mOtherPayAdapter = new OtherPayRvAdapter(mActivity);
        mRvOtherList.setLayoutManager(new GridLayoutManager(mActivity, 1));
        mRvOtherList.setAdapter(mOtherPayAdapter);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mRvOtherList.setNestedScrollingEnabled(false);
        }

        mOtherPayAdapter.setOnItemClickListener(new CommonBaseRvAdapter.OnItemClickListener<OtherPayEntity>() {
            @Override
            public void onItemClick(CommonBaseRVHolder holder, OtherPayEntity item, int position) {
                // Each other-payment entry opens a web view titled with its title, using its
                // getIcon_url value as the page URL.
                WebViewIntentUtils.startWebViewProcess(mActivity, WebViewIntentUtils.WebParamsHolder.createWebParamsHolder()
                                                               .withTitle(item.getTitle())
                                                               .withUrl(item.getIcon_url()));
            }
        });
        mScrollView.setOnScrollChangedListener(new FeelScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int dis) {
                // Once the content has scrolled half the title bar's measured height, the shadow
                // is fully shown; below that, it is hidden. For example, with a 120px title, a
                // scroll of 60 shows it and 59 hides it.
                if (dis >= mFlTitle.getMeasuredHeight() / 2) {
                    mViewShader.setAlpha(1);
                } else {
                    mViewShader.setAlpha(0);
                }
            }

        });

        // The PayPal row is shown only when PayPal is enabled app-wide and the flavor check
        // returns false.
        if (YZBApplication.getApp().isPaypalEnable() && !FlavorUtils.isSupportYouShouFunction()) {
            mLlPaypalWay.setVisibility(View.VISIBLE);
        } else {
            mLlPaypalWay.setVisibility(View.GONE);
        }
        //下划线
        mTvRecharge.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    /**
     * Starts a Braintree one-time PayPal payment for an order already created on the server. The
     * nonce Braintree returns is posted back with the order id so the server can settle the
     * charge. Any exception during setup is only printed, which leaves the loading dialog from
     * cashInByPaypal open.
     */
    private void initPaypalSDK(PaypalOrderResult result, final CashInOptionEntity entity) {

        try {
            // The order result's token is used as the Braintree client authorization, so a new
            // fragment is built for every order.
            mBraintreeFragment = BraintreeFragment.newInstance(mActivity, result.getToken());
            mBraintreeFragment.addListener(new PaymentMethodNonceCreatedListener() {
                @Override
                public void onPaymentMethodNonceCreated(PaymentMethodNonce paymentMethodNonce) {
                    String nonce = paymentMethodNonce.getNonce();
                    // The server needs both the order id from cashInByPaypal and the nonce to
                    // complete the payment. Success is reported only after this post returns.
                    PostRequest<String> postRequest = OkGo.<String>post(ApiConstant.getLotusPaypalGetToken())
                                    .tag(mActivity)
                                    .params("orderId", result.getOrderId())
                                    .params("nonce", nonce);
                    postRequest.execute(new RetInfoCallback<String>() {
                        @Override
                        public void onStart(Request<String, ? extends Request> request) {
                            super.onStart(request);
                            showLoadingDialog(R.string.loading_data, false, false);
                        }

                        @Override
                        public void onSuccess(Response<String> response) {
                            SingleToast.show(mActivity, R.string.common_pay_success);
                            // Unlike the Alipay and WeChat paths, the balance is not added up
                            // locally here. updateUserAsset reloads it from the server.
                            Preferences.getInstance().putString("first_recharge_award_list", "[]");
                            updateUserAsset();
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            dismissLoadingDialog();
                        }
                    });
                }
            });
            // Cancel and error both close the dialog opened in cashInByPaypal, so the screen does
            // not stay blocked.
            mBraintreeFragment.addListener(new BraintreeCancelListener() {
                @Override
                public void onCancel(int requestCode) {
                    SingleToast.show(mActivity, R.string.common_pay_cancel);
                    dismissLoadingDialog();
                }
            });
            mBraintreeFragment.addListener(new BraintreeErrorListener() {
                @Override
                public void onError(Exception error) {
                    SingleToast.show(mActivity, R.string.common_pay_error);
                    dismissLoadingDialog();
                }
            });
            // Converts hundredths to a decimal string, for example rmb 1999 gives "19.99", and
            // charges it in USD as an immediate sale.
            String price = String.valueOf(entity.getRmb() / 100f);
            PayPalRequest request = new PayPalRequest(price)
                                            .currencyCode("USD")
                                            .intent(PayPalRequest.INTENT_SALE);
            PayPal.requestOneTimePayment(mBraintreeFragment, request);

        } catch (Exception e) {
            e.printStackTrace();
            SingleToast.show(mActivity, R.string.common_pay_error);
            dismissLoadingDialog();
        }
    }

    /**
     * 是否开启充值渠道开关
     */
    private void getWeiXinCashControl() {
        // First link of the loading chain; its onStart shows the dialog that the last link
        // dismisses.
        GetRequest<WeixinPayControlResult> request = OkGo.<WeixinPayControlResult>get(ApiConstant.getGetWeixinpayControl()).tag(this);
        request.execute(new JsonCallBack<WeixinPayControlResult>() {
            @Override
            public void onStart(Request<WeixinPayControlResult, ? extends Request> request) {
                super.onStart(request);
                showLoadingDialog(R.string.loading_data, false, false);
            }

            @Override
            public void onSuccess(Response<WeixinPayControlResult> response) {
                WeixinPayControlResult controlEntity = response.body();
                // mWeiXinControl is kept only from a non-null retinfo; failures leave it null.
                if (!isFinishing() && controlEntity != null) {
                    if (controlEntity.getRetinfo() != null) {
                        mWeiXinControl = controlEntity.getRetinfo();
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (!isFinishing()) {
                    // Called from onFinish, so the next list loads whether this request succeeded
                    // or failed.
                    loadAlipayOptionList();
                }
            }
        });
    }

    private void loadAlipayOptionList() {
        // Platform 7 options; updateCashInOptions later routes them to the Alipay list.
        PostRequest<CashInOptionEntityArrayResult> postRequest = OkGo.<CashInOptionEntityArrayResult>post(ApiConstant.getPayOptionList()).tag(this)
                                                                         .params("platform", 7);
        postRequest.execute(new JsonCallBack<CashInOptionEntityArrayResult>() {

            @Override
            public void onSuccess(Response<CashInOptionEntityArrayResult> response) {
                CashInOptionEntityArrayResult result = response.body();
                if (!isFinishing() && result != null) {
                    if (result.getRetinfo() != null) {
                        CashInOptionEntityArray cashInOptionArray = result.getRetinfo();
                        customPayScale = cashInOptionArray.getScale();
                        // Clearing here, before the WeChat request adds to mTempList, is what
                        // keeps its contents to exactly these two responses.
                        mCashInOptionList.clear();
                        mTempList.clear();
                        if (cashInOptionArray.getOptionlist() != null) {
                            mTempList.addAll(cashInOptionArray.getOptionlist());
                        }
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (!isFinishing()) {
                    // The WeChat list must load after this one, because it adds to mTempList and
                    // then triggers the split.
                    loadWeiXinOptionList();
                }
            }
        });
    }

    private void loadWeiXinOptionList() {
        PostRequest<CashInOptionEntityArrayResult> postRequest = OkGo.<CashInOptionEntityArrayResult>post(ApiConstant.getPayOptionList()).tag(this)
                                                                         .params("platform", 1);
        postRequest.execute(new JsonCallBack<CashInOptionEntityArrayResult>() {

            @Override
            public void onSuccess(Response<CashInOptionEntityArrayResult> response) {
                CashInOptionEntityArrayResult result = response.body();
                if (!isFinishing() && result != null) {
                    if (result.getRetinfo() != null) {
                        CashInOptionEntityArray optionArryResult = result.getRetinfo();
                        customPayScale = optionArryResult.getScale();
                        if (optionArryResult.getOptionlist() != null) {
                            // Appended after the Alipay entries without clearing.
                            // updateCashInOptions then sorts both sets by each entity's own
                            // platform code.
                            mTempList.addAll(optionArryResult.getOptionlist());
                        }
                        // Runs only when this second response succeeds. If it fails, the Alipay
                        // entries stay staged and the grid remains empty.
                        updateCashInOptions(mTempList);
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (!isFinishing()) {
                    // The PayPal load takes over dismissing the dialog; otherwise the chain ends
                    // here.
                    if (YZBApplication.getApp().isPaypalEnable()) {
                        loadPaypalOptionList();
                    } else {
                        dismissLoadingDialog();
                    }
                }
            }
        });
    }

    private void getOtherPayStyle() {
        // Loads the list for the alternative-payment links grid. Nothing is shown when the request
        // fails.
        PostRequest<OtherPayResult> postRequest = OkGo.<OtherPayResult>post(ApiConstant.getGetOtherPayEnter()).tag(this);
        postRequest.execute(new JsonCallBack<OtherPayResult>() {
            @Override
            public void onSuccess(Response<OtherPayResult> response) {
                OtherPayResult result = response.body();
                if (!isFinishing() && result != null) {
                    mOtherPayAdapter.setList(result.getRetinfo());
                }
            }

        });
    }

    private void updateUserAsset() {
        // Stores both the barley and coin counts in preferences, keeps the coin count as
        // mECoinBalance (which a paid recharge adds to) and shows it.
        ApiHelper.assets(this, new LotusCallback<MyAssetEntity>() {

            @Override
            public void onSuccess(Response<MyAssetEntity> response) {
                MyAssetEntity asset = response.body();
                if (!isFinishing() && asset != null) {
                    Preferences.getInstance(mActivity).putLong("key_param_asset_barley_account", asset.getBarley());
                    Preferences.getInstance(mActivity).putLong("key_param_asset_e_coin_account", asset.getEcoin());
                    mECoinBalance = asset.getEcoin();
                    updateECoinAmount(asset.getEcoin());
                }
            }
        });
    }

    private void loadPaypalOptionList() {
        PostRequest<CashInOptionEntityArray> postRequest =
                OkGo.<CashInOptionEntityArray>post(ApiConstant.getPayOptionList()).tag(this).params("platform", 17);
        postRequest.execute(new RetInfoCallback<CashInOptionEntityArray>() {

            @Override
            public void onSuccess(Response<CashInOptionEntityArray> response) {
                CashInOptionEntityArray result = response.body();
                if (!isFinishing() && result != null) {
                    if (result.getOptionlist() != null) {
                        mCashInOptionPaypal.addAll(result.getOptionlist());
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (!isFinishing()) {
                    dismissLoadingDialog();
                }
            }
        });
    }

    /**
     * Sends every option with platform 1 to the WeChat list and every option with platform 7 to
     * the Alipay list; other codes are dropped. The Alipay list is then shown as the default grid.
     */
    private void updateCashInOptions(List<CashInOptionEntity> options) {
        for (CashInOptionEntity ent : options) {
            if (ent.getPlatform() == 1) {
                mCashInOptionWeixinList.add(ent);
            } else if (ent.getPlatform() == 7) {
                mCashInOptionAlipayList.add(ent);
            }
        }
        mCashInOptionList.clear();
        // Alipay is shown first, so the default channel matches the Alipay options.
        mCashInOptionList.addAll(mCashInOptionAlipayList);
        mAdapter.setList(mCashInOptionList);
    }

    private void sendECoinChangeBroadcast() {
        // On the first recharge ever, both the reward flag and the first-recharge flag are set.
        // Later recharges only broadcast.
        boolean isFistRecharge = mPref.getBoolean("key_first_recharge_flag", false);
        if (!isFistRecharge) {
            mPref.putBoolean("key_recharge_reward_flag", true);
            mPref.putBoolean("key_first_recharge_flag", true);
        }
        // Lets other components refresh their coin count; the extra tells them whether the
        // recharge came from a live room.
        Intent intent = new Intent("action_e_coin_change");
        intent.putExtra(KEY_IS_SOURCE_FROM_OTHER, isFromLiveRoom);
        sendBroadcast(intent);
    }

    /**
     * Result listener passed to WechatPayManager.pay; it mirrors the Alipay branch of MyHandler.
     */
    private PlatformActionListener mPayListener = new PlatformActionListener() {

        @Override
        public void onComplete(Bundle data) {
            Preferences.getInstance().putString("first_recharge_award_list", "[]");
            SingleToast.show(getApplicationContext(), R.string.msg_cash_in_success);
            // Uses the grid's current selection, so changing tabs before the result arrives would
            // credit nothing locally.
            CashInOptionEntity entity = mAdapter.getSelectItem();
            if (entity != null) {
                mECoinBalance += (entity.getEcoin() + entity.getFree());
                updateECoinAmount(mECoinBalance);
                dismissLoadingDialog();
                sendECoinChangeBroadcast();
            }
        }

        @Override
        public void onError() {
            SingleToast.show(getApplicationContext(), R.string.msg_pay_failed);
            dismissLoadingDialog();
        }

        @Override
        public void onCancel() {
            SingleToast.show(getApplicationContext(), R.string.msg_pay_cancel);
            dismissLoadingDialog();
        }

        // No toast here; the dialog is only dismissed.
        @Override
        public void onNoPlatform() {
            dismissLoadingDialog();
        }
    };


    /**
     * GONE rather than INVISIBLE, so the hidden input takes no layout space.
     */
    private void toggleInputLayout(boolean isShow) {
        if (isShow) {
            mLLCashInputLayout.setVisibility(View.VISIBLE);
        } else {
            mLLCashInputLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Builds the explanation text from the WxAssetEntity JSON stored in preferences, putting name
     * into content and making that name clickable. It returns an empty string when nothing is
     * stored, the content has no placeholder, or parsing throws.
     */
    private SpannableString getClickableSpan() {
        SpannableString spanableInfo = new SpannableString("");
        try {
            String responseString = mPref.getString("key_param_wx_asset_json", "");
            if (!TextUtils.isEmpty(responseString)) {
                final WxAssetEntity entity = GsonUtil.fromJson(responseString, WxAssetEntity.class);
                if (entity != null) {
                    final String content = entity.content;
                    final String appName = entity.name;
                    // For example, content "Follow #name# now" with name "ABC" becomes "Follow ABC
                    // now", and the span covers indexes 7 to 10.
                    if (!TextUtils.isEmpty(content)&&content.contains("#name#")) {
                        String newContent = content.replace("#name#",appName);
                        spanableInfo = new SpannableString(newContent);
                        ClickableSpan span = new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                if (!TextUtils.isEmpty(entity.url)) {
                                    WebViewIntentUtils.startWebViewProcess(mActivity, WebViewIntentUtils.WebParamsHolder.createWebParamsHolder()
                                                    .withTitle(appName)
                                                    .withUrl(entity.url));
                                }
                            }

                            // Linked names are drawn in the link color. Without a URL, the name is
                            // drawn in the tip color with no underline, and a tap on it does
                            // nothing.
                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                if (ds != null) {
                                    if (!TextUtils.isEmpty(entity.url)) {
                                        ds.setColor(getResources().getColor(R.color.volite));
                                    } else {
                                        ds.setColor(getResources().getColor(R.color.pay_tip_color));
                                        ds.setUnderlineText(false);
                                    }
                                }
                            }
                        };
                        // The span is applied only when the name is shorter than the whole text.
                        // It covers only the first occurrence of the name.
                        if (appName.length() < newContent.length()) {
                            int start = newContent.indexOf(appName);
                            int end = start + appName.length();
                            spanableInfo.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return spanableInfo;
    }

    /**
     * Updates this screen's count label when it is bound, and always posts EventRefreshCoinNumber
     * so other subscribers show the same value.
     */
    private void updateECoinAmount(final long account) {
        if (mTvEcoinCount != null) {
            mTvEcoinCount.setText(account + "");
        }
        EventBus.getDefault().post(new EventRefreshCoinNumber(account));
    }

    /**
     * Shared handler for every bound click. Each id is checked in its own if, so exactly one block
     * matches a given view.
     */
    @Override
    @OnClick({R.id.icon_back, R.id.tv_cash_in_record, R.id.cash_in_tip_tv, R.id.btn_cash_submit
            , R.id.ctv_ali_pay, R.id.ctv_weixin_pay, R.id.ctv_paypal_pay, R.id.tv_recharge_pro, R.id.ctv_recharge_pro})
    public void onViewClick(View view) {
        super.onViewClick(view);
        if (R.id.icon_back == view.getId()) {
            finish();
        }
        if (R.id.tv_cash_in_record == view.getId()) {
            Intent intent = new Intent(this, PayRecordActivity.class);
            intent.putExtra("extra_activity_type", "cash_in_record");
            startActivity(intent);
        }

        if (R.id.cash_in_tip_tv == view.getId()) {
            String url = Preferences.getInstance(mActivity).getString("key_param_asset_faq_url");
            WebViewIntentUtils.startWebViewProcess(mActivity, WebViewIntentUtils.WebParamsHolder.createWebParamsHolder().withUrl(url).withSpecialType(5).withTitle(getString(R.string.faq_assert)));
        }

        if (R.id.btn_cash_submit == view.getId()) {
            // No payment path starts until the recharge agreement checkbox is ticked.
            if (!mCtvRecharge.isChecked()) {
                SingleToast.show(mActivity, R.string.recharge_pro_tips);
                return;
            }
            CashInOptionEntity selectedCashInItem = mAdapter.getSelectItem();

            if (selectedCashInItem != null) {
                // Chooses the channel from the platform code of the selected option itself, not
                // from the checked tab. WeChat and Alipay send only the amount, while PayPal sends
                // the product id.
                if (selectedCashInItem.getPlatform() == 1) {
                    cashInByWeixin(selectedCashInItem.getRmb());
                } else if (selectedCashInItem.getPlatform() == 7) {
                    // For Alipay, an amount of 0, such as a custom entry left empty, is refused
                    // with the select-amount toast.
                    if (selectedCashInItem.getRmb() > 0) {
                        cashInByAlipay(selectedCashInItem.getRmb());
                    } else {
                        SingleToast.show(getApplicationContext(), R.string.msg_cash_in_need_select_amount);
                    }
                } else if (selectedCashInItem.getPlatform() == 17) {
                    cashInByPaypal(selectedCashInItem);
                }
            } else {
                SingleToast.show(getApplicationContext(), R.string.msg_cash_in_need_select_amount);
            }
        }

        if (R.id.ctv_ali_pay == view.getId()) {
            // Switching tabs swaps the grid contents and clears the selection, so a selection from
            // another channel can never be submitted.
            mCtvAlipay.setChecked(true);
            mCtvPaypalWay.setChecked(false);
            mCtvWeiXinPay.setChecked(false);

            mCashInOptionList.clear();
            mCashInOptionList.addAll(mCashInOptionAlipayList);
            mAdapter.setList(mCashInOptionList);
            mAdapter.selectNothting();
            mTvCashExplainWeixin.setVisibility(View.INVISIBLE);
        }
        if (R.id.ctv_weixin_pay == view.getId()) {
            // In-app WeChat options are used when no control switch was loaded, when the switch
            // says control, or when the flavor check is true. Otherwise WeChat recharge goes
            // through the server-provided web page.
            if (mWeiXinControl == null || mWeiXinControl.isControl() || FlavorUtils.isSupportYouShouFunction()) {
                mCtvPaypalWay.setChecked(false);
                mCtvAlipay.setChecked(false);
                mCtvWeiXinPay.setChecked(true);
                mCashInOptionList.clear();
                mCashInOptionList.addAll(mCashInOptionWeixinList);
                mAdapter.setList(mCashInOptionList);
                mAdapter.selectNothting();
                toggleInputLayout(false);
                mTvCashExplainWeixin.setVisibility(View.VISIBLE);

            } else {
                // The web page opens only when isWeixinAvilible returns true; without a URL, a
                // not-supported message is shown instead.
                if (!TextUtils.isEmpty(mWeiXinControl.getUrl())) {
                    if (isWeixinAvilible()) {
                        WebViewIntentUtils.startWebViewProcess(mActivity, WebViewIntentUtils.WebParamsHolder.createWebParamsHolder()
                                                                       .withTitle(getString(R.string.weixin_cash))
                                                                       .withUrl(mWeiXinControl.getUrl()));
                    } else {
                        SingleToast.show(mActivity, R.string.install_chat);
                    }
                } else {
                    SingleToast.show(mActivity, getString(R.string.cant_support_weixin_cash));
                }
            }
        }
        // Shows the options from loadPaypalOptionList; the list is empty when PayPal is disabled
        // or its load failed.
        if (R.id.ctv_paypal_pay == view.getId()) {
            mCtvAlipay.setChecked(false);
            mCtvWeiXinPay.setChecked(false);
            mCtvPaypalWay.setChecked(true);

            mCashInOptionList.clear();
            mCashInOptionList.addAll(mCashInOptionPaypal);
            mAdapter.setList(mCashInOptionList);
            mAdapter.selectNothting();
            mTvCashExplainWeixin.setVisibility(View.INVISIBLE);
        }

        if (R.id.tv_recharge_pro == view.getId()) {
            // Opens the agreement page stored under key_recharge_pro, using the same special web
            // type as the FAQ link.
            String url = YZBApplication.getSp().getString("key_recharge_pro");
            WebViewIntentUtils.startWebViewProcess(mActivity, WebViewIntentUtils.WebParamsHolder.createWebParamsHolder().withUrl(url).withSpecialType(5).withTitle(getString(R.string.recharge_pro_names)));
        }

        if (R.id.ctv_recharge_pro == view.getId()) {
            // This checked state is the one the submit handler requires.
            mCtvRecharge.toggle();
        }

    }

    /**
     * Creates a server order for the selected product and then starts Braintree with it. Server
     * errors and network errors each dismiss the dialog, and the callback is asked to show error
     * toasts.
     */
    private void cashInByPaypal(final CashInOptionEntity selectedCashInItem) {
        PostRequest<PaypalOrderResult> request = OkGo.<PaypalOrderResult>post(ApiConstant.getLotusPaypalCreateOrder()).tag(this)
                                                         .params("productId", selectedCashInItem.getProductid());
        request.execute(new RetInfoCallback<PaypalOrderResult>() {
            @Override
            public void onStart(Request<PaypalOrderResult, ? extends Request> request) {
                super.onStart(request);
                showLoadingDialog(R.string.loading_data, false, true);
            }

            @Override
            public void onSuccess(Response<PaypalOrderResult> response) {
                PaypalOrderResult result = response.body();
                // The floating video window is hidden before the external payment flow starts.
                FloatWindowManager.getInstance().hideFloatVideoWindow();
                if (!isFinishing() && result != null) {
                    initPaypalSDK(result,selectedCashInItem);
                }
            }

            @Override
            public void onErrorInfo(String code, String info) {
                super.onErrorInfo(code, info);
                dismissLoadingDialog();
            }

            @Override
            public void onError(Response<PaypalOrderResult> response) {
                super.onError(response);
                dismissLoadingDialog();
            }

            @Override
            protected boolean enableErrorToast() {
                return true;
            }
        });
    }

    /**
     * Asks the server for a WeChat prepay order for the given amount in hundredths. On an "ok"
     * reply it passes the signed fields to WechatPayManager, and the result arrives in
     * mPayListener.
     */
    private void cashInByWeixin(int cashInAmount) {
        PostRequest<WeixinOrderResult> postRequest = OkGo.<WeixinOrderResult>post(ApiConstant.getUnifiedOrder()).tag(this)
                                                             .params("amount", cashInAmount + "");
        postRequest.execute(new JsonCallBack<WeixinOrderResult>() {
            @Override
            public void onStart(Request<WeixinOrderResult, ? extends Request> request) {
                super.onStart(request);
                showLoadingDialog(R.string.loading_data, false, true);
            }

            @Override
            public void onSuccess(Response<WeixinOrderResult> response) {
                FloatWindowManager.getInstance().hideFloatVideoWindow();
                WeixinOrderResult result = response.body();
                if (!isFinishing() && result != null) {
                    WeixinOrderEntity entity = result.getRetinfo();
                    if ("ok".equals(result.getRetval()) && entity != null) {
                        // If WeChat is not installed, only the loading dialog is closed; no toast
                        // is shown here.
                        WechatPayManager pay = new WechatPayManager(YZBApplication.getApp(), new WechatBaseManager.NoInstallWeiXinListener() {
                            @Override
                            public void noInstall() {
                                dismissLoadingDialog();
                            }
                        });
                        // Each argument is copied unchanged from the server's order entity; the
                        // signature covers them, so they must not be altered on the client.
                        pay.pay(entity.getAppid(), entity.getPartnerid(), entity.getPrepayid(), entity.getPackageX(), entity.getNoncestr(), entity.getTimestamp(), entity.getSign(), mPayListener);
                    } else {
                        dismissLoadingDialog();
                        SingleToast.show(mActivity, result.getReterr());
                    }
                }

            }

            @Override
            public void onError(Response<WeixinOrderResult> response) {
                super.onError(response);
                if (!isFinishing()) {
                    dismissLoadingDialog();
                    SingleToast.show(mActivity, R.string.msg_network_bad_check_retry);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                isFinishing();
            }
        });

    }

    /**
     * Creates an Alipay order for the user number and the amount in hundredths. AlipayHelper then
     * runs the payment, and the result arrives as a message to mHandler.
     */
    private void cashInByAlipay(int cashInAmount) {
        PostRequest<AlipayOrderResult> postRequest = OkGo.<AlipayOrderResult>post(ApiConstant.getALIPAY())
                                                             .tag(this)
                                                             .params("name", mPref.getUserNumber())
                                                             .params("amount", cashInAmount + "");
        postRequest.execute(new JsonCallBack<AlipayOrderResult>() {
            @Override
            public void onStart(Request<AlipayOrderResult, ? extends Request> request) {
                super.onStart(request);
                showLoadingDialog(R.string.loading_data, false, true);
                Log.i("Chosen", "请求开始");
            }

            @Override
            public void onSuccess(Response<AlipayOrderResult> response) {
                Log.i("Chosen", "请求成功");
                FloatWindowManager.getInstance().hideFloatVideoWindow();
                AlipayOrderResult result = response.body();
                if (!isFinishing() && result != null) {
                    AlipayOrderEntity entity = result.getRetinfo();
                    if ("ok".equals(result.getRetval()) && entity != null) {
                        // mHandler is the link back to this screen; MyHandler reads the result
                        // status and updates the balance.
                        AlipayHelper alipayHelper = new AlipayHelper(mActivity, mHandler);
                        alipayHelper.aliPay(entity);
                    } else {
                        SingleToast.show(mActivity, result.getReterr());
                    }
                }
            }

            @Override
            public void onError(Response<AlipayOrderResult> response) {
                Log.i("Chosen", "请求失败");
                super.onError(response);
                if (!isFinishing()) {
                    SingleToast.show(mActivity, R.string.msg_network_bad_check_retry);
                }
            }

            @Override
            public void onFinish() {
                // The dialog closes when the order request finishes, before the Alipay result
                // arrives; MyHandler only updates the balance after that.
                super.onFinish();
                Log.i("Chosen", "请求结束");
                if (!isFinishing()) {
                    dismissLoadingDialog();
                }
            }
        });

    }

    @Override
    protected boolean allowButterKnife() {
        return true;
    }
}
