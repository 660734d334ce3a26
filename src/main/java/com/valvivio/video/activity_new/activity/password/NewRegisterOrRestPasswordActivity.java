/*
 * Drives one screen that either registers a new phone account or resets a password, chosen by the
 * intent action when the views are set up. Tapping the send button builds CountryPhone from the
 * stored country code and the typed number, then asks the server for an SMS code. The countdown
 * and code watcher start only when the server's registered flag fits the mode. Typing the fourth
 * code character calls verifySms, which sets mIsVerifyOk. The next button, enabled by
 * JudgeCanNext, runs validatePassword, which either hands the data to SisterUserInfoFirstActivity
 * or posts a password reset. The flags mIsPhoneOk, mIsVerifyOk and mIsCheckInvite, with mSmsId and
 * CountryPhone, carry state between these callbacks.
 */
package com.valvivio.video.activity_new.activity.password;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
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
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.valvivio.video.activity.TextActivity;
import com.valvivio.video.activity.list.CountryCodeListActivity;
import com.valvivio.video.activity_new.activity.SisterUserInfoFirstActivity;
import com.valvivio.video.activity_new.base.BaseInjectActivity;
import com.valvivio.video.bean.eventbus.EventBusMessage;
import com.valvivio.video.bean.phone.SendCodeEntity;
import com.valvivio.video.bean.phone.VerifyCodeEntity;
import com.valvivio.video.bean.user.InviteCodeEntity;
import com.valvivio.video.chat_new.base.BaseEntity;
import com.valvivio.video.db.Preferences;
import com.valvivio.video.dialog.ElovePrivateProtocalDialog;
import com.valvivio.video.net.ApiConstant;
import com.valvivio.video.utils.Md5Utils;
import com.valvivio.video.utils.NetworkUtil;
import com.valvivio.video.utils.SingleToast;
import com.valvivio.video.utils.Utils;
import com.valvivio.video.utils.ValidateParam;
import com.valvivio.video.view.TimeButton;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.security.NoSuchAlgorithmException;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewRegisterOrRestPasswordActivity extends BaseInjectActivity {

    @BindView(R.id.sendCode)
    TimeButton sendSms;
    @BindView(R.id.btn_next)
    AppCompatButton btn_next;
    @BindView(R.id.check)
    AppCompatCheckBox mIsAgree;
    @BindView(R.id.country_code_rl)
    RelativeLayout countryLayout;

    @BindView(com.righthandlive.offline.R.id.et_password)
    AppCompatEditText et_password;
    @BindView(R.id.et_invite_code)
    AppCompatEditText et_invite_code;
    @BindView(R.id.et_registerPhone)
    AppCompatEditText et_registerPhone;
    @BindView(R.id.et_verify_code)
    AppCompatEditText et_verify_code;
    @BindView(com.righthandlive.offline.R.id.iv_common_back)
    AppCompatImageView commonBackBtn;

    @BindView(R.id.tv_country_name)
    AppCompatTextView tv_country_name;
    @BindView(com.righthandlive.offline.R.id.tv_countryCode)
    AppCompatTextView tv_countryCode;
    @BindView(R.id.register_rest_psd_new_footheels)
    View parentLayout;
    @BindView(R.id.register_rest_psd_new_line)
    View line;
    @BindView(R.id.register_rest_psd_new_line1)
    View line1;
    @BindView(R.id.register_rest_psd_new_line2)
    View line2;
    @BindView(R.id.register_rest_psd_new_line3)
    View line3;
    @BindView(R.id.layout_phone)
    View layoutPhone;
    @BindView(R.id.layout_verify_code)
    View layoutVerifyCode;
    @BindView(R.id.layout_psd)
    View layoutPsd;
    @BindView(R.id.leftTitle)
    AppCompatTextView tv_title;
    @BindView(R.id.invite_layout)
    RelativeLayout inviteLayout;
    @BindView(R.id.code)
    AppCompatTextView verifyCode;
    @BindView(R.id.password)
    AppCompatTextView passwordLabel;
    @BindView(R.id.inviteCode)
    AppCompatTextView inviteCodeLabel;
    @BindView(com.righthandlive.offline.R.id.tv_bottomTip)
    AppCompatTextView mTvbottomTip;
    @BindView(R.id.common_title_layout)
    View commonLayout;
    @BindView(R.id.v_status_space)
    View vStatusSpace;
    @BindView(R.id.iv_seePassword)
    AppCompatImageView ic_show_psd;
    @BindView(com.righthandlive.offline.R.id.iv_inviteTag)
    AppCompatImageView iv_inviteTag;
    /**
     * Trimmed phone text read at the last accepted send tap, without the country prefix.
     */
    private String mPhoneNumber;
    @BindView(com.righthandlive.offline.R.id.iv_clearNumber)
    AppCompatImageView iv_clearNumber;
    /**
     * Id from the last send-code reply. verifySms refuses to run while it is still 0, so a code
     * can only be checked after a send has returned an entity.
     */
    private int mSmsId;
    private String mPassword;
    /**
     * 是否验证通过
     */
    private boolean mIsPhoneOk;
    /**
     * Set by a successful verify reply that fits the mode, and cleared on every new send tap.
     * validatePassword does nothing until both this and mIsPhoneOk are true.
     */
    private boolean mIsVerifyOk;
    public static final String IS_REGISTE_MODEL = "is_registe_model";
    /**
     * Assigned in initViews from the intent action; it picks the title, invite row, button text,
     * the type sent with the SMS request and the final step.
     */
    private boolean mIsRegisterMode;
    /**
     * Result of the last invite-code check. Nothing clears it when the text changes, so the submit
     * step also requires exactly 8 characters.
     */
    private boolean mIsCheckInvite;
    /**
     * Phone as sent to the server: the stored country code without its first character, an
     * underscore, then the number.
     */
    private String CountryPhone;
    private boolean mIsPassWordShow;
    /**
     * Minimum gap in milliseconds between two accepted taps on the send-code button.
     */
    public static final int DELAY=1000;
    /**
     * Static, so the tap throttle is shared by every instance of this screen in the process.
     */
    private static long lastClickTime;


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusMessage(EventBusMessage message) {
        if (isFinishing()){
            return;
        }
        if (message != null) {
            switch (message.getWhat()) {

            }
        }

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_registe_rest_psd_new;
    }

    @Override
    protected void initViews() {
        setStatusHeight(vStatusSpace);
        et_registerPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the clear icon only while the phone field holds text; clearing the field
                // through the icon hides it again by this same path.
                if (s.length() > 0) {
                    iv_clearNumber.setVisibility(View.VISIBLE);
                }else {
                    iv_clearNumber.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-checks all three fields on every phone edit, so the next button follows the
                // current input.
                JudgeCanNext();
            }
        });
        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                JudgeCanNext();
            }
        });
         //EditText输入监听
        et_invite_code.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String strInviteCode = s.toString();
                // A check is sent each time the text becomes exactly 8 characters; other lengths
                // send nothing and leave the previous result and tag icon as they were.
                if (strInviteCode.length() == 8) {
                    // 输入了8位
                    //接口 检测邀请码
                    checkInviteCode(strInviteCode);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // 用户协议
        String userAgreement = getString(R.string.msg_login_user_agreement);
        String privateNotice = getString(R.string.private_notice);
        String and = getString(R.string.and);
        // Agreement text, then the user agreement title, the joining word, and the private notice
        // title, in that order. The span offsets below count back from the end on this layout.
        String loginTip = getString(R.string.msg_login_agreement) + userAgreement + and + getString(R.string.private_notice);
        SpannableString spannableString = new SpannableString(loginTip);

        try {

            ClickableSpan userProtocolSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    ElovePrivateProtocalDialog.showInstance(mActivity,false);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(mActivity.getResources().getColor(R.color.hot_subject_praise_text_color));
                    ds.setUnderlineText(true);
                }
            };
            // Covers the last privateNotice.length() characters, that is, the private notice
            // title, and shows the protocol dialog. Example: prefix 10, agreement 6, joining word
            // 1 and notice 6 characters give a total of 23 and a span over 17 to 23.
            spannableString.setSpan(userProtocolSpan, loginTip.length() - privateNotice.length(), loginTip.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            ClickableSpan privateProtocolSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(mActivity, TextActivity.class);
                    intent.putExtra("extra_type", 0);
                    intent.putExtra("extra_title", getString(R.string.msg_login_user_agreement));
                    startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(mActivity.getResources().getColor(R.color.hot_subject_praise_text_color));
                    ds.setUnderlineText(true);
                }
            };
            // Covers the user agreement title just before the joining word and opens TextActivity
            // with type 0. With the lengths above, 23 - 6 - 1 - 6 = 10 up to 23 - 6 - 1 = 16.
            spannableString.setSpan(privateProtocolSpan, loginTip.length() - privateNotice.length() - and.length() - userAgreement.length(), loginTip.length() - privateNotice.length() - and.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // A transparent highlight keeps tapped link text from staying tinted.
            mTvbottomTip.setHighlightColor(Color.TRANSPARENT);
            mTvbottomTip.setText(spannableString);
            // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
            mTvbottomTip.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The assignment inside the condition stores the mode before branching; any action other
        // than the register one means password reset.
        if (mIsRegisterMode = "action_go_register".equals(getIntent().getAction())) {
            tv_title.setText(R.string.register);
            inviteLayout.setVisibility(View.VISIBLE);
            btn_next.setText(R.string.next_step);
        } else {
            tv_title.setText(R.string.forget_password);
            // INVISIBLE rather than GONE keeps the invite row's space, so the layout below does
            // not move between modes.
            inviteLayout.setVisibility(View.INVISIBLE);
            btn_next.setText(R.string.confirm);
        }
    }

    /**
     * 验证码相关
     */
    private void inputVericationCode() {
        //验证验证码输入，同时是否可手机登录
        // The watcher is added with the first code sent; a code sent again is verified by it too.
        if (mIsPhoneOk) {
            return;
        }
        // Set before the watcher is added, so later calls return early and only one watcher ever
        // sits on the code field. The flag also gates validatePassword.
        mIsPhoneOk = true;
        et_verify_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Verifies only when the length is exactly 4. Typing "1234" sends one request on
                // the fourth character, and a fifth character sends none.
                if (s.length() == 4) {
                    closeKeyBoard(et_verify_code, NewRegisterOrRestPasswordActivity.this);
                    verifySms();
                }
                // Runs on every code edit, including the clear done after a failed verification,
                // which then disables the next button.
                JudgeCanNext();
            }
        });
    }

    private void JudgeCanNext() {
        // All three must hold. A 4-character code, a number accepted by validatePhone and a
        // 6-character password enable the button; a 5-character password disables it.
        if (et_verify_code.getText().toString().length() >= 4 && ValidateParam.validatePhone(et_registerPhone.getText().toString().trim()) &&
                et_password.getText().toString().length()>=6) {
            btn_next.setEnabled(true);
        } else {
            btn_next.setEnabled(false);
        }
    }


    /**
     * 发送验证码
     */
    private void sendVerifyCode() {
        Log.e("app-log", "==2=");
        HttpParams params = new HttpParams();
        // Stays null if MD5 is not available, and is then put into the request as the sign.
        String md5 = null;
        String key = "YOUR_SMS_SIGN_KEY";
        double random = Math.random();
        try {
            // The sign is the MD5 of the app key, the signing key, the random number and
            // CountryPhone, concatenated in that order.
            md5 = Md5Utils.getMD5("valvivio" + key + random + CountryPhone);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        params.put("phone", CountryPhone);
        params.put("appkey", "valvivio");
        // Both places turn random into text by string concatenation, so the random value sent is
        // the same text that was hashed.
        params.put("random", random + "");
        params.put("sign", md5);

        if (mIsRegisterMode) {
            //注册
            params.put("type", "0");
        } else {
            //忘记密码
            params.put("type", "1");
        }

        // Tagged with this activity. The reply decides whether the countdown starts, using the
        // registered flag against the current mode.
        OkGo.<SendCodeEntity>get(ApiConstant.getSmsSend())
                .tag(this)
                .params(params)
                .execute(false, new RetInfoCallback<SendCodeEntity>() {
                    @Override
                    public void onSuccess(Response<SendCodeEntity> response) {
                        SendCodeEntity sendCodeEntity = response.body();
                        if (sendCodeEntity == null || isFinishing()) {
                            return;
                        }
                        // Stored before the registered check, so a reply that only shows a toast
                        // still replaces the id used by verifySms.
                        mSmsId = sendCodeEntity.getSms_id();
                        if (1 == sendCodeEntity.getRegistered()) {
                            //手机已经注册
                            if (mIsRegisterMode) {
                                //注册
                                SingleToast.show(NewRegisterOrRestPasswordActivity.this, R.string.msg_phone_registered);
                            } else {
                                //重置
                                sendSms.startTime();
                                // The number already exists and a reset is requested: start the
                                // countdown and install the code watcher. A registered value other
                                // than 0 or 1 does neither.
                                inputVericationCode();
                            }
                        } else if (sendCodeEntity.getRegistered() == 0) {//手机尚未注册

                            if (mIsRegisterMode) {
                                //注册
                                sendSms.startTime();
                                // New number in register mode: the same countdown and watcher
                                // start as for a reset of an existing number.
                                inputVericationCode();
                            } else {
                                //重置
                                SingleToast.show(NewRegisterOrRestPasswordActivity.this, R.string.msg_phone_not_registered);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<SendCodeEntity> response) {
                        super.onError(response);
                        if (isFinishing()) {
                            return;
                        }
                        // Transport failure; the isFinishing check above keeps toasts from
                        // appearing after the screen closes.
                        SingleToast.show(getApplicationContext(), R.string.msg_network_bad_check_retry);
                    }

                    @Override
                    public void onErrorInfo(String code, String info) {
                        super.onErrorInfo(code, info);
                        if (isFinishing()) {
                            return;
                        }
                        // A non-empty info message wins and is shown URL-decoded as UTF-8. The
                        // error codes below are only looked at when info is empty.
                        if (!TextUtils.isEmpty(info)) {
                            try {
                                SingleToast.show(getApplicationContext(), URLDecoder.decode(info, "UTF-8"));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        } else if ("E_USER_EXISTS".equals(code)) {
                            //手机已经注册
                            if (mIsRegisterMode) {
                                //注册
                                SingleToast.show(getApplicationContext(), R.string.msg_phone_registered);
                            }
                        } else if ("E_USER_NOT_EXISTS".equals(code)) {
                            if (!mIsRegisterMode) {
                                //重置
                                SingleToast.show(getApplicationContext(), R.string.msg_phone_not_registered);
                            }
                        } else if (code.equals("E_SMS_INTERVAL")) {
                            //验证码获取过于频繁
                            SingleToast.show(getApplicationContext(), R.string.msg_get_sms_duration_too_short);
                        } else if (code.equals("E_SMS_SERVICE")) {
                            //发送验证码，服务器内部错误
                            SingleToast.show(getApplicationContext(), R.string.msg_server_exception_retry);
                        }
                    }
                });
    }

    /**
     * 检测邀请码
     */
    private void checkInviteCode(String inviteCode) {

        OkGo.<InviteCodeEntity>get(ApiConstant.getGetInviteCode())
                .params("code", inviteCode)
                .execute(new RetInfoCallback<InviteCodeEntity>() {
                    @Override
                    public void onSuccess(Response<InviteCodeEntity> response) {
                        InviteCodeEntity inviteCodeEntity = response.body();
                        if (inviteCodeEntity == null || isFinishing()) {
                            return;
                        }
                        iv_inviteTag.setVisibility(View.VISIBLE);
                        mIsCheckInvite = inviteCodeEntity.isCheck();
                        if (inviteCodeEntity.isCheck()) {
                            iv_inviteTag.setImageResource(R.drawable.login_icon_test_pass);
                        } else {
                            iv_inviteTag.setImageResource(R.drawable.ic_register_code_fail);
                        }
                    }
                });
    }

    /**
     * 验证验证码
     */
    private void verifySms() {
        // Stops without a request when there is no network.
        if (!NetworkUtil.isNetworkAvailable(this, true)) {
            return;
        }
        String smsCode = et_verify_code.getText().toString();

        if (TextUtils.isEmpty(smsCode)) {
            SingleToast.show(this, R.string.msg_verify_code_empty);
            return;
        }
        //验证验证码长度需求假定是4位
        if (smsCode.length() < 4) {
            SingleToast.show(this, R.string.msg_verify_code_invalid);
            return;
        }
        //根据sms_id验证验证码
        if (mSmsId == 0) {
            //验证发送id未知
            SingleToast.show(this, R.string.msg_verify_failed);
            return;
        }
        // Sends the id of the last send reply with the trimmed code typed, and the auth type fixed
        // to phone.
        HttpParams params = new HttpParams();
        params.put("sms_id", mSmsId);
        params.put("sms_code", et_verify_code.getText().toString().trim());
        params.put("authtype", "phone");

        OkGo.<VerifyCodeEntity>get(ApiConstant.getSmsVerify())
                .tag(this)
                .params(params)
                .execute(new RetInfoCallback<VerifyCodeEntity>() {
                    @Override
                    public void onSuccess(Response<VerifyCodeEntity> response) {
                        VerifyCodeEntity verifyCode = response.body();

                        if (verifyCode == null || isFinishing()) {
                            return;
                        }

                        // In register mode an existing number shows a toast and leaves mIsVerifyOk
                        // false, so submit stays blocked. In reset mode, and for any unregistered
                        // number, the code counts as verified.
                        if (1 == verifyCode.getRegistered()) {
                            //手机已经注册
                            if (mIsRegisterMode) {
                                //注册
                                SingleToast.show(getApplicationContext(), R.string.msg_phone_registered);
                            } else {
                                //重置
                                mIsVerifyOk = true;
                            }
                        } else if (verifyCode.getRegistered() == 0) {//手机尚未注册
                            mIsVerifyOk = true;
                        }
                    }

                    @Override
                    public void onError(Response<VerifyCodeEntity> response) {
                        super.onError(response);
                        if (isFinishing()) {
                            return;
                        }
                        // Transport failure leaves mIsVerifyOk unchanged.
                        SingleToast.show(getApplicationContext(), R.string.msg_verify_failed);
                    }

                    @Override
                    public void onErrorInfo(String code, String info) {
                        super.onErrorInfo(code, info);
                        if (isFinishing()) {
                            return;
                        }
                        // Clearing the field fires its watcher with length 0, which sends no
                        // request and disables the next button. Focus returns so the user can type
                        // the code again.
                        et_verify_code.setText("");
                        et_verify_code.requestFocus();
                        try {
                            SingleToast.show(getApplicationContext(), URLDecoder.decode(info, "UTF-8"));
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void closeKeyBoard(AppCompatEditText mEditText, Context mContext) {
        InputMethodManager imm = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard opened for this field's window, so the code entry does not stay
        // covered after the fourth digit.
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    private void ResetPassword() {
        String md5Password = "";
        try {
            // The reset sends an MD5 of the trimmed password, hashed with Md5Utils, together with
            // CountryPhone.
            md5Password = Md5Utils.getMD5(et_password.getText().toString().trim());
        } catch (NoSuchAlgorithmException e) {

        }

        PostRequest<BaseEntity> postRequest = OkGo.<BaseEntity>post(ApiConstant.getUserResetPassword())
                .params("phone", CountryPhone)
                .params("password", md5Password);

        postRequest.execute(new RetInfoCallback<BaseEntity>() {
            @Override
            public void onSuccess(Response<BaseEntity> response) {
                BaseEntity common = response.body();
                if (common == null || isFinishing()) {
                    return;
                }
                // On success the fields are cleared and the screen closes.
                SingleToast.show(NewRegisterOrRestPasswordActivity.this, R.string.msg_reset_password_success);
                et_registerPhone.setText("");
                et_password.setText("");
                et_verify_code.setText("");
                et_invite_code.setText("");
                finish();
            }

            @Override
            public void onErrorInfo(String code, String info) {
                super.onErrorInfo(code, info);
                if (isFinishing()) {
                    return;
                }
                // Any server error reply shows the same reset-failed message, whatever its code or
                // info.
                SingleToast.show(getApplicationContext(), R.string.msg_reset_password_failed);
            }

            @Override
            public void onError(Response<BaseEntity> response) {
                super.onError(response);
                if (isFinishing()) {
                    return;
                }
                SingleToast.show(getApplicationContext(), R.string.msg_network_bad_check_retry);
            }
        });
    }

    /**
     * 验证并注册
     */
    private void validatePassword() {

        // Read before the gate below, so mPassword always holds the latest trimmed text, even when
        // the method returns early.
        mPassword = et_password.getText().toString().trim();

        //检测手机号、验证码、密码是否验证通过
        if (!(mIsPhoneOk && mIsVerifyOk)) {
            // Returns with no message unless a code was requested and then accepted for this
            // number.
            return;
        }
        // The result codes are read only after the empty check. Checks run in order: empty, the
        // code from validateUserPasswords, length, then agreement.
        int pass = ValidateParam.validateUserPasswords(mPassword);
        //检测密码正确性
        if (TextUtils.isEmpty(mPassword)) {
            SingleToast.show(this, R.string.msg_password_empty);
            return;
        }
        if (1 == pass) {
            //包含空格
            SingleToast.show(this, R.string.msg_password_space);
            return;
        } else if (2 == pass) {
            //包含汉字
            SingleToast.show(this, R.string.msg_password_chinese);
            return;
        } else if (3 == pass) {
            //包含*
            SingleToast.show(this, R.string.msg_password_asterisk);
            return;
        }
        // Minimum 6 characters after trimming, the same limit JudgeCanNext uses on the untrimmed
        // text.
        if (mPassword.length() < 6) {
            SingleToast.show(this, R.string.msg_password_length);
            return;
        }

        // The agreement box must be ticked in both modes before anything is sent or started.
        if (!mIsAgree.isChecked()) {
            SingleToast.show(this, R.string.please_agree);
            return;
        }
        if (mIsRegisterMode) {
            //注册
            Bundle bundle = new Bundle();
            bundle.putString("authtype", "PHONE");
            // An empty invite field is allowed. Filled in, it must have passed the last server
            // check and be exactly 8 characters, or submit stops.
            if (!TextUtils.isEmpty(et_invite_code.getText().toString())) {
                if (mIsCheckInvite && et_invite_code.getText().length() == 8) {
                    bundle.putString("invite_code", et_invite_code.getText().toString());
                } else {
                    SingleToast.show(this, R.string.enter_correct_invite_code);
                    return;
                }
            }
            // The token passed to the next screen is CountryPhone, in the same country-code and
            // underscore form used for the SMS requests.
            bundle.putString("token", CountryPhone);
            if (!TextUtils.isEmpty(mPassword)) {
                // Hashed with Utils.getMD5 here, while the reset path uses Md5Utils.
                bundle.putString("password", Utils.getMD5(mPassword));
            }
            Intent intent = new Intent(this, SisterUserInfoFirstActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);

            //清除数据
            et_registerPhone.setText("");
            // Clearing the fields fires their watchers, so the next button turns off and the clear
            // icon hides while this screen stays in the back stack.
            et_password.setText("");
            et_verify_code.setText("");
            et_invite_code.setText("");

        } else {
            // Reset mode posts at once; it uses the CountryPhone built at the last send tap.
            ResetPassword();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including the return from the country list opened by the country
        // row or code label.
        Utils.updateCountryCode(this, tv_country_name, tv_countryCode);

    }


    @Override
    protected void loadData() {

    }

    @OnClick({R.id.btn_next, R.id.country_code_rl, com.righthandlive.offline.R.id.iv_common_back, R.id.sendCode, com.righthandlive.offline.R.id.tv_countryCode, R.id.iv_seePassword, com.righthandlive.offline.R.id.iv_clearNumber})
    @Override
    public void onViewClick(View view) {
        // Handles every view bound by @OnClick above; the country row and the code label share one
        // branch.
        switch (view.getId()) {
            //下一步
            case R.id.btn_next:
                validatePassword();
                break;
            //选择国家
            case com.righthandlive.offline.R.id.tv_countryCode:
            case R.id.country_code_rl:
                Intent intentList = new Intent(this,
                        CountryCodeListActivity.class);
                startActivity(intentList);
                break;
            //关闭
            case com.righthandlive.offline.R.id.iv_common_back:
                finish();
                break;
            //发送验证码
            case R.id.sendCode:
                //防止点击过快
                long current=System.currentTimeMillis();
                // A tap counts only if more than DELAY ms have passed since the last accepted one.
                // Taps at 5000 and 5800 ms: the second is dropped and lastClickTime stays 5000.
                if (current-lastClickTime>DELAY){
                    lastClickTime=current;
                }else {
                    break;
                }

                mPhoneNumber = et_registerPhone.getText().toString().trim();
                mIsVerifyOk = false;//a code verified for the number before is not this one's
                // Reads the stored country code, or the default country code string if none is
                // stored.
                String country = Preferences.getInstance(getApplicationContext()).getString("countryCode", getString(R.string.default_country_code_number));
                // Drops the first character of the stored code. A stored "+86" and the number
                // 13800000000 would give "86_13800000000".
                CountryPhone = new StringBuilder(country.substring(1)).append("_").append(mPhoneNumber).toString();
                //检测手机号正确性
                if (!TextUtils.isEmpty(mPhoneNumber)) {
                    // CountryPhone is built before this check, but a request goes out only for a
                    // non-empty number that validatePhone accepts.
                    if (ValidateParam.validatePhone(mPhoneNumber)) {
                        sendVerifyCode();
                    } else {
                        SingleToast.show(this, R.string.msg_phone_number_invalid);
                    }
                } else {
                    SingleToast.show(this, R.string.msg_phone_number_empty);
                }
                break;
            case R.id.iv_seePassword:
                //密码显示或隐藏
                if (mIsPassWordShow) {
                    //密码不显示
                    ic_show_psd.setImageResource(R.drawable.icon_close_psd);
                    // The new icon is tinted white before it is set back on the view.
                    Drawable tintDrawable = ic_show_psd.getDrawable();
                    tintDrawable=Utils.tintDrawable(tintDrawable, ColorStateList.valueOf(Color.WHITE));
                    ic_show_psd.setImageDrawable(tintDrawable);
                    mIsPassWordShow = false;

                    // Masks the password again; moving the selection to the text length puts the
                    // cursor back at the end.
                    et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    et_password.setSelection(et_password.getText().toString().length());
                } else {
                    //密码显示
                    ic_show_psd.setImageResource(R.drawable.icon_show_psd);
                    Drawable tintDrawable = ic_show_psd.getDrawable();
                    tintDrawable=Utils.tintDrawable(tintDrawable, ColorStateList.valueOf(Color.WHITE));
                    ic_show_psd.setImageDrawable(tintDrawable);
                    mIsPassWordShow = true;
                    // HideReturnsTransformationMethod shows the password as plain text; the cursor
                    // is again moved to the end.
                    et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    et_password.setSelection(et_password.getText().toString().length());
                }
                break;
            //清除
            case com.righthandlive.offline.R.id.iv_clearNumber:
                // Clearing runs the phone watcher, which hides this icon and disables the next
                // button; focus returns to the phone field.
                et_registerPhone.setText("");
                et_registerPhone.requestFocus();
                break;
        }
    }
}
