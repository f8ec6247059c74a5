/*
 * Shared helpers for short user feedback: toast tips, a single loading dialog kept in a static
 * field, and a two-item share dialog. loadingDialog1 cancels any earlier loading dialog before
 * showing its own, so only one is ever tracked. cancleLoading dismisses that dialog and clears the
 * field, and does nothing when none is showing. All views are built in code and padded with dp2px,
 * so spacing follows screen density.
 */
package com.alrefen.weather.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.alrefen.weather.utils.ad.AppUtils;

public class DialogUtil {
    /**
     * The loading dialog on screen, null when none.
     */
    public static Dialog loadingDialog;

    public static void showTipDialog(Context context, String text) {
        showTipDialog(context, text, Toast.LENGTH_SHORT);
    }

    public static void showTipDialog(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }

    public static void loadingDialog1(Context context) {
        // The earlier dialog is dismissed first because the static field holds only one;
        // overwriting it would leave the older dialog on screen with no way to close it.
        cancleLoading();
        int pad = DensityUtil.dp2px(context, 16);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(pad, pad, pad, pad);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText("加载中...");
        text.setPadding(pad, 0, 0, 0);
        layout.addView(text);
        loadingDialog = new Dialog(context);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setContentView(layout);
        loadingDialog.show();
    }

    public static void cancleLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Clearing the field makes a second call do nothing and stops the field from keeping
            // the finished dialog and its context.
            loadingDialog = null;
        }
    }

    /**
     * 分享 shares a line of text through the system chooser; the listener gets the outcome.
     */
    public static void shareDialog(Context context, PlatformActionListener listener) {
        final Platform platform = new Platform(context, "系统分享");
        platform.setPlatformActionListener(listener);
        // The share text is built once here and captured by the click listener below.
        final String text = "我在用" + AppUtils.getAppName(context) + "查看天气和空气质量";
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView share = dialogItem(context, layout, "分享给好友");
        TextView cancel = dialogItem(context, layout, "取消");
        // Both items dismiss the dialog before acting, so it closes whether the share goes ahead
        // or is cancelled.
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                platform.share(text);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                platform.cancel();
            }
        });
        dialog.setContentView(layout);
        dialog.show();
    }

    public static TextView dialogItem(Context context, LinearLayout layout, String label) {
        TextView item = new TextView(context);
        item.setText(label);
        item.setTextSize(16);
        item.setGravity(Gravity.CENTER);
        int pad = DensityUtil.dp2px(context, 16);
        // The sides get three times the 16 dp pad for a wider tap target; at density 2 that is 96
        // px on each side and 32 px top and bottom.
        item.setPadding(pad * 3, pad, pad * 3, pad);
        layout.addView(item);
        return item;
    }
}
