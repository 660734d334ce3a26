/*
 * Lets a user who arrived through a social login (WEIXIN, SINA or QQ data in the "data0" bundle)
 * register that account and then bind a phone number to it, or skip binding. Registration runs
 * once from onStart and stores the returned LoginEntity and session id, which the final user-info
 * fetch needs. Binding is a chain of network calls: the code button sends an SMS and records
 * mSmsId and the "country_phone" token, confirming verifies the code, then an auth check runs,
 * then the bind call, and finally the full user info is loaded and handed to
 * UserUtil.handleAfterLogin. Every callback checks isFinishing before it touches the views, and
 * the loading dialog is shown in onStart and dismissed in onFinish or the error handlers.
 */
package com.valvivio.video.mvp.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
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
import com.lzy.okgo.request.base.Request;
import com.valvivio.video.activity.list.CountryCodeListActivity;
import com.valvivio.video.activity_new.base.BaseInjectActivity;
import com.valvivio.video.bean.LoginEntity;
import com.valvivio.video.bean.TagEntity;
import com.valvivio.video.bean.eventbus.EventBusMessage;
import com.valvivio.video.bean.phone.SendCodeEntity;
import com.valvivio.video.bean.phone.VerifyCodeEntity;
import com.valvivio.video.bean.userinfo.UserFullEntity;
import com.valvivio.video.chat_new.base.BaseEntity;
import com.valvivio.video.db.Preferences;
import com.valvivio.video.mvp.util.CountDown;
import com.valvivio.video.net.ApiConstant;
import com.valvivio.video.net.ApiHelper;
import com.valvivio.video.net.ApiUtil;
import com.valvivio.video.utils.NetworkUtil;
import com.valvivio.video.utils.SingleToast;
import com.valvivio.video.utils.StatisticsUtil;
import com.valvivio.video.utils.UserUtil;
import com.valvivio.video.utils.Utils;
import com.valvivio.video.view.TimeButton;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen for binding a phone after a social-login registration; each network step's success starts
 * the next, so the fields below carry state from one step to the next.
 */
public class BindingTelFromLoginActivity extends BaseInjectActivity {
    private static final String TAG = BindingTelFromLoginActivity.class.getSimpleName();
    @BindView(R.id.tv_report)
    TextView tv_report;
    @BindView(R.id.v_status_space)
    Space vStatusSpace;

    @BindView(R.id.btinfo)
    View btinfo;
    /**
     * Drives the temporary display of btinfo in showInfo; it is cancelled in onDestroy so its
     * callbacks stop touching views after the screen is gone.
     */
    CountDown countDown = new CountDown();
    @BindView(com.righthandlive.offline.R.id.tv_common_title)
    TextView commonTitle;
    @BindView(com.righthandlive.offline.R.id.confirm_btn)
    Button confirmBtn;

    /**
     * Social-login data read from the intent in initViews; snsUserRegistration reads every
     * registration field from it.
     */
    Bundle userInfo;
    @BindView(R.id.country_code)
    AppCompatTextView countryCodeTv;
    @BindView(com.righthandlive.offline.R.id.new_time_btn)
    TimeButton verifyBtn;
    @BindView(com.righthandlive.offline.R.id.verification_et)
    EditText verifyCode;
    @BindView(R.id.phoneedt)
    AppCompatEditText phoneTv;
    @BindView(R.id.clear_phone_number)
    AppCompatImageView clear_phone_number;

    // 保存手机号与验证码的集合
    private ArrayMap<String, String> arrayMap;
    /**
     * Phone number captured when the code button was pressed; checkUserBind looks the saved code
     * up under this key and sendVerifyCode builds CountryPhone from it.
     */
    private String mPhoneNumber;
    private String mSmsCode;
    /**
     * Server id of the last SMS sent; it stays 0 until sendVerifyCode succeeds, and verifySms
     * refuses to run while it is 0.
     */
    private int mSmsId;

