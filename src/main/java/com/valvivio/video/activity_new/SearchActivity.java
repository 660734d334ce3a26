/*
 * Runs the search screen: a text box, a panel of server-supplied hot keywords and this user's
 * search history, and a results panel with user, live and video sections. The hot, history and
 * search-button paths all go through startSearchWithTag, which clears the old results, puts the
 * term in the box, saves it to history and posts the search. The posted search fills three
 * SearchRvAdapter instances, then switches between the results panel and the empty layout. History
 * is kept in Preferences as one comma-joined string per user, mirrored in mHistoryDataList; both
 * must change together. The "more" buttons open SearchResultActivity with the last saved keyword
 * and a section code.
 */
package com.valvivio.video.activity_new;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ccvideo.R;
import com.easyvaas.common.util.FastToast;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.LotusCallback;
import com.lzy.okgo.callback.RetInfoCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.old.util.DensityUtil;
import com.valvivio.video.activity_new.base.BaseInjectActivity;
import com.valvivio.video.adapter.base_adapter.CommonBaseRVHolder;
import com.valvivio.video.adapter.base_adapter.CommonBaseRvAdapter;
import com.valvivio.video.adapter_new.SearchRvAdapter;
import com.valvivio.video.bean.SearchInfoEntity;
import com.valvivio.video.bean.SearchKeywordsEntity;
import com.valvivio.video.bean.search.SearchVideoEntity;
import com.valvivio.video.bean.video2.VideoEntity2;
import com.valvivio.video.db.Preferences;
import com.valvivio.video.net.ApiConstant;
import com.valvivio.video.utils.FlavorUtils;
import com.valvivio.video.utils.SingleToast;
import com.valvivio.video.utils.StatisticsUtil;
import com.valvivio.video.utils.Utils;
import com.valvivio.video.view.flowlayout.FlowLayout;
import com.valvivio.video.view.flowlayout.TagAdapter;
import com.valvivio.video.view.flowlayout.TagFlowLayout;
import com.valvivio.video.view_new.EmptyLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Description: 搜索，包括输入框、热门和历史的显示
 */
public class SearchActivity extends BaseInjectActivity {
    /**
     * Used as the OkGo tag for search requests, so startSearch can cancel a search that is still
     * running before it sends a new one.
     */
    public static final String TAG = SearchActivity.class.getSimpleName();

    /**
     * Read in getIntentData; when absent or empty, initViews sets mType to "0" and that value is
     * sent as the "type" parameter of every search.
     */
    public static final String EXTRA_KEY_TYPE = "extra_key_type";
    /**
     * When present, initSearchBox puts this keyword into the box and the "more" buttons use it
     * until a search overwrites mKeyWords.
     */
    public static final String EXTRA_KEY_KEYWORD = "extra_key_keyword";

    @BindView(R.id.activity_search_layout)
    View rootLayout;

    @BindView(R.id.status_view)
    Space mSpaceStatus;

    @BindView(R.id.iv_back)
    AppCompatImageView backBtn;
    @BindView(R.id.activity_search_et_layout)
    View searchBarLayout;
    @BindView(R.id.et_search_content)
    EditText mEtContent;
    @BindView(R.id.iv_search_clean)
    ImageView mIvSearchClean;
    @BindView(R.id.tv_search_btn)
    AppCompatTextView searchBtnTV;
    @BindView(R.id.tv_history_search)
    TextView mTvhistory;
    @BindView(R.id.tfl_history)
    TagFlowLayout mTflHistory;
    @BindView(R.id.tfl_hot)
    TagFlowLayout mTflHot;
    @BindView(R.id.ll_history_label)
    LinearLayout mLlSearchTags;
    @BindView(R.id.ll_search_result)
    LinearLayout mLlSearchResult;
    @BindView(R.id.fl_user_more)
    FrameLayout mFlUserMore;
    @BindView(R.id.rv_user_list)
    RecyclerView mRvUserList;
    @BindView(R.id.fl_live_more)
    FrameLayout mFlLiveMore;
    @BindView(R.id.rv_live_list)
    RecyclerView mRvLiveList;
    @BindView(R.id.fl_video_more)
    FrameLayout mFlVideoMore;
    @BindView(R.id.rv_video_list)
    RecyclerView mRvVideoList;
    @BindView(R.id.fl_his_text)
    FrameLayout mTvHisText;
    @BindView(R.id.tv_hot_text)
    TextView mTvHostText;
    @BindView(R.id.empty_layout)
    EmptyLayout mEmptyLayout;
    @BindView(R.id.search_result_layout_user)
    AppCompatTextView userLabel;
    @BindView(R.id.tv_search_user_more)
    AppCompatTextView userMore;
    @BindView(R.id.search_result_layout_live)
    AppCompatTextView liveLabel;
    @BindView(R.id.tv_search_live_more)
    AppCompatTextView liveMore;
    @BindView(R.id.search_result_layout_recode)
    AppCompatTextView videoLabel;
    @BindView(R.id.tv_search_video_more)
    AppCompatTextView videoMore;

