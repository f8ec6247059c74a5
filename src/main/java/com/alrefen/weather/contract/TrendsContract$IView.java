package com.alrefen.weather.contract;

import com.alrefen.weather.base.IBaseView;
import com.alrefen.weather.ui.bean.QualityDetailModelBean;
import com.alrefen.weather.ui.bean.QualityListModelBean;

/**
 * One callback per TrendsPresenter request: quality list and quality detail.
 */
public interface TrendsContract$IView extends IBaseView {
    void quailtyListResponse(QualityListModelBean bean);

    void quailtyDetailResponse(QualityDetailModelBean bean);

}
