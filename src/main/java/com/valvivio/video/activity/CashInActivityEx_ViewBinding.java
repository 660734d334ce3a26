/*
 * Binds CashInActivityEx's views to its fields and routes clicks on the back, records, FAQ, submit,
 * channel and agreement views to onViewClick. unbind undoes this once and throws if it is called
 * again.
 */
package com.valvivio.video.activity;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ccvideo.R;
import com.valvivio.video.view.FeelScrollView;

/**
 * The constructor finds each required view in the source by id, casts it where the target's field
 * needs a narrower type and stores it in the target. For each of the nine clickable views it also
 * keeps the view in a private field and attaches a debouncing listener forwarding to
 * target.onViewClick. unbind nulls the target's fields, then uses the kept views to detach those
 * listeners, and clears its own target first so a second call throws.
 */
public class CashInActivityEx_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null is the sign that the bindings are gone.
     */
    private CashInActivityEx target;

    /**
     * Kept so unbind can detach listeners after the target's fields are cleared; the back, record
     * and submit views have no target field, so these are their only references.
     */
    private View viewIconBack;
    private View viewTvCashInRecord;
    private View viewCashInTipTv;
    private View viewBtnCashSubmit;
    private View viewCtvAliPay;
    private View viewCtvWeixinPay;
    private View viewCtvPaypalPay;
    private View viewTvRechargePro;
    private View viewCtvRechargePro;

    public CashInActivityEx_ViewBinding(CashInActivityEx target) {
        // Searches the whole window, so the activity's content must be set first: Butter Knife's
        // required lookups throw when an id is missing.
        this(target, target.getWindow().getDecorView());
    }

    public CashInActivityEx_ViewBinding(final CashInActivityEx target, View source) {
        this.target = target;

        View view;
        // Finds and casts in one step; the quoted text names the field in the exception thrown
        // when the view is missing or of another type.
        target.mRvCashOptionList = Utils.findRequiredViewAsType(source, R.id.rv_cash_in_options_list, "field 'mRvCashOptionList'", RecyclerView.class);
        target.mTvCashExplain = Utils.findRequiredViewAsType(source, R.id.cash_in_explain_tv, "field 'mTvCashExplain'", TextView.class);
        target.mTvCashExplainWeixin = Utils.findRequiredViewAsType(source, R.id.cash_in_explain_tv_weixin, "field 'mTvCashExplainWeixin'", TextView.class);
        // This view is both stored and clicked, so it is fetched as a plain View first and cast
        // separately.
        view = Utils.findRequiredView(source, R.id.cash_in_tip_tv, "field 'cashInTip' and method 'onViewClick'");
        target.cashInTip = Utils.castView(view, R.id.cash_in_tip_tv, "field 'cashInTip'", AppCompatTextView.class);
        viewCashInTipTv = view;
        // Debouncing ignores a click that arrives before the previous click's reset has run, so a
        // quick double tap reaches onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener calls the same method; the target tells the views apart by p0's
                // id.
                target.onViewClick(p0);
            }
        });
        target.cash_title = Utils.findRequiredViewAsType(source, R.id.cash_title, "field 'cash_title'", TextView.class);
        target.mFlTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'mFlTitle'", FrameLayout.class);
        // Plain View, so any view type in the layout fits.
        target.mViewShader = Utils.findRequiredViewAsType(source, R.id.view_cash_title_shader, "field 'mViewShader'", View.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", FeelScrollView.class);
        // Same find, cast, keep and listen steps as the tip view above.
        view = Utils.findRequiredView(source, R.id.ctv_ali_pay, "field 'mCtvAlipay' and method 'onViewClick'");
        target.mCtvAlipay = Utils.castView(view, R.id.ctv_ali_pay, "field 'mCtvAlipay'", CheckedTextView.class);
        viewCtvAliPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ctv_weixin_pay, "field 'mCtvWeiXinPay' and method 'onViewClick'");
        target.mCtvWeiXinPay = Utils.castView(view, R.id.ctv_weixin_pay, "field 'mCtvWeiXinPay'", CheckedTextView.class);
        viewCtvWeixinPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.mEtCashInput = Utils.findRequiredViewAsType(source, R.id.edit_cash_in_number, "field 'mEtCashInput'", EditText.class);
        // Bound as a plain View, unlike the typed fields around it.
        target.mLLCashInputLayout = Utils.findRequiredViewAsType(source, R.id.cash_in_input_layout, "field 'mLLCashInputLayout'", View.class);
        target.mTvCashHint = Utils.findRequiredViewAsType(source, R.id.tv_cash_in_hint, "field 'mTvCashHint'", TextView.class);
        target.mTvEcoinCount = Utils.findRequiredViewAsType(source, R.id.cash_in_left_ecoin, "field 'mTvEcoinCount'", TextView.class);
        target.mLlPaypalWay = Utils.findRequiredViewAsType(source, R.id.ll_paypal_way, "field 'mLlPaypalWay'", LinearLayout.class);
        // Same steps as the Alipay view.
        view = Utils.findRequiredView(source, R.id.ctv_paypal_pay, "field 'mCtvPaypalWay' and method 'onViewClick'");
        target.mCtvPaypalWay = Utils.castView(view, R.id.ctv_paypal_pay, "field 'mCtvPaypalWay'", CheckedTextView.class);
        viewCtvPaypalPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // Bound without listeners, so unbind only nulls them.
        target.llWeixinWay = Utils.findRequiredViewAsType(source, R.id.ll_weixin_way, "field 'llWeixinWay'", View.class);
        target.llAliWay = Utils.findRequiredViewAsType(source, R.id.ll_ali_way, "field 'llAliWay'", View.class);
        target.llOppoWay = Utils.findRequiredViewAsType(source, R.id.ll_oppo_way, "field 'llOppoWay'", View.class);
        target.mRvOtherList = Utils.findRequiredViewAsType(source, R.id.other_pay_list, "field 'mRvOtherList'", RecyclerView.class);
        target.mLlPro = Utils.findRequiredViewAsType(source, R.id.ll_pro, "field 'mLlPro'", LinearLayout.class);
        // Checked text and plain text of the agreement row each forward clicks to onViewClick.
        view = Utils.findRequiredView(source, R.id.ctv_recharge_pro, "field 'mCtvRecharge' and method 'onViewClick'");
        target.mCtvRecharge = Utils.castView(view, R.id.ctv_recharge_pro, "field 'mCtvRecharge'", CheckedTextView.class);
        viewCtvRechargePro = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_recharge_pro, "field 'mTvRecharge' and method 'onViewClick'");
        target.mTvRecharge = Utils.castView(view, R.id.tv_recharge_pro, "field 'mTvRecharge'", TextView.class);
        viewTvRechargePro = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // No target field: only the listener binds this view, and viewIconBack is its only
        // reference.
        view = Utils.findRequiredView(source, R.id.icon_back, "method 'onViewClick'");
        viewIconBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cash_in_record, "method 'onViewClick'");
        viewTvCashInRecord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // Submit is bound last; a missing id here throws after the earlier fields are already set.
        view = Utils.findRequiredView(source, R.id.btn_cash_submit, "method 'onViewClick'");
        viewBtnCashSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CashInActivityEx target = this.target;
        // The local copy lets the check and the clearing use one value; after this line a second
        // unbind throws instead of touching nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field the constructor set, so the activity stops holding views it no longer
        // shows.
        target.mRvCashOptionList = null;
        target.mTvCashExplain = null;
        target.mTvCashExplainWeixin = null;
        target.cashInTip = null;
        target.cash_title = null;
        target.mFlTitle = null;
        target.mViewShader = null;
        target.mScrollView = null;
        target.mCtvAlipay = null;
        target.mCtvWeiXinPay = null;
        target.mEtCashInput = null;
        target.mLLCashInputLayout = null;
        target.mTvCashHint = null;
        target.mTvEcoinCount = null;
        target.mLlPaypalWay = null;
        target.mCtvPaypalWay = null;
        target.llWeixinWay = null;
        target.llAliWay = null;
        target.llOppoWay = null;
        target.mRvOtherList = null;
        target.mLlPro = null;
        target.mCtvRecharge = null;
        target.mTvRecharge = null;

        // Each listener captures the target, so it is removed before the view reference is
        // dropped; the kept field is the only way to reach the view.
        viewIconBack.setOnClickListener(null);
        viewIconBack = null;
        viewTvCashInRecord.setOnClickListener(null);
        viewTvCashInRecord = null;
        viewCashInTipTv.setOnClickListener(null);
        viewCashInTipTv = null;
        viewBtnCashSubmit.setOnClickListener(null);
        viewBtnCashSubmit = null;
        viewCtvAliPay.setOnClickListener(null);
        viewCtvAliPay = null;
        viewCtvWeixinPay.setOnClickListener(null);
        viewCtvWeixinPay = null;
        viewCtvPaypalPay.setOnClickListener(null);
        viewCtvPaypalPay = null;
        viewTvRechargePro.setOnClickListener(null);
        viewTvRechargePro = null;
        viewCtvRechargePro.setOnClickListener(null);
        viewCtvRechargePro = null;
    }
}
