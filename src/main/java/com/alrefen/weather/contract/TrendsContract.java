/*
 * TrendsActivity implements IView. It draws its histogram from the quality list, then redraws it
 * and fills the index list from each quality detail.
 */
package com.alrefen.weather.contract;

import com.alrefen.weather.base.IBaseView;
import com.alrefen.weather.ui.bean.QualityDetailModelBean;
import com.alrefen.weather.ui.bean.QualityListModelBean;

public interface TrendsContract {

    /**
     * One callback per TrendsPresenter request: quality list and quality detail.
     */
    interface IView extends IBaseView {
        void quailtyListResponse(QualityListModelBean bean);

        void quailtyDetailResponse(QualityDetailModelBean bean);

    }

    /**
     * Declares no methods; TrendsPresenter implements it alongside TrendsContract.IView.
     */
    interface IPresenter {

    }
}
