/*
 * Binds HomePageFragment to its inflated layout. The constructor looks up each required view by
 * id, stores it in the matching fragment field and routes clicks on tv_trends to onViewClicked.
 * unbind sets those fields back to null and removes the click listener, so the fragment's null
 * checks stop later updates to a destroyed view.
 */
package com.alrefen.weather.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrefen.weather.R;
import com.alrefen.weather.view.AQIHistogramView;
import com.alrefen.weather.view.CircularProgressView;

public class HomePageFragment_ViewBinding<T extends HomePageFragment> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  public T target;

  /**
   * Kept so that unbind can remove the listener it set.
   */
  public View viewOnClick;

  @UiThread
  public HomePageFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks the id or the view has another type; the
    // quoted name appears in that error.
    target.tvRefreshTime = Utils.findRequiredViewAsType(source, R.id.tv_refresh_time, "field 'tvRefreshTime'", TextView.class);
    target.cpvIndex = Utils.findRequiredViewAsType(source, R.id.cpv_index, "field 'cpvIndex'", CircularProgressView.class);
    target.tvPollutant = Utils.findRequiredViewAsType(source, R.id.tv_pollutant, "field 'tvPollutant'", TextView.class);
    target.tvSuggest = Utils.findRequiredViewAsType(source, R.id.tv_suggest, "field 'tvSuggest'", TextView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
    target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'tvWeather'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.rvIndex = Utils.findRequiredViewAsType(source, R.id.rv_index, "field 'rvIndex'", RecyclerView.class);
    target.rvWeather = Utils.findRequiredViewAsType(source, R.id.rv_weather, "field 'rvWeather'", RecyclerView.class);
    target.aqihv = Utils.findRequiredViewAsType(source, R.id.aqihv, "field 'aqihv'", AQIHistogramView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", ImageView.class);
    viewOnClick = Utils.findRequiredView(source, R.id.tv_trends, "method 'onViewClicked'");
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so only one TrendsActivity starts.
    viewOnClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // After this, setQualityData, setAQIData, setWeatherData and setWeatherListData return early
    // for this fragment.
    target.tvRefreshTime = null;
    target.cpvIndex = null;
    target.tvPollutant = null;
    target.tvSuggest = null;
    target.tvTemperature = null;
    target.tvWeather = null;
    target.tvDesc = null;
    target.rvIndex = null;
    target.rvWeather = null;
    target.aqihv = null;
    target.bg = null;

    viewOnClick.setOnClickListener(null);
    viewOnClick = null;

    this.target = null;
  }
}
