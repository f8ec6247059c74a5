/*
 * Binds ViewPagerFragment's view fields by id and routes add-button clicks to onViewClicked
 * through a debouncing listener. On unbind it nulls those fields and detaches the listener; a
 * second unbind throws.
 */
package com.alrefen.weather.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrefen.weather.R;

public class ViewPagerFragment_ViewBinding<T extends ViewPagerFragment> implements Unbinder {
  public T target;

  /**
   * Holds the add button so unbind can remove its click listener after the target's field has been
   * cleared.
   */
  public View view2131296391;

  @UiThread
  public ViewPagerFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // The required-view lookups throw when the id is absent from the layout, naming the field in
    // the message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    view2131296391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.ivAdd = null;
    target.tvLocation = null;

    view2131296391.setOnClickListener(null);
    view2131296391 = null;

    this.target = null;
  }
}
