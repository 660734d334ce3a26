/*
 * Shows a dialog where the user enters a new nickname and sends it to the server together with the
 * tool id the dialog was built with. The constructor inflates the layout and stores toolid, then
 * initView wires the close and commit buttons. Commit rejects empty input with a toast, otherwise
 * changeName sends the request. Only the success callback shows a confirmation toast and
 * dismisses, so the dialog stays open if the request fails.
 */
package com.valvivio.video.activity_new.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ccvideo.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.JsonCallBack;
import com.lzy.okgo.model.Response;
import com.valvivio.video.chat_new.base.BaseEntity;
import com.valvivio.video.net.ApiConstant;
import com.valvivio.video.utils.SingleToast;

import java.util.HashMap;
import java.util.Map;

public class ChangeNameDialog extends Dialog {
    private EditText edit;
    /**
     * Sent as the toolid request parameter; fixed at construction and never changed afterwards.
     */
    private int toolid;

    public ChangeNameDialog(Context context, int toolid) {
        super(context, R.style.Translucent_NoTitle_Dialog);
        setContentView(R.layout.change_name_dialog);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        this.toolid = toolid;
        initView();
    }

    /**
     * Sends toolid, usetype fixed at 1, and the given nickname as query parameters of a GET
     * request. The request is tagged with the dialog's context, so OkGo can cancel it by that tag.
     * No error handler is overridden, so a failure leaves the dialog open with the typed text.
     */
    private void changeName(String nickname) {
        Map<String, String> map = new HashMap<>();
        map.put("toolid", toolid + "");
        map.put("usetype", "1");
        map.put("nickname", nickname);
        OkGo.<BaseEntity>get(ApiConstant.getGetUseTool()).tag(getContext()).params(map).execute(new JsonCallBack<BaseEntity>() {
            @Override
            public void onSuccess(Response<BaseEntity> response) {
                SingleToast.showSuccessToast(getContext(), R.string.commit_and_wait);
                dismiss();
            }
        });
    }

    private void initView() {
        edit = findViewById(R.id.edit);
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(com.righthandlive.offline.R.id.commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty treats null and zero-length text as empty; a name made only of
                // spaces passes and is sent as typed.
                if (TextUtils.isEmpty(edit.getText())) {
                    SingleToast.show(getContext(), R.string.msg_nickname_empty);
                } else {
                    changeName(edit.getText().toString());
                }
            }
        });
    }
}
