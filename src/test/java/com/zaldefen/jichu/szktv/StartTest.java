package com.zaldefen.jichu.szktv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;

import com.zaldefen.dianshang.hdmm.R;
import com.zaldefen.jichu.szktv.util.Constant;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Rule
    public ShopRule shop = new ShopRule();

    @Test
    public void splashFillsConstantShowsServerPictureAndOpensGuideAfterTwoSeconds() throws Exception {
        CountDownLatch release = shop.hold();
        AnimActivity splash = Robolectric.buildActivity(AnimActivity.class).setup().get();
        assertNull("waited for the shop on the main thread", background(splash));
        release.countDown();
        ShopRule.await(() -> background(splash) != null);

        assertEquals("1", Constant.id);
        assertTrue(Constant.displayWidth > 0 && Constant.displayHeight > 0);
        assertNotEquals(R.drawable.vcode, backgroundResId(splash));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashWithoutServerPictureShowsDefault() throws Exception {
        shop.empty();
        AnimActivity splash = Robolectric.buildActivity(AnimActivity.class).setup().get();
        ShopRule.await(() -> background(splash) != null);

        assertEquals(R.drawable.vcode, backgroundResId(splash));
    }

    @Test
    public void guideEntersHome() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();

        guide.findViewById(R.id.llayout).performClick();

        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    private static Drawable background(AnimActivity splash) {
        return splash.findViewById(R.id.relativeLayout01).getBackground();
    }

    private static int backgroundResId(AnimActivity splash) {
        return shadowOf(background(splash)).getCreatedFromResId();
    }
}
