/*
 * Screen where the user types a new user name and sends it to the server through the presenter.
 * initData wires the back button to close the screen. It wires the right-hand title button to
 * check the input, build a JSON body holding the stored userId and the trimmed name, and pass it
 * to the presenter. The presenter answers through resonse, which shows a success tip and closes
 * the screen only when the reply's httpStatus is 200; showToast lets the presenter surface other
 * messages.
 */
package com.alrefen.weather.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.alrefen.weather.R;
import com.alrefen.weather.base.BaseActivity;
import com.alrefen.weather.contract.UpdateUserNameContract;
import com.alrefen.weather.presenter.UpdateUserNamePresenter;
import com.alrefen.weather.ui.bean.DefaultBean;
import com.alrefen.weather.utils.DialogUtil;
import com.alrefen.weather.utils.SharepreferenceUtils;

/**
 * 修改用户名
 */
public class UpdateUserNameActivity extends BaseActivity<UpdateUserNamePresenter> implements UpdateUserNameContract.IView {

    public EditText etName;

    @Override
    public int initLayout() {
        return R.layout.activity_update_user_name;
    }

    @Override
    public void initData() {
        etName = findViewById(R.id.et_name);
        ((TextView) findViewById(R.id.tv_title)).setText("修改用户名");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming means input of only spaces counts as empty, so "   " shows the tip and
                // sends nothing.
                String name = etName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    DialogUtil.showTipDialog(context, "请输入用户名", Toast.LENGTH_SHORT);
                    return;
                }
                JsonObject json = new JsonObject();
                // userId is read from shared preferences on each press rather than kept in a
                // field.
                json.addProperty("userId", SharepreferenceUtils.getInt("userId", context));
                json.addProperty("userName", name);
                mPresenter.updateUserName(json);
            }
        });
        // The listeners read mPresenter only when clicked, which happens after initData returns,
        // so assigning it last still works.
        mPresenter = new UpdateUserNamePresenter(this, this);
    }

    @Override
    public void resonse(DefaultBean bean) {
        // Any other status leaves the screen open with no message from this method.
        if (bean.getHttpStatus() == 200) {
            DialogUtil.showTipDialog(context, "修改成功", Toast.LENGTH_SHORT);
            finish();
        }
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
