/*
 * Lists collected cities with their AQI, quality level and an update time, and supports an edit
 * mode and one highlighted row. setEdit and setSelectPos change adapter-wide state and rebind
 * every row, and convert reads that state for each row. In edit mode a delete icon replaces the
 * AQI texts. Tapping it removes the matching CollectIdBean from the LitePal database, drops the
 * row and asks MainActivity's home page fragment to reload its collected data.
 */
package com.alrefen.weather.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alrefen.weather.MainActivity;
import com.alrefen.weather.R;
import com.alrefen.weather.ui.bean.CollectIdBean;
import com.alrefen.weather.ui.bean.CollectListBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.litepal.crud.DataSupport;

public class CollectCityAdapter extends BaseQuickAdapter<CollectListBean.DataBean, BaseViewHolder> {
    /**
     * The update-time label formats the current time at bind, not a time stored in the item, so it
     * changes whenever the row is rebound.
     */
    public SimpleDateFormat sdf = new SimpleDateFormat("MM/dd HH:mm");
    public boolean isEdit = false;
    /**
     * -1 means no row is highlighted; the row whose adapter position equals this value gets the
     * list_selected background, and every other row gets gray.
     */
    public int selectPos = -1;

    public CollectCityAdapter(@Nullable List<CollectListBean.DataBean> data) {
        super(R.layout.item_city, data);
    }

    @Override
    public void convert(final BaseViewHolder helper, final CollectListBean.DataBean item) {
        helper.setText(R.id.tv_city_name,item.getAreaName())
                .setText(R.id.tv_aqi,item.getAqi())
                .setText(R.id.tv_quality,item.getAqiLevel())
                .setText(R.id.tv_update_time,"更新时间："+sdf.format(new Date()));
        TextView tv_city_name = helper.getView(R.id.tv_city_name);
        // Clears any compound drawables left on the city name by a recycled row.
        tv_city_name.setCompoundDrawables(null, null, null, null);
        // Edit mode hides the AQI and quality texts and shows the delete icon; normal mode does
        // the reverse.
        if (isEdit) {
            helper.setGone(R.id.tv_quality,false);
            helper.setGone(R.id.tv_aqi,false);
            helper.setGone(R.id.iv_del,true);
        } else {
            helper.setGone(R.id.tv_quality,true);
            helper.setGone(R.id.tv_aqi,true);
            helper.setGone(R.id.iv_del,false);
        }
        helper.getView(R.id.iv_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //删除DB里的CollectIdBean
                CollectIdBean collectIdBean = DataSupport.where("cityId = "+item.getId()).findFirst(CollectIdBean.class);
                // Looks up the stored record by cityId, then deletes it by that record's own id.
                DataSupport.delete(CollectIdBean.class,collectIdBean.getId());

                //删除当前数据，更新界面
                mData.remove(helper.getAdapterPosition());
                // The whole list is rebound, so the rows after the removed one get their new
                // positions, and the selected-row check uses those positions.
                notifyDataSetChanged();

                //更新收藏列表数据
                ((MainActivity) mContext).homePageFragment.getCollectData();
            }
        });
        if (selectPos == helper.getAdapterPosition()) {
            helper.setBackgroundColor(R.id.city_item_bg, mContext.getResources().getColor(R.color.list_selected));
        } else {
            helper.setBackgroundColor(R.id.city_item_bg, mContext.getResources().getColor(R.color.gray));
        }
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
        notifyDataSetChanged();
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
        notifyDataSetChanged();
    }
}
