/*
 * Feedback screen: initData sets the title bar and loads the saved user id, and the submit click
 * validates the two text fields before handing a JSON body to OpinionPresenter. The presenter
 * reports back through response, which shows a success tip and closes the screen on HTTP status
 * 200.
 */
package com.alrefen.weather.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.alrefen.weather.R;
import com.alrefen.weather.base.BaseActivity;
import com.alrefen.weather.contract.OpinionContract;
import com.alrefen.weather.presenter.OpinionPresenter;
import com.alrefen.weather.ui.bean.YjBean;
import com.alrefen.weather.utils.DialogUtil;
import com.alrefen.weather.utils.SharepreferenceUtils;
import com.alrefen.weather.utils.Utils;

public class OpinionActivity extends BaseActivity<OpinionPresenter> implements OpinionContract.IView {


    public TextView tvTitle;
    public TextView tvRight;
    public EditText etContent;
    public EditText etPhone;
    /**
     * Read from SharepreferenceUtils under the key "userId" in initData and sent with every
     * submission.
     */
    public int userId;
    /**
     * Created on the first submit and reused after that; each later submit overwrites the same
     * three properties rather than adding new ones.
     */
    public JsonObject json;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定ButterKnife
        ButterKnife.bind(this);

    }
    @Override
    public int initLayout() {
        return R.layout.activity_opinion;
    }

    @Override
    public void initData() {
        tvTitle.setText("意见反馈");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("提交");
        userId = SharepreferenceUtils.getInt("userId", context);
    }


    /**
     * R.id.iv_back closes the screen. R.id.tv_right is the submit action on tvRight, as bound in
     * OpinionActivity_ViewBinding.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:

                // Both inputs are trimmed, so whitespace-only text counts as empty. Checks run in
                // order (content, then phone presence, then phone format), and the first failure
                // shows a tip and stops the submit.
                String content = etContent.getText().toString().trim();
                String phone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(content)){
                    DialogUtil.showTipDialog(context,"请输入内容",Toast.LENGTH_SHORT);
                    return;
                }
                if (TextUtils.isEmpty(phone)){
                    DialogUtil.showTipDialog(context,"请输入手机号",Toast.LENGTH_SHORT);
                    return;
                }
                if (!Utils.isMobileNumber(phone)){
                    DialogUtil.showTipDialog(context,"请输入正确手机号",Toast.LENGTH_SHORT);
                    return;
                }
                // The presenter is created lazily here, so a submit works even if no presenter was
                // assigned earlier.
                if (mPresenter == null) {
                    mPresenter = new OpinionPresenter(this, this);
                }
                if (json == null){
                    json = new JsonObject();
                }
                json.addProperty("problemContent",content);
                json.addProperty("userPhone",phone);
                json.addProperty("userId",userId);
                mPresenter.sendRequest(json);
                break;
        }
    }

    @Override
    public void response(YjBean response) {
        // Any other status leaves the screen open without a tip.
        if (response.getHttpStatus() ==200){
            DialogUtil.showTipDialog(context,"提交成功",Toast.LENGTH_SHORT);
            finish();
        }
    }
}
