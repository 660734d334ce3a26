/*
 * Shows the user's balance screen: on load it posts a cash-info request and, depending on the
 * returned code, shows a not-certified layout, opens a bank-binding screen, or fills in the
 * balance, today's limit and the unavailable reason. The available amount, availability flag and
 * bank card from the last successful response are kept in fields and passed on when the cash-out
 * button is pressed. A broadcast receiver registered in initViews and removed in onDestroy reacts
 * to the cash_out_sucess action by marking the bank as bound and requesting the info again.
 * onActivityResult relies on that flag to decide whether to stay open.
 */
package com.valvivio.video.activity_new.activity.tripartite;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.legacy.widget.Space;

import butterknife.BindView;
import butterknife.OnClick;

import com.ccvideo.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.LotusCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.valvivio.video.activity_new.base.BaseInjectActivity;
import com.valvivio.video.bean.eventbus.EventBusMessage;
import com.valvivio.video.bean.third_cash_out.BindBankInfoEntity;
import com.valvivio.video.bean.third_cash_out.CashOutEntity;
import com.valvivio.video.bean.third_cash_out.MyCashInfoEntity;
import com.valvivio.video.db.Preferences;
import com.valvivio.video.net.ApiConstant;
import com.valvivio.video.utils.SingleToast;
import com.valvivio.video.utils.WebViewIntentUtils;
import com.valvivio.video.view.gift.workers.SimpleAnimationListener;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc 我的余额页面
 */
public class MyTotalCashOutActivity extends BaseInjectActivity {

    private static final String TAG = MyTotalCashOutActivity.class.getSimpleName();
    /**
     * Available amount from the last successful info response, in hundredths of the displayed unit
     * (updateView divides by 100); passed to the confirm screen.
     */
    private long mLimitCash;
    /**
     * Set from the response; while false, the cash-out button only flashes the reason text instead
     * of opening the confirm screen.
     */
    private boolean isAvailable = false;
    public static final String AVAILABLE_AMOUNT = "available_amount";
    public static final String THIRD_CASH_OUT = "third_cash_out_record";
    public static final String THIRD_ACCOUNT_NAME = "third_account_name";
    /**
     * Becomes true only when the cash_out_sucess broadcast arrives; onActivityResult reads it when
     * the binding screen returns.
     */
    private boolean isBindBank = false;
    /**
     * Request code for the bank-binding screen, which is started when the info call returns code
     * 2.
     */
    private static final int FIRST_BIND_BANK = 0x789;
    /**
     * Starts empty so the confirm screen always receives an object; replaced by the response's
     * bank card with the account name copied in.
     */
    private BindBankInfoEntity bankEntity = new BindBankInfoEntity();

