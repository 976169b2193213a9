package com.tms.tada.mypage;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tms.tada.AppTestBase;
import com.tms.tada.R;
import com.tms.tada.TabManagerActivity;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.Function;


import app.binding.MyPageBinding;
import session.AppSession;

/** Reaches the my-page screens as a signed-in user does, and reads back what the server holds. */
public abstract class MyPageTestBase extends AppTestBase {
    /** Opens the my-page tab of the home screen, taps one of its rows and gives the intent it sent. */
    protected static Intent tapMyPage(TabManagerActivity home, Function<MyPageBinding, View> row) {
        click(home, R.id.tab_my_page);
        pause();
        // Drops what the home screen started before (the notification permission request).
        drain(home);
        row.apply(home.myPageFragment.binding).performClick();
        return nextStarted(home);
    }

    /** Starts the screen a my-page row opens, checking that it is the expected one. */
    protected static <T extends Activity> T fromMyPage(TabManagerActivity home, Function<MyPageBinding, View> row,
            Class<T> expected) {
        Intent intent = tapMyPage(home, row);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return open(intent);
    }

    /** The signed-in user's record on the server (GET User/Info). */
    protected static JsonObject serverUser() {
        try {
            HttpURLConnection con = (HttpURLConnection) new URL("https://backend.example/api/v1/User/Info").openConnection();
            con.setRequestProperty("Authorization", "Bearer " + AppSession.getInstance().token);
            try (InputStream in = con.getInputStream()) {
                JsonObject reply = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                return reply.has("Result") ? reply.getAsJsonObject("Result") : reply;
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
