/*
 * Shows the cash-out success screen with a fixed title and the back icon hidden. Confirming closes
 * the screen and sends the same "cash_out_sucess" broadcast that SaveBlankActivity sends after a
 * successful card binding.
 */
package com.valvivio.video.activity_new.activity.tripartite;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.legacy.widget.Space;

import butterknife.BindView;
import butterknife.OnClick;

import com.righthandlive.offline.R;
import com.valvivio.video.activity_new.base.BaseInjectActivity;
import com.valvivio.video.bean.eventbus.EventBusMessage;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SucCashOutActivity extends BaseInjectActivity {
    @BindView(R.id.tv_common_title)
    AppCompatTextView commonTitle;

    @BindView(R.id.iv_common_back)
    ImageView ivBack;

    @BindView(com.ccvideo.R.id.v_status_space)
    Space vStatusSpace;

    /**
     * Registered in initViews. No message value is acted on, and messages are dropped while the
     * activity is finishing.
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
        return com.ccvideo.R.layout.activity_success_cash_out;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {
        setStatusHeight(vStatusSpace);
        registerEventBus();
        commonTitle.setText(com.ccvideo.R.string.msg_cash_out_success);
        ivBack.setVisibility(View.GONE);
    }

    @OnClick({com.ccvideo.R.id.comfirm_btn})
    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            default:
                break;
            case com.ccvideo.R.id.comfirm_btn:
                // finish() only schedules the close, so the broadcast below is still sent during
                // this click.
                finish();
                sendBroadcast(new Intent("cash_out_sucess"));

                break;
        }
    }
}
