/*
 * Drives the login, user-name and avatar screens under Robolectric against the stub server from
 * AppTestBase, checking toasts, whether activities finish, and what the server stored. The static
 * login helper is the shared way in: tests call it first so a userId is stored in shared
 * preferences before they open screens that act on the current user. tryLogin fills the same
 * fields but only settles, which suits inputs refused before any request. userId reads the stored
 * id, and tests look the user up in server.users with it.
 */
package com.alrefen.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.alrefen.weather.stub.ApiStubServer;
import com.alrefen.weather.ui.activity.LoginActivity;
import com.alrefen.weather.ui.activity.SettingActivity;
import com.alrefen.weather.ui.activity.UpdateUserNameActivity;
import com.alrefen.weather.utils.SharepreferenceUtils;

import java.io.ByteArrayInputStream;
import java.util.Base64;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTestBase {
    /**
     * Reads "userId" through SharepreferenceUtils; the wrong-code test expects 0 here before any
     * login has succeeded.
     */
    static int userId() {
        return SharepreferenceUtils.getInt("userId", RuntimeEnvironment.getApplication());
    }

    /** Asks for a code for phone, then logs in with code (the server's code when null). */
    public static LoginActivity login(ApiStubServer server, String phone, String code) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.etPhone.setText(phone);
        // Removing the phone's earlier code means the wait below can only pass on a code issued
        // for this click, not one left by an earlier login in the same test.
        server.codes.remove(phone);
        login.tvGetCode.performClick();
        eventually(() -> assertTrue(server.codes.containsKey(phone)));
        // With code null the helper types whatever the server stored, so a successful login needs
        // no fixed code; a non-null code such as "1234567" is sent as given.
        login.etCode.setText(code == null ? server.codes.get(phone) : code);
        // The agreement box is ticked, otherwise the click stops at the agreement tip, as
        // loginChecksShowTheirTips shows.
        login.checkbox.setChecked(true);
        // Clearing toasts first makes the next wait depend on a toast raised by this login, not by
        // asking for the code.
        ShadowToast.reset();
        login.btLogin.performClick();
        // the reply tells its result in a toast
        eventually(() -> assertNotNull(toast()));
        return login;
    }

    /**
     * No code is requested and the outcome is only settled, not awaited on a reply, so this is for
     * input checks that must fail before any request.
     */
    static void tryLogin(LoginActivity login, String phone, String code, boolean agreed) {
        login.etPhone.setText(phone);
        login.etCode.setText(code);
        login.checkbox.setChecked(agreed);
        login.btLogin.performClick();
        settle();
    }

    @Test
    public void loginChecksShowTheirTips() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Each try breaks one rule with the others met: empty phone, then the ten-digit
        // "2380000000", then an empty code, then an unticked agreement, each with its own tip.
        tryLogin(login, "", "123456", true);
        assertEquals("请输入手机号", toast());
        tryLogin(login, "2380000000", "123456", true);
        assertEquals("请输入正确手机号", toast());
        tryLogin(login, "13800000000", "", true);
        assertEquals("请输入验证码", toast());
        tryLogin(login, "13800000000", "123456", false);
        assertEquals("请阅读并同意用户协议", toast());
        // None of the refused tries may reach the register endpoint, and the screen must stay
        // open.
        assertFalse(server.requests.contains("register"));
        assertFalse(login.isFinishing());
    }

    @Test
    public void aWrongCodeIsRefusedTheSentCodeStoresTheUserId() {
        // "1234567" is not the server's code, so the reply is an error toast, no user id is stored
        // and the activity stays open; the second login then uses the issued code.
        LoginActivity wrong = login(server, "13800000000", "1234567");
        assertEquals("验证码错误", toast());
        assertEquals(0, userId());
        assertFalse(wrong.isFinishing());
        LoginActivity login = login(server, "13800000000", null);
        assertEquals("登录成功", toast());
        assertTrue(login.isFinishing());
        // The stored id must key the server's user record that holds this phone.
        assertEquals("13800000000", server.users.get(userId()).phone);
    }

    @Test
    public void userNameEmptyTipThenStoredAndClosed() {
        login(server, "13800000000", null);
        UpdateUserNameActivity name = Robolectric.buildActivity(UpdateUserNameActivity.class).setup().get();
        // The right button of the title bar with an empty name must show a tip without sending
        // update/info.
        name.findViewById(R.id.tv_right).performClick();
        settle();
        assertEquals("请输入用户名", toast());
        assertFalse(server.requests.contains("update/info"));
        ((EditText) name.findViewById(R.id.et_name)).setText("小明");
        name.findViewById(R.id.tv_right).performClick();
        // Once a name is typed the screen finishes only after the update reply, and the server's
        // record then holds that name.
        eventually(() -> assertTrue(name.isFinishing()));
        assertEquals("小明", server.users.get(userId()).userName);
    }

    @Test
    public void pickedAvatarIsSentBase64AndStored() {
        login(server, "13800000000", null);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.tv_avatar).performClick();
        Intent pick = shadowOf(setting).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        // The array includes bytes outside ASCII, so matching the standard Base64 encoding of this
        // exact array shows the raw bytes were sent unchanged.
        byte[] image = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, (byte) 0xff};
        Uri uri = Uri.parse("content://media/external/images/media/7");
        // Registering the stream on the shadow content resolver lets the activity read these bytes
        // when it opens the picked uri.
        shadowOf(setting.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(image));
        // receiveResult hands RESULT_OK with the uri as data to the activity's result handling, as
        // a gallery app would.
        shadowOf(setting).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        eventually(() -> assertEquals("上传成功", toast()));
        assertEquals(Base64.getEncoder().encodeToString(image), server.users.get(userId()).avatar);
    }
}
