/*
 * Shows the app name from AppUtils and the installed versionName, read from PackageManager for
 * this package. A back icon finishes the screen.
 */
package com.alrefen.weather.ui.activity;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.alrefen.weather.R;
import com.alrefen.weather.base.BaseActivity;
import com.alrefen.weather.utils.ad.AppUtils;

/**
 * 关于我们
 */
public class AboutActivity extends BaseActivity {

    @Override
    public int initLayout() {
        return R.layout.activity_about;
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.tv_title)).setText("关于我们");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // version stays null if the lookup throws or versionName is null; the label then shows 1.0
        // instead.
        String version = null;
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        ((TextView) findViewById(R.id.tv_app_name)).setText(AppUtils.getAppName(context));
        ((TextView) findViewById(R.id.tv_version)).setText("版本号：" + (version == null ? "1.0" : version));
    }
}
