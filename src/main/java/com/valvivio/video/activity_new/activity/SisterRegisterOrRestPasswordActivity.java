/*
 * Drives a phone-number sign-up or password-reset screen, choosing the mode from the action of the
 * launching intent. A tap on the send button calls sendVerifyCode, which asks the server for an
 * SMS code. When the server's registered status fits the mode, the countdown starts and a watcher
 * is attached to the code field. Once four characters are typed there, verifySms checks the code
 * against the stored SMS id. The next button, enabled by JudgeCanNext, runs validatePassword. In
 * register mode that passes the phone, the hashed password and an optional invite code to the
 * profile screen; in reset mode it posts a password reset. The fields mSmsId, CountryPhone and the
 * mIsPhoneOk, mIsVerifyOk and mIsCheckInvite flags carry state between these asynchronous steps.
 */
package com.valvivio.video.activity_new.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ccvideo.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.RetInfoCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.valvivio.video.activity.list.CountryCodeListActivity;
import com.valvivio.video.activity_new.base.BaseInjectActivity;
import com.valvivio.video.bean.eventbus.EventBusMessage;
import com.valvivio.video.bean.phone.SendCodeEntity;
import com.valvivio.video.bean.phone.VerifyCodeEntity;
import com.valvivio.video.bean.user.InviteCodeEntity;
import com.valvivio.video.chat_new.base.BaseEntity;
import com.valvivio.video.db.Preferences;
import com.valvivio.video.net.ApiConstant;
import com.valvivio.video.utils.Md5Utils;
import com.valvivio.video.utils.NetworkUtil;
import com.valvivio.video.utils.SingleToast;
import com.valvivio.video.utils.Utils;
import com.valvivio.video.utils.ValidateParam;
import com.valvivio.video.utils.WebViewIntentUtils;
import com.valvivio.video.view.TimeButton;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.security.NoSuchAlgorithmException;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SisterRegisterOrRestPasswordActivity extends BaseInjectActivity {
    /**
     * Minimum gap in milliseconds between two accepted taps on the send-code button; onViewClick
     * compares it with lastClickTime.
     */
    public static final int DELAY = 1000;
    /**
     * Static, so the time of the last accepted send-code tap is shared by all instances of this
     * activity in the process and outlives a recreated screen.
     */
    private static long lastClickTime;

    @BindView(R.id.btn_next)
    AppCompatButton btn_next;

    @BindView(R.id.et_registerPhone)
    AppCompatEditText et_registerPhone;

    @BindView(R.id.et_verify_code)
    AppCompatEditText et_verify_code;

    @BindView(R.id.et_invite_code)
    AppCompatEditText et_invite_code;

    @BindView(com.righthandlive.offline.R.id.et_password)
    AppCompatEditText et_password;

    @BindView(com.righthandlive.offline.R.id.iv_inviteTag)
    AppCompatImageView iv_inviteTag;

    @BindView(com.righthandlive.offline.R.id.iv_clearNumber)
    AppCompatImageView iv_clearNumber;

    @BindView(com.righthandlive.offline.R.id.tv_bottomTip)
    AppCompatTextView tv_registerTips;

    @BindView(R.id.iv_seePassword)
    AppCompatImageView ic_show_psd;

    @BindView(R.id.icon_back)
    AppCompatImageView ic_back;

    @BindView(com.righthandlive.offline.R.id.tv_countryCode)
    AppCompatTextView tv_countryCode;

    @BindView(R.id.leftTitle)
    AppCompatTextView tv_title;

    @BindView(R.id.invite_layout)
    RelativeLayout inviteLayout;

    @BindView(R.id.v_status_space)
    View vStatusSpace;

    @BindView(R.id.login_bottom_ll)
    LinearLayout loginLayout;

    @BindView(R.id.sendCode)
    TimeButton sendSms;

    @BindView(R.id.login_bottom_tips_ll)
    LinearLayout bottomLayout;

    /**
     * Id returned by the send-code request; verifySms sends it with the typed code and refuses to
     * verify while it is still 0.
     */
    private int mSmsId;
    /**
     * Set from the intent action in initViews. It picks the title and visible views, the SMS
     * "type" parameter, how registered-status answers are handled and what the next button finally
     * does.
     */
    private boolean mIsRegisterMode;
    /**
     * Set once the server accepts a number for the current mode and a code is sent.
     * validatePassword requires it together with mIsVerifyOk.
     */
    private boolean mIsPhoneOk;
    /**
     * Set true only by a successful verifySms whose registered status fits the mode; cleared on
     * each accepted send-code tap.
     */
    private boolean mIsVerifyOk;
    /**
     * Country code without its first character, an underscore, then the trimmed number; for
     * example "+1" and "5550100" give "1_5550100". Used as the SMS phone, the reset phone and the
     * registration token.
     */
    private String CountryPhone;
    private String mPhoneNumber;
    private boolean mIsPassWordShow;
    /**
     * Result of the most recent invite-code check; registration accepts a typed invite code only
     * when this is true.
     */
    private boolean mIsCheckInvite;
    /**
     * Trimmed password captured when the next button is tapped.
     */
    private String mPassword;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_sister_register_forget_password;
    }

    @Override
    protected void loadData() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusMessage(EventBusMessage pEventBusMessage) {
        if (!isFinishing() && pEventBusMessage != null) {
            pEventBusMessage.getWhat();
        }
    }

    @Override
    protected void initViews() {
        setStatusHeight(vStatusSpace);
        setStatusBarColor(R.color.sister_login_red);
        // With the constant on the left, a null action simply gives reset mode.
        mIsRegisterMode = "action_go_register".equals(getIntent().getAction());
        // Register mode shows the invite field, the login link row and the agreement tip, and
        // hides the back arrow; reset mode does the opposite.
        if (mIsRegisterMode) {
            tv_title.setText(R.string.new_account_register);
            inviteLayout.setVisibility(View.VISIBLE);
            loginLayout.setVisibility(View.VISIBLE);
            btn_next.setText(R.string.register);
            ic_back.setVisibility(View.INVISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
        } else {
            tv_title.setText(R.string.forget_password);
            inviteLayout.setVisibility(View.GONE);
            loginLayout.setVisibility(View.GONE);
            btn_next.setText(R.string.confirm);
            ic_back.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.GONE);
        }
        // 用户协议
        String strAgreement = getString(R.string.msg_login_user_agreement);
        // The agreement title is appended last, so the coloured span runs from
        // agreementTip.length() - strAgreement.length() to the end. For example, a 10-character
        // prefix and a 6-character title colour characters 10 to 16.
        String agreementTip = getString(R.string.msg_login_agreement) + strAgreement;
        SpannableString ss = new SpannableString(agreementTip);
        // Color.parseColor throws IllegalArgumentException on a malformed colour string; catching
        // it lets the tip still be shown without colour.
        try {
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#F8B77C")),
                    agreementTip.length() - strAgreement.length(), ss.length(), Spannable
                            .SPAN_MARK_MARK);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tv_registerTips.setText(ss);

        et_registerPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is visible only while the phone field holds text.
                if (s.length() > 0) {
                    iv_clearNumber.setVisibility(View.VISIBLE);
                } else {
                    iv_clearNumber.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every phone edit re-evaluates whether the next button may be enabled.
                JudgeCanNext();
            }
        });


        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Password edits feed the same button check, which needs at least six characters.
                JudgeCanNext();
            }
        });
        et_invite_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String Value = s.toString();
                // A check request is sent whenever the text is exactly eight characters after a
                // change, including when it is shortened from nine to eight. Other lengths send
                // nothing and leave mIsCheckInvite as it was.
                if (Value.length() == 8) {
                    checkInviteCode(Value);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }


    /**
     * 点击事件收集
     */
    @OnClick({R.id.btn_next, R.id.icon_back, R.id.sendCode, R.id.iv_seePassword,
            com.righthandlive.offline.R.id.iv_clearNumber, com.righthandlive.offline.R.id.tv_countryCode,
            R.id.tv_login, com.righthandlive.offline.R.id.tv_bottomTip})
    @Override
    public void onViewClick(View v) {
        // Dispatches on the id of the tapped view; ids not listed in the annotation never arrive
        // here.
        switch (v.getId()) {
            case com.righthandlive.offline.R.id.tv_countryCode:
                // Opens the country-code picker; onStart refreshes tv_countryCode when this screen
                // comes back to the foreground.
                Intent intent = new Intent(this, CountryCodeListActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_next:
                // All checks for the next button, verification state first, happen in
                // validatePassword.
                validatePassword();
                break;
            case com.righthandlive.offline.R.id.tv_bottomTip:
                // Shows the agreement page bundled in the app's assets in a web view, titled with
                // the agreement string.
                WebViewIntentUtils.startWebViewProcess(mActivity, WebViewIntentUtils.WebParamsHolder.createWebParamsHolder()
                        .withUrl("file:////android_asset/html/UserServiceAgreement.html")
                        .withTitle(getString(R.string.msg_login_user_agreement)));
                break;
            case R.id.tv_login:
            // The login link and the back arrow both just close this screen.
            case R.id.icon_back:
                finish();
                break;
            case R.id.sendCode:
                long currentTime = System.currentTimeMillis();
                // A tap counts only if more than DELAY (1000 ms) has passed since the last
                // accepted one. Taps at 0 and 800 ms count once; a third at 1200 ms counts. The
                // timestamp is updated before the number is checked, so an invalid number also
                // starts the one-second window.
                if ((currentTime - lastClickTime) > DELAY) {
                    lastClickTime = currentTime;
                    mPhoneNumber = et_registerPhone.getText().toString().trim();
                    mIsVerifyOk = false;//a code verified for the number before is not this one's
                    // The saved country code falls back to a string resource; substring(1) then
                    // drops its first character when CountryPhone is built.
                    String countryCode = Preferences.getInstance(getApplicationContext()).getString
                            ("countryCode", getString(R.string.default_country_code_number));
                    CountryPhone = countryCode.substring(1) + "_" + mPhoneNumber;
                    // Empty and malformed numbers each get their own toast; only a number that
                    // passes validatePhone reaches the network.
                    if (!TextUtils.isEmpty(mPhoneNumber)) {
                        if (ValidateParam.validatePhone(mPhoneNumber)) {
                            sendVerifyCode();
                        } else {
                            SingleToast.show(this, R.string.msg_phone_number_invalid);
                        }
                    } else {
                        SingleToast.show(this, R.string.msg_phone_number_empty);
                    }
                }
                break;
            case R.id.iv_seePassword:
                //密码显示
                if (!mIsPassWordShow) {
                    ic_show_psd.setImageResource(R.drawable.login_show);
                    mIsPassWordShow = true;
                    et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    et_password.setSelection(et_password.getText().toString().length());
                } else {
                    ic_show_psd.setImageResource(R.drawable.login_display);
                    mIsPassWordShow = false;
                    et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    et_password.setSelection(et_password.getText().toString().length());
                }
                break;
            case com.righthandlive.offline.R.id.iv_clearNumber:
                // Clearing the field fires the phone watcher, which hides the clear icon and
                // disables the next button.
                et_registerPhone.setText("");
                et_registerPhone.requestFocus();
                break;

        }

    }

    //手机输入框，验证码框输入
    private void inputVericationCode() {

        // The watcher is added with the first code sent; a code sent again is verified by it too.
        if (mIsPhoneOk) {
            return;
        }
        // Besides guarding the single watcher, this flag is one of the two preconditions
        // validatePassword checks.
        mIsPhoneOk = true;
        et_verify_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Verification starts whenever the code text is exactly four characters after an
                // edit, with the keyboard hidden first; longer or shorter codes start nothing.
                if (editable.length() == 4) {
                    closeKeyBoard(et_verify_code, SisterRegisterOrRestPasswordActivity.this);
                    verifySms();
                }
                // Runs on every code edit so the next button follows the code length.
                JudgeCanNext();
            }

        });
    }

    /**
     * Enables the button only when the code has at least four characters, the trimmed phone passes
     * validatePhone and the password has at least six characters. For example, code "1234", a
     * valid phone and a five-character password leave it disabled. Enabled and selected always
     * change together. Verification flags and the invite code are checked later in
     * validatePassword.
     */
    private void JudgeCanNext() {

        boolean canNext = et_verify_code.getText().toString().length() >= 4
                && ValidateParam.validatePhone(et_registerPhone.getText().toString().trim())
                && et_password.getText().toString().length() >= 6;

        if (canNext) {
            btn_next.setEnabled(true);
            btn_next.setSelected(true);
        } else {
            btn_next.setEnabled(false);
            btn_next.setSelected(false);
        }

    }

    private void sendVerifyCode() {

        //获得短信验证码
        HttpParams params = new HttpParams();

        // The same random value is sent as a parameter and mixed into the MD5 signature together
        // with CountryPhone.
        double random = Math.random();
        String sign = null;
        // If MD5 is not available the exception is only printed, and the null sign is put into the
        // params as it is.
        try {
            sign = Md5Utils.getMD5("YOUR_SMS_SIGN_SALT" + random + CountryPhone);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        params.put("phone", CountryPhone);
        params.put("appkey", "YOUR_SMS_APP_KEY");
        params.put("random", random + "");
        params.put("sign", sign);
        // Type "0" requests a code for registration and "1" for a password reset.
        if (mIsRegisterMode) {
            params.put("type", "0");
        } else {
            params.put("type", "1");
        }

        // Tagged with this activity, so OkGo can cancel the request by that tag.
        OkGo.<SendCodeEntity>get(ApiConstant.getSmsSend())
                .tag(this)
                .params(params)
                .execute(false, new RetInfoCallback<SendCodeEntity>() {
                    @Override
                    public void onSuccess(Response<SendCodeEntity> response) {
                        SendCodeEntity smsCodeEntity = response.body();
                        // A null body or a finishing activity means the answer is ignored.
                        if (smsCodeEntity != null && !isFinishing()) {
                            // The id is stored before the registered check, so a later verifySms
                            // uses the newest id even when this mode then rejects the number.
                            mSmsId = smsCodeEntity.getSms_id();
                            // The countdown and code watcher start only when the status fits the
                            // mode: registered (1) for reset, unregistered (0) for register. A
                            // mismatch shows a toast, and any other value does nothing.
                            if (1 == smsCodeEntity.getRegistered()) {//手机已注册
                                if (mIsRegisterMode) {
                                    SingleToast.show(SisterRegisterOrRestPasswordActivity.this, R.string.msg_phone_registered);
                                } else {//重置密码：已经注册的才能接收短信
                                    sendSms.startTime();
                                    inputVericationCode();
                                }
                            } else if (smsCodeEntity.getRegistered() == 0) {//手机未注册
                                if (mIsRegisterMode) {
                                    sendSms.startTime();
                                    inputVericationCode();
                                } else {//重置密码：未注册的不能接收短信
                                    SingleToast.show(SisterRegisterOrRestPasswordActivity.this, R.string.msg_phone_not_registered);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<SendCodeEntity> response) {
                        super.onError(response);
                        if (!isFinishing()) {
                            SingleToast.show(getApplicationContext(), R.string.msg_network_bad_check_retry);
                        }
                    }

                    @Override
                    public void onErrorInfo(String errno, String errnoDetail) {
                        super.onErrorInfo(errno, errnoDetail);
                        if (!isFinishing()) {
                            // Server detail text, URL-decoded, wins over errno-based messages.
                            // Only when it is empty does errno pick a string resource, and an
                            // unlisted errno shows nothing.
                            if (!TextUtils.isEmpty(errnoDetail)) {
                                try {
                                    SingleToast.show(getApplicationContext(), URLDecoder.decode(errnoDetail, "UTF-8"));
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                            } else if (errno.equals("E_SMS_INTERVAL")) {
                                SingleToast.show(getApplicationContext(), R.string.msg_get_sms_duration_too_short);
                            } else if (errno.equals("E_SMS_SERVICE")) {
                                SingleToast.show(getApplicationContext(), R.string.msg_server_exception_retry);
                            } else if ("E_USER_EXISTS".equals(errno)) {
                                //手机已注册(注册模式)
                                if (mIsRegisterMode) {
                                    SingleToast.show(getApplicationContext(), R.string.msg_phone_registered);
                                }
                            } else if ("E_USER_NOT_EXISTS".equals(errno)) {
                                //手机未注册(重置模式)
                                if (!mIsRegisterMode) {
                                    SingleToast.show(getApplicationContext(), R.string.msg_phone_not_registered);
                                }
                            }
                        }
                    }

                });
    }

    /**
     * 请求验证邀请码是否正确
     */
    private void checkInviteCode(String Value) {
        // The code is sent as the "code" query parameter; unlike the SMS calls, the request
        // carries no tag.
        OkGo.<InviteCodeEntity>get(ApiConstant.getGetInviteCode())
                .params("code", Value)
                .execute(new RetInfoCallback<InviteCodeEntity>() {
                    @Override
                    public void onSuccess(Response<InviteCodeEntity> response) {
                        InviteCodeEntity entity = response.body();
                        // The tag icon appears for any answer and shows pass or fail according to
                        // isCheck, which is also stored for registration.
                        if (entity != null && !isFinishing()) {
                            iv_inviteTag.setVisibility(View.VISIBLE);
                            mIsCheckInvite = entity.isCheck();
                            if (entity.isCheck()) {
                                iv_inviteTag.setImageResource(R.drawable.login_icon_test_pass);
                            } else {
                                iv_inviteTag.setImageResource(R.drawable.ic_register_code_fail);
                            }

                        }
                    }
                });
    }

    /**
     * 短信校验请求
     */
    private void verifySms() {
        // Returns without a request when NetworkUtil reports no network.
        if (!NetworkUtil.isNetworkAvailable(this, true)) {
            return;
        }
        String mCode = et_verify_code.getText().toString();
        if (TextUtils.isEmpty(mCode)) {
            SingleToast.show(SisterRegisterOrRestPasswordActivity.this, R.string.msg_verify_code_empty);
            return;
        }
        if (mCode.length() < 4) {
            SingleToast.show(SisterRegisterOrRestPasswordActivity.this, R.string.msg_verify_code_invalid);
            return;
        }
        // A zero id means no send-code answer has been stored yet, so there is nothing to verify
        // against.
        if (mSmsId == 0) {
            SingleToast.show(SisterRegisterOrRestPasswordActivity.this, R.string.msg_verify_failed);
            return;
        }

        HttpParams params = new HttpParams();

        params.put("sms_id", mSmsId);
        // The server receives the trimmed code, while the length checks above use the untrimmed
        // text.
        params.put("sms_code", et_verify_code.getText().toString().trim());
        params.put("authtype", "phone");

        OkGo.<VerifyCodeEntity>get(ApiConstant.getSmsVerify())
                .tag(this)
                .params(params)
                .execute(new RetInfoCallback<VerifyCodeEntity>() {
                    @Override
                    public void onSuccess(Response<VerifyCodeEntity> response) {
                        VerifyCodeEntity verifyCodeEntity = response.body();
                        if (verifyCodeEntity != null && !isFinishing()) {
                            int mRegistered = verifyCodeEntity.getRegistered();
                            // Registered (1) is accepted only in reset mode and rejected with a
                            // toast in register mode; unregistered (0) is accepted in either mode.
                            // Other values leave mIsVerifyOk unchanged.
                            if (1 == mRegistered) {
                                if (mIsRegisterMode) {
                                    SingleToast.show(getApplicationContext(), R.string.msg_phone_registered);
                                } else {
                                    mIsVerifyOk = true;
                                }
                            } else if (0 == mRegistered) {
                                mIsVerifyOk = true;
                            }
                        }
                    }

                    @Override
                    public void onError(Response<VerifyCodeEntity> response) {
                        super.onError(response);
                        if (!isFinishing()) {
                            SingleToast.show(getApplicationContext(), R.string.msg_verify_failed);
                        }
                    }

                    @Override
                    public void onErrorInfo(String errno, String errnoDetail) {
                        super.onErrorInfo(errno, errnoDetail);
                        if (!isFinishing()) {
                            // Any server-reported error clears the field and refocuses it, so
                            // typing four characters again triggers a new verification through the
                            // watcher.
                            et_verify_code.setText("");
                            et_verify_code.requestFocus();
                            if (errno.equals("E_SMS_INTERVAL")) {
                                SingleToast.show(getApplicationContext(), R.string.msg_get_sms_duration_too_short);
                            } else if (errno.equals("E_SMS_SERVICE")) {
                                SingleToast.show(getApplicationContext(), R.string.msg_server_exception_retry);
                            } else {
                                try {
                                    SingleToast.show(getApplicationContext(), URLDecoder.decode(errnoDetail, "UTF-8"));
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                });
    }

    /**
     * 关闭键盘方法
     */
    private void closeKeyBoard(AppCompatEditText mEdit, Context mContext) {
        // The soft keyboard is hidden through the edit field's window token.
        InputMethodManager imm = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEdit.getWindowToken(), 0);
    }


    /**
     * 重置密码
     */
    private void ResetPassword() {
        // The MD5 of the trimmed password is sent. If MD5 is not available the exception is
        // swallowed and an empty string is posted.
        String passWord = "";
        try {
            passWord = Md5Utils.getMD5(et_password.getText().toString().trim());
        } catch (NoSuchAlgorithmException e) {

        }

        // The phone comes from CountryPhone, built on the last accepted send-code tap, not from
        // the current field text.
        OkGo.<BaseEntity>post(ApiConstant.getUserResetPassword())
                .params("phone", CountryPhone)
                .params("password", passWord)
                .execute(new RetInfoCallback<BaseEntity>() {
                    @Override
                    public void onSuccess(Response<BaseEntity> response) {
                        BaseEntity entity = response.body();
                        // On success the fields are cleared and the screen closes; failures leave
                        // input in place and only show a toast.
                        if (entity != null && !isFinishing()) {
                            SingleToast.show(SisterRegisterOrRestPasswordActivity.this,
                                    R.string.msg_reset_password_success);
                            et_registerPhone.setText("");
                            et_password.setText("");
                            et_verify_code.setText("");
                            et_invite_code.setText("");
                            finish();
                        }
                    }

                    @Override
                    public void onErrorInfo(String errno, String errnoDetail) {
                        super.onErrorInfo(errno, errnoDetail);
                        if (!isFinishing()) {
                            SingleToast.show(getApplicationContext(), R.string.msg_reset_password_failed);
                        }
                    }

                    @Override
                    public void onError(Response<BaseEntity> response) {
                        super.onError(response);
                        if (!isFinishing()) {
                            SingleToast.show(getApplicationContext(), R.string.msg_network_bad_check_retry);
                        }
                    }
                });
    }


    /**
     * 验证密码合法性
     */
    private void validatePassword() {
        mPassword = et_password.getText().toString().trim();
        // Both a sent code and a verified code are required; otherwise the generic verify-failed
        // toast is shown.
        if (mIsPhoneOk && mIsVerifyOk) {
            // Result codes 1, 2 and 3 map to the space, Chinese-character and asterisk messages.
            // Emptiness is checked before them and the six-character minimum after them.
            int pwdValidateResult = ValidateParam.validateUserPasswords(mPassword);
            if (TextUtils.isEmpty(mPassword)) {
                SingleToast.show(this, R.string.msg_password_empty);
            } else if (1 == pwdValidateResult) {
                SingleToast.show(this, R.string.msg_password_space);
            } else if (2 == pwdValidateResult) {
                SingleToast.show(this, R.string.msg_password_chinese);
            } else if (3 == pwdValidateResult) {
                SingleToast.show(this, R.string.msg_password_asterisk);
            } else if (mPassword.length() < 6) {
                SingleToast.show(this, R.string.msg_password_length);
            } else {
                if (mIsRegisterMode) {//注册模式
                    Bundle bundle = new Bundle();
                    bundle.putString("authtype", "PHONE");
                    // The invite code is optional, but any typed text must be exactly eight
                    // characters and have passed the last check, or registration stops here with a
                    // toast.
                    if (!TextUtils.isEmpty(et_invite_code.getText().toString())) {
                        if (mIsCheckInvite && et_invite_code.getText().length() == 8) {
                            bundle.putString("invite_code", et_invite_code.getText().toString());
                        } else {
                            SingleToast.show(this, R.string.enter_correct_invite_code);
                            return;
                        }
                    }
                    // Registration identifies the user by CountryPhone with authtype "PHONE".
                    bundle.putString("token", CountryPhone);
                    if (!TextUtils.isEmpty(mPassword)) {
                        // This path hashes with Utils.getMD5, while the reset path uses
                        // Md5Utils.getMD5.
                        bundle.putString("password", Utils.getMD5(mPassword));
                    }
                    Intent intent = new Intent(this, SisterUserInfoFirstActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    // Input is cleared after the profile screen is started; this activity is not
                    // finished and stays behind it.
                    et_registerPhone.setText("");
                    et_password.setText("");
                    et_verify_code.setText("");
                    et_invite_code.setText("");
                } else {
                    //密码重置
                    ResetPassword();
                }
            }
        } else {
            SingleToast.show(this, R.string.msg_verify_failed);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Refreshes the country code display each time the screen becomes visible, such as after
        // returning from the picker.
        Utils.updateCountryCode(this, tv_countryCode, tv_countryCode);
    }
}
