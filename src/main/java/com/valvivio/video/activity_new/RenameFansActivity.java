/*
 * Lets the user enter a new name for their fan group, with a live preview, and sends it to the
 * server. loadData pre-fills the field from the "fans_group_name" intent extra and loads the
 * user's avatar into the preview. The text watcher set in initViews copies each edit into the
 * preview name. Saving sends the name through ApiHelper.changeFansName and posts event 56 on
 * success, which makes MyFansGroupActivity reload; the screen closes when the request ends.
 */
package com.valvivio.video.activity_new;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ccvideo.R;
import com.lzy.okgo.callback.LotusCallback;
import com.lzy.okgo.model.Response;
import com.valvivio.video.activity_new.base.BaseInjectActivity;
import com.valvivio.video.app.YZBApplication;
import com.valvivio.video.bean.eventbus.EventBusMessage;
import com.valvivio.video.net.ApiHelper;
import com.valvivio.video.utils.SingleToast;
import com.valvivio.video.utils.UserUtil;
import com.valvivio.video.view.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class RenameFansActivity extends BaseInjectActivity {

    @BindView(R.id.et_group_name)
    AppCompatEditText etGroupName;
    @BindView(R.id.ic_preview_fans_logo)
    CircleImageView icPreviewLogo;
    @BindView(R.id.tv_preview_group_name)
    AppCompatTextView tvPreviewName;

    @OnClick({R.id.save_btn, R.id.ic_back_change})
    @Override
    public void onViewClick(View view) {
        // The base handler runs first, then the back or save action.
        super.onViewClick(view);
        switch (view.getId()) {
            case R.id.ic_back_change:
                finish();
                break;
            case R.id.save_btn:
                saveNewGroupName();
                break;
            default:
                break;
        }

    }

    @Override
    protected void initViews() {
        etGroupName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Every keystroke updates the preview, including clearing it when the field is
                // emptied.
                tvPreviewName.setText(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void saveNewGroupName() {
        // Blank or whitespace-only input does nothing. The name actually sent is the untrimmed
        // text, so leading and trailing spaces reach the server.
        if (TextUtils.isEmpty(etGroupName.getText().toString().trim())) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("newName", etGroupName.getText().toString());
        ApiHelper.changeFansName(this, map, new LotusCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                SingleToast.show(mActivity, R.string.change_fans_name);
                // 56: 粉丝团改名成功
                EventBus.getDefault().post(new EventBusMessage(56));
            }

            @Override
            public void onLotusError(int code, String message) {
                super.onLotusError(code, message);
                SingleToast.show(mActivity, message);
            }

            @Override
            public void onFinish() {
                // finish() sits in onFinish rather than onSuccess, so the screen closes once the
                // request ends, whether or not the rename succeeded; an error toast is shown
                // first.
                super.onFinish();
                finish();
            }
        });
    }

    @Override
    protected void loadData() {
        String oldName = getIntent().getStringExtra("fans_group_name");
        if (!TextUtils.isEmpty(oldName)) {
            etGroupName.setText(oldName);
            // Puts the cursor at the end of the pre-filled name. When the extra is missing or
            // empty this is skipped, and the field and preview stay empty.
            etGroupName.setSelection(oldName.length());
        }
        UserUtil.loadUserPhoto(this, YZBApplication.getCurrentUser().getLogourl(), icPreviewLogo);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_rename_fans;
    }
}
