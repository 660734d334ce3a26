/*
 * Edits the signed-in user's profile. Opened with the profile in its extras ("nickname",
 * "description", "sex", "city", "birthday" ...); the nickname and the description can be changed.
 * Save sends them to the server and ends the screen with RESULT_OK, so that the opener reloads;
 * back ends it cancelled.
 */
package com.valvivio.video.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ccvideo.R;
import com.lzy.okgo.callback.LotusCallback;
import com.lzy.okgo.model.Response;
import com.valvivio.video.base.BaseActivity;
import com.valvivio.video.net.ApiHelper;
import com.valvivio.video.utils.SingleToast;

import java.util.HashMap;
import java.util.Map;

/**
 * Both edit fields are found in onCreate before the save button gets its listener, so save() can
 * always read them.
 */
public class CenterUserInfoActivity extends BaseActivity {

    private EditText mEtNickname;
    private EditText mEtDescription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_center_user_info);
        // Falls back to an empty Bundle when the intent has no extras. A missing nickname or
        // description then leaves its field empty, and a missing sex, city or birthday fills the
        // details line with an empty string.
        Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        mEtNickname = findViewById(R.id.et_info_nickname);
        mEtDescription = findViewById(R.id.et_info_description);
        mEtNickname.setText(extras.getString("nickname"));
        mEtDescription.setText(extras.getString("description"));
        ((TextView) findViewById(R.id.tv_info_details)).setText(getString(R.string.user_info_details,
                extras.getString("sex", ""), extras.getString("city", ""), extras.getString("birthday", "")));
        findViewById(R.id.btn_info_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        Map<String, String> params = new HashMap<>();
        // The description is sent under the key "signature". Both values are trimmed, so text of
        // only spaces goes as an empty string.
        params.put("nickname", mEtNickname.getText().toString().trim());
        params.put("signature", mEtDescription.getText().toString().trim());
        // The dialog is closed in the callback's onFinish, so it goes away on success and on error
        // alike.
        showLoadingDialog(R.string.submit_data, false, false);
        ApiHelper.userEdit(this, params, new LotusCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                // RESULT_OK is set before finish so that the opener receives it. On an error the
                // screen stays open with the edits kept and the server's message shown.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onLotusError(int code, String message) {
                SingleToast.show(mActivity, message);
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }
        });
    }
}
