/*
 * Checks the web tab's ContentFragment: its WebView settings, the page it loads, how page progress
 * drives the progress bar and the shared loading dialog, and how its WebViewClient handles SSL
 * errors and links. Both tests switch to the tab with radio3s and then call the clients that
 * Robolectric's WebView shadow captured. The shadow only records URLs and never fetches a page.
 */
package com.alrefen.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alrefen.weather.stub.StartAppRun;
import com.alrefen.weather.ui.fragment.ContentFragment;
import com.alrefen.weather.utils.DialogUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

public class WebTest extends AppTestBase {
    @Test
    public void webTabLoadsItsPageAndDropsTheLoadingAt75() {
        MainActivity main = startApp();
        main.radio3s.performClick();
        settle();
        ContentFragment web = main.menuFragment;
        WebView view = web.webView;
        assertTrue(view.getSettings().getJavaScriptEnabled());
        assertTrue(view.getSettings().getDomStorageEnabled());
        assertEquals("https://sa.sogou.com/epidemic/index.html?type_page=jknz", shadowOf(view).getLastLoadedUrl());
        // A static field in DialogUtil. It is reset to null once the dialog is dismissed, as
        // checked below.
        Dialog loading = DialogUtil.loadingDialog;
        assertTrue(loading.isShowing());
        WebChromeClient chrome = shadowOf(view).getWebChromeClient();
        // At 50 the bar shows the progress and the dialog stays up.
        chrome.onProgressChanged(view, 50);
        assertEquals(50, web.progressBar.getProgress());
        assertEquals(View.VISIBLE, web.progressBar.getVisibility());
        assertTrue(loading.isShowing());
        // At 75 the dialog closes, its field becomes null and the bar is hidden. The cut-off
        // therefore lies above 50 and at or below 75.
        chrome.onProgressChanged(view, 75);
        assertFalse(loading.isShowing());
        assertNull(DialogUtil.loadingDialog);
        assertEquals(View.GONE, web.progressBar.getVisibility());
    }

    @Test
    public void sslErrorsCancelAndTheTwoExternalPatternsOpenOutside() {
        // Builds MainActivity directly instead of using startApp, after fixing a Beijing location.
        StartAppRun.locateIn(39.90, 116.40, "北京市", "北京市", "东城区");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.radio3s.performClick();
        settle();
        WebView view = main.menuFragment.webView;
        WebViewClient client = shadowOf(view).getWebViewClient();
        // Index 0 records cancel and index 1 records proceed. Only cancel may be called.
        final boolean[] cancelled = {false, false};
        client.onReceivedSslError(view, new SslErrorHandler() {
            @Override
            public void cancel() {
                cancelled[0] = true;
            }

            @Override
            public void proceed() {
                cancelled[1] = true;
            }
        }, null);
        assertTrue(cancelled[0]);
        assertFalse(cancelled[1]);
        // A Weixin OAuth link and a link that merely contains the xinmin.cn save page as a
        // parameter are both handed to an ACTION_VIEW intent carrying the same URL.
        for (String url : new String[]{"https://open.weixin.qq.com/connect/oauth2/authorize?appid=1",
                "https://m.example.cn/go?to=https://newsxmwb.xinmin.cn/special/classify/save.html?id=3"}) {
            assertTrue(client.shouldOverrideUrlLoading(view, url));
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(url, intent.getDataString());
        }
        // Other URLs are also claimed (true), but they load in the same WebView and start no
        // activity.
        assertTrue(client.shouldOverrideUrlLoading(view, "https://sa.sogou.com/epidemic/news.html"));
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("https://sa.sogou.com/epidemic/news.html", shadowOf(view).getLastLoadedUrl());
    }
}
