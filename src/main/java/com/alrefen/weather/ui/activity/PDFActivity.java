/*
 * Displays a PDF bundled in the app's assets: initData takes the title and the asset file name
 * from the launching intent extras "title" and "aqi" and passes the name to displayFromAssets.
 * That method builds a PDFView configurator, registers this activity for page-change,
 * load-complete and draw callbacks, enables swiping and starts loading. The back view, bound in
 * PDFActivity_ViewBinding, calls onViewClicked, which closes the screen.
 */
package com.alrefen.weather.ui.activity;

import android.graphics.Canvas;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnDrawListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.alrefen.weather.R;
import com.alrefen.weather.base.BaseActivity;

public class PDFActivity extends BaseActivity
        implements OnPageChangeListener, OnLoadCompleteListener, OnDrawListener {

    public TextView tvTitle;
    public PDFView pdfView;
    /**
     * The asset name from the "aqi" extra, opened from the assets folder by fromAsset.
     */
    public String apiName;

    @Override
    public int initLayout() {
        return R.layout.activity_pdf;
    }

    @Override
    public void initData() {
        tvTitle.setText(getIntent().getStringExtra("title"));
        apiName = getIntent().getStringExtra("aqi");
        displayFromAssets(apiName);
    }


    /**
     * 加载本地assets
     *
     * @param assetFileName
     */
    public final void displayFromAssets(String assetFileName) {
        /**
         *  配置PDF
         */
        PDFView.Configurator configurator = pdfView.fromAsset(assetFileName);
        //1.监听改变
        configurator.onPageChange(this);
        //2.监听load完成
        configurator.onLoad(this);
        //3.是否允许可以滑动
        configurator.enableSwipe(true);
        // All settings are applied to the configurator before load, which starts rendering with
        // the settings given so far.
        configurator.onDraw(this);
        configurator.load();


    }


    /**
     * 滑动改变
     *
     * @param page
     * @param pageCount
     */
    @Override
    public void onPageChanged(int page, int pageCount) {
    }

    /**
     * 加载完成
     *
     * @param nbPages
     */
    @Override
    public void loadComplete(int nbPages) {
    }

    /**
     * pdf绘制回调
     */
    @Override
    public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void onViewClicked() {
        finish();
    }
}
