/*
 * Lets the user pick a city from an indexed list loaded by CityPresenter. initData binds the views
 * and shows the location passed in the locationCity extra. It attaches ContactAdapter to the
 * IndexableLayout before asking the presenter for cities, so cityResponse always has an adapter to
 * fill. Row taps and the header entry both go through pick, which saves a CollectIdBean, posts
 * MessageEvent(3) on the default EventBus and closes the screen.
 */
package com.alrefen.weather.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alrefen.weather.R;
import com.alrefen.weather.base.BaseActivity;
import com.alrefen.weather.contract.CityContract;
import com.alrefen.weather.event.MessageEvent;
import com.alrefen.weather.presenter.CityPresenter;
import com.alrefen.weather.ui.adapter.ContactAdapter;
import com.alrefen.weather.ui.bean.CityBean;
import com.alrefen.weather.ui.bean.CityListBean;
import com.alrefen.weather.ui.bean.CollectIdBean;
import com.alrefen.weather.utils.Utils;

import org.greenrobot.eventbus.EventBus;

import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

/**
 * 选择城市
 */
public class CityPickerActivity extends BaseActivity<CityPresenter> implements CityContract.IView {

    public IndexableLayout indexableLayout;
    public TextView tvLocationCity;
    public ContactAdapter adapter;

    @Override
    public int initLayout() {
        return R.layout.activity_city_picker;
    }

    @Override
    public void initData() {
        indexableLayout = findViewById(R.id.indexable_layout);
        tvLocationCity = findViewById(R.id.tv_location_city);
        // A missing or empty extra shows 定位中 in place of a city name.
        String locationCity = getIntent().getStringExtra("locationCity");
        tvLocationCity.setText("当前定位：" + (TextUtils.isEmpty(locationCity) ? "定位中" : locationCity));
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, SearchActivity.class));
            }
        });
        indexableLayout.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ContactAdapter(context);
        indexableLayout.setAdapter(adapter);
        adapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<CityBean>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, CityBean entity) {
                pick(entity);
            }
        });
        // ContactAdapter gives the name of the row at position 1 its own click listener
        adapter.setOnHeaderItemClickListener(new ContactAdapter.OnHeaderItemClickListener() {
            @Override
            public void onClick(CityBean entity) {
                pick(entity);
            }
        });
        // Created after the adapter exists, because getCitys ends in cityResponse, which writes
        // into adapter.
        mPresenter = new CityPresenter(this, this);
        mPresenter.getCitys();
    }

    /**
     * 保存选中城市，通知首页重建页面
     */
    public final void pick(CityBean entity) {
        CollectIdBean bean = new CollectIdBean();
        bean.setCityId(entity.getId());
        bean.setCity(entity.getCity());
        // save() returns before the event is posted, so anything handling MessageEvent(3) runs
        // after the new CollectIdBean is stored.
        bean.save();
        EventBus.getDefault().post(new MessageEvent(3));
        finish();
    }

    @Override
    public void cityResponse(CityListBean bean) {
        // The list is replaced only when Utils.requestResult returns true; otherwise the adapter
        // keeps whatever it showed before.
        if (Utils.requestResult(context, bean.getCode(), bean.getMsg(), bean.getHttpStatus())) {
            adapter.setDatas(bean.getData());
        }
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
