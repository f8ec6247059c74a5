/*
 * Common fragment base that inflates the subclass layout, then binds views, stores the context and
 * calls initData once the host activity is created. The view field set in onCreateView is the one
 * bound later.
 */
package com.alrefen.weather.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class BaseFragment<P> extends Fragment implements IBaseView {
    public View view;
    public Context context;
    public P mPresenter;

    @Override
    public void showToast(String msg) {

    }

    public abstract int getLayoutId();

    public abstract void initData(Bundle savedInstanceState);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attach false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(getLayoutId(), container, false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ButterKnife.bind(this, view);
        context = getActivity();
        // Runs after binding, so subclasses can use bound views and context; savedInstanceState is
        // null on a first creation.
        initData(savedInstanceState);
    }
}
