/*
 * Shows a map of air-quality readings for the cities in view, with one coloured marker per city
 * for the pollutant the user has picked. initData sets up the map, the legend lists and the
 * pollutant selector, and starts continuous device location. The first good fix centres the map
 * and calls requestData, and every camera move that finishes calls it again. requestData asks the
 * presenter for cities inside the screen's corner coordinates, and the presenter answers through
 * response. response stores dataList and calls setData, which rebuilds all markers through
 * setMarkerOptions using the shared type index.
 */
package com.alrefen.weather.ui.fragment;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.VisibleRegion;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alrefen.weather.R;
import com.alrefen.weather.base.BaseFragment;
import com.alrefen.weather.contract.MapContract;
import com.alrefen.weather.presenter.MapPresenter;
import com.alrefen.weather.ui.adapter.AQIStatusAdapter;
import com.alrefen.weather.ui.adapter.MapTypeAdapter;
import com.alrefen.weather.ui.adapter.SpinnerAdapter;
import com.alrefen.weather.ui.bean.AQIStatusBean;
import com.alrefen.weather.ui.bean.MapCityBean;
import com.alrefen.weather.utils.Utils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Acts as the map's location source, so the blue dot is fed by hand through mListener rather than
 * by the map itself. It also listens for location fixes and takes presenter results through
 * response.
 */
public class SortFragment extends BaseFragment<MapPresenter> implements LocationSource, AMapLocationListener, MapContract.IView {
    /**
     * Bound by ButterKnife in onCreateView. It must get every lifecycle call (create, resume,
     * pause, save, destroy) passed on from this fragment.
     */
    @BindView(R.id.map)
    public MapView map;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, after
     * map.onDestroy has run.
     */
    public Unbinder unbinder;
    @BindView(R.id.rv_status)
    public RecyclerView rvStatus;

    /**
     * Taken from the MapView in initData, so it is null until initData has run.
     */
    public AMap aMap;
    /**
     * Holds the markers now on the map. setData removes each one and clears the list before
     * drawing, so only the latest set stays visible.
     */
    public ArrayList<Marker> MarkerList = new ArrayList<>();
    /**
     * Created and started in initLoc, and released in onDestroy.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Set by activate and cleared by deactivate. The first good fix is passed to it so the map
     * draws the location dot.
     */
    public LocationSource.OnLocationChangedListener mListener = null;
    /**
     * Stays true until the first good fix. That fix is the only one that moves the camera and sets
     * location, so later fixes every two seconds do not pull the map back while the user pans.
     */
    public boolean isFirstLoc = true;
    /**
     * Holds the fix that first centred the map; later fixes do not replace it. It stays null until
     * then, which btn_origin checks.
     */
    public AMapLocation location;
    @BindView(R.id.rv_time)
    public RecyclerView rvTime;
    /**
     * Its isGone flag tracks whether rvTime is hidden; onViewClicked flips the flag and the
     * visibility together.
     */
    public SpinnerAdapter spinnerAdapter1;
    @BindView(R.id.rv_type)
    public RecyclerView rvType;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    /**
     * The city list from the latest good response. It stays null until one arrives, so setData
     * draws nothing before that.
     */
    public List<MapCityBean.DataBean> dataList;
    /**
     * Index of the chosen pollutant, in the order of the types list: 0 AQI, 1 PM2.5, 2 PM10, 3 O3,
     * 4 NO2, 5 SO2, 6 CO. It starts at 0, so AQI is shown first. The same index picks the getter
     * in setData and the colour thresholds in setMarkerOptions.
     */
    public int type;

