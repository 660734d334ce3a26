/*
 * First step of completing a user profile: the user types a nickname and picks female or male,
 * then the server checks the nickname before the second step opens. initViews reads the launching
 * extras and watches the nickname field, while onViewClick records the sex choice. Both paths
 * re-evaluate whether next is enabled, which needs a non-empty trimmed nickname and a chosen sex.
 * Pressing next posts the nickname to the check endpoint. When the nickname is accepted, it starts
 * SisterUserInfoSecondActivity with the nickname, the sex and every incoming extra.
 */
package com.valvivio.video.activity_new.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ccvideo.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.RetInfoCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.valvivio.video.activity_new.base.BaseInjectActivity;
import com.valvivio.video.bean.eventbus.EventBusMessage;
import com.valvivio.video.net.ApiConstant;
import com.valvivio.video.utils.SingleToast;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 完善用户信息步骤1
 */
public class SisterUserInfoFirstActivity extends BaseInjectActivity {
    @BindView(R.id.et_input_nick)
    AppCompatEditText etNick;
    @BindView(R.id.btn_next)
    AppCompatButton nextBtn;
    @BindView(R.id.v_status_space)
    View vStatusSpace;
    @BindView(R.id.female_item)
    AppCompatCheckedTextView femaleChoice;
    @BindView(R.id.male_item)
    AppCompatCheckedTextView maleChoice;

    /**
     * Extras this screen was started with, passed on to the next step.
     */
    private Bundle bundle;
    public static final String PARAMS_NICK_NAME = "userInfoNickName";
    public static final String PARAMS_SEX = "userInfoSex";
    /**
     * Trimmed nickname, refreshed after every edit; it is null until the first edit, and
     * TextUtils.isEmpty treats null as empty.
     */
    private String mNickName;
    private String mSex;
    /**
     * Becomes true once either sex item is tapped and is never reset, so the user can switch
     * between female and male but cannot return to no choice.
     */
    private boolean isChoiceSex = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusMessage(EventBusMessage msg) {
        // Runs on the main thread; returns early when the activity is finishing or the message is
        // null, and otherwise matches getWhat() against no specific case.
        if (isFinishing() || msg == null) {
            return;
        }
        switch (msg.getWhat()) {
            default:
                break;
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_sister_user_info_first;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {
        setStatusHeight(vStatusSpace);
        // Captured at setup so checkNickName can forward it to the next screen.
        bundle = getIntent().getExtras();

        etNick.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field rather than s and trims it, so a nickname of only spaces counts
                // as empty and keeps next disabled.
                mNickName = etNick.getText().toString().trim();
                if (!TextUtils.isEmpty(mNickName) && isChoiceSex) {
                    nextBtn.setEnabled(true);
                } else {
                    nextBtn.setEnabled(false);
                }
            }
        });
    }

    @OnClick({com.righthandlive.offline.R.id.iv_common_back, R.id.female_item, R.id.male_item, R.id.btn_next})
    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case com.righthandlive.offline.R.id.iv_common_back:
                finish();
                break;
            case R.id.female_item:
                // Checking one item and unchecking the other keeps the two mutually exclusive; the
                // enable test repeats the text watcher's rule, with sex now known to be chosen.
                mSex = "female";
                isChoiceSex = true;
                femaleChoice.setChecked(true);
                maleChoice.setChecked(false);
                if (!TextUtils.isEmpty(mNickName)) {
                    nextBtn.setEnabled(true);
                } else {
                    nextBtn.setEnabled(false);
                }
                break;
            case R.id.male_item:
                mSex = "male";
                isChoiceSex = true;
                maleChoice.setChecked(true);
                femaleChoice.setChecked(false);
                if (!TextUtils.isEmpty(mNickName)) {
                    nextBtn.setEnabled(true);
                } else {
                    nextBtn.setEnabled(false);
                }
                break;
            case R.id.btn_next:
                // Shows a toast instead of sending the request when no sex has been chosen; the
                // nickname is not rechecked for emptiness here.
                if (isChoiceSex) {
                    checkNickName();
                } else {
                    SingleToast.show(getApplicationContext(), R.string.user_select_sex);
                }
                break;
            default:
                break;
        }
    }

    private void checkNickName() {
        // Tagging the request with this activity lets OkGo cancel it by tag.
        PostRequest<String> request = OkGo
                .<String>post(ApiConstant.getCheckNickname())
                .tag(this);

        request .params("text", mNickName)
                .execute(new RetInfoCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body();
                        // Ignores a null body, and ignores any response that arrives after the
                        // activity started finishing.
                        if (result == null || isFinishing()) {
                            return;
                        }

                        // A body of exactly "0" means the nickname was rejected; any other
                        // non-null body, for example "1", moves on to step two.
                        if (result.equals("0")) {
                            SingleToast.show(getApplicationContext(), R.string.check_nickname_not_pass);
                        } else {
                            Intent intent = new Intent(mActivity, SisterUserInfoSecondActivity.class);
                            // putExtras runs before the two putExtra calls, so the nickname and
                            // sex chosen here replace an incoming extra with the same key.
                            intent.putExtras(bundle);
                            intent.putExtra(PARAMS_NICK_NAME, mNickName);
                            intent.putExtra(PARAMS_SEX, mSex);
                            startActivity(intent);
                        }
                    }
                });
    }

}
