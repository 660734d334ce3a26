/*
 * Asks the viewer to confirm a surpass: how many coins it takes to pass the contributor above on
 * the anchor's ranking for the period, and how many the viewer has given so far. Confirming
 * sends the surpass with the parameters of the surpass-info call; when the server has added the
 * contribution, the dialog closes and the listener hears of it.
 */
package com.valvivio.video.activity_new.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.ccvideo.R;
import com.lzy.okgo.callback.LotusCallback;
import com.lzy.okgo.model.Response;
import com.valvivio.video.net.ApiHelper;
import com.valvivio.video.utils.SingleToast;

import java.util.HashMap;
import java.util.Map;

public class PrepareSpikeDialog extends Dialog {

    public interface OnSurpassRankListener {
        void sucessSurpassRank();
    }

    private final TextView mMessage;
    private Map<String, String> mParams = new HashMap<>();
    private OnSurpassRankListener mListener;

    public PrepareSpikeDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_prepare_spike);
        mMessage = findViewById(R.id.tv_spike_message);
        findViewById(R.id.tv_spike_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_spike_confirm).setOnClickListener(v -> surpass());
    }

    /**
     * Shows what passing takes on the anchor's ranking of type (0 all-time, 1 day, 2 week, 3
     * year); params are those of the surpass-info call, vid the live video it is made from, if any.
     */
    public void ShowDialog(String anchorName, long needEcoin, long currentEcoin, int type, Map<String, String> params, String vid) {
        String[] periods = getContext().getResources().getStringArray(R.array.spike_periods);
        mMessage.setText(getContext().getString(R.string.spike_prepare_message, needEcoin, anchorName,
                periods[Math.max(0, Math.min(type, periods.length - 1))], currentEcoin));
        mParams = new HashMap<>(params);
        if (!TextUtils.isEmpty(vid)) {
            mParams.put("vid", vid);
        }
        show();
    }

    public void setOnSurpassRankListener(OnSurpassRankListener listener) {
        mListener = listener;
    }

    private void surpass() {
        ApiHelper.contributorSurpass(this, mParams, new LotusCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                dismiss();
                if (mListener != null) {
                    mListener.sucessSurpassRank();
                }
            }

            @Override
            public void onLotusError(int code, String message) {
                SingleToast.show(getContext(), message);
            }
        });
    }
}
