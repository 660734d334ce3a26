/*
 * Base of the app's fragments: mActivity, the host activity, for callbacks and intents; a loading
 * dialog; and sizing a Space to the status bar, as BaseActivity does for screens.
 */
package com.valvivio.video.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {

    protected Activity mActivity;
    private Dialog mLoadingDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    /** Shows a modal loading dialog with the given message over the host activity. */
    public void showLoadingDialog(int messageRes, boolean cancelable, boolean cancelOnTouchOutside) {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new Dialog(mActivity);
            mLoadingDialog.setContentView(new ProgressBar(mActivity));
        }
        mLoadingDialog.setTitle(messageRes);
        mLoadingDialog.setCancelable(cancelable);
        mLoadingDialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        mLoadingDialog.show();
    }

    public void dismissLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /** Gives a placeholder view the height of the status bar. */
    protected void setStatusHeight(View statusSpace) {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        ViewGroup.LayoutParams params = statusSpace.getLayoutParams();
        params.height = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
        statusSpace.setLayoutParams(params);
    }

    @Override
    public void onDestroy() {
        dismissLoadingDialog();
        super.onDestroy();
    }
}