    /**
     * The hot and history tag adapters keep these exact list objects, so they are always changed
     * in place and followed by notifyDataChanged, never reassigned.
     */
    private List<String> mHotDataList;
    private List<String> mHistoryDataList;
    private Preferences mPref;
    /**
     * The key ends with the user number, so each account keeps its own history; initViews builds
     * it and initSearchHistory builds it again.
     */
    private String mSearchHistoryKey;
    private TagAdapter<String> mHotTagAdapter;
    private TagAdapter<String> mHistoryTagAdapter;
    private RecyclerView.ItemDecoration mItemDecoration;

    private SearchRvAdapter mUserAdapter;
    private SearchRvAdapter mLiveAdapter;
    private SearchRvAdapter mVideoAdapter;
    private String mType;
    /**
     * Holds the last keyword saved by saveKeyword, or the intent keyword before any search; it can
     * differ from the box text once the user edits the box after a search.
     */
    private String mKeyWords;

    /**
     * Reused buffers: onSuccess clears all three on each response, refills them and hands them to
     * the adapters.
     */
    private List<Object> mLiveList = new ArrayList<>();
    private List<Object> mUserList = new ArrayList<>();
    private List<Object> mVideoList = new ArrayList<>();

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_search_list_new;
    }

    /**
     * Each id is checked in its own if, so exactly one branch runs per click; the parent handler
     * runs first.
     */
    @OnClick({R.id.iv_back, R.id.iv_search_clean, R.id.tv_search_btn, R.id.iv_clear_his, R.id.tv_search_user_more, R.id.tv_search_live_more, R.id.tv_search_video_more})
    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);

        if (R.id.iv_back == view.getId()) {
            StatisticsUtil.statisticEvent("search_cancel");
            finish();
        }
        if (R.id.iv_search_clean == view.getId()) {
            // Setting empty text also fires afterTextChanged, which shows history; the explicit
            // calls below give the same state directly.
            mEtContent.setText("");
            mIvSearchClean.setVisibility(View.INVISIBLE);
            showSearchHistoryView();
        }
        if (R.id.tv_search_btn == view.getId()) {
            // An empty box is ignored, so the search button never sends an empty keyword.
            if (!TextUtils.isEmpty(mEtContent.getText())) {
                startSearchWithTag(mEtContent.getText().toString());
            }
        }
        // Both the stored string and the in-memory list are cleared: without the first the history
        // returns on the next launch, without the second it stays on screen now.
        if (R.id.iv_clear_his == view.getId()) {
            mPref.remove(mSearchHistoryKey);
            mHistoryDataList.clear();
            mHistoryTagAdapter.notifyDataChanged();
            SingleToast.show(this, getString(R.string.clear_history_success), Toast.LENGTH_SHORT);
        }
        if (R.id.tv_search_user_more == view.getId()) {
            // Section codes are "1" for users, "2" for live and "3" for video; each goes to
            // SearchResultActivity together with mKeyWords.
            Intent intent = new Intent(mActivity, SearchResultActivity.class);
            intent.putExtra("extra_contact_name", mKeyWords);
            intent.putExtra("extra_video_type", "1");
            mActivity.startActivity(intent);
            StatisticsUtil.statisticEvent("search_view_more");
        }
        if (R.id.tv_search_live_more == view.getId()) {
            Intent intent = new Intent(mActivity, SearchResultActivity.class);
            intent.putExtra("extra_contact_name", mKeyWords);
            intent.putExtra("extra_video_type", "2");
            mActivity.startActivity(intent);
            StatisticsUtil.statisticEvent("search_view_more");
        }
        if (R.id.tv_search_video_more == view.getId()) {
            Intent intent = new Intent(mActivity, SearchResultActivity.class);
            intent.putExtra("extra_contact_name", mKeyWords);
            intent.putExtra("extra_video_type", "3");
            mActivity.startActivity(intent);
            StatisticsUtil.statisticEvent("search_view_more");

        }
    }

    @Override
    protected void initViews() {
        // The Qz flavor recolors the search button; the same flavor check chooses the empty layout
        // image and text further down.
        if (FlavorUtils.isQz()) {
            searchBtnTV.setTextColor(Color.parseColor("#935ACD"));
        }
        setStatusHeight(mSpaceStatus);
        mHotDataList = new ArrayList<>();
        mHistoryDataList = new ArrayList<>();
        mPref = Preferences.getInstance(mActivity);
        mSearchHistoryKey = "key_search_history_keyword" + mPref.getUserNumber();
        if (TextUtils.isEmpty(mType)) {
            mType = "0";
        }
        mItemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                int dividerWidth = DensityUtil.dp2px(5f);
                if (position == 0) {
                    outRect.left = dividerWidth * 3;
                } else {
                    outRect.left = dividerWidth;
                }
            }
        };
        mHotTagAdapter = new TagAdapter<String>(mHotDataList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflating with a null parent drops the layout params from XML, so a wrap_content
                // FrameLayout.LayoutParams is set by hand before returning the view.
                View v = LayoutInflater.from(mActivity).inflate(R.layout.item_search_tag_hot_layout, null);
                TextView textView = v.findViewById(R.id.tv_tag_name);
                textView.setTextColor(ContextCompat.getColor(mActivity, R.color.volite));
                textView.setSingleLine();
                // Long keywords are kept to one line with the middle cut out, so the start and end
                // of the term stay readable.
                textView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                textView.setText(s);
                ViewGroup.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                v.setLayoutParams(lp);
                return v;
            }
        };
        mTflHot.setAdapter(mHotTagAdapter);
        // At most one tag counts as selected; a click searches for that tag's text and returns
        // true to mark the click handled.
        mTflHot.setMaxSelectCount(1);
        mTflHot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                startSearchWithTag(mHotTagAdapter.getItem(position));
                return true;
            }
        });

        // Same item layout as the hot tags, styled with the other text color; it is backed by
        // mHistoryDataList, which initSearchHistory and saveKeyword fill.
        mHistoryTagAdapter = new TagAdapter<String>(mHistoryDataList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                View view = LayoutInflater.from(mActivity).inflate(R.layout.item_search_tag_hot_layout, null);
                TextView textView = view.findViewById(R.id.tv_tag_name);
                textView.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack3));
                textView.setSingleLine();
                textView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                textView.setText(s);
                ViewGroup.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                view.setLayoutParams(lp);
                return view;
            }
        };
        mTflHistory.setAdapter(mHistoryTagAdapter);
        mTflHistory.setMaxSelectCount(1);
        mTflHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                startSearchWithTag(mHistoryTagAdapter.getItem(position));
                return true;
            }
        });

        if (FlavorUtils.isQz()) {
            mEmptyLayout.set(R.drawable.qz_no_data_placeholder, "暂时没有更多啦");
        } else {
            mEmptyLayout.set(R.drawable.ic_no_author, getString(R.string.empty_title));
        }

        // Users list vertically, while live and video scroll horizontally.
        mRvUserList.setLayoutManager(new LinearLayoutManager(mActivity));
        mUserAdapter = new SearchRvAdapter(mActivity);
        mRvUserList.setAdapter(mUserAdapter);

        mRvLiveList.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        mLiveAdapter = new SearchRvAdapter(mActivity);
        mRvLiveList.setAdapter(mLiveAdapter);
        mRvLiveList.addItemDecoration(mItemDecoration);

        mRvVideoList.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        mVideoAdapter = new SearchRvAdapter(mActivity);
        mRvVideoList.setAdapter(mVideoAdapter);
        mRvVideoList.addItemDecoration(mItemDecoration);

        // Only SearchVideoEntity rows react; the listener is attached to the live and video
        // adapters only, so user rows get no click handling from this code.
        CommonBaseRvAdapter.OnItemClickListener onItemClickListener = new CommonBaseRvAdapter.OnItemClickListener<Object>() {
            @Override
            public void onItemClick(CommonBaseRVHolder holder, Object object, int position) {
                if (object instanceof SearchVideoEntity) {
                    SearchVideoEntity searchVideoEntity = (SearchVideoEntity) object;
                    // An empty vid means the room can't be opened, so a toast is shown instead of
                    // starting playback.
                    if (!TextUtils.isEmpty(searchVideoEntity.getVid())) {
                        VideoEntity2 videoEntity2 = new VideoEntity2();
                        videoEntity2.setLiving(searchVideoEntity.isLiving() ? 1 : 0);
                        videoEntity2.setVid(searchVideoEntity.getVid());
                        videoEntity2.setThumb(searchVideoEntity.getThumb());
                        // The search entity's thumb fills both the thumb and the logourl of the
                        // VideoEntity2 passed to Utils.watchVideo.
                        videoEntity2.setLogourl(searchVideoEntity.getThumb());
                        videoEntity2.setNickname(searchVideoEntity.getNickname());
                        videoEntity2.setName(searchVideoEntity.name);
                        videoEntity2.setPermission(searchVideoEntity.getPermission());
                        videoEntity2.setWatchCount(searchVideoEntity.getWatchCount());
                        videoEntity2.setTitle(searchVideoEntity.getTitle());
                        videoEntity2.setTopicTitle(searchVideoEntity.getTopicTitle());
                        Utils.watchVideo(mActivity, videoEntity2);
                    } else {
                        FastToast.show(SearchActivity.this, "房间异常，无法进入！");
                    }
                }
            }
        };
        mLiveAdapter.setOnItemClickListener(onItemClickListener);
        mVideoAdapter.setOnItemClickListener(onItemClickListener);

        // Order matters: initSearchBox may set the intent keyword, initSearchHot fires an async
        // request, initSearchHistory fills the history tags, and only then is the history panel
        // shown.
        initSearchBox();
        initSearchHot();
        initSearchHistory();
        showSearchHistoryView();
        // The FuRong flavor never shows the video section; showSearchResultView repeats this after
        // working out visibility.
        if (FlavorUtils.isFuRong()) {
            mFlVideoMore.setVisibility(View.GONE);
            mRvVideoList.setVisibility(View.GONE);
        }
    }

    @Override
    protected void getIntentData(Intent intent) {
        super.getIntentData(intent);
        // These values are read here and used later by initViews and initSearchBox.
        mType = getIntent().getStringExtra(EXTRA_KEY_TYPE);
        mKeyWords = getIntent().getStringExtra(EXTRA_KEY_KEYWORD);
    }

    @Override
    protected void loadData() {

    }

    /**
     * 搜索框
     */
    private void initSearchBox() {
        mEtContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        startSearchWithTag(mEtContent.getText().toString());
                        return true;
                    default:
                        return false;
                }
            }
        });

        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A null Editable is treated as empty text.
                String key = s == null ? "" : s.toString();

                // Clearing the box brings back the history panel; typing only shows the clean icon
                // and does not switch panels or search.
                if (key.length() <= 0) {
                    showSearchHistoryView();
                    mIvSearchClean.setVisibility(View.INVISIBLE);
                } else {
                    mIvSearchClean.setVisibility(View.VISIBLE);
                }
            }
        });

        // Only SEND, DONE or an Enter key-down with a non-null event trigger a search here; the
        // keyboard is hidden first, an empty box sends nothing, and the method returns false in
        // every case.
        mEtContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE ||
                        (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(mEtContent.getWindowToken(), 0);
                    String searchKeyword = mEtContent.getText().toString();
                    if (!TextUtils.isEmpty(searchKeyword)) {
                        startSearchWithTag(searchKeyword);
                    }
                    handled = false;
                }
                return handled;
            }
        });
        // A non-empty intent keyword is put into the box; this fires afterTextChanged, which only
        // shows the clean icon, so no search starts on open.
        mEtContent.requestFocus();
        if (!TextUtils.isEmpty(mKeyWords)) {
            mEtContent.setText(mKeyWords);
        }
    }

    /**
     * Shows the hot and history panel and hides the results panel, the empty layout and every
     * result section with its "more" header.
     */
    private void showSearchHistoryView() {
        mLlSearchTags.setVisibility(View.VISIBLE);
        mLlSearchResult.setVisibility(View.GONE);
        mEmptyLayout.hide();
        mFlUserMore.setVisibility(View.GONE);
        mRvUserList.setVisibility(View.GONE);
        mFlLiveMore.setVisibility(View.GONE);
        mRvLiveList.setVisibility(View.GONE);
        mFlVideoMore.setVisibility(View.GONE);
        mRvVideoList.setVisibility(View.GONE);
    }

    /**
     * Shows the results panel; each section and its "more" header appear only when its adapter has
     * at least one item.
     */
    private void showSearchResultView() {
        mLlSearchTags.setVisibility(View.GONE);
        mLlSearchResult.setVisibility(View.VISIBLE);
        mEmptyLayout.hide();
        if (mUserAdapter.getItemCount() > 0) {
            mFlUserMore.setVisibility(View.VISIBLE);
            mRvUserList.setVisibility(View.VISIBLE);
        } else {
            mFlUserMore.setVisibility(View.GONE);
            mRvUserList.setVisibility(View.GONE);
        }
        if (mLiveAdapter.getItemCount() > 0) {
            mFlLiveMore.setVisibility(View.VISIBLE);
            mRvLiveList.setVisibility(View.VISIBLE);
        } else {
            mFlLiveMore.setVisibility(View.GONE);
            mRvLiveList.setVisibility(View.GONE);
        }
        if (mVideoAdapter.getItemCount() > 0) {
            mFlVideoMore.setVisibility(View.VISIBLE);
            mRvVideoList.setVisibility(View.VISIBLE);
        } else {
            mFlVideoMore.setVisibility(View.GONE);
            mRvVideoList.setVisibility(View.GONE);
        }
        // Applied last so the FuRong flavor always hides the video section, whatever the adapter
        // holds.
        if (FlavorUtils.isFuRong()) {
            mFlVideoMore.setVisibility(View.GONE);
            mRvVideoList.setVisibility(View.GONE);
        }
    }

    /**
     * The null checks allow this to run before initViews has created the adapters.
     */
    private void clearSearchResult() {
        if (mUserAdapter != null) {
            mUserAdapter.removeAll();
        }
        if (mLiveAdapter != null) {
            mLiveAdapter.removeAll();
        }
        if (mVideoAdapter != null) {
            mVideoAdapter.removeAll();
        }

    }

    /**
     * Used when all three result lists are empty; it hides both the history and results panels.
     */
    private void showEmptyView() {
        mLlSearchTags.setVisibility(View.GONE);
        mLlSearchResult.setVisibility(View.GONE);
        mEmptyLayout.show();
    }

    /**
     * 初始化搜索历史
     */
    private void initSearchHistory() {
        // Clearing first lets this run again without duplicating entries.
        mHistoryDataList.clear();
        mSearchHistoryKey = "key_search_history_keyword" + mPref.getUserNumber();
        String searchHistory = mPref.getString(mSearchHistoryKey);
        if (!TextUtils.isEmpty(searchHistory)) {
            // The stored string ends with a comma, e.g. "cat,dog,"; split drops the trailing empty
            // piece and gives ["cat","dog"], newest first. A keyword that itself contains a comma
            // comes back as several tags.
            String[] strArray = searchHistory.split(",");
            Collections.addAll(mHistoryDataList, strArray);
        }
        mHistoryTagAdapter.notifyDataChanged();
    }

    /**
     * 初始化热门搜索词汇
     */
    private void initSearchHot() {
        // Tagged with the activity rather than TAG, so cancelTag in startSearch never cancels this
        // request.
        OkGo.<SearchKeywordsEntity>get(ApiConstant.getGetSearchKeywords()).tag(this).execute(new RetInfoCallback<SearchKeywordsEntity>() {
            @Override
            public void onSuccess(Response<SearchKeywordsEntity> response) {
                SearchKeywordsEntity data = response.body();
                // The callback can arrive after the screen is closing, so it does nothing then.
                if (!isFinishing() && data != null) {
                    List<String> hotList = data.getKeywords();
                    // The hot header and flow are made visible only when the list is non-empty;
                    // otherwise their visibility is left as it is.
                    if (hotList != null && hotList.size() > 0) {
                        mTvHostText.setVisibility(View.VISIBLE);
                        mTflHot.setVisibility(View.VISIBLE);
                        mHotDataList.clear();
                        mHotDataList.addAll(hotList);
                        mHotTagAdapter.notifyDataChanged();
                    }
                }

            }

        });
    }

    /**
     * 保存搜索词汇
     */
    private void saveKeyword() {
        // Reads the box text, not a parameter, so callers must put the keyword in the box before
        // calling.
        String keyword = mEtContent.getText().toString();
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        mKeyWords = keyword;
        String localHistoryData = mPref.getString(mSearchHistoryKey, "");
        // A term already in history (a whole entry) is taken out of both the stored string and the
        // list before being put at the front. Example: stored "dog,cat,", saving "cat" gives "dog,"
        // after replace, then "cat,dog," is stored and the list becomes [cat, dog].
        if (!TextUtils.isEmpty(localHistoryData) && ("," + localHistoryData).contains("," + keyword + ",")) {
            localHistoryData = ("," + localHistoryData).replace("," + keyword + ",", ",").substring(1);
            mHistoryDataList.remove(keyword);
        }

        // New terms go at the front of both the stored string and the list, so the newest search
        // shows first.
        mPref.putString(mSearchHistoryKey, keyword + "," + localHistoryData);
        mHistoryDataList.add(0, keyword);
        mHistoryTagAdapter.notifyDataChanged();
    }

    /**
     * 搜索用户、直播和视频
     *
     * @param speakerSearch 搜索词
     */
    private void startSearch(String speakerSearch) {

        // Cancelling the previous search first keeps a slow older response from replacing the
        // results of this one.
        OkGo.getInstance().cancelTag(TAG);
        OkGo.<SearchInfoEntity>post(ApiConstant.getLotusSearch())
                .tag(TAG)
                .params("type", mType)
                .params("keyWord", speakerSearch)
                .params("start", 0)
                .params("count", 20)
                .executeLotus(new LotusCallback<SearchInfoEntity>() {
                    @Override
                    public void onStart(Request<SearchInfoEntity, ? extends Request> request) {
                        super.onStart(request);
                        // The loading dialog opened here is closed in onFinish.
                        showLoadingDialog(R.string.loading_data, false, false);
                    }

                    @Override
                    protected boolean enableErrorToast() {
                        return true;
                    }

                    @Override
                    public void onSuccess(Response<SearchInfoEntity> response) {
                        SearchInfoEntity entity = response.body();
                        // Results are dropped if the activity is finishing or the body is null;
                        // the old lists are then left unchanged.
                        if (!isFinishing() && entity != null) {
                            mUserList.clear();
                            mLiveList.clear();
                            mVideoList.clear();
                            List users = entity.getUsers();
                            List<SearchVideoEntity> lives = entity.getLives();
                            List<SearchVideoEntity> videos = entity.getVideos();
                            if (users != null && users.size() > 0) {
                                // The item is added before the index check, so up to four users
                                // are kept: with 10 users, indices 0 to 3 are added and the loop
                                // breaks at i == 3. Lives and videos are kept in full.
                                for (int i = 0; i < users.size(); i++) {
                                    mUserList.add(users.get(i));
                                    if (i >= 3) {
                                        break;
                                    }
                                }
                            }
                            if (lives != null) {
                                mLiveList.addAll(lives);
                            }
                            if (videos != null) {
                                mVideoList.addAll(videos);
                            }
                            mUserAdapter.setList(mUserList);
                            mLiveAdapter.setList(mLiveList);
                            mVideoAdapter.setList(mVideoList);
                            // When all three adapters are empty the empty layout is shown;
                            // otherwise each section shows or hides on its own count.
                            if (mUserAdapter.getItemCount() <= 0 && mLiveAdapter.getItemCount() <= 0 && mVideoAdapter.getItemCount() <= 0) {
                                showEmptyView();
                            } else {
                                showSearchResultView();
                            }

                        }

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after success or failure, so the loading dialog is always closed.
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * Order matters: old results are cleared first, the term is written to the box and the cursor
     * moved to its end, the keyboard is hidden, then saveKeyword reads the box text just set and
     * the request is sent. An empty term fires afterTextChanged, which shows the history panel,
     * and saveKeyword then stores nothing.
     */
    private void startSearchWithTag(String speakerSearch) {
        clearSearchResult();
        mEtContent.setText(speakerSearch);
        mEtContent.setSelection(mEtContent.length());
        hideInputMethod(mEtContent);
        saveKeyword();
        hideInputMethod();
        startSearch(speakerSearch);
    }
}
