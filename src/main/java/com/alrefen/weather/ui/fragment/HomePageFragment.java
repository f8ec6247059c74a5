/*
 * Shows one city's air quality and weather: the current AQI ring, pollutant and advice, an index
 * grid, an hourly AQI histogram, the current conditions and a horizontal forecast list. getData
 * sends four presenter requests. Each matching *Response callback, on success, deletes the city's
 * stored LitePal rows, fills the views and saves the new rows. On failure it calls a dataSupport*
 * method, which reads the stored rows back and fills the same setters. The view fields are bound
 * by ButterKnife and set to null on unbind, so each setter returns early once the view is gone.
 * The presenter is created in initData or setUserVisibleHint, whichever runs first, and only that
 * call sends the first requests.
 */
package com.alrefen.weather.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alrefen.weather.R;
import com.alrefen.weather.base.BaseFragment;
import com.alrefen.weather.contract.HomeContract;
import com.alrefen.weather.presenter.HomePresenter;
import com.alrefen.weather.ui.activity.TrendsActivity;
import com.alrefen.weather.ui.adapter.IndexAdapter;
import com.alrefen.weather.ui.adapter.WeatherAdapter;
import com.alrefen.weather.ui.bean.QualityBean;
import com.alrefen.weather.ui.bean.QualityListBean;
import com.alrefen.weather.ui.bean.QualityListModelBean;
import com.alrefen.weather.ui.bean.QualityModelBean;
import com.alrefen.weather.ui.bean.WeatherAirDtoBean;
import com.alrefen.weather.ui.bean.WeatherBean;
import com.alrefen.weather.ui.bean.WeatherListBean;
import com.alrefen.weather.ui.bean.WeatherListModelBean;
import com.alrefen.weather.ui.bean.WeatherModelBean;
import com.alrefen.weather.ui.bean.WeatherQualityDtoBean;
import com.alrefen.weather.ui.bean.WeatherQualityDtosBean;
import com.alrefen.weather.utils.Utils;
import com.alrefen.weather.view.AQIHistogramView;
import com.alrefen.weather.view.CircularProgressView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * A simple {@link Fragment} subclass.
 */
public class HomePageFragment extends BaseFragment<HomePresenter> implements HomeContract.IView {

    public TextView tvRefreshTime;
    public CircularProgressView cpvIndex;
    public TextView tvPollutant;
    public TextView tvSuggest;
    public TextView tvTemperature;
    public TextView tvWeather;
    public TextView tvDesc;
    public RecyclerView rvIndex;
    public RecyclerView rvWeather;
    public AQIHistogramView aqihv;
    public ImageView bg;

    /**
     * Formats the refresh stamp that weatherResponse stores with each weather row, for example
     * "03/18 14:05".
     */
    public SimpleDateFormat sdf = new SimpleDateFormat("MM/dd HH:mm");
    public IndexAdapter indexAdapter;
    public WeatherAdapter weatherAdapter;

    /**
     * The city whose data is requested, cached and shown; values of 0 or below are replaced by 1
     * before any request.
     */
    public int cityId;
    public Unbinder unbinder;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_page;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The fragment must be made through getInstance; otherwise getArguments() returns null and
        // this line throws.
        cityId = getArguments().getInt("cityId");
        // The null check stops a second batch of requests when setUserVisibleHint has already
        // created the presenter and called getData.
        if (mPresenter == null) {
            mPresenter = new HomePresenter(getActivity(), this);
            getData();
        }

        // The index grid has three columns; the forecast list scrolls sideways.
        rvIndex.setLayoutManager(new GridLayoutManager(context, 3));
        rvWeather.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * 返回Fragment的实例
     */
    public static HomePageFragment getInstance(int cityId) {
        // The city id travels in the arguments Bundle, so it survives recreation of the fragment
        // and is read back in initData or setUserVisibleHint.
        HomePageFragment sf = new HomePageFragment();
        // 利用Bundle向Fragment中传值
        Bundle bundle = new Bundle();
        bundle.putInt("cityId", cityId);
        sf.setArguments(bundle);
        return sf;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs only the first time the page becomes visible with no presenter yet; later
        // visibility changes send no new requests.
        if (isVisibleToUser && mPresenter == null) {
            // The pager may show the page before initData has read the argument.
            cityId = getArguments().getInt("cityId");
            mPresenter = new HomePresenter(getActivity(), this);
            getData();
        }
    }

