/*
 * Runs the screen where a user binds a phone number to the account or replaces one already bound,
 * depending on an Intent flag. The flow is: pick a country code, enter the number and tap send,
 * which calls sendVerifyCode. Entering the SMS code and tapping submit calls verifySms. That
 * either calls changeBindPhone directly or chains checkUserBind into bindPhone. The send step
 * stores the phone string (CountryPhone) and the server's SMS id, and every later request reads
 * them, so the send step must succeed first. A forced entry turns back navigation into a full
 * logout.
 */
package com.valvivio.video.activity_new.activity.setting;

import android.content.Intent;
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

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.legacy.widget.Space;

import butterknife.BindView;
import butterknife.OnClick;

import com.easyvaas.network.cache.LoginCache;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.LotusCallback;
import com.lzy.okgo.callback.RetInfoCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.righthandlive.offline.R;
import com.valvivio.flavor.activity.LoginActivity;
import com.valvivio.video.activity.list.CountryCodeListActivity;
import com.valvivio.video.activity_new.base.BaseInjectActivity;
import com.valvivio.video.app.YZBApplication;
import com.valvivio.video.bean.eventbus.EventBusMessage;
import com.valvivio.video.bean.phone.SendCodeEntity;
import com.valvivio.video.bean.phone.VerifyCodeEntity;
import com.valvivio.video.bean.user.User;
import com.valvivio.video.chat_new.base.BaseEntity;
import com.valvivio.video.db.Preferences;
import com.valvivio.video.net.ApiConstant;
import com.valvivio.video.net.ApiHelper;
import com.valvivio.video.net.ApiUtil;
import com.valvivio.video.net.RequestUtil;
import com.valvivio.video.utils.AppManager;
import com.valvivio.video.utils.SingleToast;
import com.valvivio.video.utils.StatisticsUtil;
import com.valvivio.video.utils.StringUtil;
import com.valvivio.video.utils.Utils;
import com.valvivio.video.utils.ValidateParam;
import com.valvivio.video.utils.WebViewIntentUtils;
import com.valvivio.video.view.TimeButton;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BindNewPhoneActivity extends BaseInjectActivity {
    public static final int DELAY = 1000;
    public static final String EXTRA_IS_CHANGE_BIND_PHONE = "extra_is_change_bind_phone";
    public static final String EXTRA_IS_FORCE = "EXTRA_IS_FORCE";
    private static final int SELECT_COUNTRY_CODE = 104;
    private static final String TAG = "BindNewPhoneActivity";
    /**
     * Static, so one send-code throttle is shared by every instance of this screen; it holds the
     * time of the last accepted tap in milliseconds.
     */
    private static long lastClickTime;
    @BindView(R.id.iv_common_back)
    AppCompatImageView backBtn;
    @BindView(R.id.tv_common_title)
    AppCompatTextView commonTitle;
    @BindView(com.ccvideo.R.id.country_code)
    TextView countryCodeTv;
    @BindView(R.id.submit_btn)
    Button finishBt;
    @BindView(com.ccvideo.R.id.clear_content_iv)
    ImageView ic_clear;
    @BindView(R.id.show_password_iv)
    ImageView ic_show_psd;
    @BindView(com.ccvideo.R.id.edit_phones)
    EditText phoneEt;
    @BindView(R.id.password_et)
    EditText psdEt;
    @BindView(com.ccvideo.R.id.password_area_ll)
    View psdLayout;
    @BindView(com.ccvideo.R.id.psd_line)
    ImageView psdLine;
    @BindView(R.id.new_time_btn)
    TimeButton sendSms;
    @BindView(com.ccvideo.R.id.v_status_space)
    Space vStatusSpace;
    @BindView(R.id.verification_et)
    EditText verifyEt;
    /**
     * Country code without its first character, an underscore, then the typed number; for example
     * "+86" and "13812345678" give "86_13812345678". The send, verify-chain, bind and change
     * requests all use it as the phone token.
     */
    private String CountryPhone;
    /**
     * Read from the "extra_is_certification" extra with a default of 0; only the value 111 makes
     * bindPhone open the certification web page after binding.
     */
    private int certificationCode;
    private String certificationCodeUrl;
    /**
     * True when preferences say the user already has a password; in bind mode this hides the
     * password field and skips password validation and upload.
     */
    private boolean isSetPsd;
    /**
     * Change-number mode: it hides the password area and makes verifySms go straight to
     * changeBindPhone instead of the check-then-bind chain.
     */
    private boolean mIsChangeBindPhone;
    private boolean mIsPassWordShow;
    private String mPassword;
    private String mPhoneNumber;
    /**
     * SMS id returned by a successful sendVerifyCode; verifySms sends it back with the typed code,
     * so it stays 0 until a send has succeeded.
     */
    private int mSmsId;
    /**
     * When true, both the system back key and the on-screen back button call logout instead of
     * simply closing the screen.
     */
    private boolean isForce = false;

    /**
     * Receives EventBusMessage posts on the main thread; delivery depends on the registerEventBus
     * call made in initViews.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusMessage(EventBusMessage message) {
        if(!this.isFinishing() && message != null) {
            message.getWhat();
        }

    }

    /**
     * In forced mode the user cannot return to the previous screen; leaving means logging out.
     */
    public void onBackPressed() {
        if(!this.isForce) {
            super.onBackPressed();
        } else {
            this.logout();
        }

    }

    protected int getLayoutRes() {
        return com.ccvideo.R.layout.activity_bind_new_phone;
    }

    /**
     * Reads mode flags from the Intent and preferences, pre-fills the country code and phone, and
     * wires the watchers that gate the submit button. It then adapts the title and password area
     * to the mode.
     */
    protected void initViews() {
        this.setStatusHeight(this.vStatusSpace);
        this.registerEventBus();
        // The stored "user_set_password" flag defaults to false, so a user with no stored flag is
        // treated as having no password and must enter one.
        this.isSetPsd = Preferences.getInstance(this.getApplicationContext()).getBoolean("user_set_password", false);
        this.mIsChangeBindPhone = this.getIntent().getBooleanExtra("extra_is_change_bind_phone", false);
        this.isForce = this.getIntent().getBooleanExtra("EXTRA_IS_FORCE", false);
        this.certificationCode = this.getIntent().getIntExtra("extra_is_certification", 0);
        // The certification URL comes from the Intent first and falls back to the value saved in
        // preferences when the extra is missing or empty.
        this.certificationCodeUrl = this.getIntent().getStringExtra("extra_is_certification_url");
        if(TextUtils.isEmpty(this.certificationCodeUrl)) {
            this.certificationCodeUrl = Preferences.getInstance(this).getString("key_param_certifacation_url");
        }

        // The saved login number is split into country code and local number; only a two-part
        // result pre-fills both fields, for example parts "86" and "13812345678" show "+86" and
        // the number.
        String[] phoneParts = StringUtil.parseFullPhoneNumber(Preferences.getInstance(this).getString("login_phone_number", ""));
        if(phoneParts.length == 2) {
            this.countryCodeTv.setText("+" + phoneParts[0]);
            this.phoneEt.setText(phoneParts[1]);
        } else {
            // Without a parsable saved number, the country code shown is the stored "countryCode"
            // or the default resource string, and the phone field stays empty.
            String countryCode = Preferences.getInstance(this.getApplicationContext()).getString("countryCode", this.getString(com.ccvideo.R.string.default_country_code_number));
            this.countryCodeTv.setText(countryCode);
        }

        // The clear icon is shown up front because setText above happens before the phone watcher
        // is attached, so that watcher never saw the pre-filled text.
        if(!TextUtils.isEmpty(this.phoneEt.getText().toString())) {
            this.ic_clear.setVisibility(View.VISIBLE);
        }

        // Shared by the password and code fields. In bind mode with no password set, submit needs
        // code length ≥ 4, phone length exactly 11 and password length ≥ 6. In the other modes it
        // needs only the first two.
        TextWatcher inputWatcher = new TextWatcher() {
            public void afterTextChanged(Editable editable) {
                if(!BindNewPhoneActivity.this.mIsChangeBindPhone && !BindNewPhoneActivity.this.isSetPsd) {
                    if(BindNewPhoneActivity.this.verifyEt.getText().toString().length() < 4 || BindNewPhoneActivity.this.phoneEt.getText().toString().length() != 11 || BindNewPhoneActivity.this.psdEt.getText().toString().length() < 6) {
                        BindNewPhoneActivity.this.finishBt.setEnabled(false);
                        return;
                    }

                    BindNewPhoneActivity.this.finishBt.setEnabled(true);
                } else if(BindNewPhoneActivity.this.verifyEt.getText().toString().length() >= 4 && BindNewPhoneActivity.this.phoneEt.getText().toString().length() == 11) {
                    BindNewPhoneActivity.this.finishBt.setEnabled(true);
                } else {
                    BindNewPhoneActivity.this.finishBt.setEnabled(false);
                }

            }

            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
        };
        // Repeats the same enable rule as inputWatcher for phone edits, and also toggles the clear
        // icon in onTextChanged.
        this.phoneEt.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
                if(!BindNewPhoneActivity.this.mIsChangeBindPhone && !BindNewPhoneActivity.this.isSetPsd) {
                    if(BindNewPhoneActivity.this.verifyEt.getText().toString().length() < 4 || BindNewPhoneActivity.this.phoneEt.getText().toString().length() != 11 || BindNewPhoneActivity.this.psdEt.getText().toString().length() < 6) {
                        BindNewPhoneActivity.this.finishBt.setEnabled(false);
                        return;
                    }

                    BindNewPhoneActivity.this.finishBt.setEnabled(true);
                } else if(BindNewPhoneActivity.this.verifyEt.getText().toString().length() >= 4 && BindNewPhoneActivity.this.phoneEt.getText().toString().length() == 11) {
                    BindNewPhoneActivity.this.finishBt.setEnabled(true);
                } else {
                    BindNewPhoneActivity.this.finishBt.setEnabled(false);
                }

            }

            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            // Shows the clear icon for any non-empty text and hides it (GONE) when the field
            // becomes empty.
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(charSequence.length() > 0) {
                    BindNewPhoneActivity.this.ic_clear.setVisibility(View.VISIBLE);
                } else if(charSequence.length() == 0) {
                    BindNewPhoneActivity.this.ic_clear.setVisibility(View.GONE);
                }

            }
        });
        this.psdEt.addTextChangedListener(inputWatcher);
        this.verifyEt.addTextChangedListener(inputWatcher);
        // Change mode always hides the password area; bind mode hides it only when a password
        // already exists. This matches the branches the watchers and verifySms take.
        if(this.mIsChangeBindPhone) {
            this.commonTitle.setText(com.ccvideo.R.string.change_phone_number);
            this.psdLayout.setVisibility(View.GONE);
            this.psdLine.setVisibility(View.GONE);
            this.phoneEt.setHint(com.ccvideo.R.string.edit_new_phone);
        } else {
            this.commonTitle.setText(com.ccvideo.R.string.bind_phone_number);
            if(this.isSetPsd) {
                this.psdLayout.setVisibility(View.GONE);
                this.psdLine.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Clears the saved playback position and login cache, marks that the set-password prompt
     * should show, and sends a logout request. It then resets local login state and returns to the
     * login screen.
     */
    private void logout() {
        Preferences.getInstance(this.getApplicationContext()).remove("last_watch_playback_vid");
        Preferences.getInstance(this.getApplicationContext()).remove("last_watch_playback_position");
        Preferences.getInstance(this.getApplicationContext()).putBoolean("user_show_set_password", true);
        LoginCache.getInstance(this.getApplicationContext()).clear();
        // The server logout runs asynchronously and its result does not hold up the local steps
        // below; only a failure is passed to RequestUtil.
        ApiHelper.userLogout(this, new LotusCallback<String>() {
            public void onLotusError(int i, String s) {
                super.onLotusError(i, s);
                RequestUtil.handleRequestFailed(s);
            }

            public void onSuccess(Response<String> response) {
            }
        });
        Preferences.getInstance(YZBApplication.getApp()).logout(true);
        // FLAG_ACTIVITY_CLEAR_TASK is set on the login Intent, and finishAllActivityExa below
        // closes the activities AppManager tracks.
        this.startActivity((new Intent(this, LoginActivity.class)).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
        this.sendBroadcast(new Intent("action_go_login_home"));
        this.sendBroadcast(new Intent("action_go_login_out"));
        EventBus.getDefault().post(new EventBusMessage(21));
        AppManager.getAppManager().finishAllActivityExa();
    }

    /**
     * Sends the stored SMS id and the trimmed typed code for checking. On success the next step
     * depends on the mode: a number-change check, a direct bind check, or password validation then
     * the bind check.
     */
    private void verifySms() {
        HttpParams params = new HttpParams();
        params.put("sms_id", this.mSmsId, new boolean[0]);
        params.put("sms_code", this.verifyEt.getText().toString().trim(), new boolean[0]);
        params.put("authtype", "phone", new boolean[0]);
        ((GetRequest)((GetRequest) OkGo.get(ApiConstant.getSmsVerify()).tag(this))
                .params(params)).execute(new RetInfoCallback<VerifyCodeEntity>() {
            public void onError(Response<VerifyCodeEntity> response) {
                super.onError(response);
                if(!BindNewPhoneActivity.this.isFinishing()) {
                    SingleToast.show(BindNewPhoneActivity.this.getApplicationContext(), com.ccvideo.R.string.msg_verify_failed);
                }

            }

            // A merge-conflict code gets a fixed message; any other server message is URL-decoded
            // as UTF-8 before it is shown.
            public void onErrorInfo(String errorCode, String errorMessage) {
                super.onErrorInfo(errorCode, errorMessage);
                if(!BindNewPhoneActivity.this.isFinishing()) {
                    if("E_AUTH_MERGE_CONFLICTS".equals(errorCode)) {
                        SingleToast.show(BindNewPhoneActivity.this.getApplicationContext(), com.ccvideo.R.string.msg_error_auth_conflicts);
                    } else {
                        try {
                            SingleToast.show(BindNewPhoneActivity.this.getApplicationContext(), URLDecoder.decode(errorMessage, "UTF-8"));
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                }

            }

            // A null body or a finishing activity ends the flow silently, with no toast.
            public void onSuccess(Response<VerifyCodeEntity> response) {
                VerifyCodeEntity entity = response.body();
                if(entity != null && !BindNewPhoneActivity.this.isFinishing()) {
                    // In change mode, registered 1 means the new number already belongs to an
                    // account and the flow stops. Only 0 continues to changeBindPhone, and any
                    // other value does nothing.
                    if(BindNewPhoneActivity.this.mIsChangeBindPhone) {
                        int registered = entity.getRegistered();
                        if(1 == registered) {
                            SingleToast.show(BindNewPhoneActivity.this.getApplicationContext(), com.ccvideo.R.string.msg_sns_account_have_bind);
                        } else if(registered == 0) {
                            BindNewPhoneActivity.this.changeBindPhone();
                        }
                    } else if(BindNewPhoneActivity.this.isSetPsd) {
                        BindNewPhoneActivity.this.checkUserBind();
                    } else if(BindNewPhoneActivity.this.validatePassword()) {
                        BindNewPhoneActivity.this.checkUserBind();
                    }
                }

            }
        });
    }

    /**
     * Requests an SMS code for CountryPhone, so onViewClick must set that field first.
     */
    private void sendVerifyCode() {
        HttpParams params = new HttpParams();
        // The sign is an MD5 over a fixed prefix, this call's random value and the phone string;
        // the same random value is sent as a parameter so both sides can use it.
        double random = Math.random();
        String sign = Utils.getMD5("YOUR_SMS_SIGN_SECRET" + random + this.CountryPhone);
        params.put("phone", this.CountryPhone, new boolean[0]);
        params.put("appkey", "YOUR_APP_KEY", new boolean[0]);
        params.put("random", random + "", new boolean[0]);
        params.put("sign", sign, new boolean[0]);
        params.put("type", "2", new boolean[0]);
        ((GetRequest)((GetRequest) OkGo.get(ApiConstant.getSmsSend()).tag(this))
                .params(params)).execute(false, new RetInfoCallback<SendCodeEntity>() {
            public void onError(Response<SendCodeEntity> response) {
                super.onError(response);
                if(!BindNewPhoneActivity.this.isFinishing()) {
                    SingleToast.show(BindNewPhoneActivity.this.getApplicationContext(), com.ccvideo.R.string.msg_network_bad_check_retry);
                }

            }

            // A non-empty server message takes priority and is shown URL-decoded; only an empty
            // message falls back to the interval and service error-code texts.
            public void onErrorInfo(String errorCode, String errorMessage) {
                super.onErrorInfo(errorCode, errorMessage);
                if(!BindNewPhoneActivity.this.isFinishing()) {
                    if(!TextUtils.isEmpty(errorMessage)) {
                        try {
                            SingleToast.show(BindNewPhoneActivity.this.getApplicationContext(), URLDecoder.decode(errorMessage, "UTF-8"));
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    } else if(errorCode.equals("E_SMS_INTERVAL")) {
                        SingleToast.show(BindNewPhoneActivity.this.getApplicationContext(), com.ccvideo.R.string.msg_get_sms_duration_too_short);
                    } else if(errorCode.equals("E_SMS_SERVICE")) {
                        SingleToast.show(BindNewPhoneActivity.this.getApplicationContext(), com.ccvideo.R.string.msg_server_exception_retry);
                    }
                }

            }

            // Whatever the registered flag, the returned SMS id is kept so a later verifySms can
            // use it.
            public void onSuccess(Response<SendCodeEntity> response) {
                SendCodeEntity entity = response.body();
                if(entity != null && !BindNewPhoneActivity.this.isFinishing()) {
                    BindNewPhoneActivity.this.mSmsId = entity.getSms_id();
                    // An already-registered number gets a long centered notice and the timer is
                    // not started. Otherwise a masked-number toast shows and the send button's
                    // timer starts.
                    if(1 == entity.getRegistered()) {
                        SingleToast.showCenterToast(mActivity, getString(com.ccvideo.R.string.login_bindtel_info), Toast.LENGTH_LONG);
                    } else {
                        // Masks the middle digits: for "13812345678", substring(0,3) is "138" and
                        // substring(7) is "5678", giving "138****5678".
                        SingleToast.show(BindNewPhoneActivity.this.getApplicationContext(), BindNewPhoneActivity.this.getResources().getString(com.ccvideo.R.string.verify_code_send) + BindNewPhoneActivity.this.mPhoneNumber.substring(0, 3) + "****" + BindNewPhoneActivity.this.mPhoneNumber.substring(7));
                        BindNewPhoneActivity.this.sendSms.startTime();
                    }
                }

            }
        });
    }

    /**
     * Final bind request, reached only from a successful checkUserBind. On success it records the
     * new phone auth locally and finishes with a success result.
     */
    private void bindPhone() {
        StatisticsUtil.statisticEvent("user_bind_phone");
        HttpParams params = new HttpParams();
        params.put("token", this.CountryPhone, new boolean[0]);
        params.put("type", "phone", new boolean[0]);
        params.put("unionid", "", new boolean[0]);
        params.put("access_token", "", new boolean[0]);
        params.put("refresh_token", "", new boolean[0]);
        // The password goes as an MD5 hash and only when the user had none; mPassword was set by
        // validatePassword in verifySms.
        if(!this.isSetPsd) {
            params.put("password", Utils.getMD5(this.mPassword), new boolean[0]);
        }

        ((PostRequest)((PostRequest)OkGo.post(ApiConstant.getUserAuthBind()).tag(this))
                .params(params)).execute(new RetInfoCallback<BaseEntity>() {
            public void onError(Response<BaseEntity> response) {
                super.onError(response);
                if(!BindNewPhoneActivity.this.isFinishing()) {
                    SingleToast.show(BindNewPhoneActivity.this.getApplicationContext(), com.ccvideo.R.string.msg_network_bad_check_retry);
                }
            }

            public void onErrorInfo(String errorCode, String errorMessage) {
                super.onErrorInfo(errorCode, errorMessage);
                if(!BindNewPhoneActivity.this.isFinishing()) {
                    if("E_AUTH_MERGE_CONFLICTS".equals(errorCode)) {
                        SingleToast.show(BindNewPhoneActivity.this.getApplicationContext(), com.ccvideo.R.string.msg_phone_have_bound);
                    } else if("E_USER_EXISTS".equals(errorCode)) {
                        SingleToast.show(BindNewPhoneActivity.this.getApplicationContext(), com.ccvideo.R.string.msg_phone_registered);
                    } else {
                        SingleToast.show(BindNewPhoneActivity.this.getApplicationContext(), com.ccvideo.R.string.msg_account_bind_failed);
                    }
                }

            }

            public void onFinish() {
                super.onFinish();
                if(!BindNewPhoneActivity.this.isFinishing()) {
                    BindNewPhoneActivity.this.dismissLoadingDialog();
                }

            }

            // The loading dialog opens when the request starts, and onFinish closes it whether the
            // request succeeded or failed.
            public void onStart(Request<BaseEntity, ? extends Request> request) {
                super.onStart(request);
                BindNewPhoneActivity.this.showLoadingDialog(com.ccvideo.R.string.loading_data, false, true);
            }

            public void onSuccess(Response<BaseEntity> response) {
                BaseEntity body = response.body();
                if(body != null && !BindNewPhoneActivity.this.isFinishing()) {
                    ApiUtil.checkServerParam(BindNewPhoneActivity.this);
                    SingleToast.show(BindNewPhoneActivity.this.getApplicationContext(), com.ccvideo.R.string.msg_account_bind_success);
                    // Mirrors the server bind in memory by adding a phone auth entry with login 0
                    // to the current user, and saves the token as the login phone for the next
                    // launch's pre-fill.
                    User.AuthEntity authEntity = new User.AuthEntity();
                    authEntity.setToken(BindNewPhoneActivity.this.CountryPhone);
                    authEntity.setLogin(0);
                    authEntity.setType("phone");
                    YZBApplication.getCurrentUser().getAuth().add(authEntity);
                    Preferences.getInstance(BindNewPhoneActivity.this.getApplicationContext()).putString("login_phone_number", authEntity.getToken());
                    // -1 equals Activity.RESULT_OK, telling the caller the bind succeeded.
                    BindNewPhoneActivity.this.setResult(-1);
                    // When the screen was opened with the certification code 111, the
                    // certification page opens before this screen finishes.
                    if(BindNewPhoneActivity.this.certificationCode == 111) {
                        WebViewIntentUtils.startWebViewProcess(mActivity, WebViewIntentUtils.WebParamsHolder.createWebParamsHolder().withTitle(getString(com.ccvideo.R.string.attestation_name)).withUrl(certificationCodeUrl));
                    }

                    BindNewPhoneActivity.this.finish();
                }

            }
        });
    }

    /**
     * Replaces the bound number with CountryPhone. It is called only after verifySms reports the
     * new number as unregistered.
     */
    private void changeBindPhone() {
        StatisticsUtil.statisticEvent("user_bind_change_phone");
        HttpParams params = new HttpParams();
        params.put("token", this.CountryPhone, new boolean[0]);
        ((GetRequest)((GetRequest)OkGo.get(ApiConstant.getAuthPhoneChange()).tag(this))
                .params(params)).execute(new RetInfoCallback<BaseEntity>() {
            public void onError(Response<BaseEntity> response) {
                super.onError(response);
                SingleToast.show(BindNewPhoneActivity.this.getApplicationContext(), com.ccvideo.R.string.msg_account_bind_failed);
            }

            public void onErrorInfo(String errorCode, String errorMessage) {
                super.onErrorInfo(errorCode, errorMessage);
                if(!BindNewPhoneActivity.this.isFinishing()) {
                    if("E_AUTH_MERGE_CONFLICTS".equals(errorCode)) {
                        SingleToast.show(BindNewPhoneActivity.this.getApplicationContext(), com.ccvideo.R.string.msg_phone_have_bound);
                    } else if("E_AUTH_EXISTS".equals(errorCode)) {
                        SingleToast.show(BindNewPhoneActivity.this.getApplicationContext(), com.ccvideo.R.string.msg_phone_registered);
                    } else {
                        SingleToast.show(BindNewPhoneActivity.this.getApplicationContext(), com.ccvideo.R.string.msg_account_bind_change_phone_fail);
                    }
                }

            }

            public void onFinish() {
                super.onFinish();
                if(!BindNewPhoneActivity.this.isFinishing()) {
                    BindNewPhoneActivity.this.dismissLoadingDialog();
                }

            }

            public void onStart(Request<BaseEntity, ? extends Request> request) {
                super.onStart(request);
                BindNewPhoneActivity.this.showLoadingDialog(com.ccvideo.R.string.loading_data, false, true);
            }

            // On success the local user's first "phone" auth entry takes the new token, and the
            // saved login phone is updated before the screen closes.
            public void onSuccess(Response<BaseEntity> response) {
                BaseEntity body = response.body();
                if(body != null && !BindNewPhoneActivity.this.isFinishing()) {
                    SingleToast.show(BindNewPhoneActivity.this.getApplicationContext(), com.ccvideo.R.string.msg_account_bind_change_phone_success);
                    // The loop stops at the first entry of type "phone"; if the user has none, no
                    // entry is changed or added.
                    Iterator authIterator = YZBApplication.getCurrentUser().getAuth().iterator();

                    while(authIterator.hasNext()) {
                        User.AuthEntity authEntity = (User.AuthEntity)authIterator.next();
                        if("phone".equals(authEntity.getType())) {
                            authEntity.setToken(BindNewPhoneActivity.this.CountryPhone);
                            break;
                        }
                    }

                    Preferences.getInstance(BindNewPhoneActivity.this.getApplicationContext()).putString("login_phone_number", BindNewPhoneActivity.this.CountryPhone);
                    BindNewPhoneActivity.this.finish();
                }

            }
        });
    }

    /**
     * Asks the server whether this phone auth can be bound, with empty OAuth fields. A non-null
     * success body starts bindPhone, and any error shows a toast and ends the chain.
     */
    private void checkUserBind() {
        HttpParams params = new HttpParams();
        params.put("token", this.CountryPhone, new boolean[0]);
        params.put("type", "phone", new boolean[0]);
        params.put("unionid", "", new boolean[0]);
        params.put("access_token", "", new boolean[0]);
        params.put("refresh_token", "", new boolean[0]);
        ((GetRequest)((GetRequest)OkGo.get(ApiConstant.getUserAuthCheck()).tag(this))
                .params(params)).execute(new RetInfoCallback<BaseEntity>() {
            public void onError(Response<BaseEntity> response) {
                super.onError(response);
                BindNewPhoneActivity.this.isFinishing();
            }

            public void onErrorInfo(String errorCode, String errorMessage) {
                super.onErrorInfo(errorCode, errorMessage);
                if(!BindNewPhoneActivity.this.isFinishing()) {
                    if("E_AUTH_MERGE_CONFLICTS".equals(errorCode)) {
                        SingleToast.show(BindNewPhoneActivity.this.getApplicationContext(), com.ccvideo.R.string.msg_error_auth_conflicts);
                    } else {
                        SingleToast.show(BindNewPhoneActivity.this.getApplicationContext(), errorMessage);
                    }
                }

            }

            public void onFinish() {
                super.onFinish();
                if(!BindNewPhoneActivity.this.isFinishing()) {
                    BindNewPhoneActivity.this.dismissLoadingDialog();
                }

            }

            public void onStart(Request<BaseEntity, ? extends Request> request) {
                super.onStart(request);
                BindNewPhoneActivity.this.showLoadingDialog(com.ccvideo.R.string.loading_data, false, true);
            }

            public void onSuccess(Response<BaseEntity> response) {
                BaseEntity body = response.body();
                if(body != null && !BindNewPhoneActivity.this.isFinishing()) {
                    BindNewPhoneActivity.this.bindPhone();
                }

            }
        });
    }

    /**
     * Stores the trimmed password in mPassword as a side effect and returns true only when every
     * check passes. Each failure shows the matching toast.
     */
    private boolean validatePassword() {
        this.mPassword = this.psdEt.getText().toString().trim();
        int validateResult = ValidateParam.validateUserPasswords(this.mPassword);
        // Emptiness is checked before the ValidateParam result. ValidateParam codes 1, 2 and 3
        // select the space, Chinese-character and asterisk messages, and length is checked last.
        if(TextUtils.isEmpty(this.mPassword)) {
            SingleToast.show(this, com.ccvideo.R.string.msg_password_empty);
        } else if(1 == validateResult) {
            SingleToast.show(this, com.ccvideo.R.string.msg_password_space);
        } else if(2 == validateResult) {
            SingleToast.show(this, com.ccvideo.R.string.msg_password_chinese);
        } else if(3 == validateResult) {
            SingleToast.show(this, com.ccvideo.R.string.msg_password_asterisk);
        } else if(this.mPassword.length() < 6) {
            SingleToast.show(this, com.ccvideo.R.string.msg_password_length);
        } else {
            return true;
        }

        return false;
    }

    /**
     * One handler for all clickable views, dispatched by view id.
     */
    @Override
    @OnClick({2131296871, 2131296966, 2131298645, 2131299465, 2131297730, 2131299361})
    public void onViewClick(View view) {
        String countryCode;
        switch(view.getId()) {
            case R.id.iv_common_back:
                if(this.isForce) {
                    this.logout();
                } else {
                    this.finish();
                }
                break;
            // The picker result is handled in onActivityResult under SELECT_COUNTRY_CODE.
            case com.ccvideo.R.id.country_code:
                this.startActivityForResult(new Intent(this, CountryCodeListActivity.class), SELECT_COUNTRY_CODE);
                break;
            // Clearing the field fires the phone watcher, which hides the clear icon and disables
            // submit; the case then falls into default and exits.
            case com.ccvideo.R.id.clear_content_iv:
                this.phoneEt.setText("");
                this.phoneEt.requestFocus();
            default:
                break;
            // Sends a code at most once per second, counted across all instances via the static
            // lastClickTime, for example taps 600 ms apart send only once.
            case R.id.new_time_btn:
                long currentTimeMillis = System.currentTimeMillis();
                // The throttle timestamp is updated before validation, so even a tap with an empty
                // or invalid number blocks the next second.
                if(currentTimeMillis - lastClickTime > 1000L) {
                    lastClickTime = currentTimeMillis;
                    this.mPhoneNumber = this.phoneEt.getText().toString().trim();
                    countryCode = Preferences.getInstance(this.getApplicationContext()).getString("countryCode", this.getString(com.ccvideo.R.string.default_country_code_number));
                    // The country code comes from preferences, not from the text view, and its
                    // first character is dropped; "+86" becomes "86".
                    this.CountryPhone = (new StringBuilder(countryCode.substring(1))).append("_").append(this.mPhoneNumber).toString();
                    if(TextUtils.isEmpty(this.mPhoneNumber)) {
                        SingleToast.show(this, com.ccvideo.R.string.msg_phone_number_empty);
                    } else if(ValidateParam.validatePhone(this.mPhoneNumber)) {
                        this.sendVerifyCode();
                    } else {
                        SingleToast.show(this, com.ccvideo.R.string.msg_phone_number_invalid);
                    }
                }
                break;
            // Submit can only be pressed once the watchers enable it; verifySms then depends on
            // mSmsId from an earlier send.
            case R.id.submit_btn:
                this.verifySms();
                break;
            // Toggles between plain and masked password display and swaps the eye icon to match.
            case R.id.show_password_iv:
                if(!this.mIsPassWordShow) {
                    this.ic_show_psd.setImageResource(com.ccvideo.R.drawable.icon_show_psd);
                    this.mIsPassWordShow = true;
                    this.psdEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    EditText passwordEdit = this.psdEt;
                    // Changing the transformation method resets the cursor, so it is moved back to
                    // the end of the text.
                    passwordEdit.setSelection(passwordEdit.getText().toString().length());
                } else {
                    this.ic_show_psd.setImageResource(com.ccvideo.R.drawable.icon_close_psd);
                    this.mIsPassWordShow = false;
                    this.psdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    EditText passwordEdit = this.psdEt;
                    passwordEdit.setSelection(passwordEdit.getText().toString().length());
                }
        }

    }

    /**
     * Rereads the country code from preferences rather than from the returned Intent, and does so
     * whatever the result code is.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == SELECT_COUNTRY_CODE) {
            String countryCode = Preferences.getInstance(this.getApplicationContext()).getString("countryCode", this.getString(com.ccvideo.R.string.default_country_code_number));
            this.countryCodeTv.setText(countryCode);
        }

    }

    /**
     * Nothing is loaded here; all data comes from the Intent and preferences in initViews.
     */
    protected void loadData() {
    }
}