    private String mTagListName = "";  // 标签名的集合
    /**
     * Country code without its first character, then "_", then the phone, for example
     * "86_13812345678"; used as the token for the auth check and the bind call.
     */
    private String CountryPhone = "";   // 国家 手机
    /**
     * Result of the registration; null until it succeeds, and getUserInfo refuses to run without
     * it because it needs the account name.
     */
    private LoginEntity dataEn;
    private Preferences mPref;
    private String mTagListId = "";   // 标签名的id

    public static final int REQUEST_CODE = 100;
    /**
     * Set at the start of snsUserRegistration, even if that call then returns early, so later
     * onStart calls never register again.
     */
    private boolean isRegist = false; // 是否已经注册

    /**
     * Delivered on the main thread; it ignores messages while the activity is finishing and
     * otherwise matches no message type, so it has no effect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusMessage(EventBusMessage msg) {
        if (isFinishing()) {
            return;
        }
        if (msg != null) {
            switch (msg.getWhat()) {
                default:
                    break;
            }
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_bindingtel;
    }

    @Override
    protected void onStart() {
        super.onStart();

        //  判断是否已经 注册
        if (!isRegist) {
            // Runs on the first onStart only; later returns to the screen skip it because
            // snsUserRegistration has already set isRegist.
            snsUserRegistration(userInfo);// 注册
        }
    }

    @Override
    protected void initViews() {
        setStatusHeight(vStatusSpace);
        registerEventBus();
        commonTitle.setText("请绑定手机号");
        // Clears the stored flag that would ask the user to set a password.
        Preferences.getInstance(getApplicationContext()).putBoolean("user_show_set_password_detection", false);
        tv_report.setText("跳过");
        tv_report.setVisibility(View.VISIBLE);
        mPref = Preferences.getInstance(mActivity);
        arrayMap = new ArrayMap<>();
        // The social-login bundle that registration depends on.
        userInfo = getIntent().getParcelableExtra("data0");

        // One watcher is shared by both input fields, so any edit in either field re-evaluates the
        // confirm button and the clear icon.
        TextWatcher watcher = new TextWatcher() {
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

                // A null phone text stops here, after the confirm button has been updated but
                // before the clear icon is.
                String phoneNumber = phoneTv.getText() == null ? null : phoneTv.getText().toString().trim();
                if (phoneNumber == null) {
                    return;
                }
                // The clear icon is visible only while the trimmed phone text is non-empty, for
                // example hidden for "   ".
                if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.length() > 0) {
                    clear_phone_number.setVisibility(View.VISIBLE);
                } else {
                    clear_phone_number.setVisibility(View.GONE);
                }

            }
        };

        verifyCode.addTextChangedListener(watcher);
        phoneTv.addTextChangedListener(watcher);
        // Clears both fields; the watcher then disables the confirm button and hides this icon.
        clear_phone_number.setOnClickListener(v -> {
            phoneTv.setText("");
            verifyCode.setText("");
        });

        // Opens the country picker; the chosen code comes back in onActivityResult under
        // REQUEST_CODE.
        countryCodeTv.setOnClickListener(v -> {
            Intent intent = new Intent(this, CountryCodeListActivity.class);
            startActivityForResult(intent, REQUEST_CODE);
        });

        // The "跳过" (skip) action goes straight to loading the user info, which works only if
        // registration has already succeeded.
        tv_report.setOnClickListener(v -> {
            getUserInfo();
        });
    }

    @Override
    protected void loadData() {
    }

    /**
     * 判断 手机输入框 与 验证码输入框 内容是否为空
     *
     * @return true 如果都不为空则开放确认按钮
     */
    private boolean isNotEmpty() {
        // True only when both the code field and the phone field contain something other than
        // whitespace.
        return !TextUtils.isEmpty(verifyCode.getText().toString().trim()) && !TextUtils.isEmpty(phoneTv.getText().toString().trim());
    }

