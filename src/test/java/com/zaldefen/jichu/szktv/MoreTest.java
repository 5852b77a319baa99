/*
 * Robolectric tests of the More screen: its grid of seven fixed functions plus article categories
 * loaded from the shop server, and the small screens some icons start. Helpers tap an icon by
 * index, found as FIRST_ICON plus the index, and read the visible labels across the three label
 * rows. ShopRule lets a test hold the server's answers, serve none, and wait for conditions.
 */
package com.zaldefen.jichu.szktv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MoreTest {

    private static final String SERVER = "http://127.0.0.1:8080/";
    /**
     * View id of the grid's first icon; the tests reach index n as FIRST_ICON + n.
     */
    private static final int FIRST_ICON = 9521;

    @Rule
    public ShopRule shop = new ShopRule();

    @Test
    public void moreShowsSevenFunctionsAndShopArticleCategories() throws Exception {
        // Holding the server shows the seven fixed labels appear before categories arrive, so the
        // activity does not wait for the request on the main thread.
        CountDownLatch release = shop.hold();
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        assertEquals("waited for the shop on the main thread", 7, labels(more).size());
        release.countDown();
        ShopRule.await(() -> labels(more).size() > 7);

        assertEquals(List.of("登录/注册", "我的收藏", "公司简介", "一键拨打", "短信分享", "我的位置", "二维码扫描",
                "公司新闻", "行业动态", "优惠活动"), labels(more));
        // Three categories fill indexes 7 to 9, so index 9 shows and index 10 stays invisible.
        assertEquals(View.VISIBLE, more.findViewById(FIRST_ICON + 9).getVisibility());
        assertEquals(View.INVISIBLE, more.findViewById(FIRST_ICON + 10).getVisibility());

        // Category icons open the article list page with their classid, while fixed icons open
        // their own pages with fixed titles.
        assertOpensPage(more, 7, SERVER + "ws/app/newsClass?classid=11", "文章列表");
        assertOpensPage(more, 9, SERVER + "ws/app/newsClass?classid=13", "文章列表");
        assertOpensPage(more, 2, SERVER + "ws/firminfo?id=1", "公司简介");
        assertOpensPage(more, 6, SERVER + "ws/app/weixin.jsp?id=1", "二维码");
    }

    @Test
    public void moreWithoutArticleCategoriesShowsOnlyTheSevenFunctions() throws Exception {
        shop.empty();
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        ShopRule.await(() -> labels(more).size() > 7);

        assertEquals(7, labels(more).size());
        // With no categories, even the first category slot stays invisible.
        assertEquals(View.INVISIBLE, more.findViewById(FIRST_ICON + 7).getVisibility());
    }

    @Test
    public void smsShareOpensComposerWithTheAppsLink() {
        MessageActivity message = open(MessageActivity.class, 4);

        Intent sms = shadowOf(message).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:", sms.getDataString());
        String body = sms.getStringExtra("sms_body");
        // The body must start with the app name and end with the home link for user id 1.
        assertTrue(body, body.startsWith("微站") && body.endsWith(SERVER + "ws/app/home_zt?id=1"));
        assertTrue(message.isFinishing());
    }

    @Test
    public void myLocationOpensMapAtLastKnownLocation() {
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(23.5);
        location.setLongitude(113.25);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        // Only the network provider has a location, so MapLayerActivity's GPS lookup gives null
        // and the network fallback is used.
        shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, location);

        MapLayerActivity map = open(MapLayerActivity.class, 5);

        Intent geo = shadowOf(map).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, geo.getAction());
        // The coordinates appear twice, once as the centre and once inside q before the label.
        assertEquals("geo:23.5,113.25?q=23.5,113.25(我的位置)", geo.getDataString());
        assertTrue(map.isFinishing());
    }

    @Test
    public void myLocationWithoutLocationSaysSo() {
        // No provider has a location, so the toast branch runs and the activity still finishes.
        MapLayerActivity map = open(MapLayerActivity.class, 5);

        assertNull(shadowOf(map).getNextStartedActivity());
        assertEquals("暂时无法获取您的位置", ShadowToast.getTextOfLatestToast());
        assertTrue(map.isFinishing());
    }

    /** Taps the icon of More's grid at the given index and builds the screen that it starts. */
    private static <T extends Activity> T open(Class<T> screen, int icon) {
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        more.findViewById(FIRST_ICON + icon).performClick();
        Intent next = shadowOf(more).getNextStartedActivity();
        // Fails early if the icon starts a different screen than expected.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static void assertOpensPage(MoreActivity more, int icon, String url, String title) {
        more.findViewById(FIRST_ICON + icon).performClick();
        Intent next = shadowOf(more).getNextStartedActivity();
        assertEquals(FirmInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(url, next.getStringExtra("url"));
        assertEquals(title, next.getStringExtra("title"));
    }

    private static List<String> labels(MoreActivity more) {
        List<String> labels = new ArrayList<>();
        // Rows 9631 to 9633 hold the labels; only visible ones count, so hidden category slots are
        // left out.
        for (int row = 9631; row <= 9633; row++) {
            ViewGroup line = (ViewGroup) more.findViewById(row);
            for (int i = 0; i < line.getChildCount(); i++) {
                TextView label = (TextView) line.getChildAt(i);
                if (label.getVisibility() == View.VISIBLE) {
                    labels.add(label.getText().toString());
                }
            }
        }
        return labels;
    }
}