    /**
     * Record link in the title bar; hidden in initViews and shown again only for response codes
     * other than 1 and 2.
     */
    @BindView(com.righthandlive.offline.R.id.tv_title_fun)
    TextView commonRightTv;//提现记录
    @BindView(R.id.crash_tv)
    TextView mCash;
    @BindView(R.id.today_rise_crash_tv)
    TextView todayCash;
    @BindView(com.righthandlive.offline.R.id.tv_common_title)
    AppCompatTextView commonTitle;//标题
    @BindView(R.id.rise_cash_btn)
    Button cashBtn;
    @BindView(R.id.toast_tv)
    TextView toastTv;
    @BindView(R.id.v_status_space)
    Space vStatusSpace;
    @BindView(R.id.no_certification_layout)
    View noCertification;
    @BindView(R.id.certification_layout)
    View Certification;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusMessage(EventBusMessage messageEvent) {
        if (isFinishing() || messageEvent == null) {
            return;
        }
        switch (messageEvent.getWhat()) {
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case FIRST_BIND_BANK:
                // If no success broadcast has set isBindBank by the time the binding screen
                // returns, this screen closes as well.
                if (!isBindBank) {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_tripartite_proposal;
    }

    @Override
    protected void initViews() {
        setStatusHeight(vStatusSpace);
        registerEventBus();
        IntentFilter filter = new IntentFilter();
        // Same action string is checked again inside onReceive before anything is reloaded.
        filter.addAction("cash_out_sucess");
        registerReceiver(broadcastReceiver, filter);
        commonTitle.setText(R.string.tripartite_cash_out);
        commonRightTv.setText(R.string.cash_out_record);
        commonRightTv.setVisibility(View.GONE);
    }

    @Override
    protected void loadData() {
        // The receiver calls the same request again after each matching broadcast.
        getUserLimitCash();
    }

    /**
     * Posts the cash-info request tagged with this activity; the callback picks one of three
     * layouts from the response code.
     */
    private void getUserLimitCash() {
        ((PostRequest) OkGo.post(ApiConstant.getLotusCashInfo()).tag(this)).executeLotus(new LotusCallback<MyCashInfoEntity>() {
            @Override
            public void onStart(Request<MyCashInfoEntity, ? extends Request> request) {
                super.onStart(request);
                // Dialog is dismissed in onFinish, or directly in onLotusError.
                showLoadingDialog(R.string.loading_data, false, true);
            }

            @Override
            public void onSuccess(Response<MyCashInfoEntity> response) {
                MyCashInfoEntity entity = response.body();
                // A null body or a finishing activity leaves every view unchanged.
                if (entity == null || isFinishing()) {
                    return;
                }
                int errorCode = entity.getCode();
                // Code 1 shows the not-certified layout with its certification button and hides
                // the balance and the record link.
                if (errorCode == 1) {
                    noCertification.setVisibility(View.VISIBLE);
                    Certification.setVisibility(View.GONE);
                    commonRightTv.setVisibility(View.GONE);
                } else if (errorCode == 2) {
                    // Code 2 opens the binding screen with the account name and no transition
                    // animation; the outcome is handled in onActivityResult.
                    startActivityForResult(new Intent(MyTotalCashOutActivity.this, SaveBlankActivity.class).putExtra(THIRD_ACCOUNT_NAME, entity.getAccountName()), FIRST_BIND_BANK);
                    overridePendingTransition(0, 0);
                } else {
                    Certification.setVisibility(View.VISIBLE);
                    commonRightTv.setVisibility(View.VISIBLE);
                    noCertification.setVisibility(View.GONE);
                    // Without a bank card the balance, limit and availability keep their earlier
                    // values (0 and false at first), so the button keeps showing the reason text.
                    if (entity.getBankCard() != null) {
                        bankEntity = entity.getBankCard();
                        // Account name sits on the outer entity, so it is copied into the card
                        // before the card is handed to the confirm screen.
                        bankEntity.setAccountName(entity.getAccountName());
                        CashOutEntity cashOutEntity = entity.getInfo();
                        mLimitCash = cashOutEntity.getAvailableAmount();
                        isAvailable = cashOutEntity.getAvailable();
                        updateView(cashOutEntity.getTotalAmount(), mLimitCash, cashOutEntity.getUnavailableReason());
                    }
                }
            }

            @Override
            public void onLotusError(int errorCode, String error) {
                super.onLotusError(errorCode, error);
                if (!isFinishing()) {
                    SingleToast.showGray(MyTotalCashOutActivity.this, error);
                }
                // Dismissed here without the isFinishing check used in onFinish.
                dismissLoadingDialog();
            }

            @Override
            public void onError(Response<MyCashInfoEntity> response) {
                super.onError(response);
                if (!isFinishing()) {
                    SingleToast.showGray(MyTotalCashOutActivity.this, R.string.msg_network_bad_check_retry);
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
     * Amounts are in hundredths: a total of 12345 is shown as "123.45", and a limit of 500 appears
     * as "5.00" between the two string resources.
     */
    private void updateView(long total, long limitCash, String reason) {
        toastTv.setText(reason);
        DecimalFormat format = new DecimalFormat("#0.00");
        mCash.setText("" + format.format(total / 100f));
        todayCash.setText(getResources().getString(R.string.today_rise_limit_cash) + format.format(limitCash / 100f) + getResources().getString(R.string.crash_tag));
    }

    private void jumpCertification() {
        // Opens a web view on the certification URL read from Preferences, titled with the
        // attestation string.
        WebViewIntentUtils.startWebViewProcess(mActivity, WebViewIntentUtils.WebParamsHolder.createWebParamsHolder().withUrl(Preferences.getInstance(getApplication()).getString("key_param_certifacation_url")).withType(14).withTitle(getString(R.string.attestation_name)));
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A null intent is ignored; only the cash_out_sucess action marks the bank as bound
            // and reloads the info.
            if (intent != null?intent.getAction().equals("cash_out_sucess"):false){
            if (!isFinishing()) {
                isBindBank = true;
                getUserLimitCash();
                }
            }
        }
    };

    @Override
    @OnClick({com.righthandlive.offline.R.id.tv_title_fun, R.id.rise_cash_btn, com.righthandlive.offline.R.id.iv_common_back, R.id.certifBtn})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case com.righthandlive.offline.R.id.iv_common_back:
                finish();
                break;
            case com.righthandlive.offline.R.id.tv_title_fun:
                Intent intent = new Intent(this, ThirdPayRecordActivity.class);
                intent.putExtra("extra_activity_type", THIRD_CASH_OUT);
                startActivity(intent);
                break;
            case R.id.rise_cash_btn:
                // While cash-out is unavailable the button only reveals the reason text, which the
                // animation's end listener hides again.
                if (!isAvailable) {
                    showThumbsupTreadAnimation(toastTv);
                } else {
                    // Passes the stored card and the available amount fetched by the last info
                    // call.
                    startActivity(new Intent(this, ComfirmBlankActivity.class).putExtra("bank_info", bankEntity).putExtra(AVAILABLE_AMOUNT, mLimitCash));
                }
                break;
            case R.id.certifBtn:
                jumpCertification();
                break;

        }
    }

    private void showThumbsupTreadAnimation(final View target) {
        // Reason text stays visible for the five-second animation, then is reset to full alpha and
        // hidden.
        target.setVisibility(View.VISIBLE);
        ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(target);
        anim.addListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                target.setAlpha(1f);
                target.setVisibility(View.GONE);
            }
        });
        anim.setDuration(1000 * 5);
        anim.start();

    }

    @Override
    protected void onDestroy() {
        mIsCancelRequestAfterDestroy = false;
        // Unregisters the receiver from initViews before the base teardown, so no later broadcast
        // can trigger a reload on a destroyed screen.
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
        }
        super.onDestroy();
    }


}
