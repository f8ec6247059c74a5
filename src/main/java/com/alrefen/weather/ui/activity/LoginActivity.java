/*
 * Phone-and-code login screen. onViewClicked dispatches by view id: the get-code view sends the
 * trimmed phone through LoginPresenter.sendCode, and the login button validates input before
 * calling sendLogin. loginResult stores the returned userId in shared preferences, where
 * SettingActivity reads it for avatar uploads, and then closes the screen.
 */
package com.alrefen.weather.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.alrefen.weather.R;
import com.alrefen.weather.base.BaseActivity;
import com.alrefen.weather.contract.LoginContract;
import com.alrefen.weather.presenter.LoginPresenter;
import com.alrefen.weather.ui.bean.LoginBean;
import com.alrefen.weather.utils.DialogUtil;
import com.alrefen.weather.utils.SharepreferenceUtils;
import com.alrefen.weather.utils.Utils;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.IView {

    public EditText etPhone;
    public EditText etCode;
    public TextView tvGetCode;
    public CheckBox checkbox;
    public TextView btLogin;

    @Override
    public int initLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.tv_title)).setText("登录");
        // The presenter must exist before any click, since both request branches call it.
        mPresenter = new LoginPresenter(this, this);
        // LoginActivity_ViewBinding does not wire btLogin's click
        btLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
    }

    /**
     * R.id.tv_get_code requests a code, R.id.bt_login logs in, R.id.iv_back closes the screen.
     */
    public void onViewClicked(View view) {
        // Read and trimmed on every click, including back, before the switch picks a branch; a
        // fresh JSON body is built each time.
        String phone = etPhone.getText().toString().trim();
        JsonObject json = new JsonObject();
        switch (view.getId()) {
            case R.id.tv_get_code:
                // Sends the phone as typed, without the checks the login branch runs.
                json.addProperty("phone", phone);
                mPresenter.sendCode(json);
                break;
            case R.id.bt_login:
                String code = etCode.getText().toString().trim();
                // Checks run in order and stop at the first failure with a tip: empty phone, phone
                // format via Utils.isMobileNumber, empty code, then the unchecked agreement box.
                // For example, a valid phone with an empty code shows only 请输入验证码.
                if (TextUtils.isEmpty(phone)) {
                    DialogUtil.showTipDialog(context, "请输入手机号", Toast.LENGTH_SHORT);
                    return;
                }
                if (!Utils.isMobileNumber(phone)) {
                    DialogUtil.showTipDialog(context, "请输入正确手机号", Toast.LENGTH_SHORT);
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    DialogUtil.showTipDialog(context, "请输入验证码", Toast.LENGTH_SHORT);
                    return;
                }
                if (!checkbox.isChecked()) {
                    DialogUtil.showTipDialog(context, "请阅读并同意用户协议", Toast.LENGTH_SHORT);
                    return;
                }
                json.addProperty("phone", phone);
                json.addProperty("code", code);
                mPresenter.sendLogin(json);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void loginResult(LoginBean bean) {
        // Runs only when Utils.requestResult returns true, and then reads getData().getUserId()
        // directly.
        if (Utils.requestResult(context, bean.getCode(), bean.getMsg(), bean.getHttpStatus())) {
            // Key "userId" is the one SettingActivity passes to SharepreferenceUtils.getInt for
            // uploads.
            SharepreferenceUtils.putInt(context, "userId", bean.getData().getUserId());
            DialogUtil.showTipDialog(context, "登录成功", Toast.LENGTH_SHORT);
            finish();
        }
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
