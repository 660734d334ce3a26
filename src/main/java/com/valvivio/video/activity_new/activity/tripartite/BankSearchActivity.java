/*
 * Picks the opening branch of a bank card: the server finds the bank from the card number it was
 * opened with (extra "bank_number") and lists its branches, narrowed by the words typed in the
 * box. A tapped branch goes back to the caller as "choose_bank".
 */
package com.valvivio.video.activity_new.activity.tripartite;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ccvideo.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.LotusCallback;
import com.lzy.okgo.model.Response;
import com.valvivio.video.adapter.base_adapter.CommonBaseRVHolder;
import com.valvivio.video.adapter.base_adapter.CommonBaseRvAdapter;
import com.valvivio.video.base.BaseActivity;
import com.valvivio.video.bean.third_cash_out.BankBranchInfoEntity;
import com.valvivio.video.net.ApiConstant;
import com.valvivio.video.utils.SingleToast;

import java.util.List;

/**
 * Nothing calls setResult except a branch tap, so leaving with back returns Android's default
 * RESULT_CANCELED and no "choose_bank" extra.
 */
public class BankSearchActivity extends BaseActivity {

    /**
     * The adapter is built in onCreate before the first search, so the network callbacks can
     * always reach it. Each successful response replaces the whole list through setList.
     */
    private CommonBaseRvAdapter<BankBranchInfoEntity> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_search);
        setTitle(R.string.bank_search_title);
        // Each row shows a branch's name and number from one BankBranchInfoEntity; every row uses
        // the same layout.
        mAdapter = new CommonBaseRvAdapter<BankBranchInfoEntity>(this) {
            @Override
            protected int getLayoutId(int viewType) {
                return R.layout.item_bank_branch;
            }

            @Override
            protected void convert(CommonBaseRVHolder holder, BankBranchInfoEntity item, int position) {
                holder.setText(R.id.bank_branch_name_tv, item.getBranchname())
                        .setText(R.id.bank_branch_number_tv, item.getNumber());
            }
        };
        mAdapter.setOnItemClickListener(new CommonBaseRvAdapter.OnItemClickListener<BankBranchInfoEntity>() {
            @Override
            public void onItemClick(CommonBaseRVHolder holder, BankBranchInfoEntity item, int position) {
                // The tapped entity itself is the extra. finish follows at once, so one tap picks
                // exactly one branch.
                setResult(RESULT_OK, new Intent().putExtra("choose_bank", item));
                finish();
            }
        });
        RecyclerView list = findViewById(R.id.bank_branch_rv);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(mAdapter);
        ((EditText) findViewById(R.id.bank_search_et)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, deletions included, starts a new search with the trimmed text. A box
                // holding only spaces sends the same empty keyword as an empty box.
                search(s.toString().trim());
            }
        });
        // An empty keyword on start fills the list before anything is typed.
        search("");
    }

    /** Asks for the branches of the card's bank whose names hold the keyword; the last ask wins. */
    private void search(String keyword) {
        // Requests are tagged with this activity, so this drops any still in flight. For example,
        // typing "ab" fires "a" then "ab"; the "a" call is cancelled, and a slow reply cannot
        // overwrite the newer list.
        OkGo.getInstance().cancelTag(this);
        // The card number is read from the intent extra on every call; only the keyword changes
        // between calls.
        OkGo.<List<BankBranchInfoEntity>>post(ApiConstant.getLotusCashBankSearch()).tag(this)
                .params("cardNo", getIntent().getStringExtra(SaveBlankActivity.BANK_NUMBER))
                .params("keyword", keyword)
                .executeLotus(new LotusCallback<List<BankBranchInfoEntity>>() {
                    @Override
                    public void onSuccess(Response<List<BankBranchInfoEntity>> response) {
                        // A reply that lands after a tap has finished the screen is ignored rather
                        // than refreshing a list that is going away.
                        if (!isFinishing()) {
                            mAdapter.setList(response.body());
                        }
                    }

                    @Override
                    public void onLotusError(int code, String message) {
                        // Errors with code -1 stay silent. Any other code shows the server's
                        // message, also only while the screen is not finishing.
                        if (!isFinishing() && code != -1) {
                            SingleToast.showGray(BankSearchActivity.this, message);
                        }
                    }
                });
    }
}
