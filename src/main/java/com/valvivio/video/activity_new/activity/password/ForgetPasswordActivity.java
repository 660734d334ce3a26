/*
 * Lets the current user reset their password after proving ownership of their phone through an SMS
 * code. onStart fills the country-code and phone views from the user's phone auth entry. Tapping
 * the code button sends a signed request and stores the returned sms_id in mSmsId. The confirm
 * button is enabled only while all three inputs are non-blank; it checks the two passwords
 * locally, then verifySms checks the code against mSmsId, and on success SetPassword posts the new
 * password's MD5 and finishes with RESULT_OK. mSmsId stays 0 until a send succeeds.
 */
package com.valvivio.video.activity_new.activity.password;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.legacy.widget.Space;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.RetInfoCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.righthandlive.offline.R;
import com.valvivio.video.activity_new.base.BaseInjectActivity;
import com.valvivio.video.app.YZBApplication;
import com.valvivio.video.bean.eventbus.EventBusMessage;
import com.valvivio.video.bean.phone.SendCodeEntity;
import com.valvivio.video.bean.phone.VerifyCodeEntity;
import com.valvivio.video.bean.user.User;
import com.valvivio.video.chat_new.base.BaseEntity;
import com.valvivio.video.db.Preferences;
import com.valvivio.video.net.ApiConstant;
import com.valvivio.video.utils.SingleToast;
import com.valvivio.video.utils.StringUtil;
import com.valvivio.video.utils.Utils;
import com.valvivio.video.view.TimeButton;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ForgetPasswordActivity extends BaseInjectActivity {

    private static final String TAG = "ForgetPasswordActivity";
    /**
     * True while the new-password field shows plain text; each tap on show_password_iv flips it.
     */
    private boolean mIsPassWordShow;
    /**
     * Same flag for the confirmation field, flipped by show_confirm_password_iv.
     */
    private boolean mIsAgainPassWordShow;
    @BindView(R.id.tv_common_title)
    TextView commonTitle;
    @BindView(R.id.confirm_btn)
    Button confirmBtn;
    @BindView(R.id.show_password_iv)
    ImageView ic_show_psd;
    @BindView(R.id.show_confirm_password_iv)
    ImageView ic_show_psd_agagin;
    @BindView(R.id.et_input_new)
    EditText inputET;
    @BindView(R.id.et_input_agagin)
    EditText inputETAgain;
    @BindView(R.id.verification_et)
    EditText verifyCode;
    @BindView(R.id.new_time_btn)
    TimeButton verifyBtn;
    @BindView(com.ccvideo.R.id.country_code)
    TextView countryCodeTv;
    @BindView(com.ccvideo.R.id.phone_contacts_tv)
    TextView phoneTv;
    @BindView(com.ccvideo.R.id.v_status_space)
    Space vStatusSpace;
    /**
     * Number without country code, used in every phone parameter; set from the user's phone auth
     * in checkBindPhone and re-read from phoneTv on each code request.
     */
    private String mPhoneNumber;
    /**
     * Id from the last successful SMS send, echoed as sms_id in verifySms.
     */
    private int mSmsId;

    /**
     * Receives EventBus posts on the main thread once initViews has registered. The switch has
     * only a default branch, so every message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusMessage(EventBusMessage eventBusMessage) {
        if (isFinishing() || eventBusMessage == null) {
            return;
        }
        switch (eventBusMessage.getWhat()) {
            default:
                break;
        }
    }

    @Override
    protected int getLayoutRes() {
        return com.ccvideo.R.layout.activity_forget_password;
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initViews() {
        setStatusHeight(vStatusSpace);
        // Registration must come before any post for onEventBusMessage to receive it.
        registerEventBus();
        commonTitle.setText(com.ccvideo.R.string.reset_password);

        // One watcher is shared by all three inputs, so a change in any of them re-evaluates
        // isNotEmpty and toggles the confirm button.
        TextWatcher mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isNotEmpty()) {
                    confirmBtn.setEnabled(true);
                } else {
                    confirmBtn.setEnabled(false);
                }
            }
        };

        verifyCode.addTextChangedListener(mTextWatcher);
        inputET.addTextChangedListener(mTextWatcher);
        inputETAgain.addTextChangedListener(mTextWatcher);
    }

    @Override
    @OnClick({R.id.iv_common_back, R.id.show_password_iv, R.id.show_confirm_password_iv, R.id.confirm_btn, R.id.new_time_btn})
    public void onViewClick(View view) {
        // All five clickable views bound in the view binding route here, and the id picks the
        // action.
        switch (view.getId()) {
            case R.id.iv_common_back:
                //返回
                finish();
                break;
            case R.id.show_password_iv:
                // Plain-text transformation shows the characters and password transformation masks
                // them; after each switch the cursor is put at the end so typing continues there.
                if (!mIsPassWordShow) {
                    ic_show_psd.setImageResource(com.ccvideo.R.drawable.icon_show_psd);
                    mIsPassWordShow = true;
                    inputET.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    //光标移到末尾
                    inputET.setSelection(inputET.getText().toString().length());
                } else {
                    ic_show_psd.setImageResource(com.ccvideo.R.drawable.icon_close_psd);
                    mIsPassWordShow = false;
                    inputET.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    //光标移到末尾
                    inputET.setSelection(inputET.getText().toString().length());
                }
                break;
            case R.id.show_confirm_password_iv:
                // Same toggle for the confirmation field, with its own flag and icon.
                if (!mIsAgainPassWordShow) {
                    ic_show_psd_agagin.setImageResource(com.ccvideo.R.drawable.icon_show_psd);
                    mIsAgainPassWordShow = true;
                    inputETAgain.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    //光标移到末尾
                    inputETAgain.setSelection(inputETAgain.getText().toString().length());
                } else {
                    ic_show_psd_agagin.setImageResource(com.ccvideo.R.drawable.icon_close_psd);
                    mIsAgainPassWordShow = false;
                    inputETAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    //光标移到末尾
                    inputETAgain.setSelection(inputETAgain.getText().toString().length());
                }
                break;
            // Only checkPassWord starts the network flow, and only after its local checks pass.
            case R.id.confirm_btn:
                checkPassWord();
                break;
            case R.id.new_time_btn:
                // The number is re-read from the view, trimmed, so the send uses what is currently
                // shown.
                mPhoneNumber = phoneTv.getText().toString().trim();
                sendVerifyCode();
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the phone views refresh from the current user each time the
        // screen returns; a null user leaves them as laid out.
        initBindState(YZBApplication.getCurrentUser());
    }

    /**
     * Uses only an entry of type "phone" with a non-empty token. The token is split into country
     * code and number: if the split gives {"86", "13800000000"}, mPhoneNumber becomes
     * "13800000000", and the views show "+86" and the number.
     */
    private void checkBindPhone(String type, String auth) {
        if (!"phone".equals(type) || TextUtils.isEmpty(auth)) {
            return;
        }
        String[] authGroup = StringUtil.parseFullPhoneNumber(auth);
        // With fewer than two parts, the whole token becomes mPhoneNumber, but the views are left
        // untouched.
        if (authGroup.length > 1) {
            auth = authGroup[1];
        }
        mPhoneNumber = auth;
        if (TextUtils.isEmpty(mPhoneNumber) || authGroup.length < 2) {
            return;
        }
        countryCodeTv.setText("+" + authGroup[0]);
        phoneTv.setText(authGroup[1]);
    }

    private void initBindState(User user) {
        if (user != null) {
            // Each auth entry is checked in order, so if several are phone entries, the last one
            // wins.
            for (User.AuthEntity entity : user.getAuth()) {
                checkBindPhone(entity.getType(), entity.getToken());
            }
        }
    }

    /**
     * Each field is trimmed before testing, so spaces alone keep the confirm button disabled.
     */
    private boolean isNotEmpty() {
        return !TextUtils.isEmpty(verifyCode.getText().toString().trim()) && !TextUtils.isEmpty(inputET.getText().toString().trim()) && !TextUtils.isEmpty(inputETAgain.getText().toString().trim());
    }

    /**
     * 验证短信验证码是否正确
     */
    private void verifySms() {

        // Sends the typed code with mSmsId from the last successful send. Only a non-null body,
        // while the activity is still alive, leads on to SetPassword.
        HttpParams params = new HttpParams();
        params.put("sms_id", mSmsId);
        params.put("sms_code", verifyCode.getText().toString().trim());
        params.put("authtype", "phone");

        // Tagging with the activity lets OkGo find and cancel this screen's requests together.
        GetRequest<VerifyCodeEntity> get = OkGo.<VerifyCodeEntity>get(ApiConstant.getSmsVerify()).tag(this);
        get.params(params).execute(new RetInfoCallback<VerifyCodeEntity>() {
            @Override
            public void onSuccess(Response<VerifyCodeEntity> response) {
                VerifyCodeEntity verifyCodeEntity = response.body();
                if (verifyCodeEntity != null) {
                    if (isFinishing()) {
                        return;
                    }
                    SetPassword();
                }
            }

            @Override
            public void onError(Response<VerifyCodeEntity> response) {
                // A transport failure shows nothing here beyond what the base callback does.
                super.onError(response);
            }

            @Override
            public void onErrorInfo(String code, String msg) {
                super.onErrorInfo(code, msg);
                if (isFinishing()) {
                    return;
                }
                SingleToast.show(getApplicationContext(), com.ccvideo.R.string.msg_verify_failed);
            }
        });
    }

    /**
     * 请求文本验证码
     */
    private void sendVerifyCode() {
        // Builds the phone parameter as the country code without its first character, an
        // underscore, then the number: "+86" and "13800000000" give "86_13800000000".
        // countryCodeTv must hold at least one character, or substring(1) throws.
        String countryCode = countryCodeTv.getText().toString();
        StringBuilder countryPhone = new StringBuilder(countryCode.substring(1));
        countryPhone.append("_").append(mPhoneNumber);

        HttpParams params = new HttpParams();

        //请求签名
        double random = Math.random();
        // The sign is the MD5 of the secret string, the random value and the phone parameter
        // joined together. The same random value is sent alongside, since a receiver needs it to
        // rebuild the sign.
        String appKey = Utils.getMD5("YOUR_SIGN_SECRET" + random + countryPhone.toString());
        params.put("phone", countryPhone.toString());
        params.put("appkey", "YOUR_APP_KEY");
        params.put("random", random + "");
        params.put("sign", appKey);
        params.put("type", "1");

        GetRequest get = OkGo.get(ApiConstant.getSmsSend()).tag(this);
        get.params(params).execute(false, new RetInfoCallback<SendCodeEntity>() {
            @Override
            public void onSuccess(Response<SendCodeEntity> response) {
                SendCodeEntity bean = response.body();
                if (bean != null) {
                    if (isFinishing()) {
                        return;
                    }
                    // Stored before anything else here, because verifySms needs it later.
                    mSmsId = bean.getSms_id();
                    // Numbers of seven or more characters are masked in the toast: "13800000000"
                    // shows as "138****0000". Shorter numbers appear in full.
                    SingleToast.show(getApplicationContext(), getResources().getString(com.ccvideo.R.string.verify_code_send) + (mPhoneNumber.length() < 7 ? mPhoneNumber : mPhoneNumber.substring(0, 3) + "****" + mPhoneNumber.substring(7)));
                    // The countdown starts only after the server has answered with a body.
                    verifyBtn.startTime();
                }
            }

            @Override
            public void onError(Response<SendCodeEntity> response) {
                super.onError(response);
                if (isFinishing()) {
                    return;
                }
                // After a transport failure the countdown is cleared and the label restored, so
                // the user can ask again at once.
                verifyBtn.clearTimer();
                verifyBtn.setText(com.ccvideo.R.string.get_verification);
            }

            @Override
            public void onErrorInfo(String code, String msg) {
                super.onErrorInfo(code, msg);
                if (isFinishing()) {
                    return;
                }
                // A server message, URL-decoded as UTF-8, takes precedence. Only when it is empty
                // does the code pick one of three known messages, and any other code shows
                // nothing.
                if (!TextUtils.isEmpty(msg)) {
                    try {
                        Toast.makeText(getApplicationContext(), URLDecoder.decode(msg, "UTF-8"), Toast.LENGTH_SHORT).show();
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } else {
                    if ("E_USER_NOT_EXISTS".equals(code)) {
                        Toast.makeText(getApplicationContext(), com.ccvideo.R.string.msg_phone_not_registered, Toast.LENGTH_SHORT).show();
                    } else if (code.equals("E_SMS_INTERVAL")) {
                        Toast.makeText(getApplicationContext(), com.ccvideo.R.string.msg_get_sms_duration_too_short, Toast.LENGTH_SHORT).show();
                    } else if (code.equals("E_SMS_SERVICE")) {
                        Toast.makeText(getApplicationContext(), com.ccvideo.R.string.msg_server_exception_retry, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * 检查账号密码
     */
    private void checkPassWord() {
        // Order of checks: the two entries must match, then the new one must be 6 to 20 letters or
        // digits. Only then is the SMS code verified over the network.
        String password = inputET.getText().toString().trim();
        String agaginpassword = inputETAgain.getText().toString().trim();
        if (!agaginpassword.equals(password)) {
            SingleToast.show(getApplicationContext(), com.ccvideo.R.string.msg_inconsistent_password);
            return;
        }
        //必须匹配字母或数字，长度6 - 20
        if (!verifyPasswordFormat(password)) {
            SingleToast.show(getApplicationContext(), com.ccvideo.R.string.msg_password_invalid);
            return;
        }
        if (password.length() < 6 || agaginpassword.length() < 6) {
            SingleToast.show(getApplicationContext(), com.ccvideo.R.string.msg_password_invalid);
            return;
        }
        verifySms();
    }


    /**
     * 校验密码格式
     */
    public boolean verifyPasswordFormat(String password) {
        // Pattern.matches must match the whole string, so "abc123" passes while "abc 123",
        // "abc_12", five characters or 21 characters fail.
        return Pattern.matches("[a-zA-Z\\d]{6,20}", password);
    }

    /**
     * 提交新密码
     */
    private void SetPassword() {
        // The field is re-read at submit time, so the posted password is whatever it holds when
        // verification returns. Only the result of Utils.getMD5 is sent, with the same phone
        // format as the send request.
        String password = inputET.getText().toString().trim();
        final String md5Password = Utils.getMD5(password);
        PostRequest<BaseEntity> postRequest = OkGo.<BaseEntity>post(ApiConstant.getUserResetPassword()).tag(this)
                .params("phone", countryCodeTv.getText().toString().substring(1) + "_" + mPhoneNumber)
                .params("password", md5Password);
        postRequest.execute(false, new RetInfoCallback<BaseEntity>() {

            @Override
            public void onStart(Request<BaseEntity, ? extends Request> request) {
                super.onStart(request);
                // The loading dialog shown when the request starts is dismissed in onFinish.
                showLoadingDialog(com.ccvideo.R.string.loading_data, false, true);
            }

            @Override
            public void onSuccess(Response<BaseEntity> response) {
                BaseEntity bean = response.body();
                if (bean != null) {
                    if (isFinishing()) {
                        return;
                    }
                    // Records in Preferences that the user has set a password, then returns
                    // RESULT_OK to the caller and closes.
                    Preferences.getInstance(getApplicationContext()).putBoolean("user_set_password", true);
                    setResult(RESULT_OK);
                    finish();
                }
            }

            @Override
            public void onErrorInfo(String code, String msg) {
                super.onErrorInfo(code, msg);
                if (isFinishing()) {
                    return;
                }
                // A server-side rejection shows the verify-failed message, while a transport
                // failure below shows the network message.
                SingleToast.show(getApplicationContext(), com.ccvideo.R.string.msg_verify_failed);
            }

            @Override
            public void onError(Response<BaseEntity> response) {
                super.onError(response);
                if (isFinishing()) {
                    return;
                }
                SingleToast.show(ForgetPasswordActivity.this, com.ccvideo.R.string.msg_network_bad_check_retry);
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
}
