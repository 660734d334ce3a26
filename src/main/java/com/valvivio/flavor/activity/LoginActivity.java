/*
 * The sign-in screen, which the app opens when no session is stored (at the start, or after a
 * logout). The user signs in with a phone number, in the country code chosen through
 * CountryCodeListActivity, and its password, checked as the register screens check them and sent
 * as MD5 as the sign-up sends it. The session is stored as the sign-up flow stores it
 * (UserUtil.storeSession), which opens the start; this screen then finishes. "New account" and
 * "Forgot password" open the register screen in its two modes; its "Sign in" and back return here.
 */
package com.valvivio.flavor.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ccvideo.R;
import com.lzy.okgo.callback.LotusCallback;
import com.lzy.okgo.model.Response;
import com.valvivio.video.activity.list.CountryCodeListActivity;
import com.valvivio.video.activity_new.activity.SisterRegisterOrRestPasswordActivity;
import com.valvivio.video.activity_new.base.BaseInjectActivity;
import com.valvivio.video.bean.LoginEntity;
import com.valvivio.video.db.Preferences;
import com.valvivio.video.net.ApiHelper;
import com.valvivio.video.utils.SingleToast;
import com.valvivio.video.utils.UserUtil;
import com.valvivio.video.utils.Utils;
import com.valvivio.video.utils.ValidateParam;

import java.util.HashMap;
import java.util.Map;

/**
 * Connects the screen's input to the sign-in call. initViews wires the four taps: the country
 * code, sign in, "New account" (action "action_go_register") and "Forgot password" (no action).
 * onStart refreshes the shown country code each time the screen becomes visible. login checks the
 * entered phone and password in a fixed order and builds the request. signIn sends it through a
 * LotusCallback, which either stores the session or re-enables the form.
 */
public class LoginActivity extends BaseInjectActivity {

    private EditText mPhoneEt;
    private EditText mPasswordEt;
    private TextView mCountryCodeTv;
    private View mLoginBtn;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViews() {
        setStatusHeight(findViewById(R.id.v_status_space));
        setStatusBarColor(R.color.sister_login_red);
        mPhoneEt = findViewById(R.id.et_login_phone);
        mPasswordEt = findViewById(R.id.et_password);
        mCountryCodeTv = findViewById(R.id.tv_countryCode);
        mLoginBtn = findViewById(R.id.btn_login);
        mCountryCodeTv.setOnClickListener(v -> startActivity(new Intent(this, CountryCodeListActivity.class)));
        mLoginBtn.setOnClickListener(v -> login());
        findViewById(R.id.tv_new_account).setOnClickListener(v -> startActivity(
                new Intent(this, SisterRegisterOrRestPasswordActivity.class).setAction("action_go_register")));
        findViewById(R.id.tv_forget_password).setOnClickListener(v -> startActivity(
                new Intent(this, SisterRegisterOrRestPasswordActivity.class)));
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, not only at creation, so a code picked in CountryCodeListActivity
        // shows as soon as that screen closes.
        Utils.updateCountryCode(this, mCountryCodeTv, mCountryCodeTv);
    }

    private void login() {
        String phone = mPhoneEt.getText().toString().trim();
        String password = mPasswordEt.getText().toString().trim();
        // Computed before the checks but read only once phone and empty-password checks pass; 1, 2
        // and 3 pick the space, Chinese and asterisk messages, and any other value lets the
        // password through. The first failing check shows its toast and stops, so only one message
        // appears per tap.
        int pwdValidateResult = ValidateParam.validateUserPasswords(password);
        if (TextUtils.isEmpty(phone)) {
            SingleToast.show(this, R.string.msg_phone_number_empty);
        } else if (!ValidateParam.validatePhone(phone)) {
            SingleToast.show(this, R.string.msg_phone_number_invalid);
        } else if (TextUtils.isEmpty(password)) {
            SingleToast.show(this, R.string.msg_password_empty);
        } else if (1 == pwdValidateResult) {
            SingleToast.show(this, R.string.msg_password_space);
        } else if (2 == pwdValidateResult) {
            SingleToast.show(this, R.string.msg_password_chinese);
        } else if (3 == pwdValidateResult) {
            SingleToast.show(this, R.string.msg_password_asterisk);
        } else if (password.length() < 6) {
            SingleToast.show(this, R.string.msg_password_length);
        } else {
            String countryCode = Preferences.getInstance(getApplicationContext()).getString("countryCode",
                    getString(R.string.default_country_code_number));
            Map<String, String> params = new HashMap<>();
            // substring(1) drops the stored code's first character: with "+86" and 13800000000 the
            // server gets "86_13800000000".
            params.put("phone", countryCode.substring(1) + "_" + phone);
            params.put("password", Utils.getMD5(password));
            signIn(params);
        }
    }

    private void signIn(Map<String, String> params) {
        // Stays disabled until onLotusError, so repeated taps can't send a second request while
        // one is pending; on success the screen finishes instead.
        mLoginBtn.setEnabled(false);
        showLoadingDialog(R.string.loading_data, false, false);
        ApiHelper.userLogin(this, params, new LotusCallback<LoginEntity>() {
            @Override
            public void onSuccess(Response<LoginEntity> response) {
                LoginEntity body = response.body();
                // The session is stored only while this screen is alive; storeSession's completion
                // dismisses the dialog and closes the screen.
                if (body != null && !isFinishing()) {
                    UserUtil.storeSession(LoginActivity.this, body, "LoginByPhone", () -> {
                        dismissLoadingDialog();
                        finish();
                    });
                }
            }

            @Override
            public void onLotusError(int code, String message) {
                // A closing screen's dialog and button are left alone.
                if (isFinishing()) {
                    return;
                }
                dismissLoadingDialog();
                mLoginBtn.setEnabled(true);
                // An empty message comes from a failed call whose exception had none (onError
                // passes -1 and ""), so a generic network message stands in; LotusCallback's own
                // toast is off by default, so this is the only one shown.
                if (TextUtils.isEmpty(message)) {
                    SingleToast.show(getApplicationContext(), R.string.msg_network_bad_check_retry);
                } else {
                    SingleToast.show(getApplicationContext(), message);
                }
            }
        });
    }
}
