/*
 * Common activity base that inflates the subclass layout, registers the activity with
 * ActivityManager, binds views, sets up the status bar and then calls initData. It also reports
 * resume and pause to Umeng analytics and drops the presenter reference on destroy.
 */
package com.alrefen.weather.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.alrefen.weather.utils.ActivityManager;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements IBaseView {
    public Context context;
    public String TAG;

    public P mPresenter;

    @Override
    public void showToast(String msg) {
    }

    public abstract int initLayout();

    public abstract void initData();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind so the views it looks up exist.
        this.setContentView(initLayout());
        this.TAG = this.getClass().getSimpleName();
        this.context = this;
        ActivityManager.getInstance().add(this);
        ButterKnife.bind(this);
        ImmersionBar.with(this).init();
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        // Lays content out behind the status bar and asks for dark status bar icons.
        int visibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        this.getWindow().getDecorView().setSystemUiVisibility(visibility);
        // Called last so subclasses see the context, bound views and window settings.
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // 40 * 1000 ms sets a 40-second session continuation interval.
        MobclickAgent.setSessionContinueMillis(40 * 1000L);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter = null;
        }
    }
}
