/*
 * Shows the weather pages in a ViewPager, with page 0 for the device's located city and one page
 * per city record stored with LitePal, plus a left-side dialog for picking and editing those
 * cities. Location comes first from GPSUtils and the platform Geocoder, and falls back to a
 * one-shot AMap fix when either fails. The city and district then go to the presenter, whose reply
 * in cityIdResponse saves the city id, feeds page 0 and asks for air quality. quailtyResponse
 * stores the AQI and refresh time and rebuilds the pages through getCollectData, which also asks
 * the presenter for the collected cities. collectCityResponse merges their local record ids into
 * that list for the dialog, while fragmentList and pageIds stay index-aligned and are shared by
 * the pager adapter, the page listener and the dialog.
 */
package com.alrefen.weather.ui.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.LocationSource;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alrefen.weather.R;
import com.alrefen.weather.base.BaseFragment;
import com.alrefen.weather.contract.MainFContract;
import com.alrefen.weather.event.MessageEvent;
import com.alrefen.weather.presenter.MainFPresenter;
import com.alrefen.weather.ui.activity.CityPickerActivity;
import com.alrefen.weather.ui.adapter.CollectCityAdapter;
import com.alrefen.weather.ui.bean.CollectIdBean;
import com.alrefen.weather.ui.bean.CollectListBean;
import com.alrefen.weather.ui.bean.DefaultIntBean;
import com.alrefen.weather.ui.bean.QualityModelBean;
import com.alrefen.weather.utils.DialogUtil;
import com.alrefen.weather.utils.GPSUtils;
import com.alrefen.weather.utils.SharepreferenceUtils;
import com.alrefen.weather.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

public class ViewPagerFragment extends BaseFragment <MainFPresenter> implements AMapLocationListener, MainFContract.IView {


    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    /**
     * Pages in pager order: index 0 is the location page and index n is collected city n - 1.
     * getCollectData rebuilds it together with pageIds.
     */
    public List<Fragment> fragmentList = new ArrayList<>();
    @BindView(R.id.iv_add)
    public ImageView ivAdd;
    public CollectCityAdapter collectCityAdapter;
    /**
     * City ids of the stored records as strings, sent to the presenter to fetch the collected-city
     * list.
     */
    public List<String> collectIdList = new ArrayList<>();
    /**
     * Stable item id per page, index-aligned with fragmentList: -1 for the location page,
     * otherwise the LitePal record id, so a page keeps its identity when others are added or
     * removed.
     */
    public List<Long> pageIds = new ArrayList<>();
    public Unbinder unbinder;
    @BindView(R.id.tv_location)
    public TextView tvLocation;
    /**
     * Built the first time the city dialog opens and only hidden afterwards; dismissed in
     * onDestroy.
     */
    public Dialog dialog;
    public RelativeLayout rlItem;
    /**
     * Server list of collected cities, null until the first successful collectCityResponse; each
     * entry's collectId is set to the matching local record id.
     */
    public List<CollectListBean.DataBean> collectCityList;
    public FragmentPagerAdapter fragmentPagerAdapter;
    /**
     * Location-page values shown in the dialog header; the AQI pair and refreshTime are set by
     * quailtyResponse.
     */
    public String locationCity, locationAqi, locationAqiStatus, refreshTime;
    /**
     * Created lazily by initLoc when the GPS or geocoder route fails; non-null means a fallback
     * fix has already been started.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    public LocationSource.OnLocationChangedListener mListener = null;
    /**
     * Last city id from cityIdResponse; the same value is saved under the "locationCityId"
     * preference that getCollectData reads.
     */
    public int locationCityId;
    /**
     * Formats the dialog's refresh time as month/day hour:minute in the default locale.
     */
    public SimpleDateFormat sdf = new SimpleDateFormat("MM/dd HH:mm");

    @Override
    public int getLayoutId() {
        return R.layout.fragment_view_pager;
    }

