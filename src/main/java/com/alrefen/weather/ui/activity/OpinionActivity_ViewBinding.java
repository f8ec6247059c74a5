/*
 * Attaches an OpinionActivity to its layout: the constructor finds the title, the right-hand text
 * and both edit fields and stores them in the activity. It sends clicks on R.id.tv_right and
 * R.id.iv_back to target.onViewClicked, where the view ID chooses the action, and each click goes
 * through a DebouncingOnClickListener. unbind clears the fields and both listeners, and it throws
 * if called a second time.
 */
package com.alrefen.weather.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrefen.weather.R;

public class OpinionActivity_ViewBinding<T extends OpinionActivity> implements Unbinder {
  public T target;

  /**
   * The view also stored as tvRight, kept here so its listener can be removed in unbind.
   */
  public View view2131296594;

  /**
   * The back view, which has no field in the activity.
   */
  public View view2131296469;

  @UiThread
  public OpinionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // One lookup serves both the field and the click binding, so the same view object is cast and
    // listened to.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131296594 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvRight = null;
    target.etContent = null;
    target.etPhone = null;

    view2131296594.setOnClickListener(null);
    view2131296594 = null;
    view2131296469.setOnClickListener(null);
    view2131296469 = null;

    this.target = null;
  }
}
