/*
 * Drives a screen of tappable rows: BaseFragment builds the view, onCreateView binds tvClear and
 * the row listeners to it, and onDestroyView releases them, so those bindings exist only between
 * the two calls. Row taps arrive at onViewClicked, which opens another activity, shows the share
 * dialog or opens the cache-clearing confirmation. The fragment is itself the listener handed to
 * the share dialog, so the three PlatformActionListener callbacks report the outcome of a share
 * with a toast.
 */
package com.alrefen.weather.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.alrefen.weather.R;
import com.alrefen.weather.base.BaseFragment;
import com.alrefen.weather.ui.activity.AQIExplainActivity;
import com.alrefen.weather.ui.activity.AboutActivity;
import com.alrefen.weather.ui.activity.LoginActivity;
import com.alrefen.weather.ui.activity.OpinionActivity;
import com.alrefen.weather.ui.activity.PDFActivity;
import com.alrefen.weather.ui.activity.SettingActivity;
import com.alrefen.weather.ui.activity.UpdateUserNameActivity;
import com.alrefen.weather.ui.activity.UserAgreementActivity;
import com.alrefen.weather.utils.DataCleanManager;
import com.alrefen.weather.utils.DensityUtil;
import com.alrefen.weather.utils.DialogUtil;

import java.util.HashMap;

//我的
public class MyFragment extends BaseFragment implements PlatformActionListener {


    /**
     * Set by the binding in onCreateView and nulled on unbind; clearDataDialog writes the
     * remaining cache size into it after a successful clear.
     */
    public TextView tvClear;
    /**
     * Kept from onCreateView so onDestroyView can release the bindings; it is the only handle to
     * them.
     */
    public Unbinder unbinder;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_nav_my;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding runs on the view the base class returns, so tv_clear and every row must be in
        // that hierarchy or the required-view lookup throws.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * Reached only for shares started from the dialog opened on the rl_share row; platform, action
     * and result are ignored and only a toast is shown.
     */
    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
        Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel(Platform platform, int action) {
        Toast.makeText(context, "取消分享", Toast.LENGTH_SHORT).show();
    }


    //清除缓存确认弹窗
    public void clearDataDialog() {

        // A new dialog is built on every call from the shared dialog_center layout, and its title
        // and buttons are filled in here.
        final Dialog dialog = new Dialog(context, R.style.style_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_center, null);

        TextView idTitle = view.findViewById(R.id.id_title);
        final TextView idConfirm = view.findViewById(R.id.id_confirm);
        TextView idCancel = view.findViewById(R.id.id_cancel);

        // Back presses and outside taps do not close it, so the confirm and cancel buttons are the
        // only ways out.
        dialog.setCancelable(false);

        idConfirm.setGravity(Gravity.CENTER);

        idTitle.setText("将清除全部缓存？");
        idTitle.setGravity(Gravity.CENTER);
        dialog.setContentView(view);

        view.findViewById(R.id.id_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before clearing, so the dialog closes whatever the result; if
                // clearAllCache returns false nothing else happens and no message is shown.
                dialog.dismiss();

                if (DataCleanManager.clearAllCache(context)) {

                    try {
                        // Re-reads the size after clearing so the row shows what actually remains;
                        // an exception here is only printed and the success tip still appears.
                        tvClear.setText(DataCleanManager.getTotalCacheSize(context));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    DialogUtil.showTipDialog(context, "清除成功");
                }
            }
        });
        view.findViewById(R.id.id_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        // A fixed 280 by 260 dp is converted to pixels for the screen density and set on the
        // window before show, so the dialog is first drawn at that size.
        lp.width = DensityUtil.dp2px(context, 280);
        lp.height = DensityUtil.dp2px(context, 260);

        dialogWindow.setAttributes(lp);
        dialog.show();

    }

    /**
     * Click target for the twelve rows wired in MyFragment_ViewBinding. It dispatches by view id,
     * and an id with no case does nothing. Both agreement rows open UserAgreementActivity with
     * different "title" and "text" extras. Both PDF rows pass a file name under "aqi".
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Passes this fragment as the listener, so the share result comes back to onComplete,
            // onError or onCancel.
            case R.id.rl_share:
                //分享
                DialogUtil.shareDialog(context, this);
                break;
            case R.id.rl_opinion:
                //意见反馈
                startActivity(new Intent(context, OpinionActivity.class));
                break;
            case R.id.rl_about:
                //关于我们
                startActivity(new Intent(context, AboutActivity.class));
                break;
            case R.id.rl_agreement:
                //用户协议
                startActivity(new Intent(context, UserAgreementActivity.class)
                        .putExtra("title", "用户协议")
                        .putExtra("text", getResources().getString(R.string.xieyi_one)));
                break;
            case R.id.rl_secret:
                //隐私协议
                startActivity(new Intent(context, UserAgreementActivity.class)
                        .putExtra("title", "隐私协议")
                        .putExtra("text", getResources().getString(R.string.xieyi_two_abc)));
                break;
            case R.id.rl_clear:
                //清除缓存
                clearDataDialog();
                break;
            case R.id.rl_aqi:
                //AQI详情说明
                startActivity(new Intent(context, AQIExplainActivity.class));
                break;
            case R.id.rl_standard:
                //空气质量标准
                startActivity(new Intent(context, PDFActivity.class)
                        .putExtra("title", "空气质量标准")
                        .putExtra("aqi", "aqi1.pdf"));
                break;
            case R.id.rl_method:
                //空气评价方法
                startActivity(new Intent(context, PDFActivity.class)
                        .putExtra("title", "空气质量评价方法")
                        .putExtra("aqi", "aqi2.pdf"));
                break;
            case R.id.rl_login:
                //登录
                startActivity(new Intent(context, LoginActivity.class));
                break;
            case R.id.rl_user_name:
                //修改用户名
                startActivity(new Intent(context, UpdateUserNameActivity.class));
                break;
            case R.id.rl_avatar:
                //修改头像
                startActivity(new Intent(context, SettingActivity.class));
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears tvClear and detaches every row listener; calling unbind a second time on the same
        // binder throws IllegalStateException.
        unbinder.unbind();
    }
}
