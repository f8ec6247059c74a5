/*
 * Startup screen that requests a splash ad and then opens MainActivity. initData gathers device,
 * app and ad-slot fields from SplashAd and MacUtil into one JSON body and sends it through
 * AdPresenter. Every outcome ends in toMain: no ad data goes there at once, an ad image is shown
 * for 2 seconds first, and a failure reported via showToast goes there immediately.
 */
package com.alrefen.weather.ui.activity;

import android.content.Intent;
import android.os.Handler;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonObject;
import com.alrefen.weather.MainActivity;
import com.alrefen.weather.R;
import com.alrefen.weather.base.BaseActivity;
import com.alrefen.weather.contract.AdContract;
import com.alrefen.weather.presenter.AdPresenter;
import com.alrefen.weather.ui.bean.ad.AdSlotBean;
import com.alrefen.weather.ui.bean.ad.SplashAd;
import com.alrefen.weather.utils.ad.MacUtil;

/**
 * 启动页：请求开屏广告，展示后进入首页
 */
public class SplashActivity extends BaseActivity<AdPresenter> implements AdContract.IView {

    public SimpleDraweeView ivAd;
    /**
     * Created with the activity on the main thread, so the delayed Runnable also runs on the main
     * thread.
     */
    public Handler handler = new Handler();

    @Override
    public int initLayout() {
        return R.layout.activity_splash;
    }

    @Override
    public void initData() {
        ivAd = findViewById(R.id.iv_ad);
        // Each getter's value goes into the body under the key beside it; the keys, spelling
        // included, are exactly what the request sends.
        SplashAd ad = new SplashAd();
        JsonObject json = new JsonObject();
        json.addProperty("appName", ad.getAppName(context));
        json.addProperty("packgeName", ad.getPackgeName(context));
        json.addProperty("deviceId", ad.getDeviceId(context));
        json.addProperty("imei", ad.getImei(context));
        json.addProperty("osVersion", ad.getOsVersion());
        json.addProperty("vendor", ad.getVendor());
        json.addProperty("model", ad.getModel());
        json.addProperty("language", ad.getLanguage());
        json.addProperty("connType", ad.getConnType(context));
        json.addProperty("screenWidth", ad.getScreenWidth(context));
        json.addProperty("screenHeight", ad.getScreenHeight(context));
        json.addProperty("ip", ad.getIp(context));
        json.addProperty("adType", ad.getAdType());
        json.addProperty("apiVersion", ad.getApiVersion());
        json.addProperty("appId", ad.getAppId());
        json.addProperty("deviceType", ad.getDeviceType());
        json.addProperty("height", ad.getHeight());
        json.addProperty("os", ad.getOs());
        json.addProperty("position", ad.getPosition());
        json.addProperty("requestId", ad.getRequestId());
        json.addProperty("storeUrl", ad.getStoreUrl());
        json.addProperty("userAgent", ad.getUserAgent());
        json.addProperty("version", ad.getVersion());
        json.addProperty("width", ad.getWidth());
        json.addProperty("mac", MacUtil.getMacAddress(context));
        json.addProperty("imsi", MacUtil.getIMSI(context));
        json.addProperty("operator", MacUtil.getOperator(context));
        json.addProperty("dpi", MacUtil.getDpi(context));
        // The presenter is created only once the body is complete; requestAd is the only request
        // this screen makes.
        mPresenter = new AdPresenter(this, this);
        mPresenter.requestAd(json);
    }

    @Override
    public void result(AdSlotBean bean) {
        // With no data there is no image URL, so the app moves on without waiting.
        if (bean.getData() == null) {
            toMain();
            return;
        }
        // 展示广告图片2秒后进入首页
        ivAd.setImageURI(bean.getData().getImgUrl());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                toMain();
            }
        }, 2000);
    }

    @Override
    public void showToast(String msg) {
        // The message is not displayed; a failed ad request simply continues to the main screen.
        toMain();
    }

    public final void toMain() {
        // finish removes the splash from the back stack, so Back from MainActivity does not return
        // here.
        startActivity(new Intent(context, MainActivity.class));
        finish();
    }
}
