/*
 * Shows a title and a block of text, both taken from the starting intent's "title" and "text"
 * extras, with a back button that closes the screen; any caller can reuse it by passing different
 * extras.
 */
package com.alrefen.weather.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.alrefen.weather.R;
import com.alrefen.weather.base.BaseActivity;

/**
 * 用户协议、隐私协议
 */
public class UserAgreementActivity extends BaseActivity {

    @Override
    public int initLayout() {
        return R.layout.activity_user_agreement;
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.tv_text)).setText(getIntent().getStringExtra("text"));
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
