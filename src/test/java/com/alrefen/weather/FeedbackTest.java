/*
 * Tests the feedback screen: with a logged-in user, empty content, a missing phone number and a
 * malformed phone number are each refused with a toast and nothing sent. A valid form posts
 * content, phone and user ID to the server, closes the screen and shows a success toast.
 */
package com.alrefen.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alrefen.weather.ui.activity.OpinionActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

public class FeedbackTest extends AppTestBase {
    /**
     * tvRight is the screen's submit button; one settle lets the toast or the request go out.
     */
    static void submit(OpinionActivity opinion, String content, String phone) {
        opinion.etContent.setText(content);
        opinion.etPhone.setText(phone);
        opinion.tvRight.performClick();
        settle();
    }

    @Test
    public void checksThenAFeedbackStoredWithTheLoggedInUser() {
        LoginTest.login(server, "13900000000", null);
        OpinionActivity opinion = Robolectric.buildActivity(OpinionActivity.class).setup().get();
        // Content of a single space counts as empty.
        submit(opinion, " ", "13900000000");
        assertEquals("请输入内容", toast());
        submit(opinion, "页面很好", "");
        assertEquals("请输入手机号", toast());
        // Ten digits fail the phone-format check.
        submit(opinion, "页面很好", "1390000000");
        assertEquals("请输入正确手机号", toast());
        // None of the three refused forms reached the server.
        assertTrue(server.feedback.isEmpty());
        submit(opinion, "页面很好", "13900000000");
        eventually(() -> assertTrue(opinion.isFinishing()));
        assertEquals(1, server.feedback.size());
        JsonObject sent = server.feedback.get(0);
        assertEquals("页面很好", sent.get("problemContent").getAsString());
        assertEquals("13900000000", sent.get("userPhone").getAsString());
        // The ID sent is the logged-in user's, and it must be positive, so an unset default would
        // fail.
        assertEquals(LoginTest.userId(), sent.get("userId").getAsInt());
        assertTrue(sent.get("userId").getAsInt() > 0);
        assertEquals("提交成功", toast());
    }
}
