/*
 * Connects SortFragment's map view, three lists and time label to its fields, and sends clicks on
 * the time label and three map buttons to onViewClicked. tv_time is both a field and a click
 * source, so it is found once, cast for the field and kept for removing its listener. unbind nulls
 * the five fragment fields, removes the four listeners and clears target, after which another
 * unbind throws IllegalStateException.
 */
package com.alrefen.weather.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.alrefen.weather.R;

/**
 * Binds SortFragment's map, three RecyclerViews and tvTime. tv_time, btn_scale_large, btn_origin
 * and btn_scale_small send their clicks to onViewClicked.
 */
public class SortFragment_ViewBinding<T extends SortFragment> implements Unbinder {
  public T target;

  /**
   * Only the four views with listeners are kept here; the map and the lists need no field because
   * unbind just nulls them on the target.
   */
  public View view2131296602;

  public View view2131296401;

  public View view2131296403;

  public View view2131296402;

  @UiThread
  public SortFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    target.rvStatus = Utils.findRequiredViewAsType(source, R.id.rv_status, "field 'rvStatus'", RecyclerView.class);
    // Found as a plain View first so the same instance serves both the field and the listener;
    // castView throws if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    view2131296602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rvTime = Utils.findRequiredViewAsType(source, R.id.rv_time, "field 'rvTime'", RecyclerView.class);
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
    // The scale and origin buttons get no fragment field, so onViewClicked can reach them only
    // through the view it is given.
    view = Utils.findRequiredView(source, R.id.btn_scale_large, "method 'onViewClicked'");
    view2131296401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_origin, "method 'onViewClicked'");
    view2131296403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_scale_small, "method 'onViewClicked'");
    view2131296402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the references are dropped; nothing here calls into the MapView itself.
    target.map = null;
    target.rvStatus = null;
    target.tvTime = null;
    target.rvTime = null;
    target.rvType = null;

    view2131296602.setOnClickListener(null);
    view2131296602 = null;
    view2131296401.setOnClickListener(null);
    view2131296401 = null;
    view2131296403.setOnClickListener(null);
    view2131296403 = null;
    view2131296402.setOnClickListener(null);
    view2131296402 = null;

    this.target = null;
  }
}
