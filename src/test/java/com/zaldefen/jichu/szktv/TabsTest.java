package com.zaldefen.jichu.szktv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zaldefen.dianshang.hdmm.R;
import com.zaldefen.jichu.szktv.util.sharedPreferenceData;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TabsTest {

    private static final String SERVER = "http://127.0.0.1:8080/";

    @Rule
    public ShopRule shop = new ShopRule();

    @Test
    public void tabBarSwitchesAmongTheFourScreens() {
        Activity screen = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(((RadioButton) screen.findViewById(R.id.main_tab_myExam)).isChecked());

        screen = tab(screen, R.id.main_tab_message, CartActivity.class);
        screen = tab(screen, R.id.main_tab_settings, IndentActivity.class);
        screen = tab(screen, R.id.main_tab_more, MoreActivity.class);
        tab(screen, R.id.main_tab_myExam, HomeActivity.class);
    }

    @Test
    public void homeShowsShopHomePageAndMenuOpensCategories() throws Exception {
        CountDownLatch release = shop.hold();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TextView title = (TextView) home.findViewById(R.id.textView1);
        assertEquals("waited for the shop on the main thread", "", title.getText().toString());
        release.countDown();
        ShopRule.await(() -> title.getText().length() > 0);

        assertEquals(SERVER + "ws/app/home_zt?id=1", shadowOf(webView(home)).getLastLoadedUrl());
        assertEquals("微站", title.getText().toString());

        ViewGroup bar = (ViewGroup) home.findViewById(R.id.relativeLayout01);
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(FirmInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(SERVER + "ws/getOneAllJson?id=1", next.getStringExtra("url"));
        assertEquals("分类", next.getStringExtra("title"));
    }

    @Test
    public void homeRoutesLinksByTheirMarkers() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        WebView webView = webView(home);
        WebViewClient client = shadowOf(webView).getWebViewClient();

        String[][] routes = {
                { "getContentById?id=1", null }, { "app5/page", null }, { "addMessage?id=1", null },
                { "showGoods_ios?id=2", "商品详情" }, { "erji?id=3", "产品分类" },
                { "appOrderDetail?id=4", "订单详情" }, { "findALlProductsByClass?id=5", "产品列表" },
                { "newsClass?id=6", "新闻列表" }, { "getModuleContent?id=7", "信息列表" } };
        for (String[] route : routes) {
            String url = SERVER + "ws/app/" + route[0];
            assertTrue(client.shouldOverrideUrlLoading(webView, url));
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(url, FirmInfoActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(url, next.getStringExtra("url"));
            if (route[1] != null) {
                assertEquals(route[1], next.getStringExtra("title"));
            }
        }

        String plain = SERVER + "ws/app/list?page=2";
        assertTrue(client.shouldOverrideUrlLoading(webView, plain));
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals(plain, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void cartShowsSavedUsersCartAndReloadsOnResume() {
        ActivityController<CartActivity> controller = Robolectric.buildActivity(CartActivity.class).setup();
        CartActivity cart = controller.get();
        assertEquals("购物车", ((TextView) cart.findViewById(R.id.textView1)).getText().toString());
        assertEquals(SERVER + "ws/indent/appCart?id=-1", shadowOf(webView(cart)).getLastLoadedUrl());

        new sharedPreferenceData().saveUserId(cart, 7);
        controller.pause().resume();
        assertEquals(SERVER + "ws/indent/appCart?id=7", shadowOf(webView(cart)).getLastLoadedUrl());
    }

    @Test
    public void ordersShowSavedUsersOrdersAndReloadOnResume() {
        ActivityController<IndentActivity> controller = Robolectric.buildActivity(IndentActivity.class).setup();
        IndentActivity orders = controller.get();
        assertEquals("订单", ((TextView) orders.findViewById(R.id.textView1)).getText().toString());
        assertEquals(SERVER + "ws/indent/appOrder?id=-1", shadowOf(webView(orders)).getLastLoadedUrl());

        new sharedPreferenceData().saveUserId(orders, 8);
        controller.pause().resume();
        assertEquals(SERVER + "ws/indent/appOrder?id=8", shadowOf(webView(orders)).getLastLoadedUrl());
    }

    @Test
    public void cartAndOrdersLeaveNoLoadingDialogOpenAfterARedirect() {
        for (Class<? extends Activity> screen : List.of(CartActivity.class, IndentActivity.class)) {
            WebView webView = webView(Robolectric.buildActivity(screen).setup().get());
            WebViewClient client = shadowOf(webView).getWebViewClient();
            client.onPageStarted(webView, SERVER + "ws/indent/old", null);
            client.onPageStarted(webView, SERVER + "ws/indent/new", null);
            client.onPageFinished(webView, SERVER + "ws/indent/new");
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                assertFalse(screen.getName(), dialog.isShowing());
            }
        }
    }

    private static WebView webView(Activity activity) {
        return (WebView) activity.findViewById(R.id.webView1);
    }

    private static Activity tab(Activity from, int button, Class<? extends Activity> screen) {
        ((RadioButton) from.findViewById(button)).performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertTrue(from.isFinishing());

        Activity to = Robolectric.buildActivity(screen, next).setup().get();
        assertTrue(((RadioButton) to.findViewById(button)).isChecked());
        return to;
    }
}