    /**
     * Switches this page to another city. For example, getData(0) becomes city 1, is stored in
     * both the field and the arguments, and the four requests go out for city 1.
     */
    public void getData(int cityId) {
        if (cityId <= 0) {
            cityId = 1;
        }
        this.cityId = cityId;
        // initData may still come (the reply can beat the page's attach) and reads the argument
        getArguments().putInt("cityId", cityId);
        Log.e("lzm", cityId + "");
        if (mPresenter == null) {
            mPresenter = new HomePresenter(getActivity(), this);
        }
        // Each request's reply arrives in its own callback below: quailtyResponse,
        // quailtyListResponse, weatherResponse and weatherListResponse.
        mPresenter.getQuality(cityId);
        mPresenter.getQualityList(cityId);
        mPresenter.getWeather(cityId);
        mPresenter.getWeatherList(cityId);
    }

    /**
     * Uses the current cityId field and needs mPresenter already created; both callers create it
     * just before calling.
     */
    public void getData() {
        if (cityId <= 0) {
            cityId = 1;
        }
        Log.e("lzm", cityId + "");
        mPresenter.getQuality(cityId);
        mPresenter.getQualityList(cityId);
        mPresenter.getWeather(cityId);
        mPresenter.getWeatherList(cityId);
    }

    /**
     * Fills every section from stored rows. Each loader queries only while its in-memory copy is
     * missing or empty, so repeated calls do not reload data that is already held.
     */
    public final void dataSupport() {
        dataSupportWeather();
        dataSupportQuality();
        dataSupportWeatherList();
        dataSupportAQI();
    }

    public QualityBean qualityBean;

    public WeatherBean weatherBean;

    /**
     * The field is set only here, because weatherResponse uses a local of the same name. Once a
     * row is found, later calls neither query nor redraw.
     */
    public final void dataSupportWeather() {
        if (weatherBean == null) {
            weatherBean = DataSupport.where("cityId = " + cityId).findFirst(WeatherBean.class);
            if (weatherBean != null) {
                Log.e("lzm", "数据库查询天气");
                setWeatherData(weatherBean);
            }
        }
    }

    public final void dataSupportQuality() {
        if (qualityBean == null) {
            qualityBean = DataSupport.where("cityId = " + cityId).findFirst(QualityBean.class);
            // The index entries are stored in their own table keyed by cityId, so they are read
            // separately and attached to the quality bean before it is shown.
            List<WeatherQualityDtosBean> weatherQualityDtos = DataSupport.where("cityId = " + cityId).find(WeatherQualityDtosBean.class);
            if (qualityBean != null) {
                qualityBean.setWeatherQualityDtos(weatherQualityDtos);
                Log.e("lzm", "数据库查询空气指数");
                setQualityData(qualityBean);
            }
        }
    }

    public List<WeatherListBean> weatherListBeanList;

    public final void dataSupportWeatherList() {
        // An empty list counts as missing, so a city with no stored forecast is queried again on
        // the next call.
        if (weatherListBeanList == null || weatherListBeanList.size() == 0) {
            weatherListBeanList = DataSupport.where("cityId = " + cityId).find(WeatherListBean.class);
            List<WeatherQualityDtoBean> weatherQualityDtoBeanList = DataSupport.where("cityId = " + cityId).find(WeatherQualityDtoBean.class);
            List<WeatherAirDtoBean> weatherAirDtoBeanList = DataSupport.where("cityId = " + cityId).find(WeatherAirDtoBean.class);
            if (weatherListBeanList != null) {
                for (int i = 0; i < weatherListBeanList.size(); i++) {
                    // Air and quality rows are attached by position only when their count equals
                    // the forecast count. For example, 7 forecast rows with 7 air rows pair row i
                    // with row i, while 6 air rows attach none.
                    if (weatherAirDtoBeanList != null && weatherAirDtoBeanList.size() == weatherListBeanList.size()) {
                        weatherListBeanList.get(i).setWeatherAirDto(weatherAirDtoBeanList.get(i));
                    }
                    if (weatherQualityDtoBeanList != null && weatherQualityDtoBeanList.size() == weatherListBeanList.size()) {
                        weatherListBeanList.get(i).setWeatherQualityDto(weatherQualityDtoBeanList.get(i));
                    }
                }
                setWeatherListData(weatherListBeanList);
            }
        }
    }

