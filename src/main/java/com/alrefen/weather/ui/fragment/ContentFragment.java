/*
 * Shows a fixed web page inside the fragment's WebView. initData configures the WebView and starts
 * the load, then shows a loading dialog and installs two clients. The chrome client moves the
 * progress bar and closes the dialog. The inner WebViewClient keeps ordinary links inside the same
 * WebView, passes two URL patterns to another app through an ACTION_VIEW intent, and cancels loads
 * that hit certificate errors. A ButterKnife binding is created in onCreateView and released in
 * onDestroyView.
 */
package com.alrefen.weather.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alrefen.weather.R;
import com.alrefen.weather.base.BaseFragment;
import com.alrefen.weather.utils.DialogUtil;

/**
 * 利用WebView显示加载内容的Fragment
 */

public class ContentFragment extends BaseFragment {

    public WebView webView;
    public ProgressBar progressBar;

    /**
     * Holds the binding made in onCreateView so that onDestroyView can release it; onCreateView
     * must run first, or unbind is called on null.
     */
    public Unbinder unbinder;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_content;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //启用javascript
        WebSettings webSettings = webView.getSettings();
        // 开启JavaScript支持
        webSettings.setJavaScriptEnabled(true);
        // 开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        // 支持viewport
        webSettings.setUseWideViewPort(true);
        //设置自适应屏幕，两者合用
        webSettings.setLoadWithOverviewMode(true);  // 缩放至屏幕的大小

        webView.getSettings().setJavaScriptEnabled(true);
        // setMixedContentMode exists only from API 21, so older devices skip it and keep their
        // default handling of http resources on https pages.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //以兼容模式处理混合内容
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // 加载URL
        webView.loadUrl("https://sa.sogou.com/epidemic/index.html?type_page=jknz");
        // 设置不用系统浏览器打开,直接显示在当前Webview
        webView.setWebViewClient(new HelloWebViewClient());
        // The dialog opens right after the load starts and is closed from onProgressChanged below,
        // once progress reaches 75.
        DialogUtil.loadingDialog1(context);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // Any value from 75 up, for example 80 or 100, cancels the dialog and hides the
                // bar; values below 75 only move the bar.
                if (newProgress >= 75) {
                    DialogUtil.cancleLoading();
                    progressBar.setVisibility(View.GONE);
                }
                if (newProgress == 100) {
                    DialogUtil.cancleLoading();
                    progressBar.setVisibility(View.GONE);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    //Web视图
    private class HelloWebViewClient extends WebViewClient {
        /**
         * 拦截跳转，判断是打开微信客户端还是本地webview
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A URL that starts with the first prefix or contains the second address goes to
            // whichever app handles ACTION_VIEW for it; every other URL loads into this same
            // WebView.
            if (url.startsWith("https://open.weixin.qq.com") || url.contains("https://newsxmwb.xinmin.cn/special/classify/save.html")) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri uri = Uri.parse(url);
                intent.setData(uri);
                startActivity(intent);
            } else {
                view.loadUrl(url);
            }
            // Both branches return true, which tells the WebView the URL was handled here, so it
            // never starts its own navigation for it.
            return true;
        }

        /**
         * Cancelling the handler stops the load on any SSL error, so the failing page or resource
         * is not shown.
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书无效时不继续加载
            handler.cancel();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife binds this fragment to the inflated view; the returned Unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
