/*
 * Connects MyFragment's view to its tvClear field and its click handler. The constructor looks up
 * tv_clear and twelve rows, and any missing id makes it throw. It puts a debouncing listener on
 * each row and keeps each row view in a field. unbind uses those fields to remove every listener,
 * then drops the target, so a second unbind is rejected. The fragment must call unbind before its
 * view goes away, or the listeners keep a reference back to it.
 */
package com.alrefen.weather.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrefen.weather.R;

/**
 * Binds MyFragment's tvClear and twelve clickable rows. Every row forwards its click to
 * onViewClicked, which tells the rows apart by view id.
 */
public class MyFragment_ViewBinding<T extends MyFragment> implements Unbinder {
  /**
   * Non-null only while the binding is live; unbind checks it first and clears it last.
   */
  public T target;

  /**
   * One field per clickable row, kept only so unbind can take its listener off; the numbered names
   * and the Rl names serve exactly the same purpose.
   */
  public View view2131296419;

  public View view2131296411;

  public View view2131296420;

  public View view2131296421;

  public View view2131296422;

  public View view2131296416;

  public View view2131296412;

  public View view2131296414;

  public View view2131296415;

  public View viewRlLogin;

  public View viewRlUserName;

  public View viewRlAvatar;

  @UiThread
  public MyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A type-checked lookup: if tv_clear is not a TextView it throws instead of assigning a wrong
    // type.
    target.tvClear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'tvClear'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_share, "method 'onViewClicked'");
    view2131296419 = view;
    // The debouncing listener ignores a second click that arrives before the first has finished on
    // the main thread, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed on rather than a fixed id, and onViewClicked tells the rows
        // apart by its id.
        target.onViewClicked(clickedView);
      }
    });
    // Each remaining row follows the same steps: find it, store it in its own field, then attach a
    // listener that forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_about, "method 'onViewClicked'");
    view2131296411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_opinion, "method 'onViewClicked'");
    view2131296420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_agreement, "method 'onViewClicked'");
    view2131296421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_secret, "method 'onViewClicked'");
    view2131296422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clear, "method 'onViewClicked'");
    view2131296416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_aqi, "method 'onViewClicked'");
    view2131296412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_standard, "method 'onViewClicked'");
    view2131296414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_method, "method 'onViewClicked'");
    view2131296415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_login, "method 'onViewClicked'");
    viewRlLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_name, "method 'onViewClicked'");
    viewRlUserName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_avatar, "method 'onViewClicked'");
    viewRlAvatar = view;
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
    // Guards against a second unbind, because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fragment stops referring to a view that is being torn down.
    target.tvClear = null;

    // Removing each listener breaks its captured reference to the fragment, and clearing the field
    // means the binder no longer holds any views.
    view2131296419.setOnClickListener(null);
    view2131296419 = null;
    view2131296411.setOnClickListener(null);
    view2131296411 = null;
    view2131296420.setOnClickListener(null);
    view2131296420 = null;
    view2131296421.setOnClickListener(null);
    view2131296421 = null;
    view2131296422.setOnClickListener(null);
    view2131296422 = null;
    view2131296416.setOnClickListener(null);
    view2131296416 = null;
    view2131296412.setOnClickListener(null);
    view2131296412 = null;
    view2131296414.setOnClickListener(null);
    view2131296414 = null;
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
    viewRlLogin.setOnClickListener(null);
    viewRlLogin = null;
    viewRlUserName.setOnClickListener(null);
    viewRlUserName = null;
    viewRlAvatar.setOnClickListener(null);
    viewRlAvatar = null;

    // Done last so that a later unbind fails at the guard above.
    this.target = null;
  }
}
