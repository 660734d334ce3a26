/*
 * Base of the screens that bind their views with ButterKnife: onCreate hands the intent to
 * getIntentData, sets the content view from getLayoutRes, binds it, registers the screen on
 * EventBus when it subscribes to events, then calls initViews and loadData. Clicks bound to
 * onViewClick reach the subclass.
 */
package com.valvivio.video.activity_new.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valvivio.video.base.BaseActivity;
import com.valvivio.video.bean.MineFansGroupEntity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;
import java.util.List;

public abstract class BaseInjectActivity extends BaseActivity {

    private Unbinder mBinder;

    protected abstract int getLayoutRes();

    protected abstract void initViews();

    protected abstract void loadData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getIntentData(getIntent());
        setContentView(getLayoutRes());
        mBinder = ButterKnife.bind(this);
        if (subscribesToEvents()) {
            EventBus.getDefault().register(this);
        }
        initViews();
        loadData();
    }

    /** Reads the screen's extras, before its views are made. */
    protected void getIntentData(Intent intent) {
    }

    /** Registers the screen on EventBus, unless it is already registered. */
    protected void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Keeps the first occurrence and removes later repeats: fan-group rows match when their row
     * type, group id and user name are all the same. j walks down from the end, so removing index
     * j does not shift items still to be checked.
     */
    protected void removeDuplicateData(List list) {
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(j) instanceof MineFansGroupEntity && list.get(i) instanceof MineFansGroupEntity) {
                    MineFansGroupEntity later = (MineFansGroupEntity) list.get(j);
                    MineFansGroupEntity first = (MineFansGroupEntity) list.get(i);
                    if (later.getDataType() == first.getDataType() && TextUtils.equals(later.getFid(), first.getFid())
                            && TextUtils.equals(later.getName(), first.getName())) {
                        list.remove(j);
                    }
                }
            }
        }
    }

    private boolean subscribesToEvents() {
        for (Method method : getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mBinder != null) {
            mBinder.unbind();
        }
        super.onDestroy();
    }
}