    /**
     * Order matters here: the presenter must exist before getCollectData and the location lookup,
     * because both send requests through it. The permission request is made only when both fine
     * and coarse location are missing, and its answer arrives in onRequestPermissionsResult with
     * code 1000.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // Guarded because EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        mPresenter = new MainFPresenter(getActivity(), this);
        getCollectData();

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1000);
        } else {
            GPSUtils gpsUtils = GPSUtils.getInstance(context);
            // Both the first fix and later changes go to locationSuccess; an error switches to the
            // AMap fallback.
            gpsUtils.getLngAndLat(new GPSUtils.OnLocationResultListener() {
                @Override
                public void onLocationResult(Location location) {
                    locationSuccess(location);
                }

                @Override
                public void OnLocationChange(Location location) {
                    locationSuccess(location);
                }

                @Override
                public void OnLocationError() {
                    initLoc();
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Proceeds only when the request with code 1000 returned at least two results and both
        // fine and coarse were granted; any other outcome shows a tip dialog.
        if (requestCode == 1000 && grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            GPSUtils gpsUtils = GPSUtils.getInstance(context);
            gpsUtils.getLngAndLat(new GPSUtils.OnLocationResultListener() {
                @Override
                public void onLocationResult(Location location) {
                    locationSuccess(location);
                }

                @Override
                public void OnLocationChange(Location location) {
                    locationSuccess(location);
                }

                @Override
                public void OnLocationError() {
                    initLoc();
                }
            });
        } else {
            DialogUtil.showTipDialog(context, "定位权限获取失败");
        }
    }

    /**
     * Reverse-geocodes the fix and passes the city and district to the presenter. When geocoding
     * yields nothing, getAddress has already started the AMap fallback and this method does
     * nothing more.
     */
    public final void locationSuccess(Location location) {
        List<Address> locationAddress = getAddress(location);
        if (locationAddress != null && locationAddress.size() != 0) {
            Address address = locationAddress.get(0);
            String countryName = address.getCountryName();                //国家
            String adminArea = address.getAdminArea();                    //省份
            String locality = address.getLocality();                      //市区
            String subLocality = address.getSubLocality();              //城镇
            // Some addresses lack a sub-locality, so the locality becomes the district and the
            // sub-admin area is used as the city. E.g. locality "A", subLocality null and
            // subAdminArea "B" send getCityId("B", "A").
            if (subLocality == null) {
                subLocality = locality;
                locality = address.getSubAdminArea();
            }
            String featureName = address.getFeatureName();
            // locationCity feeds the pager title for page 0 and the dialog header.
            locationCity = locality;
            tvLocation.setText(locality);

            mPresenter.getCityId(locality, subLocality);
        }
    }