    @Override
    public void initData(Bundle savedInstanceState) {
        // The MapView needs onCreate, with the saved state, before getMap or any other use.
        map.onCreate(savedInstanceState);
        aMap = map.getMap();
        UiSettings uiSettings = aMap.getUiSettings();

        // Registering this fragment as the location source means that enabling the location layer
        // below makes the map call activate and hand over the listener.
        aMap.setLocationSource(this);
        uiSettings.setMyLocationButtonEnabled(false);
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setLogoBottomMargin(-150);//隐藏logo
        // 设置比例尺是否可用
        uiSettings.setScaleControlsEnabled(true);
        // Must follow setLocationSource so that activate is called on this fragment.
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false

        // A custom icon with a transparent fill and edge draws the dot with no accuracy circle.
        MyLocationStyle myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.location_marker));
        //隐去定位蓝点的精度圆圈的填充色
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        //取消设定定位蓝点的精度圆圈的边框色，其实就是隐去
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        aMap.setMyLocationStyle(myLocationStyle);
        // Starts the location client. Fixes arrive later in onLocationChanged.
        initLoc();

        rvStatus.setLayoutManager(new LinearLayoutManager(context));
        // Six legend rows whose colours appear in the same order as the bands that
        // setMarkerOptions applies, from best to worst.
        List<AQIStatusBean> aqiStatusBeans = new ArrayList<>();
        aqiStatusBeans.add(new AQIStatusBean(R.color.optimumColor, "优"));
        aqiStatusBeans.add(new AQIStatusBean(R.color.goodColor, "良"));
        aqiStatusBeans.add(new AQIStatusBean(R.color.lightPolluteColor, "轻度污染"));
        aqiStatusBeans.add(new AQIStatusBean(R.color.mediumPolluteColor, "中度污染"));
        aqiStatusBeans.add(new AQIStatusBean(R.color.severePolluteColor, "重度污染"));
        aqiStatusBeans.add(new AQIStatusBean(R.color.veryPollute, "严重污染"));

        AQIStatusAdapter aqiStatusAdapter = new AQIStatusAdapter(aqiStatusBeans);
        aqiStatusAdapter.bindToRecyclerView(rvStatus);

        rvTime.setLayoutManager(new LinearLayoutManager(context));
        // Only the visibility of this list is handled here, through tv_time in onViewClicked. No
        // item click listener is set on spinnerAdapter1 in this method.
        List<String> times = new ArrayList<>();
        times.add("每小时");
        times.add("每日");
        spinnerAdapter1 = new SpinnerAdapter(times);
        spinnerAdapter1.bindToRecyclerView(rvTime);

        rvType.setLayoutManager(new LinearLayoutManager(context));
        // The position of each label is the value stored in type, so reordering this list changes
        // which getter and which thresholds a label selects.
        List<String> types = new ArrayList<>();
        types.add("AQI");
        types.add("PM2.5");
        types.add("PM10");
        types.add("O3");
        types.add("NO2");
        types.add("SO2");
        types.add("CO");
        MapTypeAdapter mapTypeAdapter = new MapTypeAdapter(types);
        mapTypeAdapter.bindToRecyclerView(rvType);
        // Picking a pollutant redraws at once from the data already held; no new request is made.
        mapTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                type = position;
                mapTypeAdapter.setSelectPos(position);
                setData();
            }
        });


        // Must exist before the camera listener below can call requestData.
        mPresenter = new MapPresenter(getActivity(), this);
        // Both user gestures and code moves (moveCamera, animateCamera) end in
        // onCameraChangeFinish, so panning, zooming, the zoom buttons and btn_origin all fetch
        // data for the new view.
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                requestData();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sort;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the view from getLayoutId, and the @BindView fields are only
        // filled after bind runs on that view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The MapView goes with the view, while the field is still bound.
        map.onDestroy();
        unbinder.unbind();
    }

    /**
     * 定位
     */
    public final void initLoc() {
        // Sets up a client that keeps reporting fixes to onLocationChanged about every 2000 ms in
        // high-accuracy mode. Only the first good fix moves the map, because isFirstLoc is cleared
        // after it.
        mLocationClient = new AMapLocationClient(context);
        mLocationClient.setLocationListener(this);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置需要返回地址信息
        mLocationOption.setNeedAddress(true);
        //持续定位
        mLocationOption.setOnceLocation(false);
        //主动刷新WiFi扫描
        mLocationOption.setWifiActiveScan(true);
        //关闭模拟位置
        mLocationOption.setMockEnable(false);
        //定位时间间隔 2秒
        mLocationOption.setInterval(2000);
        // The options only take effect once they are set on the client, which must happen before
        // startLocation.
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                double latitude = amapLocation.getLatitude();//获取纬度

                double longitude = amapLocation.getLongitude();//获取经度
                amapLocation.getAccuracy();//获取精度信息
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(amapLocation.getTime());
                df.format(date);//定位时间
                amapLocation.getAddress();//地址，如果option中设置isNeedAddress为false，则没有此结果，网络定位结果中会有地址信息，GPS定位不返回地址信息。
                amapLocation.getCountry();//国家信息
                amapLocation.getProvince();//省信息
                amapLocation.getCity();//城市信息
                amapLocation.getDistrict();//城区信息
                amapLocation.getStreet();//街道信息
                amapLocation.getStreetNum();//街道门牌号信息
                amapLocation.getCityCode();//城市编码
                amapLocation.getAdCode();//地区编码
                // 如果不设置标志位，此时再拖动地图时，它会不断将地图移动到当前的位置
                if (isFirstLoc) {
                    // Zooms first, then recentres; changeLatLng keeps the zoom level of 10 just
                    // set.
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(10));
//将地图移动到定位点
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(amapLocation.getLatitude(),
                            amapLocation.getLongitude())));
