/*
 * Shows search results as area and city names and colours the first occurrence of the current
 * search text in color_title_blue. setSearchContent only stores the text, so rows pick it up only
 * when they are next bound.
 */
package com.alrefen.weather.ui.adapter;

import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alrefen.weather.R;
import com.alrefen.weather.ui.bean.SearchListBean;

import java.util.List;

public class SearchAdapter extends BaseQuickAdapter<SearchListBean.DataBean, BaseViewHolder> {
    /**
     * 搜搜数据列表Adapter
     * */
    public String searchContent;

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    public SearchAdapter(@Nullable List<SearchListBean.DataBean> data,String str) {
        super(R.layout.item_search, data);
        this.searchContent = str;
    }

    @Override
    public void convert(final BaseViewHolder helper, final SearchListBean.DataBean item) {
        //拼接市县名字
        if (item.getCityName() == null || !item.getCityName().endsWith("市")) {
            // Appends 市 to a non-empty city name that lacks it and turns null into an empty
            // string; the result is written back to the item, so later binds skip this step.
            item.setCityName(TextUtils.isEmpty(item.getCityName()) ? "" : item.getCityName()+"市");
        }
        String itemName;
        if (item.getAreaName()==null){
            itemName = item.getCityName();
        }else{
            // With an area, the label is the area, three spaces, then the city; area "A" and city
            // "B市" give "A   B市".
            itemName = item.getAreaName()+"   "+item.getCityName() ;
        }
        // An empty or null search text leaves the label unstyled and returns early.
        if (TextUtils.isEmpty(searchContent)){
            helper.setText(R.id.tv_name,itemName);
            return;
        }

        //关键字变色
        int start = -1;
        int end = -1;
        if (itemName.contains(searchContent)) {
            // Only the first match is coloured, and end is exclusive: label "ABC" with search "B"
            // colours index 1 up to 2.
            start = itemName.indexOf(searchContent);
            end = start + searchContent.length();
        }
        SpannableString cityNameSpannableString = new SpannableString(itemName);
        if (start != -1 && end != -1) {
            cityNameSpannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_title_blue)),
                    start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        helper.setText(R.id.tv_name,cityNameSpannableString);
    }
}