    /**
     * Asks the platform Geocoder for at most one address at the fix's coordinates. A null
     * location, a thrown exception or an empty result all leave the list null or empty and start
     * the AMap fallback, so callers must still check the list.
     */
    public final List<Address> getAddress(Location location) {
        List<Address> result = null;
        try {
            if (location != null) {
                Geocoder gc = new Geocoder(context, Locale.getDefault());
                result = gc.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (result == null || result.size() == 0) {
            initLoc();
        }
        return result;
    }

    /**
     * Starts a single one-shot AMap fix that reports to onLocationChanged. The null check means
     * repeat calls from GPS errors or failed geocoding start nothing new.
     */
    public final void initLoc() {
        if (mLocationClient != null) {
            return;
        }
        //初始化定位
        mLocationClient = new AMapLocationClient(context);
        //设置定位回调监听
        mLocationClient.setLocationListener(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        //设置是否只定位一次
        mLocationOption.setOnceLocation(true);
        //设置是否强制刷新WIFI
        mLocationOption.setWifiActiveScan(true);
        //设置是否允许模拟位置
        mLocationOption.setMockEnable(false);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(60000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * Uses only the city and district of a successful fix (error code 0), in the same way as
     * locationSuccess. A non-zero code logs and shows a tip dialog, and a null result is ignored.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                amapLocation.getLatitude();//获取纬度
                amapLocation.getLongitude();//获取经度
                amapLocation.getAccuracy();//获取精度信息
                amapLocation.getAddress();//地址，如果option中设置isNeedAddress为false，则没有此结果，网络定位结果中会有地址信息，GPS定位不返回地址信息。
                amapLocation.getCountry();//国家信息
                amapLocation.getProvince();//省信息
                String city = amapLocation.getCity();//城市信息
                String area = amapLocation.getDistrict();//城区信息
                amapLocation.getStreet();//街道信息
                amapLocation.getStreetNum();//街道门牌号信息
                amapLocation.getCityCode();//城市编码
                amapLocation.getAdCode();//地区编码
                locationCity = city;
                tvLocation.setText(city);

                mPresenter.getCityId(city, area);
            } else {
                //定位失败
                Log.e("AmapError", "location Error, ErrCode:" + amapLocation.getErrorCode() + ", errInfo:" + amapLocation.getErrorInfo());
                DialogUtil.showTipDialog(context, "定位失败");
            }
        }
    }


    /**
     * Reloads the pages and the collected-city list when an event of type 3 is posted; other event
     * types are ignored.
     */
    @Subscribe
    public void refreshCollectCity(MessageEvent messageEvent) {
        if (messageEvent.getType() == 3) {
            getCollectData();
        }
    }

    /**
     * Rebuilds fragmentList and pageIds from the stored records, refreshes the pager, then
     * requests server details for the collected cities. E.g. records with ids 4 and 7 give pageIds
     * [-1, 4, 7] and three pages, the first using the city id saved under "locationCityId".
     */
    public void getCollectData() {
        collectIdList.clear();
        List<CollectIdBean> all = DataSupport.findAll(CollectIdBean.class);
        fragmentList.clear();
        pageIds.clear();
        for (int i = 0; i < all.size(); i++) {
            fragmentList.add(HomePageFragment.getInstance(all.get(i).getCityId()));
            pageIds.add((long) all.get(i).getId());
        }
        // Inserted at index 0 after the loop, so the collected cities occupy indices 1 onward in
        // findAll order.
        fragmentList.add(0, HomePageFragment.getInstance(SharepreferenceUtils.getInt("locationCityId", context)));
        pageIds.add(0, -1L);
        // The adapter and page listener are created only on the first call. Pages are named by
        // their record's id, so notifyDataSetChanged keeps the page of a kept city and drops the
        // page of a deleted one.
        if (fragmentPagerAdapter == null) {
            fragmentPagerAdapter = new FragmentPagerAdapter(getFragmentManager()) {
                @Override
                public Fragment getItem(int i) {
                    // FragmentPagerAdapter calls getItem only for an item id it holds no fragment
                    // for yet, so pages whose id stays in pageIds keep their existing fragment.
                    return fragmentList.get(i);
                }

                @Override
                public int getCount() {
                    return fragmentList.size();
                }

                @Override
                public long getItemId(int i) {
                    return pageIds.get(i);
                }

                @Override
                public int getItemPosition(Object object) {
                    // The adapter tags each fragment with a name ending in ':' and its item id,
                    // and the greedy pattern strips everything up to the last colon. E.g. a tag
                    // ending ":7" with pageIds [-1, 7] gives 1; after record 7 is deleted it gives
                    // -1 and POSITION_NONE, which removes that page.
                    int i = pageIds.indexOf(Long.valueOf(((Fragment) object).getTag().replaceFirst(".*:", "")));
                    return i < 0 ? POSITION_NONE : i;
                }
            };
            viewPager.setAdapter(fragmentPagerAdapter);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    // The locate icon appears right of the title only on the location page.
                    // setBounds is needed because setCompoundDrawables draws with the drawable's
                    // own bounds.
                    if (i == 0) {
                        Drawable drawable = context.getResources().getDrawable(R.drawable.locate_1);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvLocation.setCompoundDrawables(null, null, drawable, null);
                    } else {
                        tvLocation.setCompoundDrawables(null, null, null, null);
                    }
                    // Page i > 0 shows collected city i - 1. The name comes from the server list
                    // once it covers the page, otherwise from the current local records.
                    if (collectCityList == null || collectCityList.size() < i) {
                        if (i == 0) {
                            tvLocation.setText(locationCity);
                        } else {
                            // E.g. i = 2 reads the second stored record and shows its city with
                            // "市" appended.
                            tvLocation.setText(DataSupport.findAll(CollectIdBean.class).get(i - 1).getCity() + "市");
                        }
                    } else {
                        if (i == 0) {
                            tvLocation.setText(locationCity);
                        } else {
                            tvLocation.setText(collectCityList.get(i - 1).getAreaName() + "市");
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        } else {
            fragmentPagerAdapter.notifyDataSetChanged();
        }
        // Keeps every page other than the current one alive. With only the location page this is
        // 0, which ViewPager raises to its minimum of 1.
        viewPager.setOffscreenPageLimit(fragmentList.size() - 1);
        for (CollectIdBean collectIdBean : all) {
            collectIdList.add(String.valueOf(collectIdBean.getCityId()));
        }
        // With no collected cities no request is made, so collectCityList keeps whatever the last
        // reply set.
        if (collectIdList.size() == 0) {
            return;
        }

        mPresenter.getCollectCity(collectIdList);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Keeps the Unbinder so onDestroyView can clear the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, viewPager, ivAdd and tvLocation are null until the view is bound again.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The AMap client and the dialog may be null if they were never created.
        if (mLocationClient != null) mLocationClient.onDestroy();
        if (dialog != null) dialog.dismiss();
    }

    @OnClick(R.id.iv_add)
    public void onViewClicked() {
        addCityDialog();
    }

    /**
     * The dialog is built once and later only hidden, so reopening reuses it and resyncs the
     * selection and the location row.
     */
    public final void addCityDialog() {
        if (dialog == null) {
            View view = LayoutInflater.from(context).inflate(R.layout.activity_city_manager, null);
            dialog = new Dialog(context, R.style.leftDialog);
            dialog.setContentView(view);
            RecyclerView rvCollectCity = view.findViewById(R.id.rv_collect_city);
            rlItem = view.findViewById(R.id.rl_location_city);
            rlItem.setBackgroundColor(getResources().getColor(R.color.gray400));
            Button bt = view.findViewById(R.id.bt_commit);
            rvCollectCity.setLayoutManager(new LinearLayoutManager(context));
            // Starts with collectCityList, which is null if no collected-city reply has arrived
            // yet; later replies reach the adapter through setNewData.
            collectCityAdapter = new CollectCityAdapter(collectCityList);
            collectCityAdapter.bindToRecyclerView(rvCollectCity);
            collectCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // While the button reads "完成" the list is in edit mode and taps do nothing.
                    // Otherwise tapping list position p jumps to page p + 1, since page 0 is the
                    // location page, marks p selected and turns the location row white.
                    if (bt.getText().toString().equals("完成")) {

                    } else {
                        viewPager.setCurrentItem(position + 1);
                        collectCityAdapter.setSelectPos(position);
                        rlItem.setBackgroundColor(getResources().getColor(R.color.white));
                        dialog.hide();
                    }
                }
            });
            rlItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Outside edit mode, tapping the location row returns to page 0 and clears the
                    // list selection. It also gives the row the gray400 background that marks it
                    // as selected.
                    if (bt.getText().toString().equals("完成")) {

                    } else {
                        viewPager.setCurrentItem(0);
                        collectCityAdapter.setSelectPos(-1);
                        rlItem.setBackgroundColor(getResources().getColor(R.color.gray400));
                        dialog.hide();
                    }
                }
            });
            view.findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.hide();
                }
            });

            view.findViewById(R.id.iv_add_city).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(context, CityPickerActivity.class).putExtra("locationCity", locationCity));
                }
            });

            // Toggles the list between edit and normal mode. The button text is the only record of
            // the mode, and the click handlers above read it.
            bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (bt.getText().toString().equals("完成")) {
                        bt.setText("编辑");
                        collectCityAdapter.setEdit(false);
                    } else {
                        bt.setText("完成");
                        collectCityAdapter.setEdit(true);
                    }
                }
            });

            // Slides the dialog in from the left at content width and full screen height.
            Window window = dialog.getWindow();
            window.setGravity(Gravity.LEFT);
            window.setWindowAnimations(R.style.LeftDialogAnimalStyle);
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.MATCH_PARENT);
            dialog.show();
        } else {
            // Reopening mirrors the current page: page 0 selects the location row and page n
            // selects list position n - 1. E.g. page 3 selects position 2 and turns the row white.
            if (viewPager.getCurrentItem() == 0) {
                collectCityAdapter.setSelectPos(-1);
                rlItem.setBackgroundColor(getResources().getColor(R.color.gray400));
            } else {
                collectCityAdapter.setSelectPos(viewPager.getCurrentItem() - 1);
                rlItem.setBackgroundColor(getResources().getColor(R.color.white));
            }
            dialog.show();
        }
        TextView tvLocationCity = dialog.findViewById(R.id.tv_location);
        TextView tvRefreshTime = dialog.findViewById(R.id.tv_refresh_time);
        TextView tvQualityStatus = dialog.findViewById(R.id.tv_quality_status);
        TextView tvLocationQuality = dialog.findViewById(R.id.tv_location_quality);
        // Filled on every open, so replies that came after the first open show too.
        tvLocationCity.setText(locationCity);
        tvRefreshTime.setText(refreshTime);
        tvLocationQuality.setText(locationAqi);
        tvQualityStatus.setText(locationAqiStatus);
    }

    /**
     * Reply to getCityId. On success the id is saved for later page rebuilds, loaded into the
     * fragment at index 0, and used to request that city's air quality, whose reply rebuilds the
     * pages again.
     */
    @Override
    public void cityIdResponse(DefaultIntBean bean) {
        if (Utils.requestResult(context, bean.getCode(), bean.getMsg(), bean.getHttpStatus())){
            SharepreferenceUtils.putInt(context,"locationCityId",bean.getData());
            locationCityId = bean.getData();
            if (fragmentList.size() > 0) {
                HomePageFragment homePageFragment = (HomePageFragment) fragmentList.get(0);
                if (homePageFragment != null)
                    homePageFragment.getData(bean.getData());
            }
            mPresenter.getQuality(bean.getData());
        }
    }

    /**
     * Links each stored record to the server entry whose id equals the record's cityId by copying
     * the record id into collectId, setting only the first match. E.g. record 4 with cityId 101
     * sets collectId 4 on the entry with id 101; entries with no record are left unchanged.
     */
    @Override
    public void collectCityResponse(CollectListBean collectListBean) {
        if (Utils.requestResult(context, collectListBean.getCode(), collectListBean.getMsg(), collectListBean.getHttpStatus())) {
            List<CollectIdBean> in = DataSupport.findAll(CollectIdBean.class);
            Log.e("lzm", collectListBean.getData().size() + "");
            Log.e("lzm", in.size() + "");
            for (int i = 0; i < in.size(); i++) {
                for (int j = 0; j < collectListBean.getData().size(); j++) {
                    if (collectListBean.getData().get(j).getId() == in.get(i).getCityId()) {
                        collectListBean.getData().get(j).setCollectId(in.get(i).getId());
                        break;
                    }
                }
            }
            collectCityList = collectListBean.getData();
            // The adapter exists only after the dialog has been opened once; before that, the list
            // is picked up when the dialog is built.
            if (collectCityAdapter != null) collectCityAdapter.setNewData(collectCityList);
        }
    }

    /**
     * Stores the AQI value, its level and the time of this reply for the dialog header. It then
     * calls getCollectData, which rebuilds the pages with the city id saved by cityIdResponse and
     * refetches the collected cities.
     */
    @Override
    public void quailtyResponse(QualityModelBean qualityModelBean) {
        if (Utils.requestResult(context, qualityModelBean.getCode(), qualityModelBean.getMsg(), qualityModelBean.getHttpStatus())) {
            locationAqi = qualityModelBean.getData().getAqi();
            locationAqiStatus = qualityModelBean.getData().getAqiLevel();
            refreshTime = sdf.format(new Date());
            getCollectData();
        }
    }
}
