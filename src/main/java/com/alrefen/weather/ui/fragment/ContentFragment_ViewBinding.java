/*
 * Binds a ContentFragment's webView and progressBar to the views found in its layout, and clears
 * them again on unbind. The constructor fails with an error naming the field if either view is
 * missing or has the wrong type. unbind may run only once; a second call finds target null and
 * throws.
 */
package com.alrefen.weather.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrefen.weather.R;

public class ContentFragment_ViewBinding<T extends ContentFragment> implements Unbinder {
  public T target;

  @UiThread
  public ContentFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;
    target.progressBar = null;

    this.target = null;
  }
}
