/*
 * Hosts the app's four bottom tabs as fragments in one container and switches among them from a
 * radio group. initData first takes back any tab fragments the FragmentManager restored, then
 * creates the home tab if it is absent and wires the radio listener, which creates each other tab
 * on its first selection. Every switch goes through hideOthersFragment, which shows one fragment
 * and hides the rest of the fragments list, so that list must hold every tab already added.
 * onKeyDown needs two back presses within three seconds to quit.
 */
package com.alrefen.weather;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alrefen.weather.base.BaseActivity;
import com.alrefen.weather.ui.fragment.ContentFragment;
import com.alrefen.weather.ui.fragment.MyFragment;
import com.alrefen.weather.ui.fragment.SortFragment;
import com.alrefen.weather.ui.fragment.ViewPagerFragment;
import com.alrefen.weather.utils.ActivityManager;

import java.util.ArrayList;

public class MainActivity extends BaseActivity {
    public FrameLayout mainContainerContent;
    public RadioButton radio1s;
    public RadioButton radio2s;
    public RadioButton radio3s;
    public RadioButton radio4s;
    public RadioGroup radioe;
    public RelativeLayout rlHead;
    public FragmentManager manager;
    /**
     * Tab fragments added to the container so far; hideOthersFragment hides every entry except the
     * chosen one.
     */
    public ArrayList<Fragment> fragments;
    public FragmentTransaction transaction;
    public ViewPagerFragment homePageFragment;
    public SortFragment sortFragment;
    public ContentFragment menuFragment;
    public MyFragment myFragment;
    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first press
     * always shows the toast.
     */
    public long firstime;

    @Override
    public int initLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {
        // radioe is usable here because BaseActivity.onCreate binds views before it calls
        // initData.
        manager = getSupportFragmentManager();
        fragments = new ArrayList<>();
        // After a recreation the FragmentManager has restored the tabs, with their hidden state;
        // they are taken back instead of added again.
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof ViewPagerFragment) homePageFragment = (ViewPagerFragment) fragment;
            else if (fragment instanceof SortFragment) sortFragment = (SortFragment) fragment;
            else if (fragment instanceof ContentFragment) menuFragment = (ContentFragment) fragment;
            else if (fragment instanceof MyFragment) myFragment = (MyFragment) fragment;
            else continue;
            fragments.add(fragment);
        }
        // On a first launch nothing is restored, so the home tab is created, added and shown as
        // the only visible tab.
        if (homePageFragment == null) {
            homePageFragment = new ViewPagerFragment();
            fragments.add(homePageFragment);
            hideOthersFragment(homePageFragment, true);
        }
        radioe.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The first selection of a tab creates it and adds it with isAdd true; later
                // selections only change visibility. An unmatched id does nothing.
                switch (checkedId) {
                    case R.id.radio1:
                        if (homePageFragment == null) {
                            homePageFragment = new ViewPagerFragment();
                            fragments.add(homePageFragment);
                            hideOthersFragment(homePageFragment, true);
                        } else {
                            hideOthersFragment(homePageFragment, false);
                        }
                        break;
                    case R.id.radio2:
                        if (sortFragment == null) {
                            sortFragment = new SortFragment();
                            fragments.add(sortFragment);
                            hideOthersFragment(sortFragment, true);
                        } else {
                            hideOthersFragment(sortFragment, false);
                        }
                        break;
                    case R.id.radio3:
                        if (menuFragment == null) {
                            menuFragment = new ContentFragment();
                            fragments.add(menuFragment);
                            hideOthersFragment(menuFragment, true);
                        } else {
                            hideOthersFragment(menuFragment, false);
                        }
                        break;
                    case R.id.radio4:
                        if (myFragment == null) {
                            myFragment = new MyFragment();
                            fragments.add(myFragment);
                            hideOthersFragment(myFragment, true);
                        } else {
                            hideOthersFragment(myFragment, false);
                        }
                        break;
                }
            }
        });
    }

    /**
     * 如何避免重复创建Fagment 并实现Fragment之间的切换
     *
     * @param fragment
     */
    public final void hideOthersFragment(Fragment fragment, boolean isAdd) {
        // A new transaction is started on each call; the transaction field only keeps the latest
        // one.
        transaction = manager.beginTransaction();
        if (isAdd) {
            transaction.add(R.id.main_container_content, fragment);
        }
        for (Fragment otherFragment : fragments) {
            // Matched by equals, so only the given fragment is shown and every other listed tab is
            // hidden in the same commit.
            if (fragment.equals(otherFragment)) {
                transaction.show(otherFragment);
            } else {
                transaction.hide(otherFragment);
            }
        }
        transaction.commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a press at t shows the toast and stores t; a press at t+2000 gives 2000,
            // not above 3000, so the code falls through to exit; a press at t+4000 shows the toast
            // again.
            if (System.currentTimeMillis() - firstime > 3000) {
                Toast.makeText(MainActivity.this, "再按一次返回键退出", Toast.LENGTH_SHORT).show();
                firstime = System.currentTimeMillis();
                // Returning true consumes the press so the activity stays open.
                return true;
            }
            finish();
            ActivityManager.exit();
            System.exit(0);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
