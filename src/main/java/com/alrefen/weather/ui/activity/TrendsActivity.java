/*
 * Shows air-quality trends for the city passed as the cityId extra, or 0 if absent. On start it
 * loads the quality list and draws its AQI values in AQIHistogramView with hour labels. Choosing a
 * pollutant in the type grid or switching the time radio group calls getDetail, which requests
 * detail data for the selected pollutant and time scale. quailtyDetailResponse then redraws the
 * histogram and fills the index list.
 */
package com.alrefen.weather.ui.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alrefen.weather.R;
import com.alrefen.weather.base.BaseActivity;
import com.alrefen.weather.contract.TrendsContract;
import com.alrefen.weather.presenter.TrendsPresenter;
import com.alrefen.weather.ui.adapter.IndexAdapter1;
import com.alrefen.weather.ui.adapter.MapTypeAdapter;
import com.alrefen.weather.ui.bean.QualityDetailBean;
import com.alrefen.weather.ui.bean.QualityDetailModelBean;
import com.alrefen.weather.ui.bean.QualityListBean;
import com.alrefen.weather.ui.bean.QualityListModelBean;
import com.alrefen.weather.utils.Utils;
import com.alrefen.weather.view.AQIHistogramView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 空气质量趋势
 */
public class TrendsActivity extends BaseActivity<TrendsPresenter> implements TrendsContract.IView {

    public AQIHistogramView aqihv;
    public RadioButton rbHour;
    public RecyclerView rvIndex;
    public MapTypeAdapter typeAdapter;
    public IndexAdapter1 indexAdapter;
    public int cityId;
    /**
     * Grid positions index into this list, so position 0 sends AQI and 6 sends CO. Its size also
     * sets the grid's span count.
     */
    public List<String> types = new ArrayList<>(Arrays.asList("AQI", "PM2.5", "PM10", "O3", "NO2", "SO2", "CO"));

    @Override
    public int initLayout() {
        return R.layout.activity_trends;
    }

    @Override
    public void initData() {
        cityId = getIntent().getIntExtra("cityId", 0);
        aqihv = findViewById(R.id.aqihv);
        rbHour = findViewById(R.id.rb_hour);
        rvIndex = findViewById(R.id.rv_index);
        ((TextView) findViewById(R.id.tv_title)).setText("空气质量趋势");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView rvType = findViewById(R.id.rv_type);
        // item_map_type rows are match_parent wide: one cell each, all seven in a row
        rvType.setLayoutManager(new GridLayoutManager(context, types.size()));
        typeAdapter = new MapTypeAdapter(types);
        typeAdapter.bindToRecyclerView(rvType);
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // setSelectPos runs before getDetail, which reads typeAdapter.selectPos to choose
                // the pollutant.
                typeAdapter.setSelectPos(position);
                getDetail();
            }
        });
        ((RadioGroup) findViewById(R.id.rg_time)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Fires for any button; getDetail reads rbHour at call time, and any other checked
                // button means the daily scale.
                getDetail();
            }
        });
        rvIndex.setLayoutManager(new LinearLayoutManager(context));
        // Starts empty; each detail response replaces its rows with that response's
        // weatherQualityDtos.
        indexAdapter = new IndexAdapter1(new ArrayList<QualityDetailBean.WeatherQualityDtosBean>());
        indexAdapter.bindToRecyclerView(rvIndex);
        mPresenter = new TrendsPresenter(this, this);
        // Only the list is requested on start; no detail request is made until a type or time
        // scale is chosen.
        mPresenter.getQualityList(cityId);
    }

    /**
     * 时间尺度（每小时/每日）和污染物名称原样发送
     */
    public final void getDetail() {
        // For example, hour checked with grid position 1 sends 每小时 and PM2.5.
        mPresenter.getQualityDetail(cityId, rbHour.isChecked() ? "每小时" : "每日", types.get(typeAdapter.selectPos));
    }

    @Override
    public void quailtyListResponse(QualityListModelBean bean) {
        if (Utils.requestResult(context, bean.getCode(), bean.getMsg(), bean.getHttpStatus())) {
            List<Integer> aqiList = new ArrayList<>();
            List<String> timeList = new ArrayList<>();
            // Each label is the last two characters of dateTime plus :00, so a value ending in 09
            // shows 09:00. An entry with an empty aqi keeps its label but adds no value. A
            // dateTime shorter than two characters, or a non-numeric aqi, throws.
            for (QualityListBean qualityListBean : bean.getData()) {
                String time = qualityListBean.getDateTime();
                timeList.add(time.substring(time.length() - 2) + ":00");
                if (!TextUtils.isEmpty(qualityListBean.getAqi()))
                    aqiList.add(Integer.parseInt(qualityListBean.getAqi()));
            }
            aqihv.setAQITimeList(aqiList, timeList);
        }
    }

    @Override
    public void quailtyDetailResponse(QualityDetailModelBean bean) {
        if (Utils.requestResult(context, bean.getCode(), bean.getMsg(), bean.getHttpStatus())) {
            List<Integer> valueList = new ArrayList<>();
            List<String> timeList = new ArrayList<>();
            // dateTime结尾两位：每小时为小时，每日为日期
            for (QualityDetailBean.AirQualityDtosBean dto : bean.getData().getAirQualityDtos()) {
                String time = dto.getDateTime();
                // rbHour is read when the response arrives, not when the request was made.
                timeList.add(time.substring(time.length() - 2) + (rbHour.isChecked() ? ":00" : "日"));
                // Values may be decimal strings and are rounded to the nearest int, so 12.5
                // becomes 13 and 12.4 becomes 12; a non-numeric value makes parseDouble throw.
                valueList.add((int) Math.round(Double.parseDouble(dto.getHistogramValue())));
            }
            aqihv.setAQITimeList(valueList, timeList);
            indexAdapter.setNewData(bean.getData().getWeatherQualityDtos());
        }
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
