/*
 * Binds a PDFActivity's title text and PDFView from source and sends clicks on R.id.iv_back to
 * target.onViewClicked, which takes no arguments. unbind nulls those fields and removes the back
 * listener; a repeat call throws IllegalStateException because target is already null.
 */
package com.alrefen.weather.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrefen.weather.R;

import com.github.barteksc.pdfviewer.PDFView;

public class PDFActivity_ViewBinding<T extends PDFActivity> implements Unbinder {
  public T target;

  /**
   * The back view has no field in the activity, so unbind relies on this reference to drop its
   * listener.
   */
  public View view2131296469;

  @UiThread
  public PDFActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdf_view, "field 'pdfView'", PDFView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.pdfView = null;

    view2131296469.setOnClickListener(null);
    view2131296469 = null;

    this.target = null;
  }
}
