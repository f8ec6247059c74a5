package com.alrefen.weather.ui.activity;

import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.alrefen.weather.R;
import com.alrefen.weather.base.BaseActivity;
import com.alrefen.weather.contract.SettingContract;
import com.alrefen.weather.presenter.SettingPresenter;
import com.alrefen.weather.ui.bean.DefaultBean;
import com.alrefen.weather.utils.DialogUtil;
import com.alrefen.weather.utils.SharepreferenceUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 设置头像
 */
public class SettingActivity extends BaseActivity<SettingPresenter> implements SettingContract.IView {

    /**
     * Request code passed to the picker and checked in onActivityResult to recognise its result.
     */
    public static final int REQUEST_IMAGE = 1;

    @Override
    public int initLayout() {
        return R.layout.activity_setting;
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.tv_title)).setText("设置");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_avatar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_IMAGE);
            }
        });
        mPresenter = new SettingPresenter(this, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Skips other request codes, a cancelled pick and a null Intent, so data.getData() below
        // always has an Intent to read.
        if (requestCode != REQUEST_IMAGE || resultCode != RESULT_OK || data == null) {
            return;
        }
        try {
            InputStream in = getContentResolver().openInputStream(data.getData());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Copies in 4096-byte chunks until read returns -1. For example, a 10000-byte image
            // arrives as 4096, 4096 and 1808 bytes.
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            in.close();
            JsonObject json = new JsonObject();
            // Reads the value LoginActivity.loginResult stored under the same key.
            json.addProperty("userId", SharepreferenceUtils.getInt("userId", context));
            // NO_WRAP keeps the Base64 text on one line inside the JSON string.
            json.addProperty("avatar", Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
            mPresenter.upload(json);
        } catch (IOException e) {
            showToast(e.getMessage());
        }
    }

    @Override
    public void requestData(DefaultBean bean) {
        // Any status other than 200 shows nothing here.
        if (bean.getHttpStatus() == 200) {
            DialogUtil.showTipDialog(context, "上传成功", Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
