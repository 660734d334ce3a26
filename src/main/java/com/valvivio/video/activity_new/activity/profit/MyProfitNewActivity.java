/*
 * Shows the user's withdrawable earnings and daily cash-out limit and routes taps to the cash-out,
 * exchange, record and FAQ screens. Amounts come first from intent extras and are then refreshed
 * by an asset request each time the screen starts. Both the request and the extras feed
 * updateView, which formats values held in hundredths. Preference strings decide which buttons are
 * visible. A second request records whether the account is ready for one cash-out path.
 */
package com.valvivio.video.activity_new.activity.profit;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.legacy.widget.Space;

import butterknife.BindView;
import butterknife.OnClick;

import com.ccvideo.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.RetInfoCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;
import com.valvivio.video.activity.AliPayCashOutActivity;
import com.valvivio.video.activity.CashOutBindPhoneActivity;
import com.valvivio.video.activity.ExchangeCoinsActivity;
import com.valvivio.video.activity_new.activity.PayRecordActivity;
import com.valvivio.video.activity_new.activity.tripartite.MyTotalCashOutActivity;
import com.valvivio.video.activity_new.base.BaseInjectActivity;
import com.valvivio.video.app.YZBApplication;
import com.valvivio.video.bean.eventbus.EventBusMessage;
import com.valvivio.video.bean.pay.MyAssetEntity;
import com.valvivio.video.db.Preferences;
import com.valvivio.video.net.ApiConstant;
import com.valvivio.video.net.JsonParserUtil;
import com.valvivio.video.net.RequestUtil;
import com.valvivio.video.utils.Logger;
import com.valvivio.video.utils.SingleToast;
import com.valvivio.video.utils.WebViewIntentUtils;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyProfitNewActivity extends BaseInjectActivity {

    @BindView(R.id.crash_tv)
    TextView mCash;

    @BindView(R.id.today_rise_crash_tv)
    TextView todayCash;

    @BindView(R.id.rise_cash_btn)
    Button wxCashBtn;

    @BindView(R.id.rise_ali_cash_btn)
    Button aliCashBtn;

    @BindView(R.id.rise_bank_cash_btn)
    Button bankCashBtn;

    @BindView(R.id.money_exchange_btn)
    Button exChangeBtn;

    @BindView(R.id.tv_service_qq)
    TextView mTvServiceQQ;

    @BindView(com.righthandlive.offline.R.id.tv_title_fun)
    TextView commonRightTv;

    @BindView(R.id.v_status_space)
    Space vStatusSpace;

    @BindView(com.righthandlive.offline.R.id.tv_common_title)
    AppCompatTextView commonTitle;

    /**
     * The last cash value shown, in hundredths; both cash-out click branches check it against 200.
     */
    private long mRiseCashAmount;
    /**
     * Stays null until the prepare request answers with retval "ok"; while it is empty, the
     * matching click opens the bind-phone screen.
     */
    private String mAliPayName;

    private static final String TAG = "MyProfitNewActivity";

    /**
     * Both values start from intent extras and are overwritten by each successful asset response.
     */
    private int mLimitCash;
    private long mCashValue;

    private Preferences pref;

    /**
     * Any non-empty stored string counts as switched on; the content itself is never read.
     */
    private String appWithDrawSwitch;
    private String exchangeSwitch;

    /**
     * Intent keys that callers use to pass the initial values read in loadData.
     */
    public static final String EXTRA_CASH_OUT_LIMIT = "extra_cash_out_limit";
    public static final String EXTRA_CASH_OUT_ENABLED = "extra_cash_out_enable";
    public static final String EXTRA_CASH_OUT_FEE_RATE = "extra_cash_out_fee_rate";
    public static final String EXTRA_RICE_COUNT = "extra_rice_count";
    public static final String EXTRA_RISE_CASH = "extra_rise_cash"; //可提现收益

    /**
     * Delivered on the main thread after registerEventBus; it returns early for a null message or
     * a closing activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusMessage(EventBusMessage message) {
        if (isFinishing() || message == null) {
            return;
        }
        switch (message.getWhat()) {
            default:
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        getUserLimitCash();
    }

    @Override
    protected void initViews() {
        setStatusHeight(vStatusSpace);
        //注册事件
        registerEventBus();

        commonTitle.setText(R.string.my_profit);
        commonRightTv.setText(R.string.cash_out_record);

        // loadData reads the button switches through this field, so it must be set before loadData
        // runs.
        pref = Preferences.getInstance(getApplicationContext());

        // When the recording activity is live, the screen shows a toast and closes at once.
        if (YZBApplication.getApp().isRecordActivityLive()) {
            Toast.makeText(this, R.string.push_not_living_massage_advise, Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    protected void loadData() {

        // A missing extra gives false, which disables the exchange button until the asset response
        // says otherwise.
        boolean cashStatus = getIntent().getBooleanExtra(EXTRA_CASH_OUT_ENABLED, false);

        // Both values are read with getIntExtra and default to 0 when absent.
        mCashValue = getIntent().getIntExtra(EXTRA_RISE_CASH, 0);
        mLimitCash = getIntent().getIntExtra(EXTRA_CASH_OUT_LIMIT, 0);

        updateView(mCashValue, mLimitCash, cashStatus);

        // Zero for both is treated as "no values passed", so the asset request is made at once
        // instead of waiting for the next start.
        if (mCashValue == 0 && mLimitCash == 0) {
            getUserLimitCash();
        }

        // The separate cash-out button is always hidden here, whatever the other switches say.
        aliCashBtn.setVisibility(View.GONE);

        appWithDrawSwitch = pref.getString("key_app_withdraw");

        if (!TextUtils.isEmpty(appWithDrawSwitch)) {
            bankCashBtn.setVisibility(View.VISIBLE);
        } else {
            bankCashBtn.setVisibility(View.GONE);
        }

        exchangeSwitch = pref.getString("key_exchange_coins");
        if (!TextUtils.isEmpty(exchangeSwitch)) {
            exChangeBtn.setVisibility(View.VISIBLE);
        } else {
            exChangeBtn.setVisibility(View.GONE);
        }
        getAlipay();
    }

    /**
     * Fetches the asset entity. On success it caches two balances in Preferences and redraws the
     * amounts. The request tag lets it be cancelled together with other requests tagged with this
     * activity.
     */
    private void getUserLimitCash() {
        GetRequest<MyAssetEntity> request = OkGo.get(ApiConstant.getAsset());
        request.tag(this);

        request.execute(new RetInfoCallback<MyAssetEntity>() {

            @Override
            public void onStart(Request<MyAssetEntity, ? extends Request> request) {
                super.onStart(request);
                // The loading dialog opens when the request starts and is dismissed in onFinish,
                // which runs after both success and failure.
                showLoadingDialog(R.string.loading_data, false, true);
            }

            @Override
            public void onSuccess(Response<MyAssetEntity> response) {
                MyAssetEntity assetEntity = response.body();
                // Returns early so that views of a closing activity are not touched and nothing is
                // stored from an empty body.
                if (isFinishing() || assetEntity == null) {
                    return;
                }
                Preferences pref = Preferences.getInstance(getApplicationContext());
                // Stores the barley and e-coin balances under these keys for later readers of
                // Preferences.
                pref.putLong("key_param_asset_barley_account", assetEntity.getBarley());
                pref.putLong("key_param_asset_e_coin_account", assetEntity.getEcoin());

                // Only a cashstatus of exactly 1 enables exchange; 0 or any other value disables
                // it.
                boolean cashStatus = assetEntity.getCashstatus() == 1;
                mLimitCash = assetEntity.getLimitcash();
                mCashValue = assetEntity.getCash();

                updateView(mCashValue, mLimitCash, cashStatus);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoadingDialog();

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Set before super.onDestroy so the value is already in place when the base class's own
        // teardown runs.
        mIsCancelRequestAfterDestroy = false;
        super.onDestroy();
    }

    /**
     * Formats hundredths as a two-decimal amount: cash 12345 becomes "123.45", and a limit of 5000
     * becomes "50.00" between the limit label and the currency tag.
     */
    private void updateView(long cash, int limit, boolean status) {
        // Records the shown value so that the cash-out clicks can check the same figure the user
        // sees.
        this.mRiseCashAmount = cash;

        DecimalFormat df = new DecimalFormat("#0.00");
        mCash.setText("" + df.format(cash / 100.0f));
        todayCash.setText(
                getResources().getString(R.string.today_rise_limit_cash)
                        + df.format(limit / 100.0f) + getResources().getString(R.string.crash_tag));

        // Exchange is the only button whose enabled state follows the cash status.
        exChangeBtn.setEnabled(status);
    }

    /**
     * Handles every tap on this screen in one method and picks the action by view id; ids that are
     * not listed fall to the default case and are ignored.
     */
    @OnClick({com.righthandlive.offline.R.id.tv_title_fun, com.righthandlive.offline.R.id.iv_common_back, R.id.qaq, R.id.rise_cash_btn, R.id.rise_ali_cash_btn, R.id.rise_bank_cash_btn, R.id.money_exchange_btn})
    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.qaq:
                Preferences pref = Preferences.getInstance(getApplicationContext());
                // The FAQ URL comes from Preferences and is opened in the web view process with
                // fixed special type 5 and type 15.
                WebViewIntentUtils.startWebViewProcess(mActivity, WebViewIntentUtils.WebParamsHolder.createWebParamsHolder()
                        .withUrl(pref.getString("key_param_pay_faq_url"))
                        .withTitle(getString(R.string.faq))
                        .withSpecialType(5)
                        .withType(15));
                break;
            case R.id.money_exchange_btn:
                Intent exchangeIntent = new Intent(getApplicationContext(), ExchangeCoinsActivity.class);
                // Passes the current cash value under the cash-out limit key; the exchange screen
                // reads it from there.
                exchangeIntent.putExtra(MyProfitNewActivity.EXTRA_CASH_OUT_LIMIT, mCashValue);
                startActivity(exchangeIntent);
                break;
            case com.righthandlive.offline.R.id.iv_common_back:
                finish();
                break;
            case com.righthandlive.offline.R.id.tv_title_fun:
                Intent intent = new Intent(MyProfitNewActivity.this, PayRecordActivity.class);
                // Opens the payment record screen in its cash-out record mode.
                intent.putExtra("extra_activity_type", "cash_out_record");
                startActivity(intent);
                break;
            case R.id.rise_cash_btn:
                // Amounts below 200 hundredths are refused with a toast: 199 (shown as 1.99) is
                // rejected, while 200 (2.00) passes.
                if (mRiseCashAmount < 200L) {
                    SingleToast.show(getApplicationContext(), R.string.msg_cash_out_too_little);
                    return;
                }
                String webUrl = Preferences.getInstance(MyProfitNewActivity.this).getString("key_param_user_cashout_info");
                // If no cash-out URL is stored, the tap does nothing after passing the amount
                // check.
                if (!TextUtils.isEmpty(webUrl)) {
                    WebViewIntentUtils.startWebViewProcess(
                            mActivity,
                            WebViewIntentUtils.WebParamsHolder.createWebParamsHolder()
                                    .withTitle(getString(R.string.rise_cash))
                                    .withUrl(webUrl)
                    );
                }
                break;
            case R.id.rise_ali_cash_btn:
                if (mRiseCashAmount < 200L) {
                    SingleToast.show(getApplicationContext(), R.string.msg_cash_out_too_little);
                    return;
                }
                // Non-empty only after a prepare response with retval "ok"; otherwise the user is
                // sent to bind a phone first.
                if (!TextUtils.isEmpty(mAliPayName)) {
                    Intent aliCashIntent = new Intent(this, AliPayCashOutActivity.class);
                    aliCashIntent.putExtra("extra_key_account_typE", "2");
                    startActivity(aliCashIntent);
                } else {
                    startActivity(new Intent(this, CashOutBindPhoneActivity.class));
                }
                break;
            case R.id.rise_bank_cash_btn:
                Intent intent2 = new Intent(this, MyTotalCashOutActivity.class);
                startActivity(intent2);
                break;
            default:
                break;
        }
    }

    /**
     * Asks the server whether the account is ready for one cash-out path and sets mAliPayName when
     * it is. The check runs once per loadData call.
     */
    private void getAlipay() {
        GetRequest<String> request = OkGo.get(ApiConstant.getAlipayPrepare());
        request.tag(this);
        request.execute(new RetInfoCallback<String>() {

            @Override
            public void onSuccess(Response<String> response) {
                String data = response.body();
                // Logs the raw response body before the null check, so a null body is logged as
                // "null==result".
                Logger.e(TAG, data + "==result");
                if (data == null || isFinishing()) {
                    return;
                }
                String retval = JsonParserUtil.getString(data, "retval");
                // Any retval other than "ok", or a body without that key, leaves mAliPayName
                // unchanged.
                if ("ok".equals(retval)) {
                    mAliPayName = retval;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onErrorInfo(String code, String message) {
                super.onErrorInfo(code, message);
                // Passes the server's error message on to the shared failure handler.
                RequestUtil.handleRequestFailed(message);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Dismisses the loading dialog, which may still be open from the asset request,
                // but only while the activity is not finishing.
                if (!isFinishing()) {
                    dismissLoadingDialog();
                }
            }
        });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_my_profit_new;
    }
}
