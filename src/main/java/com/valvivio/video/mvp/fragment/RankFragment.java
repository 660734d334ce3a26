/*
 * Hosts four rank periods as radio tabs and an income/consume toggle above a shared container.
 * Each tab's RankDetailsFragment is created when its tab is first chosen and is then only shown or
 * hidden, never recreated. The toggle posts a RankEvent that every registered detail fragment
 * receives, and new tabs start in the toggle's current mode because they are built with
 * textView1.isSelected().
 */
package com.valvivio.video.mvp.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ccvideo.R;
import com.valvivio.video.base.mvp.EmptyFragment;
import com.valvivio.video.mvp.event.RankEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RankFragment extends EmptyFragment implements View.OnClickListener {
    FrameLayout fragmentLayout;
    RadioGroup radioGroup;
    TextView textView1, textView2;
    /**
     * Index equals tab position and equals the fragment tag string, so position 2 is tag "2".
     */
    Fragment[] fragments = new Fragment[4];
    List<RadioButton> radioList;
    /**
     * position is the tab just chosen, lastPosition the one on screen; both start at 0, the week
     * tab.
     */
    int position, lastPosition;
    String type;
    // 周榜
    public static final String ASSETS_RANK_TYPE_WEEK_SEND = "weekall";
    // 月榜
    public static final String ASSETS_RANK_TYPE_MONTH_SEND = "monthall";
    // 年榜
    public static final String ASSETS_RANK_TYPE_YEAR_SEND = "yearall";
    // 总榜
    public static final String ASSETS_RANK_TYPE_SEND = "all";
    /**
     * One event object is reused; isIncome is set just before each post.
     */
    RankEvent event;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // textView1 is marked selected before the first fragment is built, so the week tab starts
        // in income mode.
        textView1.setSelected(true);
        // A recreated host brings its tabs back under their tags; the week tab is then taken, not
        // added again.
        fragments[0] = getChildFragmentManager().findFragmentByTag("0");
        if (fragments[0] == null) {
            fragments[0] = RankDetailsFragment.newInstance(ASSETS_RANK_TYPE_WEEK_SEND, textView1.isSelected());
            getChildFragmentManager().beginTransaction().add(R.id.fragment_layout, fragments[0], "0").show(fragments[0]).commit();
        }
        // The active tab is drawn bold at size 18, the others at the default style and size 14.
        radioList.get(position).setTypeface(Typeface.DEFAULT_BOLD);
        radioList.get(position).setTextSize(18);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.radio1) {
                    position = 0;
                } else if (i == R.id.radio2) {
                    position = 1;
                    type = ASSETS_RANK_TYPE_MONTH_SEND;
                } else if (i == R.id.radio3) {
                    position = 2;
                    type = ASSETS_RANK_TYPE_YEAR_SEND;
                } else if (i == R.id.radio4) {
                    position = 3;
                    type = ASSETS_RANK_TYPE_SEND;
                }
                // Choosing the tab already shown does nothing.
                if (position != lastPosition) {
                    // Example: from week (0) to radio3 gives position 2 and type "yearall"; no
                    // fragment has tag "2", so one is created and added under that tag, then the
                    // next transaction shows it, hides fragment 0 and lastPosition becomes 2. A
                    // fragment found under the tag (also one a recreated host brought back) is
                    // the one shown.
                    fragments[position] = getChildFragmentManager().findFragmentByTag(position + "");
                    if (fragments[position] == null) {
                        fragments[position] = RankDetailsFragment.newInstance(type, textView1.isSelected());
                        getChildFragmentManager().beginTransaction().add(R.id.fragment_layout, fragments[position], position + "").commit();
                    }
                    // Showing the new fragment and hiding the old one happen in one transaction,
                    // so both change together.
                    getChildFragmentManager().beginTransaction().show(fragments[position]).hide(fragments[lastPosition]).commit();
                    radioList.get(position).setTextSize(18);
                    radioList.get(position).setTypeface(Typeface.DEFAULT_BOLD);

                    // Puts the previous tab back to the normal style before lastPosition moves on.
                    radioList.get(lastPosition).setTypeface(Typeface.DEFAULT);
                    radioList.get(lastPosition).setTextSize(14);
                    lastPosition = position;
                }
            }
        });
        textView1.setOnClickListener(this);
        textView2.setOnClickListener(this);
        event = new RankEvent();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rank, container, false);
        // The add order sets each button's index, which must match the positions used in the
        // checked-change listener.
        radioList = new ArrayList<>(5);
        radioGroup = view.findViewById(R.id.radio_group);
        fragmentLayout = view.findViewById(R.id.fragment_layout);
        textView1 = view.findViewById(R.id.check1);
        textView2 = view.findViewById(R.id.check2);
        radioList.add(view.findViewById(R.id.radio1));
        radioList.add(view.findViewById(R.id.radio2));
        radioList.add(view.findViewById(R.id.radio3));
        radioList.add(view.findViewById(R.id.radio4));
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the fragment references; the child fragments themselves stay with the child
        // fragment manager.
        Arrays.fill(fragments, null);
        fragments = null;
        radioList.clear();
        radioList = null;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.check1) {
            // Tapping the side already selected posts nothing; otherwise both views swap selection
            // and every detail fragment switches lists.
            if (!textView1.isSelected()) {
                textView1.setSelected(true);
                textView2.setSelected(false);
                event.isIncome = true;
                EventBus.getDefault().post(event);
            }
        } else if (v.getId() == R.id.check2) {
            if (!textView2.isSelected()) {
                textView2.setSelected(true);
                textView1.setSelected(false);
                event.isIncome = false;
                EventBus.getDefault().post(event);
            }
        }
    }
}
