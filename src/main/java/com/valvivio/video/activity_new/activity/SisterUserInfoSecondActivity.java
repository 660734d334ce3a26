/*
 * Second step of completing a user profile: the user picks a birthday from a date dialog and the
 * screen shows the matching constellation. Next carries the nickname, sex and birthday on to
 * SisterUserInfoThirdActivity. initViews reads the values passed from step one and builds one
 * DatePickerDialog that is reused on every tap. The birthday label also holds the dialog's date:
 * onDateSet writes it as year-month-day, and showDatePickerDialog parses it back. All incoming
 * extras are forwarded so later steps keep them.
 */
package com.valvivio.video.activity_new.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ccvideo.R;
import com.valvivio.video.activity_new.base.BaseInjectActivity;
import com.valvivio.video.bean.eventbus.EventBusMessage;
import com.valvivio.video.utils.DateTimeUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 完善用户信息步骤2
 */
public class SisterUserInfoSecondActivity extends BaseInjectActivity {
    @BindView(R.id.tv_birthday)
    AppCompatTextView tv_birthday;
    @BindView(R.id.btn_next)
    AppCompatButton nextBtn;
    @BindView(R.id.v_status_space)
    View vStatusSpace;
    @BindView(R.id.tv_constellation)
    AppCompatTextView tv_constellation;

    private String mNickName;
    private String mSex;
    /**
     * Birthday text as year-month-day without zero padding, for example "1995-3-7"; it may first
     * come from the launching intent.
     */
    private String mBirthday;
    private Bundle bundles;

    public static final String PARAMS_NICK_NAME = "userInfoNickName";
    public static final String PARAMS_SEX = "userInfoSex";
    public static final String BIRTHDAY = "userInfoBirthday";
    private DatePickerDialog mDatePickDialog;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusMessage(EventBusMessage msg) {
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
        return R.layout.activity_sister_user_info_second;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {
        setStatusHeight(vStatusSpace);
        mNickName = getIntent().getStringExtra(PARAMS_NICK_NAME);
        mBirthday = getIntent().getStringExtra(BIRTHDAY);
        mSex = getIntent().getStringExtra(PARAMS_SEX);
        bundles = getIntent().getExtras();

        // The listener gets a zero-based month, so it adds one for both the label and the
        // constellation; picking January 5, 1995 gives month 0 and the label "1995-1-5".
        mDatePickDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker dp, int year, int month, int dayOfMonth) {
                tv_birthday.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
                mBirthday = tv_birthday.getText().toString();
                if (!TextUtils.isEmpty(mBirthday)) {
                    nextBtn.setEnabled(true);
                } else {
                    nextBtn.setEnabled(false);
                }
                String constellation = DateTimeUtil.getConstellation(getApplicationContext(), month + 1, dayOfMonth);
                tv_constellation.setText(constellation);
            }
        }, 1990, 5, 15);

        // 设置最大日期（当前）
        DatePicker datePicker = mDatePickDialog.getDatePicker();
        // Caps the selectable date at the current moment, so a future birthday cannot be picked.
        datePicker.setMaxDate(System.currentTimeMillis());
    }

    @OnClick({R.id.tv_birthday, com.righthandlive.offline.R.id.iv_common_back, R.id.btn_next})
    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case com.righthandlive.offline.R.id.iv_common_back:
                finish();
                break;
            case R.id.btn_next:
                Intent intent = new Intent(this, SisterUserInfoThirdActivity.class);
                // Incoming extras go in first, so the values this step holds, such as the chosen
                // birthday, replace an incoming one under the same key.
                intent.putExtras(bundles);
                intent.putExtra(PARAMS_NICK_NAME, mNickName);
                intent.putExtra(PARAMS_SEX, mSex);
                intent.putExtra(BIRTHDAY, mBirthday);
                startActivity(intent);
                break;
            case R.id.tv_birthday:
                showDatePickerDialog();
                break;
            default:
                break;
        }
    }

    private void showDatePickerDialog() {
        String currentDate = tv_birthday.getText().toString();
        // Turns the label back into the dialog's date: "1995-3-7" splits into three parts and
        // becomes updateDate(1995, 2, 7) once the month is made zero-based again.
        String[] dateArray = (currentDate.split("-"));

        // When the label does not split into exactly three parts, the dialog keeps the date it
        // last held.
        if (dateArray.length == 3) {
            int year = Integer.valueOf(dateArray[0]);
            int month = Integer.valueOf(dateArray[1]);
            int day = Integer.valueOf(dateArray[2]);
            mDatePickDialog.updateDate(year, month - 1, day);
        }
        mDatePickDialog.show();
    }

}
