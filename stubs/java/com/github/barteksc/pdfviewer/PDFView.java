// Stand-in for android-pdf-viewer (com.github.barteksc.pdfviewer.PDFView): no renderer; load() counts the
// asset's page objects and the view paints a white page with the page number.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnDrawListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int pageCount;
    private int currentPage;
    private OnDrawListener drawListener;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
    }

    public Configurator fromAsset(String assetName) {
        return new Configurator(assetName);
    }

    public int getPageCount() {
        return pageCount;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.WHITE);
        canvas.drawText("第 " + (currentPage + 1) + " / " + pageCount + " 页", getWidth() / 2f, getHeight() / 2f, paint);
        if (drawListener != null) {
            // Passes the view's own size and a page that never changes; the library passes the
            // size of the page being drawn.
            drawListener.onLayerDrawn(canvas, getWidth(), getHeight(), currentPage);
        }
    }

    public class Configurator {
        private final String assetName;
        private OnPageChangeListener pageChangeListener;
        private OnLoadCompleteListener loadCompleteListener;
        private OnDrawListener onDrawListener;

        Configurator(String assetName) {
            this.assetName = assetName;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            pageChangeListener = listener;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            loadCompleteListener = listener;
            return this;
        }

        /**
         * Ignored: this view never changes page, while the library lets the user swipe between
         * pages when this is enabled.
         */
        public Configurator enableSwipe(boolean enableSwipe) {
            return this;
        }

        public Configurator onDraw(OnDrawListener listener) {
            onDrawListener = listener;
            return this;
        }

        /**
         * Reads and counts on the calling thread and calls the listeners before returning; the
         * library decodes in the background and calls onLoad later.
         */
        public void load() {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = getContext().getAssets().open(assetName)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
            } catch (IOException e) {
                Log.e("PDFView", "load pdf error", e);
                return;
            }
            // page objects are "/Type /Page"; the page tree nodes are "/Type /Pages"
            Matcher m = Pattern.compile("/Type\\s*/Page(?![A-Za-z])").matcher(new String(out.toByteArray(), StandardCharsets.ISO_8859_1));
            int count = 0;
            while (m.find()) {
                count++;
            }
            pageCount = count;
            currentPage = 0;
            drawListener = onDrawListener;
            invalidate();
            if (loadCompleteListener != null) {
                loadCompleteListener.loadComplete(count);
            }
            if (pageChangeListener != null) {
                pageChangeListener.onPageChanged(0, count);
            }
        }
    }
}
