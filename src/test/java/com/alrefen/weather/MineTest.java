/*
 * Tests the "mine" tab of MainActivity and the screens it opens: each row starts its activity, the
 * share dialog gives success, cancel and failure toasts, and clearing the cache deletes files.
 * openMine starts the app and switches to that tab, and row clicks a view inside MyFragment's view
 * and settles, after which follow picks up the started activity. title and clickText read and
 * press views by their shown text. LeftToBase checks that BaseFragment binds views for a subclass
 * that only inflates its layout, and a last test covers MenuActivity.
 */
package com.alrefen.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrefen.weather.ui.activity.AQIExplainActivity;
import com.alrefen.weather.ui.activity.AboutActivity;
import com.alrefen.weather.ui.activity.LoginActivity;
import com.alrefen.weather.ui.activity.MenuActivity;
import com.alrefen.weather.ui.activity.OpinionActivity;
import com.alrefen.weather.ui.activity.PDFActivity;
import com.alrefen.weather.ui.activity.SettingActivity;
import com.alrefen.weather.ui.activity.UpdateUserNameActivity;
import com.alrefen.weather.ui.activity.UserAgreementActivity;
import com.alrefen.weather.ui.fragment.MenuFragment;
import com.alrefen.weather.ui.fragment.MyFragment;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class MineTest extends AppTestBase {
    /**
     * Set by openMine; row reads main.myFragment, so openMine must run first.
     */
    MainActivity main;

    void openMine() {
        main = startApp();
        main.radio4s.performClick();
        settle();
    }

    void row(int id) {
        fragmentView(main.myFragment).findViewById(id).performClick();
        settle();
    }

    static String title(Activity a) {
        return text(a.getWindow().getDecorView(), R.id.tv_title);
    }

    /**
     * Searches the tree depth first and clicks every TextView whose text equals the label, not
     * just the first one found.
     */
    static void clickText(View root, String label) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(label)) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) clickText(((ViewGroup) root).getChildAt(i), label);
        }
    }

    @Test
    public void rowsOpenTheirScreens() {
        openMine();
        row(R.id.rl_opinion);
        // Each row is followed before the next click, so every check reads the screen that row
        // opened.
        assertEquals("意见反馈", title(follow(main, OpinionActivity.class)));
        row(R.id.rl_about);
        View about = follow(main, AboutActivity.class).getWindow().getDecorView();
        assertEquals("天气", text(about, R.id.tv_app_name));
        assertTrue(text(about, R.id.tv_version).startsWith("版本号："));
        row(R.id.rl_agreement);
        UserAgreementActivity agreement = follow(main, UserAgreementActivity.class);
        assertEquals("用户协议", title(agreement));
        assertEquals(main.getString(R.string.xieyi_one), text(agreement.getWindow().getDecorView(), R.id.tv_text));
        row(R.id.rl_secret);
        // rl_agreement and rl_secret open the same activity with different titles, so the body is
        // compared with a separate string resource each time.
        agreement = follow(main, UserAgreementActivity.class);
        assertEquals("隐私协议", title(agreement));
        assertEquals(main.getString(R.string.xieyi_two_abc), text(agreement.getWindow().getDecorView(), R.id.tv_text));
        row(R.id.rl_aqi);
        AQIExplainActivity aqi = follow(main, AQIExplainActivity.class);
        assertEquals(6, ((RecyclerView) aqi.findViewById(R.id.rv_aqi)).getAdapter().getItemCount());
        assertTrue(texts(aqi.getWindow().getDecorView()).contains(main.getString(R.string.aqi_title_1)));
        row(R.id.rl_standard);
        PDFActivity pdf = follow(main, PDFActivity.class);
        assertEquals("空气质量标准", pdf.tvTitle.getText().toString());
        // Both PDF rows open PDFActivity; the second must load aqi2.pdf, and each document shows
        // one page.
        assertEquals(1, pdf.pdfView.getPageCount());
        row(R.id.rl_method);
        pdf = follow(main, PDFActivity.class);
        assertEquals("空气质量评价方法", pdf.tvTitle.getText().toString());
        assertEquals("aqi2.pdf", pdf.apiName);
        assertEquals(1, pdf.pdfView.getPageCount());
        row(R.id.rl_login);
        assertEquals("登录", title(follow(main, LoginActivity.class)));
        row(R.id.rl_user_name);
        assertEquals("修改用户名", title(follow(main, UpdateUserNameActivity.class)));
        row(R.id.rl_avatar);
        assertEquals("设置", title(follow(main, SettingActivity.class)));
    }

    @Test
    public void shareDialogAndClearCache() throws Exception {
        openMine();
        row(R.id.rl_share);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Sharing must close the dialog and start a chooser wrapping an ACTION_SEND whose
        // EXTRA_TEXT is the share text.
        clickText(dialog.getWindow().getDecorView(), "分享给好友");
        assertFalse(dialog.isShowing());
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("我在用天气查看天气和空气质量", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("分享成功", toast());
        row(R.id.rl_share);
        // Cancel must only show its toast and start no activity.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消");
        assertEquals("取消分享", toast());
        assertNull(shadowOf(main).getNextStartedActivity());
        // With checkActivities(true), starting an activity that nothing resolves throws, so the
        // third share reaches the failure toast.
        shadowOf(main.getApplication()).checkActivities(true);
        row(R.id.rl_share);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "分享给好友");
        assertEquals("分享失败", toast());

        // A 4096-byte file in the cache dir gives the clear something to delete.
        File junk = new File(main.getCacheDir(), "junk");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[4096]);
        }
        row(R.id.rl_clear);
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("将清除全部缓存？", text(dialog.getWindow().getDecorView(), R.id.id_title));
        // Cancel must keep the file; confirm must delete it, show "0.0KB" and toast success.
        dialog.findViewById(R.id.id_cancel).performClick();
        assertTrue(junk.exists());
        row(R.id.rl_clear);
        ShadowDialog.getLatestDialog().findViewById(R.id.id_confirm).performClick();
        assertFalse(junk.exists());
        assertEquals("0.0KB", main.myFragment.tvClear.getText().toString());
        assertEquals("清除成功", toast());
    }

    /** A fragment that leaves its binding to BaseFragment. */
    public static class LeftToBase extends MyFragment {
        /**
         * Only inflates the layout and stores it in the inherited view field, with no binding of
         * its own, so any bound field must come from BaseFragment.
         */
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return view = inflater.inflate(getLayoutId(), container, false);
        }
    }

    @Test
    public void baseFragmentBindsTheFragmentsOwnViews() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LeftToBase mine = new LeftToBase();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        // The bound tvClear must be the very view in this fragment's layout, and the about row's
        // click must still start AboutActivity.
        assertSame(mine.getView().findViewById(R.id.tv_clear), mine.tvClear);
        mine.getView().findViewById(R.id.rl_about).performClick();
        assertEquals(AboutActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void menuScreenShowsItsFragment() {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        // MenuActivity must hold a MenuFragment at menu_fragment and show both menu labels.
        assertTrue(menu.getSupportFragmentManager().findFragmentById(R.id.menu_fragment) instanceof MenuFragment);
        assertTrue(texts(menu.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("菜单管理", "菜单")));
    }
}
