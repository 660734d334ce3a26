/*
 * Runs the last step of a bank-card withdrawal. It shows the amount and card passed in the intent,
 * sends an SMS verification code to the user's bound phone, and submits the withdrawal with that
 * code. loadData resolves the phone number and reads the card and amount. sendVerifyCode stores
 * the server's SMS id in mSmsId, and getCashOut later sends that id with the typed code, the whole
 * available amount and the card id. The user can swap cards through SaveBlankActivity, and
 * onActivityResult puts the returned card into bankEntity. A successful submit opens
 * SucCashOutActivity and closes this screen; failures appear in an error view that hides itself
 * after 3000 ms.
 */
package com.valvivio.video.activity_new.activity.tripartite;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.legacy.widget.Space;

import butterknife.BindView;
import butterknife.OnClick;

import com.ccvideo.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.LotusCallback;
import com.lzy.okgo.callback.RetInfoCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.valvivio.video.activity_new.base.BaseInjectActivity;
import com.valvivio.video.app.YZBApplication;
import com.valvivio.video.bean.eventbus.EventBusMessage;
import com.valvivio.video.bean.phone.SendCodeEntity;
import com.valvivio.video.bean.third_cash_out.BindBankInfoEntity;
import com.valvivio.video.bean.third_cash_out.CashStatusEntity;
import com.valvivio.video.bean.user.User;
import com.valvivio.video.net.ApiConstant;
import com.valvivio.video.utils.SingleToast;
import com.valvivio.video.utils.StringUtil;
import com.valvivio.video.utils.Utils;
import com.valvivio.video.view.TimeButton;
import com.valvivio.video.view.gift.workers.SimpleAnimationListener;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.DecimalFormat;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ComfirmBlankActivity extends BaseInjectActivity {
    private final static String TAG = ComfirmBlankActivity.class.getSimpleName();
    /**
     * Intent key for the card, used both for the card this screen starts with and for the card
     * SaveBlankActivity sends back.
     */
    public static final String BANK_INFO = "bank_info";
    /**
     * Key under which the current card is handed to SaveBlankActivity.
     */
    public static final String EXTRA_BANK = "extra_bank";
    /**
     * Request code that ties the SaveBlankActivity result back to onActivityResult.
     */
    private static final int CHANGE_BANK = 0x23;
    @BindView(R.id.blank_number_tv)
    TextView blankNumTv;
    @BindView(R.id.blank_name_tv)
    TextView blankNameTv;
    @BindView(com.righthandlive.offline.R.id.tv_common_title)
    AppCompatTextView commonTitle;
    @BindView(com.righthandlive.offline.R.id.new_time_btn)
    TimeButton verifyBtn;
    @BindView(com.righthandlive.offline.R.id.verification_et)
    EditText verifyEt;
    @BindView(R.id.comfirm_btn)
    Button comfirmBtn;
    @BindView(R.id.toast_content)
    TextView successTv;
    @BindView(R.id.toast_error_tv)
    TextView ErrorTv;
    @BindView(R.id.v_status_space)
    Space vStatusSpace;

    @BindView(R.id.cash_out_tv)
    TextView cashAmount;
    /**
     * Starts as an empty entity, but loadData overwrites it from the intent, possibly with null,
     * in which case the screen finishes.
     */
    private BindBankInfoEntity bankEntity = new BindBankInfoEntity();
    /**
     * Available amount, divided by 100 only for display and sent unchanged as the withdrawal
     * amount.
     */
    private long mLimitCash;
    /**
     * Id returned by the SMS send call; it stays 0 until a code has been sent successfully.
     */
    private int mSmsId;
    private String mPhoneNumber; //用户的手机号码phone,用来发验证码

    // 下面的都是防重点击的

    //加一个最后点击时间
    private static long lastClickTime;
    //快速点击的时间间隔限制
    public static final int DELAY = 2000;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusMessage(EventBusMessage eventBusMessage) {
        // Messages arrive on the main thread once initViews has registered the bus; null messages
        // and any that come while the activity is finishing are ignored.
        if (isFinishing() || eventBusMessage == null) {
            return;
        }
        switch (eventBusMessage.getWhat()) {

            default:
                break;
        }
    }

    @OnClick({R.id.comfirm_btn, R.id.changeBlank_rl, com.righthandlive.offline.R.id.iv_common_back, com.righthandlive.offline.R.id.new_time_btn})
    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.comfirm_btn:
                //验证是否正确
                getCashOut();
                break;
            case com.righthandlive.offline.R.id.new_time_btn:
                //如果是点击间隔不足2s 就啥都不做
                long curClickTime = System.currentTimeMillis();
                // A tap within 2000 ms of the last accepted one is ignored, and lastClickTime
                // moves only on accepted taps. For example, after a tap accepted at t=1000, a tap
                // at t=2500 (gap 1500) is dropped, and the next tap is accepted only after t=3000.
                // The field is static, so every instance of this screen shares the same window.
                if ((curClickTime - lastClickTime) <= DELAY) {
                    return;
                } else {
                    lastClickTime = curClickTime;
                }
                sendVerifyCode();
                break;
            case R.id.changeBlank_rl:
                //跳转到银行卡设置
                startActivityForResult(new Intent(this, SaveBlankActivity.class).putExtra(EXTRA_BANK, bankEntity), CHANGE_BANK);
                break;
            case com.righthandlive.offline.R.id.iv_common_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void loadData() {
        // The phone number has to be resolved here because sendVerifyCode signs the code request
        // with it and sends it.
        getUserPhone(YZBApplication.getCurrentUser());
        bankEntity = (BindBankInfoEntity) getIntent().getSerializableExtra(BANK_INFO);
        // A missing extra yields 0.
        mLimitCash = getIntent().getLongExtra("available_amount", 0);

        if (bankEntity != null) {
            DecimalFormat df = new DecimalFormat("#0.00");
            // Shown as the prefix string plus the amount over 100 with two decimals, so 250000
            // shows as 2500.00.
            cashAmount.setText(getResources().getString(R.string.crash_limit_amount) + df.format(mLimitCash / 100f));
            blankNameTv.setText(bankEntity.getOpenBankName());
            blankNumTv.setText(bankEntity.getDisplayBankNo());

        } else {
            // Without a card there is nothing to withdraw to, so the screen closes.
            finish();
        }
    }

    @Override
    protected void initViews() {
        setStatusHeight(vStatusSpace);
        registerEventBus();

        commonTitle.setText(R.string.tripartite_cash_out);

        verifyEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The confirm button is enabled only while the code field holds at least four
                // characters; deleting back down to three disables it again.
                if (editable.length() >= 4) {
                    comfirmBtn.setEnabled(true);
                } else {
                    comfirmBtn.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_cash_out_new;
    }


    private void sendVerifyCode() {
        HttpParams httpParams = new HttpParams();
        double random = Math.random();
        // The signature is an MD5 over the app key, a fixed string, the random value and the
        // country-coded phone number; the same random value and phone string go into the
        // parameters below.
        String pwd = Utils.getMD5("valvivio" + "YOUR_APP_SECRET" + random + ApiConstant.VALUE_COUNTRY_CODE + mPhoneNumber);

        httpParams.put("phone", ApiConstant.VALUE_COUNTRY_CODE + mPhoneNumber);
        httpParams.put("appkey", "valvivio");
        httpParams.put("random", random + "");
        httpParams.put("sign", pwd);
        httpParams.put("type", "7");

        GetRequest<SendCodeEntity> get = OkGo.<SendCodeEntity>get(ApiConstant.getSmsSend()).tag(this);
        get.params(httpParams);
        get.execute(new RetInfoCallback<SendCodeEntity>() {
            @Override
            public void onSuccess(Response<SendCodeEntity> response) {
                SendCodeEntity body = response.body();
                if (body == null || isFinishing()) {
                    return;
                }

                // getCashOut sends this SMS id with the typed code, so a submit made before this
                // point carries 0.
                mSmsId = body.getSms_id();
                // The phone is masked by keeping its first three characters and everything from
                // index 7 on, so 12345678901 shows as 123****8901.
                successTv.setText(getResources().getString(R.string.verify_code_send) + mPhoneNumber.substring(0, 3) + "****" + mPhoneNumber.substring(7));
                successTv.setVisibility(View.VISIBLE);
                // The countdown starts only after the server has accepted the request.
                verifyBtn.startTime();
            }

            @Override
            public void onError(Response<SendCodeEntity> response) {
                super.onError(response);
                if (isFinishing()) {
                    return;
                }
                SingleToast.showGray(ComfirmBlankActivity.this, R.string.msg_network_bad_check_retry);
                // On a transport failure the countdown is cleared and the label reset, so the user
                // can ask for a code again.
                verifyBtn.clearTimer();
                verifyBtn.setText(R.string.get_verification);
            }

            @Override
            public void onErrorInfo(String errorCode, String info) {
                super.onErrorInfo(errorCode, info);
                if (isFinishing()) {
                    return;
                }
                // A server message takes priority and is URL-decoded as UTF-8 first. Only when it
                // is empty are the two known error codes mapped to local strings; any other code
                // shows nothing.
                if (!TextUtils.isEmpty(info)) {
                    try {
                        SingleToast.showGray(getApplicationContext(), URLDecoder.decode(info, "UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } else if (errorCode.equals("E_SMS_INTERVAL")) {
                    SingleToast.showGray(getApplicationContext(), R.string.msg_get_sms_duration_too_short);
                } else if (errorCode.equals("E_SMS_SERVICE")) {
                    SingleToast.showGray(getApplicationContext(), R.string.msg_server_exception_retry);
                }
            }
        });

    }


    private void getUserPhone(User mUser) {
        if (mUser != null) {
            // Every auth entry is scanned, so if several have type "phone" the last one wins; with
            // no such entry mPhoneNumber stays null.
            for (User.AuthEntity auth : mUser.getAuth()) {
                if ("phone".equals(auth.getType())) {
                    String[] mobile = StringUtil.parseFullPhoneNumber(auth.getToken());
                    // When parseFullPhoneNumber splits the token into more than one part, the
                    // second part is used; otherwise the raw token is used.
                    mPhoneNumber = mobile.length > 1 ? mobile[1] : auth.getToken();
                }
            }
        }
    }


    //提现
    private void getCashOut() {

        HttpParams httpParams = new HttpParams();
        // Sends the id from the last successful code request together with the trimmed code the
        // user typed.
        httpParams.put("smsId", mSmsId);
        httpParams.put("smsCode", verifyEt.getText().toString().trim());
        // The full available amount is requested; this screen offers no way to enter a smaller
        // one.
        httpParams.put("amount", mLimitCash + "");
        httpParams.put("cardId", bankEntity.getId() + "");

        PostRequest<CashStatusEntity> post = OkGo.<CashStatusEntity>post(ApiConstant.getLotusCashSubmit()).tag(this);
        post.params(httpParams);
        post.executeLotus(new LotusCallback<CashStatusEntity>() {
            @Override
            public void onStart(Request<CashStatusEntity, ? extends Request> request) {
                super.onStart(request);
                // The loading dialog is shown when the request starts and dismissed in
                // onLotusError or onFinish.
                showLoadingDialog(R.string.loading_data, false, true);
            }

            @Override
            public void onLotusError(int errorCode, String msg) {
                super.onLotusError(errorCode, msg);
                if (!isFinishing()) {
                    // An error in the service's own result format puts its message into the
                    // self-hiding error view; the dialog is dismissed even when the activity is
                    // finishing.
                    ErrorTv.setText(msg);
                    showCashOutError(ErrorTv);
                }
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(Response<CashStatusEntity> response) {
                CashStatusEntity bean = response.body();
                if (bean == null || isFinishing()) {
                    return;
                }
                int status = bean.getStatus();
                String message = bean.getMessage();
                // Only status 1 counts as success. Any other status shows the server's message in
                // the error view and leaves the user on this screen to try again.
                if (status == 1) {
                    Intent intent = new Intent(getApplicationContext(), SucCashOutActivity.class);
                    startActivity(intent);
                    // Finishing removes this screen from the back stack, so Back from the success
                    // screen does not return to the submitted form.
                    finish();
                } else {
                    ErrorTv.setText(message);
                    showCashOutError(ErrorTv);
                }
            }

            @Override
            public void onError(Response<CashStatusEntity> response) {
                super.onError(response);
                if (isFinishing()) {
                    return;
                }
                SingleToast.showGray(ComfirmBlankActivity.this, R.string.msg_network_bad_check_retry);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (isFinishing()) {
                    return;
                }
                dismissLoadingDialog();
            }
        });
    }


    private void showCashOutError(final View tipView) {
        // The view is made visible first, and when the 3000 ms animator ends it is hidden again
        // with alpha reset to 1, so each error stays on screen for about three seconds.
        tipView.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(tipView);
        animator.addListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                tipView.setAlpha(1);
                tipView.setVisibility(View.GONE);
            }
        });
        animator.setDuration(3000);
        animator.start();
    }

    //在这里接收传过来的值
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //这里拿到跟换的银行卡信息
        if (CHANGE_BANK == requestCode && RESULT_OK == resultCode) {
            bankEntity = (BindBankInfoEntity) data.getSerializableExtra(BANK_INFO);
            blankNameTv.setText(bankEntity.getOpenBankName());
            blankNumTv.setText(bankEntity.getDisplayBankNo());
        }
    }
}
