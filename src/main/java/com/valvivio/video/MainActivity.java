/*
 * The app's start (launcher). With no session stored it opens the sign-in screen (LoginActivity)
 * in place of itself. Signed in, it refreshes the stored user and shows two
 * tabs: the rankings (RankFragment) and the my-center of the flavour that FlavorUtils reports.
 * The "easylive" flavour's my-center is a screen of its own, which its tab opens.
 */
package com.valvivio.video;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.ccvideo.R;
import com.valvivio.flavor.activity.LoginActivity;
import com.valvivio.video.activity_new.EasyLiveMyCenterActivity;
import com.valvivio.video.base.BaseActivity;
import com.valvivio.video.db.Preferences;
import com.valvivio.video.mvp.fragment.RankFragment;
import com.valvivio.video.net.ApiUtil;
import com.valvivio.video.utils.FlavorUtils;

public class MainActivity extends BaseActivity implements View.OnClickListener {

    private RadioGroup mTabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (TextUtils.isEmpty(Preferences.getInstance(this).getSessionId())) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_main);
        ApiUtil.checkServerParam(this);
        mTabs = findViewById(R.id.main_tabs);
        findViewById(R.id.main_tab_rank).setOnClickListener(this);
        findViewById(R.id.main_tab_mine).setOnClickListener(this);
        if (savedInstanceState == null) {
            onClick(findViewById(R.id.main_tab_rank));
        }
    }

    /** Shows the tapped tab. */
    @Override
    public void onClick(View tab) {
        Fragment fragment = tab.getId() == R.id.main_tab_rank ? new RankFragment() : FlavorUtils.getMyCenterFragment();
        if (fragment == null) {
            mTabs.check(R.id.main_tab_rank);
            startActivity(new Intent(this, EasyLiveMyCenterActivity.class));
            return;
        }
        mTabs.check(tab.getId());
        getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fragment).commit();
    }
}
