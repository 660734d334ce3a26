/*
 * Last step of the sign-up: shows the profile gathered by the steps before (nickname, sex,
 * birthday) and, on finish, registers the user with it and with the extras the register screen
 * passed on (authtype, token, password, invite_code) through ApiHelper.userRegisterNew. The new
 * session is stored as BindingTelFromLoginActivity stores it (UserUtil.storeSession).
 */
package com.valvivio.video.activity_new.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ccvideo.R;
import com.lzy.okgo.callback.LotusCallback;
import com.lzy.okgo.model.Response;
import com.valvivio.video.activity_new.base.BaseInjectActivity;
import com.valvivio.video.bean.LoginEntity;
import com.valvivio.video.net.ApiHelper;
import com.valvivio.video.utils.SingleToast;
import com.valvivio.video.utils.UserUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 完善用户信息步骤3
 */
public class SisterUserInfoThirdActivity extends BaseInjectActivity {

    /**
     * Filled once in initViews and read again by register, so the registration uses the extras the
     * intent carried when the screen started.
     */
    private Bundle mExtras;
    private View mFinishBtn;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_sister_user_info_third;
    }

    @Override
    protected void initViews() {
        // The intent must carry extras, because both the summary and register read every value
        // from this bundle.
        mExtras = getIntent().getExtras();
        TextView summary = findViewById(R.id.tv_user_info_summary);
        // Passes nickname, sex and birthday, in that order, to the three placeholders of
        // signup_user_info_summary. A missing key gives null, which string formatting prints as
        // "null".
        summary.setText(getString(R.string.signup_user_info_summary, mExtras.getString(SisterUserInfoSecondActivity.PARAMS_NICK_NAME),
                mExtras.getString(SisterUserInfoSecondActivity.PARAMS_SEX), mExtras.getString(SisterUserInfoSecondActivity.BIRTHDAY)));
        mFinishBtn = findViewById(R.id.btn_next);
        // Only this button starts registration. It stays disabled while a request runs, which
        // keeps a second submit from being sent.
        mFinishBtn.setOnClickListener(v -> register());
        findViewById(com.righthandlive.offline.R.id.iv_common_back).setOnClickListener(v -> finish());
    }

    @Override
    protected void loadData() {
    }

    /**
     * Builds the request from the extras alone. auth.authType is always put, even when it is null;
     * the other keys go in only when they have text.
     */
    private void register() {
        Map<String, String> params = new HashMap<>();
        String authType = mExtras.getString("authtype");
        params.put("auth.authType", authType);
        // Only the "PHONE" auth type adds auth.phoneAuthType. Example: authtype "PHONE", empty
        // token, password "x" gives auth.authType=PHONE, auth.phoneAuthType=PASSWORD, password=x,
        // and no auth.token.
        if ("PHONE".equals(authType)) {
            params.put("auth.phoneAuthType", "PASSWORD");
        }
        putIfSet(params, "auth.token", mExtras.getString("token"));
        putIfSet(params, "password", mExtras.getString("password"));
        putIfSet(params, "invite_code", mExtras.getString("invite_code"));
        putIfSet(params, "nickname", mExtras.getString(SisterUserInfoSecondActivity.PARAMS_NICK_NAME));
        putIfSet(params, "gender", mExtras.getString(SisterUserInfoSecondActivity.PARAMS_SEX));
        putIfSet(params, "birthday", mExtras.getString(SisterUserInfoSecondActivity.BIRTHDAY));

        // The button is disabled and the dialog shown before the call. The error path restores
        // both, and the success path ends the screen.
        mFinishBtn.setEnabled(false);
        showLoadingDialog(R.string.submit_data, false, false);
        ApiHelper.userRegisterNew(this, params, new LotusCallback<LoginEntity>() {
            @Override
            public void onSuccess(Response<LoginEntity> response) {
                LoginEntity body = response.body();
                // Checking isFinishing keeps the callback from storing a session for, or closing,
                // a screen that is already going away.
                if (body == null || isFinishing()) {
                    return;
                }
                // The dialog is dismissed and the screen finished only in storeSession's
                // completion callback. The "RegisterByPhone" tag is passed whatever authType was
                // used.
                UserUtil.storeSession(SisterUserInfoThirdActivity.this, body, "RegisterByPhone", () -> {
                    dismissLoadingDialog();
                    finish();
                });
            }

            @Override
            public void onLotusError(int code, String message) {
                // If the screen is finishing, the error shows no toast and the button stays
                // disabled.
                if (isFinishing()) {
                    return;
                }
                dismissLoadingDialog();
                mFinishBtn.setEnabled(true);
                // Only code 19305 shows msg_phone_registered; every other code shows
                // msg_registered_error.
                if (19305 == code) {
                    SingleToast.show(getApplicationContext(), R.string.msg_phone_registered);
                } else {
                    SingleToast.show(getApplicationContext(), R.string.msg_registered_error);
                }
            }
        });
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so an absent or blank value sends no key rather
     * than an empty one.
     */
    private static void putIfSet(Map<String, String> params, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            params.put(key, value);
        }
    }
}
