/*
 * Shows one rank list (one period type) and lets the user refresh it by pulling down. On creation
 * it reads its type and income mode from the arguments, sets up the adapter and asks the presenter
 * for data; the presenter answers through notifyRank. Each response holds both an income and a
 * consume list; the fragment keeps the whole response and shows the list chosen by isShowInCome. A
 * RankEvent from the EventBus switches that mode and redraws from the cached response without a
 * new request.
 */
package com.valvivio.video.mvp.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ccvideo.R;
import com.scwang.smartrefresh.layout.old.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.old.api.RefreshLayout;
import com.scwang.smartrefresh.layout.old.listener.OnRefreshListener;
import com.valvivio.video.base.mvp.MVPBaseFragment;
import com.valvivio.video.bean.NewRankListUserEntityArray;
import com.valvivio.video.mvp.adapter.RankAdapter;
import com.valvivio.video.mvp.contract.RankDetailsContract;
import com.valvivio.video.mvp.event.RankEvent;
import com.valvivio.video.mvp.presenter.RankDetailsPresenter;
import com.valvivio.video.utils.UserUtil;
import com.valvivio.video.utils.Utils;
import com.valvivio.video.view.StateLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RankDetailsFragment extends MVPBaseFragment<RankDetailsContract.IView, RankDetailsPresenter> implements RankDetailsContract.IView {

    RecyclerView recyclerView;
    SmartRefreshLayout smart_refresh_layout;
    String type;
    /**
     * Defaults to income mode when the arguments are missing.
     */
    boolean isShowInCome = true;
    /**
     * The last response; null until the first notifyRank, which the event handler checks.
     */
    NewRankListUserEntityArray bodyArray;
    RankAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rank_details, container, false);
        recyclerView = view.findViewById(com.righthandlive.offline.R.id.recycler_view);
        smart_refresh_layout = view.findViewById(com.righthandlive.offline.R.id.smart_refresh_layout);
        StateLayout stateLayout = view.findViewById(R.id.state_layout);
        initStateLayout(stateLayout);
        return view;
    }

    /**
     * Argument keys shared by newInstance and onActivityCreated.
     */
    private static final String PARAM = "type";
    private static final String PARAM1 = "isShowInCome";

    public static RankDetailsFragment newInstance(String type, boolean isShowInCome) {
        Bundle args = new Bundle();
        args.putString(PARAM, type);
        args.putBoolean(PARAM1, isShowInCome);
        RankDetailsFragment fragment = new RankDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without arguments type stays null and that null is passed to getRank.
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getString(PARAM);
            isShowInCome = bundle.getBoolean(PARAM1);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RankAdapter();
        recyclerView.setAdapter(adapter);
        // The first load and every pull-to-refresh make the same request for this fragment's type.
        mPresenter.getRank(type);
        smart_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.getRank(type);
            }
        });
        // Load-more is off because each request returns whole lists and there is nothing to page.
        smart_refresh_layout.setEnableLoadMore(false);
        adapter.setListener(entity -> {
            // Opens the live video only in income mode and only when the entry has a live item
            // with a non-empty vid and perm 0 or 7; otherwise it shows the user's info, again only
            // in income mode, so in consume mode a tap does nothing.
            if (!(entity.getLive() == null) && !TextUtils.isEmpty(entity.getLive().getVid()) && (entity.getLive().getPerm() == 0 || entity.getLive().getPerm() == 7) && isShowInCome) {
                Utils.watchVideo(getActivity(), entity.getLive().getVid(), entity.getLive().getPerm());
            } else {
                if (isShowInCome) {
                    UserUtil.showUserInfo(getContext(), entity.getName());
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered from onCreate to onDestroy rather than with the view, so fragments that are
        // hidden or off screen still follow the income/consume toggle.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(RankEvent event) {
        // The mode is stored before the null check, so an event that arrives before the data still
        // takes effect when notifyRank runs.
        isShowInCome = event.isIncome;
        // Data not loaded yet; notifyRank will pick the list from isShowInCome
        if (bodyArray == null) {
            return;
        }
        if (event.isIncome) {
            // The second argument tells the adapter which list kind it is showing.
            adapter.setList(bodyArray.getIncome().getList(), "income");
        } else {
            adapter.setList(bodyArray.getConsume().getList(), "consume");
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String message) {
        super.showError(message);
        // Ends a pull that failed, so that the next pull loads again.
        smart_refresh_layout.finishRefresh();
    }

    @Override
    public void notifyRank(String type, NewRankListUserEntityArray bodyArray) {
        this.bodyArray = bodyArray;
        if (isShowInCome) {
            adapter.setList(bodyArray.getIncome().getList(), "income");
        } else {
            adapter.setList(bodyArray.getConsume().getList(), "consume");
        }
        // Ends the refresh indicator for the first load as well as for pulls.
        smart_refresh_layout.finishRefresh();
        adapter.notifyDataSetChanged();
    }
}