//显示定位蓝点
                    mListener.onLocationChanged(amapLocation);
                    // Fetches data for the view that was just centred. The camera move may also
                    // end in onCameraChangeFinish, which calls requestData as well.
                    requestData();
//获取定位信息
                    StringBuffer buffer = new StringBuffer();
                    buffer.append(amapLocation.getCountry() + ""
                            + amapLocation.getProvince() + ""
                            + amapLocation.getCity() + ""
                            + amapLocation.getProvince() + ""
                            + amapLocation.getDistrict() + ""
                            + amapLocation.getStreet() + ""
                            + amapLocation.getStreetNum());
                    // Clearing the flag here, after the camera move, stops later fixes from
                    // re-centring the map.
                    isFirstLoc = false;
                    location = amapLocation;
                }
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
                // The user sees a generic message, while the code and its details go only to the
                // log.
                Toast.makeText(context, "定位失败", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * 设置覆盖物
     */
    public final void setMarkerOptions(double Lat, double Lng, String value) {
        //位置
        MarkerOptions markerOption = new MarkerOptions();
        // Builds one marker from a raw reading string: it rounds the value, colours the icon by
        // the band that the current type falls into, writes the number on the icon, and records
        // the marker in MarkerList. If type is outside 0–6, no tint is applied but the marker is
        // still added.
        markerOption.position(new LatLng(Lat, Lng));

        //文字
        View views = LayoutInflater.from(context).inflate(R.layout.item_image_double_text, null);
        // The layout is inflated with no parent, because it is only used to render the marker
        // icon.
        TextView tv = views.findViewById(R.id.tv_custom);
        ImageView iv = views.findViewById(R.id.iv_custom);
        // A null or empty reading creates no marker at all, so that city is simply absent from the
        // map.
        if (!TextUtils.isEmpty(value)) {
            // Parses the reading string. A non-numeric string throws NumberFormatException, which
            // escapes through setData and response.
            Double single = new Double(value);
            // BigDecimal built from the double uses its exact binary value. f1 is then rounded to
            // one decimal, half up, and both the band choice and the label use the rounded value.
            // For example, "80.46" becomes 80.5.
            BigDecimal b = new BigDecimal(single);
            double f1 = b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            // Each case compares f1 against six upper bounds, inclusive and in increasing order,
            // so the first bound that f1 does not exceed picks the colour. On Lollipop and later,
            // the image in the layout is tinted. Before that, the image is replaced by the oval
            // drawable, wrapped and tinted through DrawableCompat.
            switch (type) {
                case 0:
                    /**
                     * 0-50空气质量为优，在这个范围空气质量符合国家标准。
                     * 51-100空气质量为良，在这个范围空气质量符合国家标准。
                     * 101-150空气质量为轻度污染。当武汉空气质量达到此范围时，敏感人群症状加重。
                     * 151-200空气质量为中度污染。当武汉空气质量达到此范围时，最容易受其影响的敏感人群（老人、孩子、心脏病和哮喘病患者）有症状加重。
                     * 201-300空气质量为重度污染。当武汉空气质量达到此范围时，健康人群出现症状。
                     * >300空气质量为严重污染。响应空气质量等级，采取应急措施，如停工、停业、停产、停课、停渡等行政措施。
                     */
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // AQI example: "100.06" rounds to 100.1, which misses the 100 bound and
                        // falls in the lightPolluteColor band. A value above 500 matches no branch
                        // here and keeps the untinted image.
                        if (f1 <= 50) {
                            iv.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.optimumColor)));
                        } else if (f1 <= 100) {
                            iv.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.goodColor)));
                        } else if (f1 <= 150) {
                            iv.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.lightPolluteColor)));
                        } else if (f1 <= 200) {
                            iv.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.mediumPolluteColor)));
                        } else if (f1 <= 300) {
                            iv.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.severePolluteColor)));
                        } else if (f1 <= 500) {
                            iv.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.veryPollute)));
                        }
                    } else {
                        // The wrap makes setTint work on older platforms. The oval resource then
                        // takes the place of whatever image the layout had.
                        Drawable wrappedDrawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, R.drawable.oval));
                        if (f1 <= 50) {
                            DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(context, R.color.optimumColor));
                        } else if (f1 <= 100) {
                            DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(context, R.color.goodColor));
                        } else if (f1 <= 150) {
                            DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(context, R.color.lightPolluteColor));
                        } else if (f1 <= 200) {
                            DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(context, R.color.mediumPolluteColor));
                        } else if (f1 <= 300) {
                            DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(context, R.color.severePolluteColor));
                        } else if (f1 <= 500) {
                            DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(context, R.color.veryPollute));
                        }
                        iv.setImageDrawable(wrappedDrawable);
                    }
                    break;
                case 1:/**
                 * PM2.5:
                 * 0-35ug/m3，达到一级空气质量标准；
                 * 35-75ug/m3，达到二级空气质量标准；
                 * 75-115ug/m3，达到三级空气质量标准；
                 * 115-150ug/m3，达到四级空气质量标准；
                 * 150-250ug/m3，达到五级空气质量标准；
                 * 大于250ug/m3，属于严重重污染，是六级。
                 */
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // PM2.5 example: "80" gives f1 = 80.0, which is above 75 and at most 115,
                        // so the tint is lightPolluteColor. Anything above 250 takes the final
                        // else and gets veryPollute.
                        if (f1 <= 35) {
                            iv.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.optimumColor)));
                        } else if (f1 <= 75) {
                            iv.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.goodColor)));
                        } else if (f1 <= 115) {
                            iv.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.lightPolluteColor)));
                        } else if (f1 <= 150) {
                            iv.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.mediumPolluteColor)));
                        } else if (f1 <= 250) {
                            iv.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.severePolluteColor)));
                        } else {
                            iv.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.veryPollute)));
                        }
                    } else {
                        Drawable wrappedDrawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, R.drawable.oval));
                        if (f1 <= 35) {
                            DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(context, R.color.optimumColor));
                        } else if (f1 <= 75) {
                            DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(context, R.color.goodColor));
                        } else if (f1 <= 115) {
                            DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(context, R.color.lightPolluteColor));
                        } else if (f1 <= 150) {
                            DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(context, R.color.mediumPolluteColor));
                        } else if (f1 <= 250) {
                            DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(context, R.color.severePolluteColor));
                        } else {
                            DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(context, R.color.veryPollute));
                        }
                        iv.setImageDrawable(wrappedDrawable);
                    }
                    break;
                case 2:/**
                 * 1级（优）0-50：
                 * 1级（良）50-100：空气质量状况属于良。
                 * 2级（轻度污染）100-250：易感人群症状有轻度加剧，健康人群出现刺激症状。建议儿童、老年人及心脏病、呼吸系统疾病患者应减少长时间、高强度的户外锻炼。
                 * 3级（中度污染）250-350：进一步加剧易感人群症状，可能对健康人群心脏、呼吸系统有影响，建议疾病患者避免长时间、高强度的户外锻练，一般人群适量减少户外运动。
                 * 4级（重度污染）350-420：心脏病和肺病患者症状显著加剧，运动耐受力降低，健康人群普遍出现症状，建议儿童、老年人和心脏病、肺病患者应停留在室内，停止户外运动，一般人群减少户外运动。
                 * 5级（严重污染）>420：健康人群运动耐受力降低，有明显强烈症状，提前出现某些疾病，建议儿童、老年人和病人应当留在室内，避免体力消耗，一般人群应避免户外活动。
                 */
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // PM10 uses wider bands than AQI past 100. For example, 230 gives
                        // lightPolluteColor here, while under AQI it would give
                        // severePolluteColor.
                        if (f1 <= 50) {
                            iv.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.optimumColor)));
                        } else if (f1 <= 100) {
                            iv.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.goodColor)));
                        } else if (f1 <= 250) {
                            iv.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.lightPolluteColor)));
                        } else if (f1 <= 350) {
                            iv.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.mediumPolluteColor)));
                        } else if (f1 <= 420) {
                            iv.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.severePolluteColor)));
                        } else {
                            iv.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.veryPollute)));
                        }
                    } else {
                        Drawable wrappedDrawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, R.drawable.oval));
                        if (f1 <= 50) {
                            DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(context, R.color.optimumColor));
                        } else if (f1 <= 100) {
                            DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(context, R.color.goodColor));
                        } else if (f1 <= 250) {
                            DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(context, R.color.lightPolluteColor));
                        } else if (f1 <= 350) {
                            DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(context, R.color.mediumPolluteColor));
                        } else if (f1 <= 420) {
                            DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(context, R.color.severePolluteColor));
                        } else {
                            DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(context, R.color.veryPollute));
                        }
                        iv.setImageDrawable(wrappedDrawable);
                    }
                    break;
                case 3:/**
                 * 一级：优
                 * 0~160μg/m³，一般该浓度情况下无需担心对人体健康影响，可正常生活学习；
                 * 二级：良
                 * 160~200μg/m³，可接受范围内，一般不影响儿童及青少年生长发育；
                 * 三级：轻度污染
                 * 200~300μg/m³，该浓度空气质量下，低龄儿童、老人注意防护，极易过敏人群适当防护；
                 * 四级：中度污染
                 * 300~400μg/m³，该浓度空气质量下，儿童、老人及敏感人群尽量防护；
                 * 五级：重度污染
                 * 400~700μg/m³，该浓度空气质量下，室外运动需要防护，必须佩戴口罩；
                 * 六级：重污染
                 * >700μg/m³，该浓度空气质量下，轻度运动情况下人群均应防护，并及时就医。
                 */
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // O3 example: 180 is above 160 and at most 200, so it gets goodColor.
                        // Values above 700 take veryPollute.
                        if (f1 <= 160) {
                            iv.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.optimumColor)));
                        } else if (f1 <= 200) {
                            iv.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.goodColor)));
                        } else if (f1 <= 300) {
                            iv.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.lightPolluteColor)));
                        } else if (f1 <= 400) {
                            iv.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.mediumPolluteColor)));
                        } else if (f1 <= 700) {
                            iv.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.severePolluteColor)));
                        } else {
                            iv.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.veryPollute)));
                        }
                    } else {
                        Drawable wrappedDrawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, R.drawable.oval));
                        if (f1 <= 160) {
                            DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(context, R.color.optimumColor));
                        } else if (f1 <= 200) {
                            DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(context, R.color.goodColor));
                        } else if (f1 <= 300) {
                            DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(context, R.color.lightPolluteColor));
                        } else if (f1 <= 400) {
                            DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(context, R.color.mediumPolluteColor));
                        } else if (f1 <= 700) {
                            DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(context, R.color.severePolluteColor));
                        } else {
                            DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(context, R.color.veryPollute));
                        }
                        iv.setImageDrawable(wrappedDrawable);
                    }
                    break;
                case 4:/**
                 * 0-100：空气质量达到《环境空气质量标准》（GB3095-2012）一级，对人体健康和生态环境不造成危害；
                 * 101-200：空气质量达到二级；
                 * 201-700：空气质量达到三级，对1、2型糖尿病病人、老人、肺病，心血管病患者，儿童、孕妇敏感人群有影响；
                 * 701-2340：空气质量达到四级，对呼吸系统疾病患者、心脑血管疾病患者、儿童、老人及一般敏感人群易引起症状加重，影响健康；
                 * 2341-3090：空气质量达到五级，对所有人群的健康均有一定影响；
                 * >3091：空气质量达到六级，对公众健康产生明显影响。
                 */
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // NO2 example: 1500 is above 700 and at most 2340, so it gets
                        // mediumPolluteColor.
                        if (f1 <= 100) {
                            iv.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.optimumColor)));
                        } else if (f1 <= 200) {
                            iv.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.goodColor)));
                        } else if (f1 <= 700) {
                            iv.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.lightPolluteColor)));
                        } else if (f1 <= 2340) {
                            iv.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.mediumPolluteColor)));
                        } else if (f1 <= 3090) {
                            iv.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.severePolluteColor)));
                        } else {
                            iv.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.veryPollute)));
                        }
                    } else {
                        Drawable wrappedDrawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, R.drawable.oval));
                        if (f1 <= 100) {
                            DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(context, R.color.optimumColor));
                        } else if (f1 <= 200) {
                            DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(context, R.color.goodColor));
                        } else if (f1 <= 700) {
                            DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(context, R.color.lightPolluteColor));
                        } else if (f1 <= 2340) {
                            DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(context, R.color.mediumPolluteColor));
                        } else if (f1 <= 3090) {
                            DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(context, R.color.severePolluteColor));
                        } else {
                            DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(context, R.color.veryPollute));
                        }
                        iv.setImageDrawable(wrappedDrawable);
                    }
                    break;
                case 5:/**
                 * 0-150：空气质量达到《环境空气质量标准》（GB3095-2012）一级，对人体健康和生态环境不造成危害；
                 * 151-300：空气质量达到二级；
                 * 301-500：空气质量达到三级，对敏感人群有影响；
                 * 501-650：空气质量达到四级，对一般人群健康有影响，对敏感人群有较大影响；
                 * 651-800：空气质量达到五级，对一般人群健康直接影响；
                 * >800：空气质量达到六级，存在严重危害。
                 */
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // SO2 example: 520 is above 500 and at most 650, so it gets
                        // mediumPolluteColor.
                        if (f1 <= 150) {
                            iv.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.optimumColor)));
                        } else if (f1 <= 300) {
                            iv.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.goodColor)));
                        } else if (f1 <= 500) {
                            iv.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.lightPolluteColor)));
                        } else if (f1 <= 650) {
                            iv.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.mediumPolluteColor)));
                        } else if (f1 <= 800) {
                            iv.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.severePolluteColor)));
                        } else {
                            iv.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.veryPollute)));
                        }
                    } else {
                        Drawable wrappedDrawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, R.drawable.oval));
                        if (f1 <= 150) {
                            DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(context, R.color.optimumColor));
                        } else if (f1 <= 300) {
                            DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(context, R.color.goodColor));
                        } else if (f1 <= 500) {
                            DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(context, R.color.lightPolluteColor));
                        } else if (f1 <= 650) {
                            DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(context, R.color.mediumPolluteColor));
                        } else if (f1 <= 800) {
                            DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(context, R.color.severePolluteColor));
                        } else {
                            DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(context, R.color.veryPollute));
                        }
                        iv.setImageDrawable(wrappedDrawable);
                    }
                    break;
                case 6:/**
                 * 0-5mg/m3，空气质量达到《环境空气质量标准》（GB3095-2012）一级，对人体健康和生态环境不造成危害；
                 * 6-10mg/m3，空气质量达到二级；
                 * 11-35mg/m3，空气质量达到三级； 对老、幼、病、残、孕等特殊敏感人群有影响，但对大多数人的健康无显著影响
                 * 36-60mg/m3，空气质量达到四级，对老、幼、病、残、孕等特殊敏感人群有影响，但对大多数人的健康无显著影响
                 * 61-90mg/m3，空气质量达到五级，易感人群症状有轻度加剧，健康人群出现刺激症状；对老、幼、病、残、孕等特殊敏感人群有影响，但对大多数人的健康无显著影响
                 * >90mg/m3，空气质量达到六级，健康人群运动耐受力降低，有明显强烈症状，提前或使病情加剧。
                 */
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // CO bounds are small, so rounding matters: "5.04" rounds to 5.0 and stays
                        // optimumColor, while "5.06" rounds to 5.1 and becomes goodColor.
                        if (f1 <= 5) {
                            iv.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.optimumColor)));
                        } else if (f1 <= 10) {
                            iv.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.goodColor)));
                        } else if (f1 <= 35) {
                            iv.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.lightPolluteColor)));
                        } else if (f1 <= 60) {
                            iv.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.mediumPolluteColor)));
                        } else if (f1 <= 90) {
                            iv.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.severePolluteColor)));
                        } else {
                            iv.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.veryPollute)));
                        }
                    } else {
                        Drawable wrappedDrawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, R.drawable.oval));
                        if (f1 <= 5) {
                            DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(context, R.color.optimumColor));
                        } else if (f1 <= 10) {
                            DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(context, R.color.goodColor));
                        } else if (f1 <= 35) {
                            DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(context, R.color.lightPolluteColor));
                        } else if (f1 <= 60) {
                            DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(context, R.color.mediumPolluteColor));
                        } else if (f1 <= 90) {
                            DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(context, R.color.severePolluteColor));
                        } else {
                            DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(context, R.color.veryPollute));
                        }
                        iv.setImageDrawable(wrappedDrawable);
                    }
                    break;
            }

            // Shows the rounded double as Java prints it, so a reading of "12" is shown as "12.0".
            tv.setText("" + f1);
            // The icon is created from the inflated view at this point, so the text and tint must
            // be set before this call.
            markerOption.icon(BitmapDescriptorFactory.fromView(views));

            // 设置Marker可拖动
            markerOption.draggable(true);
            // Keeping the markers in MarkerList lets the next setData remove them.
            Marker marker = aMap.addMarker(markerOption);
            MarkerList.add(marker);
        }
    }




    /**
     * Turns the current screen corners into a query. The near-left latitude is sent as the lower
     * bound, the far-left latitude as the upper bound, and the far-left and far-right longitudes
     * as the left and right bounds, all as strings. These match the south, north, west and east
     * edges only while the map is neither rotated nor tilted. Results come back asynchronously
     * through response.
     */
    public final void requestData() {
        VisibleRegion visibleRegion = aMap.getProjection().getVisibleRegion();
        LatLng farLeft = visibleRegion.farLeft;
        LatLng farRight = visibleRegion.farRight;
        LatLng nearLeft = visibleRegion.nearLeft;
        LatLng nearRight = visibleRegion.nearRight;
        LatLngBounds latLngBounds = visibleRegion.latLngBounds;
        LatLng southwest = latLngBounds.southwest;
        LatLng northeast = latLngBounds.northeast;
        Log.e("devlog", "上纬度：" + farLeft.latitude + "下纬度" + nearLeft.latitude);
        Log.e("devlog", "左经度：" + farLeft.longitude + "油经度：" + farRight.longitude);
        // mPresenter must already be set, which initData does before it registers the camera
        // listener.
        mPresenter.getMapCity(String.valueOf(nearLeft.latitude), String.valueOf(farLeft.latitude), String.valueOf(farLeft.longitude), String.valueOf(farRight.longitude));

    }

    /**
     * 地图缩放
     */
    public void scaleLargeMap(LatLng latLng, float num) {
        // 改变可视区域为指定样式
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, num));
    }

    /**
     * Called by the map once the location layer is enabled. The listener is kept so that
     * onLocationChanged can pass it the first fix.
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
    }

    /**
     * Dropping the listener means the location dot gets no more updates until activate is called
     * again.
     */
    @Override
    public void deactivate() {
        mListener = null;
    }

    /**
     * The MapView has to follow the fragment's lifecycle, so each callback here is passed on right
     * after super.
     */
    @Override
    public void onResume() {
        super.onResume();
        map.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        map.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        map.onSaveInstanceState(outState);
    }

    /**
     * Releases the location client created in initLoc. The MapView itself is destroyed earlier, in
     * onDestroyView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mLocationClient.onDestroy();
    }

    /**
     * One handler for the four buttons; the view id picks the action.
     */
    @OnClick({R.id.btn_scale_large, R.id.tv_time, R.id.btn_origin, R.id.btn_scale_small})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_time:
                // Toggles the interval list. The flag and the visibility are changed together so
                // they never disagree.
                if (spinnerAdapter1.isGone) {
                    rvTime.setVisibility(View.VISIBLE);
                    spinnerAdapter1.isGone = false;

                } else {
                    rvTime.setVisibility(View.GONE);
                    spinnerAdapter1.isGone = true;

                }
                break;
            // Zooms in one level, animated around the current centre. The camera listener then
            // fetches data for the smaller area.
            case R.id.btn_scale_large:
                CameraPosition cameraPosition = aMap.getCameraPosition();
                float zoom = cameraPosition.zoom;
                scaleLargeMap(cameraPosition.target, zoom + 1);
                break;
            // Recentres on the stored first fix and keeps the current zoom. Before any good fix
            // there is nowhere to go, so the button does nothing.
            case R.id.btn_origin:
                // 尚未定位成功时无处可回
                if (location == null) {
                    break;
                }
                CameraUpdate cameraUpdate = CameraUpdateFactory.changeLatLng(new LatLng(location.getLatitude(),
                        location.getLongitude()));
                aMap.moveCamera(cameraUpdate);
                break;
            // Zooms out one level around the current centre, which widens the area that the next
            // requestData asks for.
            case R.id.btn_scale_small:
                CameraPosition cameraPosition2 = aMap.getCameraPosition();
                float zoom1 = cameraPosition2.zoom;
                scaleLargeMap(cameraPosition2.target, zoom1 - 1);
                break;
        }
    }

    /**
     * The data is stored and drawn only when Utils.requestResult accepts the code, message and
     * HTTP status. Otherwise the markers from the previous response stay.
     */
    @Override
    public void response(MapCityBean bean) {
        if (Utils.requestResult(context, bean.getCode(), bean.getMsg(), bean.getHttpStatus())) {
            // Replaces the whole list; type keeps its value, so the new data is drawn for the same
            // pollutant.
            dataList = bean.getData();
            setData();
        }
    }

    /**
     * Redraws every marker from dataList for the current type. response calls it with new data,
     * and the type selector calls it with the data already held.
     */
    public final void setData() {
        // 数据尚未返回时不绘制
        if (dataList == null) {
            return;
        }
        // Old markers are removed and the list cleared before drawing, so each response or type
        // replaces the previous set instead of adding to it.
        for (Marker marker : MarkerList) {
            marker.remove();
        }
        MarkerList.clear();
        // Each city gives at most one marker. Its latitude and longitude strings are parsed with
        // new Double, which throws NumberFormatException on non-numeric text and
        // NullPointerException on null.
        for (MapCityBean.DataBean item : dataList) {
            // Chooses the reading that matches type. The setMarkerOptions switch reads the same
            // field, so both must use the same index order.
            switch (type) {
                case 0:
                    setMarkerOptions(new Double(item.getCityLat()), new Double(item.getCityLng()), item.getAqi());
                    break;
                case 1:
                    setMarkerOptions(new Double(item.getCityLat()), new Double(item.getCityLng()), item.getPm25());
                    break;
                case 2:
                    setMarkerOptions(new Double(item.getCityLat()), new Double(item.getCityLng()), item.getPm10());
                    break;
                case 3:
                    setMarkerOptions(new Double(item.getCityLat()), new Double(item.getCityLng()), item.getO3());
                    break;
                case 4:
                    setMarkerOptions(new Double(item.getCityLat()), new Double(item.getCityLng()), item.getNo2());
                    break;
                case 5:
                    setMarkerOptions(new Double(item.getCityLat()), new Double(item.getCityLng()), item.getSo2());
                    break;
                case 6:
                    setMarkerOptions(new Double(item.getCityLat()), new Double(item.getCityLng()), item.getCo());
                    break;
            }
        }
    }
}
