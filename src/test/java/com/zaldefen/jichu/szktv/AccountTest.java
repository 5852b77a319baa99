/*
 * Robolectric tests of login and registration against the local shop server. Each flow types into
 * fields, taps a view, waits with ShopRule.await for the background request, then checks the
 * toast, whether the screen is finishing, its result and the saved user id. The first test also
 * passes the login result back into MoreActivity and checks that More's first row switches to the
 * logged-in label.
 */
package com.zaldefen.jichu.szktv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zaldefen.dianshang.hdmm.R;
import com.zaldefen.jichu.szktv.util.sharedPreferenceData;

import java.io.InputStream;
import java.net.URL;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Rule
    public ShopRule shop = new ShopRule();

    @Test
    public void loginWithRegisteredUserSavesItAndMoreShowsLoggedIn() throws Exception {
        // Registers a user directly over HTTP with password pw1 before the app is touched, so the
        // login below can succeed; reading the whole body makes the request complete first.
        try (InputStream registered = new URL("http://127.0.0.1:8080/ws/registerHuman"
                + "?human_account=%E5%B0%8F%E6%98%8E&human_password=pw1&id=1").openStream()) {
            registered.readAllBytes();
        }
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        // Tapping More's first icon starts LoginActivity for a result; the recorded intent is used
        // both to build the login screen and to deliver its result back.
        more.findViewById(9521).performClick();
        ShadowActivity.IntentForResult toLogin = shadowOf(more).getNextStartedActivityForResult();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin.intent).setup().get();

        type(login, R.id.editText1, "小明");
        type(login, R.id.editText2, "pw1");
        login.findViewById(R.id.RelativeLayout1).performClick();
        // Login answers off the main thread, so the test waits until the screen starts finishing
        // before reading the toast.
        ShopRule.await(login::isFinishing);

        assertEquals("登录成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals(1L, (long) new sharedPreferenceData().getUserId(login));

        // receiveResult gives More the same result a real return from login would, which is what
        // makes it relabel its first row.
        shadowOf(more).receiveResult(toLogin.intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        ViewGroup firstRow = (ViewGroup) more.findViewById(9631);
        assertEquals("已登录", ((TextView) firstRow.getChildAt(0)).getText().toString());
    }

    @Test
    public void loginWithWrongPasswordSaysSoAndStays() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        type(login, R.id.editText1, "nobody");
        type(login, R.id.editText2, "wrong");
        login.findViewById(R.id.RelativeLayout1).performClick();
        // Right after the click there is no toast yet, which shows the answer arrives
        // asynchronously, not during performClick.
        assertNull("answered on the main thread", ShadowToast.getTextOfLatestToast());
        ShopRule.await(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("用户名或者密码错误！", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertEquals(-1L, (long) new sharedPreferenceData().getUserId(login));
    }

    @Test
    public void registerRefusesEmptyFieldsThenRegistersThenFindsTheNameTakenOrTheServerGone() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.RelativeLayout2).performClick();
        Intent toRegister = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), toRegister.getComponent().getClassName());

        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, toRegister).setup().get();
        type(register, R.id.editText1, "alice");
        // With only the name filled, the screen refuses at once on the main thread, before any
        // request is sent.
        register.findViewById(R.id.RelativeLayout2).performClick();
        assertEquals("用户名和密码不能为空！", ShadowToast.getTextOfLatestToast());

        type(register, R.id.editText2, "secret");
        type(register, R.id.editText5, "13900000000");
        register.findViewById(R.id.RelativeLayout2).performClick();
        // The toast still shows the earlier message right after this click, so registration is
        // sent in the background.
        assertEquals("answered on the main thread", "用户名和密码不能为空！", ShadowToast.getTextOfLatestToast());
        ShopRule.await(register::isFinishing);
        assertEquals("注册成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(register.isFinishing());

        RegisterActivity again = Robolectric.buildActivity(RegisterActivity.class, toRegister).setup().get();
        type(again, R.id.editText1, "alice");
        type(again, R.id.editText2, "other");
        again.findViewById(R.id.RelativeLayout2).performClick();
        ShopRule.await(() -> "该用户名已存在！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("该用户名已存在！", ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());

        // Stopping the server and tapping again on the same screen checks the failure path when no
        // answer comes.
        shop.stop();
        again.findViewById(R.id.RelativeLayout2).performClick();
        ShopRule.await(() -> "注册失败！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("注册失败！", ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
    }

    private static void type(Activity activity, int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
    }
}
