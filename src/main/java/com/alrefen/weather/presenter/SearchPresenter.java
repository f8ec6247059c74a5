/*
 * Runs a keyword search through SearchModel and passes the SearchListBean to searchResponse, or
 * shows a toast with the error message on failure.
 */
package com.alrefen.weather.presenter;

import android.app.Activity;

import com.alrefen.weather.base.BasePresenter;
import com.alrefen.weather.contract.SearchContract;
import com.alrefen.weather.model.SearchModel;
import com.alrefen.weather.ui.bean.SearchListBean;

import io.reactivex.observers.DisposableObserver;

public class SearchPresenter extends BasePresenter<SearchContract.IView> implements SearchContract.IPresenter {
    public SearchModel model = new SearchModel();

    public SearchPresenter(Activity context, SearchContract.IView view) {
        super(context, view);
    }

    /**
     * Each call starts its own request and nothing here cancels an earlier one, so replies to
     * rapid successive keys may reach the view out of order.
     */
    public void search(String key){
        model.getSearch( key, new DisposableObserver<SearchListBean>() {
            @Override
            public void onNext(SearchListBean value) {
                mView.searchResponse(value);
            }

            @Override
            public void onError(Throwable e) {
                mView.showToast(e.getLocalizedMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
