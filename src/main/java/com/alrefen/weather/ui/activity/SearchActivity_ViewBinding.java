/*
 * Attaches a SearchActivity to its layout: the constructor looks up the input, the history title
 * and flow layout, the hot-history container, the result list and the root container under source,
 * and stores each in the activity. It then routes clicks on R.id.tv_cancel and
 * R.id.iv_delete_history to target.onViewClicked. Each lookup must find a view of the stated type
 * or binding fails, and the quoted description names the field in that failure. unbind nulls the
 * six fields and both listeners, and it can run only once, since it clears target.
 */
package com.alrefen.weather.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import com.alrefen.weather.R;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.library.AutoFlowLayout;

/**
 * Binds the search screen's views and sends both clickable views to onViewClicked, which tells
 * them apart by ID. R.id.tv_cancel is the back action there.
 */
public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  /**
   * Cleared at the end of unbind; the null check at the start of unbind is what rejects a repeat
   * call.
   */
  public T target;

  /**
   * The cancel view, held only so unbind can detach its listener.
   */
  public View view2131296569;

  /**
   * The delete-history view has no field in the activity, so this is the only reference to it.
   */
  public View view2131296394;

  @UiThread
  public SearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.historySer = Utils.findRequiredViewAsType(source, R.id.history_ser, "field 'historySer'", TextView.class);
    target.aflHistoryContent = Utils.findRequiredViewAsType(source, R.id.afl_history_content, "field 'aflHistoryContent'", AutoFlowLayout.class);
    target.llSearchHotHistory = Utils.findRequiredViewAsType(source, R.id.ll_search_hot_history, "field 'llSearchHotHistory'", LinearLayout.class);
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view2131296569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_history, "method 'onViewClicked'");
    view2131296394 = view;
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

    target.etContent = null;
    target.historySer = null;
    target.aflHistoryContent = null;
    target.llSearchHotHistory = null;
    target.rvSearch = null;
    target.container = null;

    view2131296569.setOnClickListener(null);
    view2131296569 = null;
    view2131296394.setOnClickListener(null);
    view2131296394 = null;

    this.target = null;
  }
}
