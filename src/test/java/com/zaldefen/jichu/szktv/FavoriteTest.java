/*
 * Robolectric tests of the detail page and bookmarks. They open FirmInfoActivity through More's
 * grid, check its title, loaded URL, JavaScript setting, link handling and back button, then add
 * the page as a bookmark through the options menu and open FavoriteActivity to list, open and
 * delete it. A last test seeds the database directly and checks that a long press shows the delete
 * dialog without also opening the page.
 */
package com.zaldefen.jichu.szktv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.zaldefen.dianshang.hdmm.R;
import com.zaldefen.jichu.szktv.util.bookmarkDataBase;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FavoriteTest {

    /**
     * URL that More's company profile icon hands to the detail page; a bookmark of it must keep it
     * unchanged.
     */
    private static final String PROFILE = "http://127.0.0.1:8080/ws/firminfo?id=1";

    @Rule
    public ShopRule shop = new ShopRule();

    @Test
    public void detailPageShowsTitleAndPageFollowsLinksAndBackReturns() {
        FirmInfoActivity detail = openFromMore(2);

        assertEquals("公司简介", ((TextView) detail.findViewById(R.id.textView1)).getText().toString());
        WebView webView = (WebView) detail.findViewById(R.id.webView1);
        assertEquals(PROFILE, shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());

        String link = "http://127.0.0.1:8080/ws/app/news?id=3";
        // Calling the client directly checks both that it claims the link and that it loads it
        // into the same WebView.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, link));
        assertEquals(link, shadowOf(webView).getLastLoadedUrl());

        detail.findViewById(R.id.back).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void favouriteAddedFromDetailPageIsListedOpenedAndDeleted() {
        FirmInfoActivity detail = openFromMore(2);
        // The menu is built into a RoboMenu by hand and the selection is called directly, so no
        // menu UI is involved.
        RoboMenu menu = new RoboMenu(detail);
        detail.onCreateOptionsMenu(menu);
        MenuItem add = menu.getItem(0);
        assertEquals("添加至收藏", add.getTitle().toString());
        detail.onOptionsItemSelected(add);
        assertEquals("已添加至收藏", ShadowToast.getTextOfLatestToast());

        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        // 9522 starts FavoriteActivity; its adapter holds names, so the first item is the saved
        // title.
        more.findViewById(9522).performClick();
        FavoriteActivity favorites = Robolectric.buildActivity(FavoriteActivity.class,
                shadowOf(more).getNextStartedActivity()).setup().get();
        ListView list = (ListView) favorites.findViewById(R.id.listView1);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("公司简介", list.getAdapter().getItem(0));

        list.performItemClick(null, 0, 0);
        Intent opened = shadowOf(favorites).getNextStartedActivity();
        assertEquals(FirmInfoActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(PROFILE, opened.getStringExtra("url"));

        // A long click asks for confirmation; the positive button deletes the row, and idling the
        // looper lets the list refresh before the adapter and the database are both checked empty.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getAdapter().getCount());
        bookmarkDataBase db = new bookmarkDataBase(favorites);
        assertEquals(0, db.getAll().length);
        db.dbClose();
    }

    @Test
    public void favouriteKeepsASecureLinkAndALongPressOpensNothing() {
        // Seeds an https bookmark straight into the database and closes it, so the screen reads
        // through its own connection.
        bookmarkDataBase db = new bookmarkDataBase(RuntimeEnvironment.getApplication());
        db.insertItem("安全页", "https://shop.example/news?id=3");
        db.dbClose();
        FavoriteActivity favorites = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        ListView list = (ListView) favorites.findViewById(R.id.listView1);

        list.performItemClick(null, 0, 0);
        assertEquals("https://shop.example/news?id=3", shadowOf(favorites).getNextStartedActivity().getStringExtra("url"));

        // A real press is sent as touch events: down, a one-second wait so the long press fires
        // and its dialog shows, then up, which must not also count as a click that opens the page.
        View row = list.getChildAt(0);
        float x = row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(favorites).getNextStartedActivity());
    }

    /**
     * icon is added to the grid's first view id, so 2 selects the third icon.
     */
    private static FirmInfoActivity openFromMore(int icon) {
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        more.findViewById(9521 + icon).performClick();
        return Robolectric.buildActivity(FirmInfoActivity.class,
                shadowOf(more).getNextStartedActivity()).setup().get();
    }
}