    public List<QualityListBean> qualityListBeanList;

    public final void dataSupportAQI() {
        if (qualityListBeanList == null || qualityListBeanList.size() == 0) {
            qualityListBeanList = DataSupport.where("cityId = " + cityId).find(QualityListBean.class);
            if (qualityListBeanList != null) {
                setAQIData(qualityListBeanList);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // A recreated view gets new adapters with the next data.
        indexAdapter = null;
        weatherAdapter = null;
    }

    /**
     * Wired to tv_trends by the binding class; it opens TrendsActivity for the city that is
     * currently shown.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_trends:
                startActivity(new Intent(context, TrendsActivity.class).putExtra("cityId", cityId));
                break;
        }
    }

    @Override
    public void quailtyResponse(QualityModelBean qualityModelBean) {
        // Utils.requestResult decides whether the reply counts as a success; a false result falls
        // back to the stored quality data.
        if (Utils.requestResult(context,
                qualityModelBean.getCode(),
                qualityModelBean.getMsg(),
                qualityModelBean.getHttpStatus())) {
            QualityBean data = qualityModelBean.getData();
            // The old row is found through the reply's own cityId, while the index entries below
            // are deleted by this fragment's cityId.
            QualityBean qualityBean = DataSupport.where("cityId = " + data.getCityId()).findFirst(QualityBean.class);
            if (qualityBean != null) {
                DataSupport.delete(QualityBean.class, qualityBean.getId());
            }
            // The data is shown before it is saved; its index entries are saved with the reply's
            // cityId so that dataSupportQuality can find them again.
            setQualityData(data);

            List<WeatherQualityDtosBean> weatherQualityDtos = DataSupport.where("cityId = " + cityId).find(WeatherQualityDtosBean.class);
            for (WeatherQualityDtosBean weatherQualityDtosBean : weatherQualityDtos) {
                DataSupport.delete(WeatherQualityDtosBean.class, weatherQualityDtosBean.getId());
            }

            for (WeatherQualityDtosBean dtosBean : data.getWeatherQualityDtos()) {
                dtosBean.setCityId(data.getCityId());
                dtosBean.save();
            }

            data.save();
        } else {
            dataSupportQuality();
        }
    }

    /**
     * Returns at once when the view is unbound, because ButterKnife has set cpvIndex to null.
     */
    public final void setQualityData(QualityBean data) {
        if (cpvIndex == null) return;

        // aqi must be an integer string: "57" sets the ring to 57, and a non-numeric value throws
        // NumberFormatException.
        cpvIndex.setProgress(Integer.parseInt(data.getAqi()));
        cpvIndex.setStatusText(data.getAqiLevel());
        // A forecast shown before this reply takes the ring's values in its today cell.
        WeatherQualityDtoBean today = weatherAdapter == null || weatherAdapter.getData().isEmpty() ? null : weatherAdapter.getData().get(0).getWeatherQualityDto();
        if (today != null) {
            today.setAqi(cpvIndex.getProgress() + "");
            today.setAirQuality(cpvIndex.getStatusText());
            today.save();
            weatherAdapter.notifyItemChanged(0);
        }
        tvSuggest.setText(data.getAirQuaDesc());
        tvPollutant.setText("首要污染物：" + data.getPrimary());
        // One adapter per view lifetime: it is created on the first data and refilled afterwards;
        // onDestroyView clears it so a new view binds a fresh one.
        if (indexAdapter == null) {
            indexAdapter = new IndexAdapter(data.getWeatherQualityDtos());
            indexAdapter.bindToRecyclerView(rvIndex);
        } else {
            indexAdapter.setNewData(data.getWeatherQualityDtos());
        }
    }

    @Override
    public void quailtyListResponse(QualityListModelBean qualityListModelBean) {
        if (Utils.requestResult(context,
                qualityListModelBean.getCode(),
                qualityListModelBean.getMsg(),
                qualityListModelBean.getHttpStatus())) {

            // All stored hourly rows for this city are removed before the reply's rows are saved
            // as received.
            List<QualityListBean> qualityListBeans = DataSupport.where("cityId = " + cityId).find(QualityListBean.class);
            if (qualityListBeans != null) {
                for (QualityListBean qualityListBean : qualityListBeans) {
                    DataSupport.delete(QualityListBean.class, qualityListBean.getId());
                }
            }

            for (QualityListBean qualityListBean : qualityListModelBean.getData()) {
                qualityListBean.save();
            }
            setAQIData(qualityListModelBean.getData());
        } else {
            dataSupportAQI();
        }
    }

    /**
     * Reused buffers that setAQIData clears and refills; the histogram view receives these same
     * list objects.
     */
    public List<String> timeList = new ArrayList<>();
    public List<Integer> aqiList = new ArrayList<>();

    public final void setAQIData(List<QualityListBean> data) {
        // Returns early when unbound, so the buffers keep their earlier contents.
        if (aqihv == null) return;
        timeList.clear();
        aqiList.clear();
        for (QualityListBean qualityListBean : data) {
            String time = qualityListBean.getDateTime();
            // The last two characters of dateTime are taken as the hour, so "2020031814" gives
            // "14:00". An hour without aqi gets no label, so each label stays under its value.
            if (!TextUtils.isEmpty(qualityListBean.getAqi())) {
                timeList.add(time.substring(time.length() - 2) + ":00");
                aqiList.add(Integer.parseInt(qualityListBean.getAqi()));
            }
        }
        aqihv.setAQITimeList(aqiList, timeList);
    }

    @Override
    public void weatherResponse(WeatherModelBean weatherModelBean) {
        if (Utils.requestResult(context,
                weatherModelBean.getCode(),
                weatherModelBean.getMsg(),
                weatherModelBean.getHttpStatus())) {
            WeatherBean data = weatherModelBean.getData();
            // The stamp is saved with the row, so a later fallback from storage shows the time of
            // the last successful refresh.
            data.setRefreshTime("更新时间：" + sdf.format(new Date()));
            WeatherBean weatherBean = DataSupport.where("cityId = " + weatherModelBean.getData().getCityId()).findFirst(WeatherBean.class);
            if (weatherBean != null) {
                DataSupport.delete(WeatherBean.class, weatherBean.getId());
            }
            setWeatherData(data);
            data.save();
        } else {
            dataSupportWeather();
        }
    }

    public final void setWeatherData(WeatherBean data) {
        if (tvTemperature == null) {
            return;
        }
        // curTmp is wrapped in a Double and truncated with intValue, so 12.7 shows as "12°" and
        // -3.6 as "-3°".
        tvTemperature.setText(new Double(data.getCurTmp()).intValue() + "°");

        tvRefreshTime.setText(data.getRefreshTime());
        tvWeather.setText(data.getWeather());
        // Wind direction and scale are joined with no separator, followed by the humidity as a
        // percentage.
        tvDesc.setText(data.getWindDir() + data.getWindSc() + "  湿度" + data.getHumidity() + "%");
    }

    @Override
    public void weatherListResponse(WeatherListModelBean weatherListModelBean) {
        if (Utils.requestResult(context,
                weatherListModelBean.getCode(),
                weatherListModelBean.getMsg(),
                weatherListModelBean.getHttpStatus())) {

            // Forecast, quality and air rows for this city are removed from all three tables
            // before the new ones are saved.
            List<WeatherListBean> weatherListBeans = DataSupport.where("cityId = " + cityId).find(WeatherListBean.class);
            List<WeatherQualityDtoBean> weatherQualityDtoBeans = DataSupport.where("cityId = " + cityId).find(WeatherQualityDtoBean.class);
            List<WeatherAirDtoBean> weatherAirDtoBeans = DataSupport.where("cityId = " + cityId).find(WeatherAirDtoBean.class);

            if (weatherListBeans != null) {
                for (WeatherListBean weatherListBean : weatherListBeans) {
                    DataSupport.delete(WeatherListBean.class, weatherListBean.getId());
                }
            }

            if (weatherQualityDtoBeans != null) {
                for (WeatherQualityDtoBean weatherQualityDtoBean : weatherQualityDtoBeans) {
                    DataSupport.delete(WeatherQualityDtoBean.class, weatherQualityDtoBean.getId());
                }
            }

            if (weatherAirDtoBeans != null) {
                for (WeatherAirDtoBean weatherAirDtoBean : weatherAirDtoBeans) {
                    DataSupport.delete(WeatherAirDtoBean.class, weatherAirDtoBean.getId());
                }
            }

            // A null item leaves the loop. Items before it are saved, but setWeatherListData is
            // never called.
            for (int i = 0; i < weatherListModelBean.getData().size(); i++) {
                WeatherListBean weatherListBean = weatherListModelBean.getData().get(i);
                if (weatherListBean == null) return;

                try {
                    Calendar cal = Calendar.getInstance();
                    // dateTime is read with sdf1's yyyy/MM/dd pattern; a date that falls on a
                    // Friday gives DAY_OF_WEEK 6, which getWeek turns into "周五".
                    cal.setTime(sdf1.parse(weatherListBean.getDateTime()));
                    int w = cal.get(Calendar.DAY_OF_WEEK);
                    // Today's entry copies its AQI from the ring view. A quality reply that comes
                    // later updates it in setQualityData.
                    if (i == 0) {
                        weatherListModelBean.getData().get(i).setToday("今天");
                        WeatherQualityDtoBean weatherQualityDto = weatherListModelBean.getData().get(i).getWeatherQualityDto();
                        if (weatherQualityDto != null && cpvIndex != null) {
                            weatherQualityDto.setAqi(cpvIndex.getProgress() + "");
                            weatherQualityDto.setAirQuality(cpvIndex.getStatusText());
                            weatherListModelBean.getData().get(i).setWeatherQualityDto(weatherQualityDto);
                        }

                    } else if (i == 1) {
                        weatherListModelBean.getData().get(i).setToday("明天");
                    } else {
                        // Entries from index 2 onward get a weekday name; index 0 and index 1 get
                        // fixed labels.
                        weatherListModelBean.getData().get(i).setToday(getWeek(w));
                    }
                } catch (ParseException e) {
                    // On a parse error the entry keeps no label, but it is still saved and shown.
                    e.printStackTrace();
                }

                // The nested beans are stored in their own tables with the forecast's cityId,
                // which is how dataSupportWeatherList finds them again.
                WeatherQualityDtoBean weatherQualityDto = weatherListModelBean.getData().get(i).getWeatherQualityDto();
                if (weatherQualityDto != null) {
                    weatherQualityDto.setCityId(weatherListBean.getCityId());
                    weatherQualityDto.save();
                }
                WeatherAirDtoBean weatherAirDto = weatherListModelBean.getData().get(i).getWeatherAirDto();
                if (weatherAirDto != null) {
                    weatherAirDto.setCityId(weatherListBean.getCityId());
                    weatherAirDto.save();
                }
                weatherListBean.save();
            }
            setWeatherListData(weatherListModelBean.getData());
        } else {
            dataSupportWeatherList();
        }
    }

    /**
     * Pattern used to parse each forecast entry's dateTime.
     */
    public SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy/MM/dd");

    /**
     * Returns early when unbound; otherwise it creates the adapter once and replaces its data on
     * later calls, and setQualityData reads item 0 from this adapter.
     */
    public final void setWeatherListData(List<WeatherListBean> data) {
        if (rvWeather == null) return;
        if (weatherAdapter == null) {
            weatherAdapter = new WeatherAdapter(data);
            weatherAdapter.bindToRecyclerView(rvWeather);
        } else {
            weatherAdapter.setNewData(data);
        }
    }

    /**
     * The message is ignored; the page shows whatever is stored for cityId instead.
     */
    @Override
    public void showToast(String msg) {
        dataSupport();
    }

    /**
     * Maps Calendar DAY_OF_WEEK values 1 (Sunday) through 7 (Saturday) to weekday names; any other
     * value gives "0".
     */
    public String getWeek(int w) {
        String week = "0";
        switch (w) {
            case 1:
                week = "周日";
                break;
            case 2:
                week = "周一";
                break;
            case 3:
                week = "周二";
                break;
            case 4:
                week = "周三";
                break;
            case 5:
                week = "周四";
                break;
            case 6:
                week = "周五";
                break;
            case 7:
                week = "周六";
                break;
        }
        return week;
    }
}