    private void showInfo() {

        // Each callback shows btinfo and onFinish hides it again, so the notice is visible only
        // while this countdown runs.
        countDown.start(2000, 1000, new CountDown.TimeListener() {
            @Override
            public void callback(long remainSec, long interval, long cycle) {
                btinfo.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinish() {

                btinfo.setVisibility(View.INVISIBLE);

            }
        });

    }

    /**
     * 点击验证码获得验证码需要调用的接口
     */
    private void sendVerifyCode() {
        // The country code text loses its first character here, for example "+86" becomes "86",
        // giving "86_13812345678" for phone 13812345678.
        String fix = countryCodeTv.getText().toString();
        StringBuilder builder = new StringBuilder(fix.substring(1)).append("_").append(mPhoneNumber);
        CountryPhone = builder.toString();
        HttpParams params = new HttpParams();
        // The signature is an MD5 of the key, this random number and the phone token; the same
        // random number is sent in "random" beside "sign".
        double salt = Math.random();
        String sign = Utils.getMD5("YOUR_SIGN_KEY" + salt + CountryPhone);

        params.put("phone", builder.toString());
        params.put("appkey", "YOUR_APP_KEY");
        params.put("random", salt + "");
        params.put("sign", sign);
        params.put("type", "2");
        OkGo.<SendCodeEntity>get(ApiConstant.getSmsSend()).tag(this).params(params).execute(false, new RetInfoCallback<SendCodeEntity>() {
            @Override
            public void onStart(Request<SendCodeEntity, ? extends Request> request) {
                super.onStart(request);
                showLoadingDialog(R.string.submit_data, false, true);
            }

            @Override
            public void onSuccess(Response<SendCodeEntity> response) {
                SendCodeEntity body = response.body();

                if (body != null && !isFinishing()) {
                    // Kept for verifySms, which sends it with the typed code; registered == 1 only
                    // shows the notice and does not start the resend timer.
                    mSmsId = body.getSms_id();
                    if (1 == body.getRegistered()) { // 已经注册
                        showInfo();
                    } else {
                        // Masks the phone in the toast when it has at least 7 characters:
                        // "13812345678" shows as "138****5678"; shorter input is shown whole.
                        SingleToast.show(getApplicationContext(), getResources().getString(R.string.verify_code_send) + (mPhoneNumber.length() < 7 ? mPhoneNumber : mPhoneNumber.substring(0, 3) + "****" + mPhoneNumber.substring(7)));
                        verifyBtn.startTime();
                    }
                }
            }

            @Override
            public void onLotusError(int error_code, String error_msg) {
                super.onLotusError(error_code, error_msg);
                // 手机号已注册
                if (19305 == error_code) {
                    showInfo();
                }
            }

            @Override
            public void onError(Response<SendCodeEntity> response) {
                super.onError(response);

                if (!isFinishing()) {
                    verifyBtn.clearTimer();
                    verifyBtn.setText(R.string.get_verification);
                }
                dismissLoadingDialog();
            }

            @Override
            public void onErrorInfo(String errorCode, String errorMsg) {
                super.onErrorInfo(errorCode, errorMsg);
                if (!isFinishing()) {
                    // A non-empty message wins: it is URL-decoded and toasted, and the specific
                    // error codes are checked only when no message came back.
                    if (!TextUtils.isEmpty(errorMsg)) {
                        try {
                            Toast.makeText(getApplicationContext(), URLDecoder.decode(errorMsg, "UTF-8"), Toast.LENGTH_SHORT).show();
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    } else if ("E_USER_EXISTS".equals(errorCode)) {
                        showInfo();

                    } else if (errorCode.equals("E_SMS_INTERVAL")) {
                        Toast.makeText(getApplicationContext(), R.string.msg_get_sms_duration_too_short, Toast.LENGTH_SHORT).show();
                    } else if (errorCode.equals("E_SMS_SERVICE")) {
                        Toast.makeText(getApplicationContext(), R.string.msg_server_exception_retry, Toast.LENGTH_SHORT).show();
                    }
                }
                dismissLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoadingDialog();
            }
        });
    }

    /**
     * 处理返回、确认与获取验证码按钮的点击
     */
    @OnClick({com.righthandlive.offline.R.id.new_time_btn, com.righthandlive.offline.R.id.confirm_btn, com.righthandlive.offline.R.id.iv_common_back})
    @Override
    public void onViewClick(View v) {
        // The view ids here come from ButterKnife's @OnClick binding above.
        switch (v.getId()) {
            case com.righthandlive.offline.R.id.iv_common_back:
                finish();
                break;
            case com.righthandlive.offline.R.id.confirm_btn:
                verifySms();

                break;
            case com.righthandlive.offline.R.id.new_time_btn:
                // Captured before sending so the later lookup in checkUserBind uses the number the
                // code was sent to.
                mPhoneNumber = phoneTv.getText().toString().trim();  // 手机号
                sendVerifyCode();
                break;
            default:
                break;
        }
    }

    /**
     * 验证 确认验证码
     */
    private void verifySms() {
        // Returns without a request when no network is available.
        if (!NetworkUtil.isNetworkAvailable(this, true)) {
            return;
        }

        if (verifyCode.getText() == null) {
            return;
        }
        mSmsCode = verifyCode.getText().toString();
        String phoneNumber = phoneTv.getText().toString().trim();
        if (TextUtils.isEmpty(mSmsCode)) {
            SingleToast.show(this, R.string.msg_verify_code_empty);
            return;
        }
        // Codes shorter than 4 characters are rejected before any request; for example "123" gets
        // the invalid-code toast.
        if (!TextUtils.isEmpty(mSmsCode) && mSmsCode.length() < 4) {
            SingleToast.show(this, R.string.msg_verify_code_invalid);
            return;
        }

        // mSmsId is still 0 if no code was sent successfully, so verification cannot be matched to
        // an SMS.
        if (mSmsId == 0) {
            SingleToast.show(this, R.string.msg_verify_failed);
            return;
        }

        HttpParams params = new HttpParams();
        params.put("sms_id", mSmsId);
        params.put("sms_code", mSmsCode);
        params.put("authtype", "phone");
        // Verifies the typed code against the SMS id; on success it decides between showing the
        // notice and continuing to checkUserBind.
        OkGo.<VerifyCodeEntity>get(ApiConstant.getSmsVerify()).tag(this).params(params).execute(new RetInfoCallback<VerifyCodeEntity>() {
            @Override
            public void onStart(Request<VerifyCodeEntity, ? extends Request> request) {
                super.onStart(request);
                showLoadingDialog(R.string.loading_data, false, true);
            }

            @Override
            public void onSuccess(Response<VerifyCodeEntity> response) {
                //收到回调
                VerifyCodeEntity entity = response.body();

                if (entity != null && !isFinishing()) {
                    // Saves the code under the phone currently in the field; checkUserBind reads
                    // it back under mPhoneNumber, so the two match only if the field was not
                    // edited after the code was requested.
                    arrayMap.put(phoneNumber, mSmsCode); // 保存电话号码和验证码
                    Log.e("验证码", "已保存手机号与验证码");
                    // 1 shows the notice and 0 continues the bind chain; any other value does
                    // nothing.
                    int registered = entity.getRegistered();
                    if (1 == registered) { // 已经注册
                        showInfo();
                    } else if (registered == 0) {
                        checkUserBind();
                    }
                }
            }

            @Override
            public void onError(Response<VerifyCodeEntity> response) {
                //对所有错误的处理
                super.onError(response);
                if (!isFinishing()) {
                    SingleToast.show(getApplicationContext(), R.string.msg_verify_failed);
                }
            }

            @Override
            public void onErrorInfo(String error_code, String error_msg) {
                super.onErrorInfo(error_code, error_msg);
                if (!isFinishing()) {
                    try {
                        SingleToast.show(getApplicationContext(), URLDecoder.decode(error_msg, "UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoadingDialog();
            }

        });
    }

    /**
     * Reads the screen width in pixels from the default display's metrics.
     */
    public static final int getWindowsWidth(Context context) {
        DisplayMetrics outMetrics = new DisplayMetrics();
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        manager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * Scales a width from the window width to a target width: 540 on a 1080-wide window with
     * target 750 gives 540 / 1080 * 750 = 375.
     */
    public static int getRelativePixels(int width, int window_width, int target_width) {
        int result = 0;
        // Float math keeps the division from truncating early; only the final result is cut to an
        // int.
        result = (int) (width * 1.0F / window_width * target_width * 1.0F);
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the country picker replaces the code, and the new text is what
        // sendVerifyCode trims and sends.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                countryCodeTv.setText(data.getStringExtra("national_code"));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown and drops the phone-to-code map so no callbacks run and no codes are
        // kept after the screen is gone.
        countDown.cancel();
        if (arrayMap != null) {
            arrayMap.clear();
            arrayMap = null;
        }
    }


    /**
     * Last step of both the skip path and the bind path: it loads the full user by the registered
     * name and passes it to UserUtil.handleAfterLogin.
     */
    private void getUserInfo() {
        // Without a registration result there is no name to query, so it shows a toast and stops.
        if (dataEn == null) {
            SingleToast.showCenterToast(this, getString(R.string.not_regist_success), Toast.LENGTH_LONG);
            return;
        }
        ApiHelper.userinfoFull(this, dataEn.getName(), new LotusCallback<UserFullEntity>() {

            @Override
            public void onStart(Request<UserFullEntity, ? extends Request> request) {
                super.onStart(request);
                showLoadingDialog(R.string.loading_data, false, true);
            }

            @Override
            public void onSuccess(Response<UserFullEntity> response) {
                //收到回调
                if (!isFinishing()) {
                    if (response != null) {
                        UserFullEntity body = response.body();
                        if (body != null) {
                            // The "RegisterByAuth" label is passed to the after-login handling
                            // together with the loaded user.
                            UserUtil.handleAfterLogin(body.getUser(), "RegisterByAuth");
                        }
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Builds the registration request from the social-login bundle, adding only the keys whose
     * values are present, and stores the session on success.
     */
    private void snsUserRegistration(Bundle data) {
        // Set first so that a failed validation below still keeps onStart from retrying.
        isRegist = true;
        String uid = data.getString("openid");
        String authToken = data.getString("accesstoken");
        long expires = data.getLong("expiresin");
        String authType = data.getString("authtype");
        String headimgurl = data.getString("headimgurl");
        String sex = data.getString("sex");

        Map<String, String> params = new HashMap<>();

        String city = data.getString("city");
        String nickname = data.getString("nickname");
        String desc = data.getString("description");
        String birthday = data.getString("birthday");
        String refreshToken = data.getString("refreshtoken");

        if (nickname != null) {
            nickname = nickname.replace('\u3000', ' ').trim();
        }
        // Each known auth type logs its own statistics event, and an empty access token stops
        // registration with an auth-failure toast before any request.
        if ("WEIXIN".equals(authType)) {
            String unionId = data.getString("unionid", "");
            StatisticsUtil.statisticEvent("register_weixin");
            if (TextUtils.isEmpty(authToken)) {
                SingleToast.show(mActivity, R.string.auth_fail);
                return;
            }
        } else if ("SINA".equals(authType)) {
            StatisticsUtil.statisticEvent("register_weibo");
            if (TextUtils.isEmpty(authToken)) {
                SingleToast.show(mActivity, R.string.auth_fail);
                return;
            }
        } else if ("QQ".equals(authType)) {
            StatisticsUtil.statisticEvent("register_qq");
            if (TextUtils.isEmpty(authToken)) {
                SingleToast.show(mActivity, R.string.auth_fail);
                return;
            }
        }

        if (authType.equals("PHONE")) {
            params.put("auth.phoneAuthType", "PASSWORD");
        }

        if (birthday != null) {
            params.put("birthday", birthday);
        }
        if (uid != null) {
            params.put("auth.token", uid);
        }
        if (authToken != null) {
            params.put("auth.accessToken", authToken);
        }
        if (refreshToken != null) {
            params.put("auth.refreshToken", refreshToken);
        }
        if (city != null) {
            params.put("location", city);
            params.put("gpsLocation", city);
        }
        if (desc != null) {
            params.put("signature", desc);
        }
        if (authType != null) {
            params.put("auth.authType", authType);
        }
        if (nickname != null) {
            params.put("nickname", nickname);
        }
        if (headimgurl != null) {
            params.put("logourl", headimgurl);
        }
        // The tags are joined with commas and the trailing comma is removed: ids 3 and 7 give
        // "3,7". The fields are appended to, not reset, which relies on this method running once.
        Object mTagList = data.getSerializable("extra_users_tags");
        if (mTagList != null) {
            for (TagEntity tagEntity : (List<TagEntity>) mTagList) {
                mTagListName += tagEntity.getTagname() + ",";
                mTagListId += tagEntity.getTagid() + ",";
            }
            if (mTagListName.lastIndexOf(",") != -1) {
                mTagListName = mTagListName.substring(0, mTagListName.length() - 1);
            }
            if (mTagListId.lastIndexOf(",") != -1) {
                mTagListId = mTagListId.substring(0, mTagListId.length() - 1);
            }
        } else {
            mTagListName = "";
        }
        // Always sent; with no tag list it stays as the field's current value, which is empty on
        // the first run.
        params.put("tags", mTagListId); //标签id

        // Shown before the request starts; the callback's onStart shows it again with the loading
        // text.
        showLoadingDialog(R.string.submit_data, false, true);
        ApiHelper.userRegisterNew(BindingTelFromLoginActivity.this, params, new LotusCallback<LoginEntity>() {

            @Override
            public void onStart(Request<LoginEntity, ? extends Request> request) {
                super.onStart(request);
                showLoadingDialog(R.string.loading_data, false, true);
            }

            @Override
            public void onSuccess(Response<LoginEntity> response) {
                //收到回调
                if (response != null) {
                    LoginEntity body = response.body();
                    if (body != null) {
                        // The session id is stored before dataEn is set, so later requests and
                        // getUserInfo both see this account.
                        mPref.setSessionId(body.getSessionId());
                        dataEn = body;
                    }
                }
            }

            @Override
            public void onLotusError(int error_code, String error_msg) {
                super.onLotusError(error_code, error_msg);
                // Errors 19305 and 19306 get their own toasts, and every error of this kind closes
                // the screen.
                if (19305 == error_code) {
                    SingleToast.show(mActivity, R.string.msg_phone_registered);
                }
                if (error_code == 19306) {
                    SingleToast.show(getApplicationContext(), R.string.msg_registered_error);
                }
                dismissLoadingDialog();
                finish();
            }

            @Override
            public void onError(Response<LoginEntity> response) {
                super.onError(response);
                // Any other failure also closes the screen, since the bind flow needs a registered
                // account.
                finish();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoadingDialog();
            }
        });
    }

    //判断手机号与验证码是否匹配
    private void checkUserBind() {

        if (verifyCode.getText() != null) {
            String code = verifyCode.getText().toString();
            // The typed code must equal the one saved for mPhoneNumber in verifySms; a missing
            // entry gives null and the mismatch toast.
            if (TextUtils.equals(code, arrayMap.get(mPhoneNumber))) {
                // The auth check sends the country_phone token with type "phone" and empty social
                // fields; only success goes on to bindPhone.
                HttpParams params = new HttpParams();
                params.put("token", CountryPhone);   // 手机号
                params.put("type", "phone");  // 类型 （当前） phone
                params.put("unionid", "");
                params.put("access_token", "");
                params.put("refresh_token", "");
                OkGo.<BaseEntity>get(ApiConstant.getUserAuthCheck()).tag(this).params(params).execute(new RetInfoCallback<BaseEntity>() {
                    @Override
                    public void onStart(Request<BaseEntity, ? extends Request> request) {
                        super.onStart(request);
                        showLoadingDialog(R.string.loading_data, false, true);
                    }

                    @Override
                    public void onSuccess(Response<BaseEntity> response) {
                        BaseEntity body = response.body();
                        if (body != null) {
                            if (!isFinishing()) {
                                bindPhone();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseEntity> response) {
                        super.onError(response);
                        if (!isFinishing()) {

                        }
                    }

                    @Override
                    public void onErrorInfo(String error_code, String error_msg) {
                        super.onErrorInfo(error_code, error_msg);
                        if (!isFinishing()) {
                            // This code means the phone is already bound and shows the notice; any
                            // other code shows the server message as it is.
                            if ("E_AUTH_MERGE_CONFLICTS".equals(error_code)) { // 手机号已被绑定
                                showInfo();
                            } else {
                                SingleToast.show(getApplicationContext(), error_msg);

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
            } else {
                SingleToast.show(this, "当前手机号与验证码不匹配！");
            }

        } else {
            SingleToast.show(this, "当前手机号与验证码不匹配！");
        }

    }

    //绑定手机号
    private void bindPhone() {
        // Sends the same token and fields as the auth check, but as a POST to the bind endpoint.
        StatisticsUtil.statisticEvent("user_bind_phone");
        HttpParams params = new HttpParams();
        params.put("token", CountryPhone);   // 手机号
        params.put("type", "phone");  // 类型 （当前） phone
        params.put("unionid", "");
        params.put("access_token", "");
        params.put("refresh_token", "");

        OkGo.<BaseEntity>post(ApiConstant.getUserAuthBind()).tag(this).params(params).execute(new RetInfoCallback<BaseEntity>() {
            @Override
            public void onStart(Request<BaseEntity, ? extends Request> request) {
                super.onStart(request);
                showLoadingDialog(R.string.loading_data, false, true);
            }

            @Override
            public void onSuccess(Response<BaseEntity> response) {
                BaseEntity body = response.body();
                if (body != null) {
                    if (!isFinishing()) {
                        // On success it runs the server parameter check, shows a success toast,
                        // and loads the user info to finish the login.
                        ApiUtil.checkServerParam(BindingTelFromLoginActivity.this);
                        SingleToast.show(getApplicationContext(), R.string.msg_account_bind_success);
                        getUserInfo();
                    }
                }
            }

            @Override
            public void onError(Response<BaseEntity> response) {
                super.onError(response);
                if (!isFinishing()) {
                    SingleToast.show(getApplicationContext(), R.string.msg_network_bad_check_retry);
                }
            }

            @Override
            public void onErrorInfo(String error_code, String error_msg) {
                super.onErrorInfo(error_code, error_msg);
                if (!isFinishing()) {
                    // Each known error code maps to its own toast; unknown codes get the generic
                    // bind-failed message.
                    if ("E_AUTH_MERGE_CONFLICTS".equals(error_code)) { // 手机号已被绑定
                        SingleToast.show(getApplicationContext(), R.string.msg_phone_have_bound);
                    } else if ("E_USER_EXISTS".equals(error_code)) {
                        SingleToast.show(getApplicationContext(), R.string.msg_phone_registered);
                    } else {
                        SingleToast.show(getApplicationContext(), R.string.msg_account_bind_failed);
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
}
