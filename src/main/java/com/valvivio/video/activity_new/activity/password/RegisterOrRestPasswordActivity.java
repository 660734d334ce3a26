/*
 * Drives one screen that either registers a new phone account or resets an existing account's
 * password, with the mode fixed in initViews from the launching Intent's action. Tapping the send
 * button validates the number, builds the country-prefixed phone string and requests an SMS code.
 * A successful response stores the returned SMS id and, when the registered flag suits the mode,
 * starts the countdown and attaches the code watcher. Four typed characters trigger server
 * verification, which sets the verified flag. The next button then checks the password and either
 * hands phone, hashed password and invite code to the profile screen or posts the reset request.
 */
package com.valvivio.video.activity_new.activity.password;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.valvivio.video.activity_new.activity.SisterUserInfoFirstActivity;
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
import com.valvivio.video.view.TimeButton;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.security.NoSuchAlgorithmException;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterOrRestPasswordActivity extends BaseInjectActivity {

    /**
     * Minimum gap in milliseconds between two accepted taps on the send-code button. A second tap
     * 800 ms after the first is ignored; one at 1200 ms goes through.
     */
    public static final int DELAY = 1000;
    public static final String IS_REGISTE_MODEL = "is_registe_model";
    //验证码框
    @BindView(R.id.et_verify_code)
    AppCompatEditText et_verify_code;
    //发送验证码按钮
    @BindView(R.id.sendCode)
    TimeButton sendSms;
    //验证码提示
    @BindView(R.id.code)
    AppCompatTextView verifyCodeLabel;
    @BindView(R.id.password)
    AppCompatTextView psdLabel;
    @BindView(R.id.et_password)
    AppCompatEditText et_password;
    @BindView(R.id.et_invite_code)
    AppCompatEditText et_invite_code;
    @BindView(R.id.iv_seePassword)
    AppCompatImageView ic_show_psd;
    @BindView(R.id.inviteCode)
    AppCompatTextView inviteCodeLabel;
    @BindView(R.id.invite_layout)
    RelativeLayout inviteLayout;
    @BindView(R.id.btn_next)
    AppCompatButton btn_next;
    @BindView(R.id.register_rest_layout_1)
    View layout1;
    @BindView(R.id.register_rest_layout_2)
    View layout2;
    @BindView(R.id.register_rest_layout_3)
    View layout3;
    @BindView(R.id.register_rest_psd_line1)
    View line1;
    @BindView(R.id.register_rest_psd_line2)
    View line2;
    @BindView(R.id.register_rest_psd_line3)
    View line3;
    @BindView(R.id.register_rest_psd_line4)
    View line4;
    @BindView(R.id.register_rest_psd_layout)
    View rootLayout;
    @BindView(R.id.iv_common_back)
    AppCompatImageView commonBackBtn;

    @BindView(R.id.leftTitle)
    AppCompatTextView tv_title;
    @BindView(R.id.v_status_space)
    View vStatusSpace;
    @BindView(R.id.iv_inviteTag)
    AppCompatImageView iv_inviteTag;
    @BindView(R.id.et_registerPhone)
    AppCompatEditText et_registerPhone;
    @BindView(R.id.tv_countryCode)
    AppCompatTextView tv_countryCode;
    @BindView(R.id.iv_clearNumber)
    AppCompatImageView iv_clearNumber;
    @BindView(R.id.common_title_layout)
    View commonTitleLayout;
    /**
     * Id returned by the send-code call. verifySms refuses to send while it is still 0, so a code
     * can be checked only after a send has returned an id.
     */
    private int mSmsId;
    private boolean mIsPassWordShow;
    /**
     * Chooses the title, whether the invite row shows, the button text, the SMS type sent, and
     * which registered flag counts as success in both server replies.
     */
    private boolean mIsRegisterMode;
    /**
     * Country code without its first character, then an underscore, then the trimmed number. A
     * stored code "+1" and number "5551234" give "1_5551234". It is sent as phone to the SMS and
     * reset calls and passed as token on register.
     */
    private String CountryPhone;
    private String mPhoneNumber, mPassword;
    /**
     * mIsPhoneOk is set once a code send that suits the mode succeeds, and it stays true.
     * mIsVerifyOk is set by a successful verify and cleared on every accepted send tap.
     * validatePassword proceeds only when both are true.
     */
    private boolean mIsPhoneOk, mIsVerifyOk;
    /**
     * Holds the server's verdict for the last 8-character invite code checked. validatePassword
     * also requires the field to be exactly 8 characters long.
     */
    private boolean mIsCheckInvite;



    /**
     * Delivered on the main thread. Null messages and messages that arrive while the activity is
     * finishing are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusMessage(EventBusMessage msg) {
        if (isFinishing() || msg == null) return;
        switch (msg.getWhat()) {
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_registe_rest_psd;
    }

    @Override
    protected void initViews() {
        setStatusHeight(vStatusSpace);
        // Calling equals on the literal means a null action cannot throw; any action other than
        // exactly action_go_register gives reset mode.
        mIsRegisterMode = "action_go_register".equals(getIntent().getAction());
        if (mIsRegisterMode) {
            tv_title.setText(R.string.register);
            inviteLayout.setVisibility(View.VISIBLE);
            btn_next.setText(R.string.next_step);
        } else {
            tv_title.setText(R.string.forget_password);
            // INVISIBLE rather than GONE keeps the invite row's space, so the views laid out
            // around it sit the same way in both modes.
            inviteLayout.setVisibility(View.INVISIBLE);
            btn_next.setText(R.string.confirm);
        }
        //号码文本输入框监听
        et_registerPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is visible only while the number field holds at least one
                // character.
                if (s.length() > 0) {
                    iv_clearNumber.setVisibility(View.VISIBLE);
                } else {
                    iv_clearNumber.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                JudgeCanNext();//判断几个输入框都通过了
            }
        });
        //密码文本输入框监听
        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                JudgeCanNext();//判断几个输入框都通过了
            }
        });
        //邀请码文本输入框监听
        et_invite_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = s.toString();
                // Fires only when the text is exactly 8 characters, whether typed or pasted. With
                // 7 or 9 characters nothing is sent, and iv_inviteTag and mIsCheckInvite keep
                // their previous state.
                if (str.length() == 8) {
                    checkInviteCode(str);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 验证码输入框监听
     */
    private void inputVericationCode() {
        // The watcher is added with the first code sent; a code sent again is verified by it too.
        if (mIsPhoneOk) {
            // Returning here stops a second listener from being added, which would send two verify
            // requests for every completed code.
            return;
        }
        mIsPhoneOk = true;//这里没判断，只能假定成功了
        //输入验证码监听
        et_verify_code.addTextChangedListener(new  TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A request is sent only at exactly 4 characters. Typing a fifth character sends
                // nothing; deleting back to 4 sends again.
                if (s.length() == 4) {
                    // The keyboard is hidden before the request, so the user sees the verify
                    // result instead of the input.
                    closeKeyBoard(et_verify_code, RegisterOrRestPasswordActivity.this);
                    verifySms();//本地监听满4个就验证
                }
                JudgeCanNext();//判断几个输入框都通过了
            }
        });
    }

    /**
     * 验证码至少4位，手机号7到15位数字，密码至少6位，就可以提交了
     */
    private void JudgeCanNext() {
        String code = et_verify_code.getText().toString();
        String phone = et_registerPhone.getText().toString();
        String password = et_password.getText().toString();
        // Runs after every edit of the phone, password and code fields. Raw lengths are used, so
        // six spaces enable the button; validatePassword trims them to empty and rejects the
        // password. Server verification is not part of this check.
        if (code.length() < 4 || !ValidateParam.validatePhone(phone.trim()) || password.length() < 6) {
            btn_next.setEnabled(false);
        } else {
            btn_next.setEnabled(true);
        }
    }

    /**
     * 邀请码，当输入框出现8位时回调
     */
    private void checkInviteCode(String s) {
        // The reply decides between the tick and cross icons and sets mIsCheckInvite. No error
        // handlers are overridden here, so a failed request leaves the previous verdict in place.
        OkGo.<InviteCodeEntity>get(ApiConstant.getGetInviteCode())
                .params("code", s)
                .execute(new RetInfoCallback<InviteCodeEntity>() {

                    @Override
                    public void onSuccess(Response<InviteCodeEntity> response) {
                        InviteCodeEntity entity = response.body();
                        // Checking isFinishing keeps a late reply from touching views of a screen
                        // that is closing.
                        if (entity == null || isFinishing()) return;
                        iv_inviteTag.setVisibility(View.VISIBLE);

                        mIsCheckInvite = entity.isCheck();
                        if (entity.isCheck()) {
                            iv_inviteTag.setImageResource(R.drawable.login_icon_test_pass);
                        } else {
                            iv_inviteTag.setImageResource(R.drawable.ic_register_code_fail);
                        }
                    }
                });

    }

    /**
     * 软键盘的关闭
     */
    private void closeKeyBoard(AppCompatEditText mEditText, Context mContext) {
        // Hides the soft keyboard of the given field's window; a flags value of 0 asks for an
        // unconditional hide.
        InputMethodManager imm = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    private void sendVerifyCode() {
        Log.e("app-log", "==2=");
        HttpParams params = new HttpParams();
        // A fresh random double is used for each request. The same value goes into the hashed
        // string and is sent as the random parameter, which ties each sign to its request.
        double random = Math.random();
        String md5 = null;
        try {
            // appkey + random + phone
            String appkey = "YOUR_SMS_SIGN_KEY";
            // The double is concatenated in its Java string form, so 0.25 becomes "0.25", matching
            // the random parameter below. md5 stays null if the algorithm is unavailable.
            md5 = Md5Utils.getMD5(appkey + random + CountryPhone);//加密
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        params.put("phone", CountryPhone);
        params.put("appkey", "YOUR_APP_KEY");
        params.put("random", random + "");
        params.put("sign", md5);
        if (mIsRegisterMode) {
            params.put("type", 0 + "");//0代表注册
        } else {
            params.put("type", 1 + "");//1代表重置密码
        }

        // Tagging with the activity lets OkGo cancel this request by tag.
        OkGo.<SendCodeEntity>get(ApiConstant.getSmsSend())
                .tag(this)
                .params(params)
                .execute(false, new RetInfoCallback<SendCodeEntity>() {
                    @Override
                    public void onSuccess(Response<SendCodeEntity> response) {
                        SendCodeEntity entity = response.body();
                        if (entity == null || isFinishing()) return;
                        // The id is stored before the registered check, so even a reply that only
                        // leads to a toast replaces the id that verifySms will send.
                        mSmsId = entity.getSms_id();
                        // Registered 1 means the number already has an account, so only reset mode
                        // continues. Registered 0 means it has none, so only register mode
                        // continues. Any other value only stores the id.
                        if (1 == entity.getRegistered()) {
                            //注册
                            if (mIsRegisterMode) {
                                SingleToast.show(RegisterOrRestPasswordActivity.this, R.string.msg_phone_registered);
                            } else {
                                //找回密码
                                sendSms.startTime();
                                inputVericationCode();
                            }
                        } else if (0 == entity.getRegistered()) {

                            //注册
                            if (mIsRegisterMode) {
                                sendSms.startTime();
                                inputVericationCode();
                            } else {
                                //找回密码
                                SingleToast.show(RegisterOrRestPasswordActivity.this, R.string.msg_phone_not_registered);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<SendCodeEntity> response) {
                        super.onError(response);
                        if (isFinishing()) return;
                        SingleToast.show(getApplicationContext(), R.string.msg_network_bad_check_retry);
                    }

                    @Override
                    public void onErrorInfo(String errorCode, String errorInfo) {
                        super.onErrorInfo(errorCode, errorInfo);
                        if (isFinishing()) return;
                        // A non-empty server message takes priority and is shown URL-decoded, so
                        // "Too%20many" is shown as "Too many". Only an empty message falls through
                        // to the code-specific toasts, and a code that matches none of them shows
                        // nothing.
                        if (!TextUtils.isEmpty(errorInfo)) {
                            try {
                                SingleToast.show(getApplicationContext(), URLDecoder.decode(errorInfo, "UTF-8"));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        } else if ("E_USER_EXISTS".equals(errorCode)) {
                            // E_USER_EXISTS is reported only in register mode and
                            // E_USER_NOT_EXISTS only in reset mode; the opposite case stays
                            // silent.
                            if (mIsRegisterMode) {
                                SingleToast.show(getApplicationContext(), R.string.msg_phone_registered);
                            }
                        } else if ("E_USER_NOT_EXISTS".equals(errorCode)) {
                            if (!mIsRegisterMode) {
                                SingleToast.show(getApplicationContext(), R.string.msg_phone_not_registered);
                            }
                        } else if (errorCode.equals("E_SMS_INTERVAL")) {
                            //验证码发送时间过短
                            SingleToast.show(getApplicationContext(), R.string.msg_get_sms_duration_too_short);

                        } else if (errorCode.equals("E_SMS_SERVICE")) {
                            //系统异常
                            SingleToast.show(getApplicationContext(), R.string.msg_server_exception_retry);

                        }
                    }
                });
    }

    private void validatePassword() {
        // The trimmed password is stored before the guard, so mPassword is refreshed even when the
        // tap is ignored.
        mPassword = et_password.getText().toString().trim();
        // Returns silently until a code send has succeeded and the typed code has passed
        // verification. An enabled button alone does not mean verification is done.
        if (!mIsPhoneOk || !mIsVerifyOk) return;
        // Results 1, 2 and 3 each map to their own message and stop here; any other result passes
        // on to the length check.
        int result = ValidateParam.validateUserPasswords(mPassword);
        if (TextUtils.isEmpty(mPassword)) {
            SingleToast.show(this, R.string.msg_password_empty);
            return;
        } else {
            //密码有问题
            if (1 == result) {
                SingleToast.show(this, R.string.msg_password_space);
                return;
            } else if (2 == result) {
                SingleToast.show(this, R.string.msg_password_chinese);
                return;
            } else if (3 == result) {
                SingleToast.show(this, R.string.msg_password_asterisk);
                return;
            }
        }

        // The length is measured on trimmed text, so "  abc12  " counts as 5 characters and is
        // rejected.
        if (mPassword.length() < 6) {
            SingleToast.show(this, R.string.msg_password_length);
            return;
        }
        if (mIsRegisterMode) {
            Bundle bundle = new Bundle();
            bundle.putString("authtype", "PHONE");
            // An empty invite field is allowed. A non-empty field must be exactly 8 characters and
            // must have passed the server check; otherwise a toast is shown and nothing proceeds.
            if (!TextUtils.isEmpty(et_invite_code.getText().toString())) {
                if (mIsCheckInvite && et_invite_code.getText().length() == 8) {
                    bundle.putString("invite_code", et_invite_code.getText().toString());
                } else {
                    SingleToast.show(this, R.string.enter_correct_invite_code);
                    return;
                }
            }
            // token carries the country-prefixed phone string, and password carries Utils.getMD5
            // of the trimmed password rather than the plain text.
            bundle.putString("token", CountryPhone);
            if (!TextUtils.isEmpty(mPassword)) {
                bundle.putString("password", Utils.getMD5(mPassword));
            }
            Intent intent = new Intent(RegisterOrRestPasswordActivity.this, SisterUserInfoFirstActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
            // The fields are cleared after the next screen is launched. Each setText fires its
            // watcher: the lengths become 0, so no invite check or verify is sent, and
            // JudgeCanNext disables the button.
            et_registerPhone.setText("");
            et_password.setText("");
            et_verify_code.setText("");
            et_invite_code.setText("");
        } else {
            // Reset mode reaches the server only through this call, after the same password checks
            // as register mode.
            ResetPassword();
        }
    }


    private void verifySms() {
        // Stops here when NetworkUtil reports no available network.
        if (!NetworkUtil.isNetworkAvailable(RegisterOrRestPasswordActivity.this, true))
            return;
        String verifyCode = et_verify_code.getText().toString();
        if (TextUtils.isEmpty(verifyCode)) {
            SingleToast.show(RegisterOrRestPasswordActivity.this, R.string.msg_verify_code_empty);
            return;
        }
        // The watcher calls this only at exactly 4 characters, so the empty and short checks act
        // as guards for other callers.
        if (verifyCode.length() < 4) {
            SingleToast.show(RegisterOrRestPasswordActivity.this, R.string.msg_verify_code_invalid);
            return;
        }
        // Zero means no send on this screen has returned an id yet, so there is nothing to verify
        // against.
        if (mSmsId == 0) {
            SingleToast.show(RegisterOrRestPasswordActivity.this, R.string.msg_verify_failed);
            return;
        }

        HttpParams params = new HttpParams();
        params.put("sms_id", mSmsId);
        // The code is sent trimmed, paired with the id from the latest successful send.
        params.put("sms_code", et_verify_code.getText().toString().trim());
        params.put("authtype", "phone");

        OkGo.<VerifyCodeEntity>get(ApiConstant.getSmsVerify())
                .tag(this)
                .params(params)
                .execute(new RetInfoCallback<VerifyCodeEntity>() {
                    @Override
                    public void onSuccess(Response<VerifyCodeEntity> response) {
                        VerifyCodeEntity entity = response.body();
                        if (entity == null || isFinishing()) return;
                        // Registered 1 in register mode shows the already-registered toast and
                        // leaves mIsVerifyOk false. Every other combination of 0 or 1 with a mode
                        // sets it, and other values leave it unchanged.
                        if (1 == entity.getRegistered()) {
                            //注册
                            if (mIsRegisterMode) {
                                SingleToast.show(getApplicationContext(), R.string.msg_phone_registered);
                            } else {
                                //找回密码
                                mIsVerifyOk = true;
                            }

                        } else if (0 == entity.getRegistered()) {
                            //注册
                            if (mIsRegisterMode) {

                                mIsVerifyOk = true;
                            } else {
                                //找回密码
                                mIsVerifyOk = true;
                            }
                        }
                    }

                    @Override
                    public void onError(Response<VerifyCodeEntity> response) {
                        super.onError(response);
                        if (isFinishing()) return;
                        SingleToast.show(getApplicationContext(), R.string.msg_verify_failed);
                    }

                    @Override
                    public void onErrorInfo(String errorCode, String errorInfo) {
                        super.onErrorInfo(errorCode, errorInfo);
                        if (isFinishing()) return;
                        // A rejected code is cleared and refocused. Clearing fires the watcher at
                        // length 0, so no new request is sent, and JudgeCanNext disables the
                        // button.
                        et_verify_code.setText("");
                        et_verify_code.requestFocus();
                        try {
                            SingleToast.show(getApplicationContext(), URLDecoder.decode(errorInfo, "UTF-8"));
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Static, so the DELAY gap is measured across every instance of this activity in the process,
     * not per screen.
     */
    private static long lastClickTime;

    @Override
    @OnClick({R.id.iv_seePassword, R.id.sendCode, R.id.iv_common_back, R.id.btn_next,
            R.id.tv_countryCode,R.id.iv_clearNumber})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_seePassword:
                // Toggles between plain and masked text. setTransformationMethod can move the
                // cursor, so the selection is put back at the end of the text.
                if (!mIsPassWordShow) {
                    ic_show_psd.setImageResource(R.drawable.icon_show_psd);
                    mIsPassWordShow = true;
                    et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    et_password.setSelection(et_password.getText().toString().length());
                } else {
                    ic_show_psd.setImageResource(R.drawable.icon_close_psd);
                    mIsPassWordShow = false;
                    et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    et_password.setSelection(et_password.getText().toString().length());
                }
                break;
            case R.id.sendCode:
                long currentTime = System.currentTimeMillis();
                if (currentTime - lastClickTime > DELAY) {
                    lastClickTime = currentTime;
                    mPhoneNumber = et_registerPhone.getText().toString().trim();
                    mIsVerifyOk = false;//a code verified for the number before is not this one's
                    // Falls back to the default country code string when none is stored.
                    // substring(1) drops the first character, so "+1" becomes "1".
                    String country = Preferences.getInstance(getApplicationContext())
                            .getString("countryCode", getString(R.string.default_country_code_number));
                    // CountryPhone is rebuilt on every accepted tap, even when the number then
                    // fails validation.
                    CountryPhone = country.substring(1) + "_" + mPhoneNumber;

                    // Empty and invalid numbers get separate toasts; only a valid trimmed number
                    // reaches sendVerifyCode.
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
            case R.id.btn_next:
                validatePassword();
                break;
            case R.id.iv_common_back:
                finish();
                break;
            case R.id.tv_countryCode:
                // Opens the country picker. onStart runs again on return and refreshes the country
                // label.
                startActivity(new Intent(RegisterOrRestPasswordActivity.this, CountryCodeListActivity.class));
                break;
            case R.id.iv_clearNumber:
                et_registerPhone.setText("");
                et_registerPhone.requestFocus();
                break;

        }
    }

    /**
     * Posts CountryPhone, as built by the last accepted send tap, together with the Md5Utils hash
     * of the trimmed password.
     */
    private void ResetPassword() {
        String password = "";
        try {
            password = Md5Utils.getMD5(et_password.getText().toString().trim());
        } catch (NoSuchAlgorithmException e) {
        }

       OkGo.<BaseEntity>post(ApiConstant.getUserResetPassword())
                .params("phone", CountryPhone)
                .params("password", password)
                .execute(new RetInfoCallback<BaseEntity>() {
                    @Override
                    public void onSuccess(Response<BaseEntity> response) {
                        BaseEntity entity = response.body();
                        if (entity == null || isFinishing()) return;
                        // On success the user sees the confirmation toast, the fields are cleared
                        // and the screen closes.
                        SingleToast.show(RegisterOrRestPasswordActivity.this, R.string.msg_reset_password_success);
                        et_registerPhone.setText("");
                        et_password.setText("");
                        et_verify_code.setText("");
                        et_invite_code.setText("");
                        finish();
                    }

                    @Override
                    public void onErrorInfo(String errorCode, String errorInfo) {
                        super.onErrorInfo(errorCode, errorInfo);
                        if (isFinishing()) return;
                        // Any server-reported error shows one generic failure message; errorInfo
                        // is not displayed.
                        SingleToast.show(getApplicationContext(), R.string.msg_reset_password_failed);
                    }

                    @Override
                    public void onError(Response<BaseEntity> response) {
                        super.onError(response);
                        if (isFinishing()) return;
                        SingleToast.show(getApplicationContext(), R.string.msg_network_bad_check_retry);
                    }
                });
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the screen becomes visible, including after returning from
        // CountryCodeListActivity, so the label can reflect a code picked there.
        Utils.updateCountryCode(this, tv_countryCode, tv_countryCode);
    }
}
