/*
 * Base of the app's screens: mActivity for callbacks, a loading dialog, the status-bar helpers
 * (colour, a Space sized to the status bar) and hiding the soft keyboard. A screen that binds its
 * views with ButterKnife says so in allowButterKnife; setContentView then binds them, and the
 * clicks bound to onViewClick reach it.
 */
package com.valvivio.video.base;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.OkGo;

public class BaseActivity extends AppCompatActivity {

    protected AppCompatActivity mActivity;
    private Dialog mLoadingDialog;
    private Unbinder mBinder;
    /** Whether onDestroy cancels the requests tagged with this screen. */
    protected boolean mIsCancelRequestAfterDestroy = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
    }

    /** Whether setContentView binds this screen's views with ButterKnife. */
    protected boolean allowButterKnife() {
        return false;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        if (allowButterKnife()) {
            mBinder = ButterKnife.bind(this);
        }
    }

    /** Handles the clicks bound to it; the base hides the keyboard. */
    public void onViewClick(View view) {
        hideInputMethod();
    }

    /** Whether WeChat is installed. */
    protected boolean isWeixinAvilible() {
        try {
            getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Shows a modal loading dialog with the given message. */
    public void showLoadingDialog(int messageRes, boolean cancelable, boolean cancelOnTouchOutside) {
        if (isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new Dialog(this);
            mLoadingDialog.setContentView(new ProgressBar(this));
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

    public boolean isLoadingDialogShowing() {
        return mLoadingDialog != null && mLoadingDialog.isShowing();
    }

    /** Lets the content reach under the status bar; a root with fitsSystemWindows stays below it. */
    protected void setFullscreen() {
        getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    protected void setStatusBarColor(int colorRes) {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, colorRes));
    }

    /** Lays the screen out under a transparent status bar with dark icons. */
    protected void setFullLightStatusBar() {
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        getWindow().getDecorView().setSystemUiVisibility(flags);
    }

    /** Gives a placeholder view the height of the status bar. */
    protected void setStatusHeight(View statusSpace) {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        ViewGroup.LayoutParams params = statusSpace.getLayoutParams();
        params.height = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
        statusSpace.setLayoutParams(params);
    }

    protected void hideInputMethod(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    protected void hideInputMethod() {
        hideInputMethod(getCurrentFocus());
    }

    @Override
    protected void onDestroy() {
        dismissLoadingDialog();
        if (mBinder != null) {
            mBinder.unbind();
        }
        if (mIsCancelRequestAfterDestroy) {
            OkGo.getInstance().cancelTag(this);
        }
        super.onDestroy();
    }
}
