/*
 * Screen that confirms the user controls the current phone number before a new one is bound. It
 * reads the number from the launching intent, requests an SMS code for it, then submits the typed
 * code and opens BindNewPhoneActivity when the server accepts it. The send request stores the
 * server's sms id in mSmsId and starts the TimeButton countdown, and the verify request later
 * sends that id with the code. Every tap goes through onViewClick, which requires a code of at
 * least four characters and a one-second gap between send attempts. Most network callbacks return
 * early once the activity is finishing.
 */
package com.valvivio.video.activity_new.activity.setting;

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

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.RetInfoCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.righthandlive.offline.R;
import com.valvivio.video.activity.TextActivity;
import com.valvivio.video.activity_new.base.BaseInjectActivity;
import com.valvivio.video.bean.eventbus.EventBusMessage;
import com.valvivio.video.bean.phone.SendCodeEntity;
import com.valvivio.video.bean.phone.VerifyCodeEntity;
import com.valvivio.video.net.ApiConstant;
import com.valvivio.video.utils.SingleToast;
import com.valvivio.video.utils.Utils;
import com.valvivio.video.utils.ValidateParam;
import com.valvivio.video.view.TimeButton;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VerifyPhoneActivity extends BaseInjectActivity {

    private static final String TAG = VerifyPhoneActivity.class.getSimpleName();
    public static final String EXTRA_PHONE_NUMBER = "extra_phone_number";
    /**
     * Minimum gap in milliseconds between accepted taps on the send-code button.
     */
    public static final int DELAY = 1000;
    /**
     * Static, so the one-second gap is shared by every instance of this screen within the process,
     * not reset when the screen is reopened.
     */
    private static long lastClickTime;

    @BindView(com.ccvideo.R.id.phone_number_tv)
    TextView phoneNum;
    @BindView(R.id.verification_et)
    EditText verifyEt;
    @BindView(com.ccvideo.R.id.time_btn)
    TimeButton verifyBtn;
    @BindView(com.ccvideo.R.id.question_tips)
    TextView question;
    @BindView(com.ccvideo.R.id.next_step)
    Button nextBtn;
    @BindView(R.id.tv_common_title)
    AppCompatTextView commonTitle;
    @BindView(com.ccvideo.R.id.v_status_space)
    Space vStatusSpace;

    /**
     * Number from EXTRA_PHONE_NUMBER without country code; ApiConstant.VALUE_COUNTRY_CODE is
     * prefixed only when the send request is built.
     */
    private String mPhoneNumber;
    /**
     * Id from the last successful send request, passed back to the verify call; it stays at the
     * int default of 0 until a send succeeds.
     */
    private int mSmsId;
    /**
     * Runs on the main thread once registerEventBus in initViews has subscribed this activity;
     * null messages and messages arriving while finishing are dropped, and the switch has no case,
     * so every message falls to default and is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusMessage(EventBusMessage msg) {
        if (isFinishing() || msg == null) {
            return;
        }
        switch (msg.getWhat()) {
            default:
                break;
        }
    }

    @Override
    protected void loadData() {
        // Shows the number read from the intent in initViews.
        phoneNum.setText(mPhoneNumber);
    }

    @Override
    protected void initViews() {
        setStatusHeight(vStatusSpace);
        registerEventBus();
        commonTitle.setText(com.ccvideo.R.string.verify_phone);
        mPhoneNumber = getIntent().getStringExtra(EXTRA_PHONE_NUMBER);
        // TextUtils.isEmpty covers both a missing extra (null) and an empty one; either closes the
        // screen, and the return also skips installing the text watcher.
        if (TextUtils.isEmpty(mPhoneNumber)) {
            finish();
            return;
        }

        verifyEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recolors the next button red when the trimmed input is non-empty and gray
                // otherwise; this is visual only, since the next-step click still checks the
                // length itself.
                if (!TextUtils.isEmpty(verifyEt.getText().toString().trim())) {
                    nextBtn.setBackground(getResources().getDrawable(com.ccvideo.R.drawable.shape_btn_red_round_25));
                } else {
                    nextBtn.setBackground(getResources().getDrawable(com.ccvideo.R.drawable.shape_btn_gray_round_25));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    @OnClick({R.id.iv_common_back, com.ccvideo.R.id.next_step, com.ccvideo.R.id.time_btn, com.ccvideo.R.id.question_tips})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_common_back:
                finish();
                break;
            case com.ccvideo.R.id.next_step:
                String verifyCode = verifyEt.getText().toString().trim();
                // Codes shorter than four characters after trimming only show a prompt: "123"
                // toasts and sends nothing, while "1234" reaches verifySms.
                if (verifyCode.length() < 4) {
                    SingleToast.show(this, com.ccvideo.R.string.prompt_verification_input);
                }
                if (verifyCode.length() >= 4 && !TextUtils.isEmpty(mPhoneNumber)) {
                    verifySms();
                }
                break;
            case com.ccvideo.R.id.question_tips:
                Intent intent = new Intent(this, TextActivity.class);
                intent.putExtra("extra_type", 1);
                intent.putExtra("extra_title", getString(com.ccvideo.R.string.verify_appeals_phone_error));
                startActivity(intent);
                break;
            case com.ccvideo.R.id.time_btn:
                // Taps within DELAY of the last accepted tap are dropped silently: with
                // lastClickTime at 5000, a tap at 5800 gives 800, not over 1000, so it is ignored,
                // while a tap at 6001 passes and becomes the new lastClickTime. The time is
                // recorded before the number is validated, so a rejected number also starts the
                // gap.
                long time = System.currentTimeMillis();
                if (time - lastClickTime > DELAY) {
                    lastClickTime = time;
                    if (!TextUtils.isEmpty(mPhoneNumber)) {
                        if (ValidateParam.validatePhone(mPhoneNumber)) {
                            sendVerifyCode();
                        } else {
                            SingleToast.show(this, com.ccvideo.R.string.msg_phone_number_invalid);
                        }
                    } else {
                        SingleToast.show(this, com.ccvideo.R.string.msg_phone_number_empty);
                    }
                }
                break;
        }
    }

    /**
     * Sends mSmsId, the trimmed code and authtype "phone" to the verify endpoint; any non-null
     * body counts as success and leads to BindNewPhoneActivity in change-bind mode, closing this
     * screen.
     */
    private void verifySms() {

        HttpParams params = new HttpParams();
        params.put("sms_id", mSmsId);
        params.put("sms_code", verifyEt.getText().toString().trim());
        params.put("authtype", "phone");

        OkGo.<VerifyCodeEntity>get(ApiConstant.getSmsVerify()).tag(this).params(params).execute(new RetInfoCallback<VerifyCodeEntity>() {

            @Override
            public void onSuccess(Response<VerifyCodeEntity> response) {

                VerifyCodeEntity resultEntity = response.body();
                if (resultEntity == null || isFinishing()) {
                    return;
                }

                Intent intent = new Intent(getApplicationContext(), BindNewPhoneActivity.class);
                intent.putExtra("extra_is_change_bind_phone", true);
                startActivity(intent);
                finish();
            }


            @Override
            public void onError(Response<VerifyCodeEntity> response) {
                super.onError(response);
                if (isFinishing()) {
                    return;
                }
                // Transport-level failure gets a generic toast, while server-reported errors go
                // through onErrorInfo with their own message.
                SingleToast.show(getApplicationContext(), com.ccvideo.R.string.msg_verify_failed);
            }

            @Override
            public void onErrorInfo(String code, String msg) {
                super.onErrorInfo(code, msg);
                if (isFinishing()) {
                    return;
                }
                try {
                    // msg is URL-decoded as UTF-8, so "+" becomes a space and %XX sequences become
                    // characters, before it is shown.
                    SingleToast.show(getApplicationContext(), URLDecoder.decode(msg, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds a signed request for a new SMS code; one Math.random call feeds both the signature
     * and the "random" parameter, so the two values always match.
     */
    private void sendVerifyCode() {

        HttpParams params = new HttpParams();
        double random = Math.random();
        // Request signature: MD5 of app key, app secret, random value and full phone number
        String sign = Utils.getMD5("APP_KEY_PLACEHOLDER" + "APP_SECRET_PLACEHOLDER" + random + ApiConstant.VALUE_COUNTRY_CODE + mPhoneNumber);
        // The phone parameter carries the same country-code-prefixed string that was hashed into
        // sign.
        params.put("phone", ApiConstant.VALUE_COUNTRY_CODE + mPhoneNumber);
        params.put("appkey", "APP_KEY_PLACEHOLDER");
        params.put("random", random + "");
        params.put("sign", sign);
        params.put("type", "5");

        OkGo.<SendCodeEntity>get(ApiConstant.getSmsSend()).tag(this).params(params).execute(false, new RetInfoCallback<SendCodeEntity>() {

            @Override
            public void onSuccess(Response<SendCodeEntity> response) {
                if (isFinishing()) {
                    return;
                }
                SendCodeEntity resultEntity = response.body();
                if (resultEntity == null) {
                    return;
                }
                // Stored before the countdown starts so a later verifySms sends this id.
                mSmsId = resultEntity.getSms_id();
                verifyBtn.startTime();

            }

            @Override
            public void onError(Response<SendCodeEntity> response) {
                super.onError(response);
                // Stops the countdown and restores the button label so the user can request a code
                // again.
                verifyBtn.clearTimer();
                verifyBtn.setText(com.ccvideo.R.string.get_verification);
            }

            @Override
            public void onErrorInfo(String code, String msg) {
                super.onErrorInfo(code, msg);
                if (isFinishing()) {
                    return;
                }
                // With a message, it is decoded and shown and the countdown reset; without one,
                // only E_SMS_INTERVAL and E_SMS_SERVICE show a toast, and the countdown keeps
                // running in both of those cases.
                if (!TextUtils.isEmpty(msg)) {
                    try {
                        SingleToast.show(getApplicationContext(), URLDecoder.decode(msg, "UTF-8"));
                        verifyBtn.clearTimer();
                        verifyBtn.setText(com.ccvideo.R.string.get_verification);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (code.equals("E_SMS_INTERVAL")) {
                        SingleToast.show(getApplicationContext(), com.ccvideo.R.string.msg_get_sms_duration_too_short);
                    } else if (code.equals("E_SMS_SERVICE")) {
                        SingleToast.show(getApplicationContext(), com.ccvideo.R.string.msg_server_exception_retry);
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutRes() {
        // Layout that must contain every id bound in VerifyPhoneActivity_ViewBinding.
        return com.ccvideo.R.layout.activity_verify_phone;
    }

}
