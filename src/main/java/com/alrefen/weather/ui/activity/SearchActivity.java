/*
 * Search screen: each edit of etContent queries SearchPresenter live, and the keyboard's search
 * action runs the same query after hiding the keyboard. Results arrive in searchResponse, which
 * fills a SearchAdapter bound to rvSearch. Tapping a row saves that place as a CollectIdBean,
 * posts MessageEvent(3) on the default EventBus and closes the screen. The result list is visible
 * only while the input holds non-blank text, and the cancel button uses that visibility to choose
 * between clearing the query and leaving.
 */
package com.alrefen.weather.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.library.AutoFlowLayout;
import com.alrefen.weather.R;
import com.alrefen.weather.base.BaseActivity;
import com.alrefen.weather.contract.SearchContract;
import com.alrefen.weather.event.MessageEvent;
import com.alrefen.weather.presenter.SearchPresenter;
import com.alrefen.weather.ui.adapter.SearchAdapter;
import com.alrefen.weather.ui.bean.CollectIdBean;
import com.alrefen.weather.ui.bean.SearchBean;
import com.alrefen.weather.ui.bean.SearchListBean;
import com.alrefen.weather.utils.Utils;

import org.greenrobot.eventbus.EventBus;

/**
 * 搜索页面
 */
public class SearchActivity extends BaseActivity<SearchPresenter> implements SearchContract.IView {

    public EditText etContent;
    public TextView historySer;
    public AutoFlowLayout aflHistoryContent;
    public LinearLayout llSearchHotHistory;
    public RecyclerView rvSearch;
    public ViewGroup container;
    public int page = 1;
    /**
     * Created on the first non-empty result and reused for later ones, so it stays null until
     * then.
     */
    public SearchAdapter adapter;
    /**
     * Set only by the keyboard search action and never cleared in this class, so after one such
     * search every empty result, including ones that come from typing, shows the no-results toast.
     */
    public boolean isSearch = false;


    @Override
    public int initLayout() {
        return R.layout.activity_search;

    }

    @Override
    public void initData() {
        rvSearch.setLayoutManager(new LinearLayoutManager(context));
        // The presenter is created before listener runs because the text watcher calls
        // mPresenter.search on every change.
        mPresenter = new SearchPresenter(this, this);
        getSearchHistoryDatas();

        listener();
    }

    /**
     * 监听搜索内容
     */
    public final void listener() {
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The untrimmed text is sent to search, while blankness is judged after trimming:
                // typing "  " hides the list, but " ab" queries " ab".
                String content = charSequence.toString();
                if (TextUtils.isEmpty(content.trim())) {
                    rvSearch.setVisibility(View.GONE);
                    if (adapter != null) {
                        // The adapter's list is emptied too, so old rows do not reappear when the
                        // list becomes visible again.
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                    }

                } else {
                    rvSearch.setVisibility(View.VISIBLE);
                    mPresenter.search(content);
                }


            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        //点击搜索按钮后，搜索相关的信息
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Returning true consumes the search action even when the input is blank;
                    // other actions return false so the default editor handling runs.
                    if (TextUtils.isEmpty(etContent.getText().toString().trim())){
                        Toast.makeText(context,"请输入搜索内容",Toast.LENGTH_SHORT).show();
                        return true;
                    }
                    SearchBean bean = new SearchBean();
                    bean.setContent(etContent.getText().toString().trim());

                    Utils.hideKeyboard(etContent);

                    getSearchHistoryDatas();
                    isSearch = true;
                    mPresenter.search(etContent.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定ButterKnife
        ButterKnife.bind(this);

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // 先清空搜索信息
                Utils.hideKeyboard(etContent);
                // Cancel works in two steps. With results shown, setting empty text also fires the
                // text watcher, which clears the adapter, and the next press finds the list gone
                // and finishes.
                if (rvSearch.getVisibility() == View.VISIBLE) {
                    etContent.setText("");
                    rvSearch.setVisibility(View.GONE);
                } else {
                    finish();
                }
                break;
            case R.id.iv_delete_history:
                break;
        }
    }


    public final void getSearchHistoryDatas() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Utils.hideKeyboard(etContent);

    }

    @Override
    public void searchResponse(SearchListBean response) {
        // Nothing below runs unless Utils.requestResult accepts the response's code, message and
        // HTTP status.
        if (Utils.requestResult(context, response.getCode(), response.getMsg(), response.getHttpStatus())) {
            // A null or empty list empties the shown results and returns early.
            if (response.getData() == null || response.getData().size() == 0) {
                if (adapter != null) adapter.setNewData(null);

                if (isSearch) {

                    Toast.makeText(context, "暂无搜索内容", Toast.LENGTH_SHORT).show();
                }
                return;

            }
            if (adapter == null) {
                // The adapter receives the input's current trimmed text together with the rows,
                // both on creation and on each later update.
                adapter = new SearchAdapter(response.getData(), etContent.getText().toString().trim());
                adapter.bindToRecyclerView(rvSearch);
            } else {
                adapter.setSearchContent(etContent.getText().toString().trim());
                adapter.setNewData(response.getData());
            }
            // Setting the listener on every response replaces the previous one; the handler reads
            // rows from the adapter it receives, so it sees the current data.
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    SearchListBean.DataBean bean = (SearchListBean.DataBean) adapter.getData().get(position);
                    CollectIdBean bean1 = new CollectIdBean();
                    bean1.setCityId(bean.getId());
                    // The saved name prefers the area name and falls back to the city name when
                    // the area name is empty; for example, area "" and city "X" saves "X".
                    bean1.setCity(TextUtils.isEmpty(bean.getAreaName()) ? bean.getCityName() : bean.getAreaName());
                    bean1.save();
                    EventBus.getDefault().post(
                            new MessageEvent(3));
                    finish();
                }
            });

        }

    }
}
