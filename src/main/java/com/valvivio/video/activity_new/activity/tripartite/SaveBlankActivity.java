/*
 * Collects the bank-card details for a withdrawal, checks them with an SMS code and submits them
 * as a new card binding or as an edit of an existing one. initViews picks edit mode when the
 * "extra_bank" extra holds a BindBankInfoEntity, and otherwise uses new-card mode; the save button
 * is enabled only while four fields are filled. The verification button calls sendVerifyCode, and
 * the sms id it returns is kept in mSmsId. Tapping the bank area opens BankSearchActivity, and
 * onActivityResult fills in the branch name and code. Saving posts the fields with mSmsId, and
 * with cardId in edit mode; on success it returns the bound card to the caller and finishes.
 */
package com.valvivio.video.activity_new.activity.tripartite;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.valvivio.video.activity_new.base.BaseInjectActivity;
import com.valvivio.video.app.YZBApplication;
import com.valvivio.video.bean.eventbus.EventBusMessage;
import com.valvivio.video.bean.phone.SendCodeEntity;
import com.valvivio.video.bean.third_cash_out.BankBranchInfoEntity;
import com.valvivio.video.bean.third_cash_out.BindBankInfoEntity;
import com.valvivio.video.bean.user.User;
import com.valvivio.video.net.ApiConstant;
import com.valvivio.video.utils.Logger;
import com.valvivio.video.utils.SingleToast;
import com.valvivio.video.utils.StringUtil;
import com.valvivio.video.utils.Utils;
import com.valvivio.video.view.TimeButton;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SaveBlankActivity extends BaseInjectActivity {

    @BindView(com.righthandlive.offline.R.id.new_time_btn)
    TimeButton verifyBtn;

    @BindView(com.righthandlive.offline.R.id.verification_et)
    EditText verifyEt;

    @BindView(R.id.blank_num_et)
    EditText blankNumEt;

    @BindView(R.id.blank_name_et)
    TextView blankNameEt;

    @BindView(com.righthandlive.offline.R.id.tv_common_title)
    AppCompatTextView commonTitle;

    @BindView(R.id.save_blank)
    Button saveBtn;

    @BindView(R.id.v_status_space)
    Space vStatusSpace;

    @BindView(R.id.blank_type_code_et)
    TextView blankCodeEt;

    @BindView(R.id.accountNameTv)
    TextView accountTv;

    @BindView(R.id.bank_code_layout)
    LinearLayout bankCodeLayout;

    @BindView(R.id.toast_content)
    TextView successTv;

    /**
     * BANK_NUMBER carries the typed card number to BankSearchActivity, and BANK_INFO carries the
     * bound card back to the caller in the result intent.
     */
    public static final String BANK_NUMBER = "bank_number";
    public static final String BANK_INFO = "bank_info";

    /**
     * Request code that links the BankSearchActivity launch in onViewClick to its handling in
     * onActivityResult.
     */
    private static final int SEARCH_BANK = 291;
    private static final String TAG = "SaveBlankActivity";

    /**
     * Both constants go into the MD5 signature built in sendVerifyCode; APP_KEY is also sent as
     * "appkey", while SERVER_SECRET is only part of the signed string.
     */
    private static final String APP_KEY = "YOUR_APP_KEY";
    private static final String SERVER_SECRET = "YOUR_SERVER_SECRET";

    /**
     * Id returned by the SMS send request. EditBlankInfo sends it as smsId next to the typed code,
     * so it stays 0 until a code has been requested in this activity instance.
     */
    private int mSmsId;
    /**
     * Filled from the user's auth list in loadData. sendVerifyCode uses it in the request and in
     * the masked confirmation text.
     */
    private String mPhoneNumber;
    private String cardId;//银行卡id.仅绑卡时使用

    /**
     * Delivered on the main thread once initViews has called registerEventBus. Messages that
     * arrive while the activity is finishing are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusMessage(EventBusMessage message) {
        if (isFinishing()) {
            return;
        }
        if (message != null) {
            switch (message.getWhat()) {
                default:
                    break;
            }
        }
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.activity_save_blank_card;
    }

    @Override
    protected void loadData() {
        // The phone number is resolved here because sendVerifyCode reads mPhoneNumber when the
        // verification button is tapped.
        User user = YZBApplication.getCurrentUser();
        getUserPhone(user);
    }

    @Override
    protected void initViews() {
        setStatusHeight(vStatusSpace);
        registerEventBus();

        // Edit mode applies only when the passed card has a non-empty account name. Its fields are
        // prefilled, the bank code row is shown and the card id is kept for EditBlankInfo.
        BindBankInfoEntity bankInfo = (BindBankInfoEntity) getIntent().getSerializableExtra("extra_bank");
        if (bankInfo != null && !TextUtils.isEmpty(bankInfo.getAccountName())) {
            commonTitle.setText(R.string.change_blank);
            accountTv.setText(bankInfo.getAccountName());
            blankNumEt.setText(bankInfo.getAccountNo());
            blankNameEt.setText(bankInfo.getOpenBankName());
            blankNameEt.setTextColor(getResources().getColor(R.color.color_0));
            blankCodeEt.setText(bankInfo.getOpenBankNo());
            bankCodeLayout.setVisibility(View.VISIBLE);
            cardId = String.valueOf(bankInfo.getId());
        } else {
            commonTitle.setText(R.string.tripartite_cash_out);
            // In new-card mode the bank code row stays hidden until a branch is picked in
            // onActivityResult.
            bankCodeLayout.setVisibility(View.GONE);
        }

        // This runs after the edit-mode prefill, so a non-empty third_account_name replaces the
        // card's stored account name.
        String accountName = getIntent().getStringExtra("third_account_name");
        if (!TextUtils.isEmpty(accountName)) {
            accountTv.setText(accountName);
        }

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            // Re-evaluated after every edit of the card number, SMS code or bank code; isNotEmpty
            // decides which fields are required.
            @Override
            public void afterTextChanged(Editable s) {
                if (isNotEmpty()) {
                    saveBtn.setEnabled(true);
                } else {
                    saveBtn.setEnabled(false);
                }
            }
        };

        blankNumEt.addTextChangedListener(watcher);
        verifyEt.addTextChangedListener(watcher);
        blankCodeEt.addTextChangedListener(watcher);

    }

    /**
     * Static, so the throttle on the code button is shared by all instances and survives the
     * activity being recreated. DELAY is in milliseconds, since it is compared against
     * System.currentTimeMillis.
     */
    private static long lastClickTime;
    public final static int DELAY = 2000;

    private void sendVerifyCode() {
        HttpParams params = new HttpParams();
        double random = Math.random();
        // The random value goes into the signed string and is sent as "random" in the same string
        // form, so the server can rebuild the string and check the MD5 sign. The phone number is
        // signed and sent with the country code prefix.
        String code = APP_KEY + SERVER_SECRET
                + random + ApiConstant.VALUE_COUNTRY_CODE + mPhoneNumber;
        String sign = Utils.getMD5(code);
        params.put("phone", ApiConstant.VALUE_COUNTRY_CODE
                + mPhoneNumber);
        params.put("appkey", APP_KEY);
        params.put("random", random + "");
        params.put("sign", sign);
        // 发送验证码类型 6提现短信验证码
        params.put("type", "6");
        OkGo.<SendCodeEntity>get(ApiConstant.getSmsSend()).tag(this).params(params)
                .execute(new RetInfoCallback<SendCodeEntity>() {


                    @Override
                    public void onSuccess(Response<SendCodeEntity> response) {

                        SendCodeEntity sendCodeEntity = response.body();

                        // The isFinishing check stops a late response from touching views after
                        // the user has left.
                        if (sendCodeEntity != null && !isFinishing()) {

                            // Kept for EditBlankInfo; each later successful request overwrites it
                            // with the newest id.
                            mSmsId = sendCodeEntity.getSms_id();

                            // Masks the number by keeping the first three characters and
                            // everything from index 7 on; for "12345678901" this shows
                            // "123****8901". It needs mPhoneNumber to have at least seven
                            // characters.
                            successTv.setText(getResources().getString(R.string.verify_code_send) + mPhoneNumber.substring(0, 3)
                                    + "****" + mPhoneNumber.substring(7));
                            successTv.setVisibility(View.VISIBLE);
                            verifyBtn.startTime();
                        }

                    }

                    @Override
                    public void onError(Response<SendCodeEntity> response) {
                        super.onError(response);
                        if (!isFinishing()) {
                            SingleToast.showGray(SaveBlankActivity.this,
                                    R.string.msg_network_bad_check_retry);
                            // Resets the countdown so the user can ask for a code again right
                            // after a network failure.
                            verifyBtn.clearTimer();
                            verifyBtn.setText(R.string.get_verification);
                        }
                    }

                    @Override
                    public void onErrorInfo(String code, String msg) {
                        super.onErrorInfo(code, msg);
                        if (!isFinishing()) {
                            // A server message is URL-decoded as UTF-8 before it is shown. Only
                            // when the message is empty are the two known codes mapped to local
                            // strings; any other code without a message shows nothing.
                            if (!TextUtils.isEmpty(msg)) {
                                try {
                                    SingleToast.showGray(getApplicationContext(), URLDecoder.decode(msg, "UTF-8"));
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                if (code.equals("E_SMS_INTERVAL")) {
                                    SingleToast.showGray(getApplicationContext(), R.string.msg_get_sms_duration_too_short);
                                } else if (code.equals("E_SMS_SERVICE")) {
                                    SingleToast.showGray(getApplicationContext(), R.string.msg_server_exception_retry);
                                }
                            }
                        }

                    }
                });
    }

    /**
     * The loop does not stop at the first match, so the last auth entry of type "phone" decides
     * mPhoneNumber. When parseFullPhoneNumber returns two or more parts the second one is used,
     * otherwise the raw token. A null user leaves mPhoneNumber null.
     */
    private void getUserPhone(User user) {
        // 从账号授权信息中取出手机号
        if (user != null) {
            for (User.AuthEntity authEntity : user.getAuth()) {
                if ("phone".equals(authEntity.getType())) {
                    String[] result = StringUtil.parseFullPhoneNumber(authEntity.getToken());
                    mPhoneNumber = (result.length > 1) ? result[1] : authEntity.getToken();
                }
            }
        }
    }

    /**
     * Every value is read from the views when save is tapped and is trimmed. cardId is added only
     * in edit mode and is left out in new-card mode.
     */
    private void EditBlankInfo() {
        HttpParams params = new HttpParams();
        params.put("accountNo", blankNumEt.getText().toString().trim());
        params.put("openBankName", blankNameEt.getText().toString().trim());
        params.put("openBankNo", blankCodeEt.getText().toString().trim());
        params.put("smsCode", verifyEt.getText().toString().trim());
        params.put("smsId", mSmsId);
        params.put("accountName", accountTv.getText().toString().trim());
        if (!TextUtils.isEmpty(cardId)) {
            params.put("cardId", cardId);
        }
        OkGo.<BindBankInfoEntity>post(ApiConstant.getLotusCashCardBind()).tag(this).params(params)
                .executeLotus(new LotusCallback<BindBankInfoEntity>() {
                    @Override
                    public void onStart(Request<BindBankInfoEntity, ? extends Request> request) {
                        super.onStart(request);

                        // Shown when the request starts and dismissed in onFinish, and also in
                        // onLotusError.
                        showLoadingDialog(R.string.loading_data, false, true);

                    }

                    @Override
                    public void onSuccess(Response<BindBankInfoEntity> response) {

                        BindBankInfoEntity bindInfoEntity = response.body();

                        if (bindInfoEntity != null && !isFinishing()) {
                            // Only a response with a non-empty account name counts as bound. The
                            // card is returned under BANK_INFO with RESULT_OK, a "cash_out_sucess"
                            // broadcast is sent and the activity closes; any other body leaves the
                            // screen open with no message.
                            if (!TextUtils.isEmpty(bindInfoEntity.getAccountName())) {
                                Intent intent = new Intent();
                                intent.putExtra(BANK_INFO, bindInfoEntity);
                                setResult(RESULT_OK, intent);

                                sendBroadcast(new Intent("cash_out_sucess"));
                                finish();
                            }
                        }

                    }

                    @Override
                    public void onLotusError(int lotusErrorCode, String msg) {
                        super.onLotusError(lotusErrorCode, msg);
                        if (!isFinishing()) {
                            Logger.e("lotusError==", "" + lotusErrorCode + "==message==" + msg);
                            SingleToast.showGray(SaveBlankActivity.this, msg);
                        }
                        // Dismissed even while finishing, whereas onFinish skips dismissal in that
                        // case.
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Response<BindBankInfoEntity> response) {
                        super.onError(response);
                        if (!isFinishing()) {
                            SingleToast.showGray(SaveBlankActivity.this, R.string.msg_network_bad_check_retry);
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A chosen branch fills in the bank code and the name; the branch name is preferred, and
        // the bank name is used when it is empty. The name colour is set to color_0 and the code
        // row is shown in either mode.
        if (requestCode == SEARCH_BANK) {
            if (resultCode == RESULT_OK) {
                BankBranchInfoEntity branchInfoEntity = (BankBranchInfoEntity) data.getSerializableExtra("choose_bank");
                if (branchInfoEntity != null) {
                    blankCodeEt.setText(branchInfoEntity.getNumber());
                    if (!TextUtils.isEmpty(branchInfoEntity.getBranchname())) {
                        blankNameEt.setText(branchInfoEntity.getBranchname());
                    } else {
                        blankNameEt.setText(branchInfoEntity.getBankname());
                    }

                    blankNameEt.setTextColor(getResources().getColor(R.color.color_0));
                    bankCodeLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @OnClick({com.righthandlive.offline.R.id.new_time_btn, R.id.blankLayout, com.righthandlive.offline.R.id.iv_common_back, R.id.save_blank})
    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {

            case com.righthandlive.offline.R.id.new_time_btn:
                // Taps within DELAY of the last accepted tap are ignored. For example, a tap 1500
                // ms after the previous accepted one is dropped, while one at 2001 ms sends a new
                // code.
                long currentTime = System.currentTimeMillis();
                // 两次点击间隔大于2秒时，才实行操作；否则不予操作
                if ((currentTime - lastClickTime) > DELAY) {
                    lastClickTime = currentTime;
                    sendVerifyCode();
                }
                break;
            case R.id.blankLayout:

                String num = blankNumEt.getText().toString();
                if (TextUtils.isEmpty(num)) {
                    SingleToast.showGray(SaveBlankActivity.this, R.string.input_bank_error);
                } else {
                    // The card number must be longer than nine characters before a bank search
                    // starts. Nine digits are rejected with input_bank_error, and ten are passed
                    // on under BANK_NUMBER.
                    if (num.length() > 9) {
                        startActivityForResult(new Intent(SaveBlankActivity.this, BankSearchActivity.class)
                                .putExtra(BANK_NUMBER, blankNumEt.getText().toString()), SEARCH_BANK);
                    } else {
                        SingleToast.showGray(SaveBlankActivity.this, R.string.input_bank_error);
                    }
                }
                break;
            // Placing default among the cases does not change which case matches.
            default:
                break;

            case R.id.save_blank:
                EditBlankInfo();
                break;
            case com.righthandlive.offline.R.id.iv_common_back:
                finish();
                break;
        }
    }

    /**
     * True only when the card number, bank name, SMS code and bank code are all non-blank after
     * trimming. The bank name is filled together with the bank code in onActivityResult and in
     * edit mode.
     */
    private boolean isNotEmpty() {
        return !TextUtils.isEmpty(blankNumEt.getText().toString().trim()) &&
                !TextUtils.isEmpty(blankNameEt.getText().toString().trim()) &&
                !TextUtils.isEmpty(verifyEt.getText().toString().trim()) && !TextUtils.isEmpty(blankCodeEt.getText().toString().trim());

    }
}
