/*
 * Robolectric tests of the phone screen opened from More: with phones on the server it lists them
 * and dials the tapped one after confirmation, and with no phones it shows a toast and starts
 * nothing.
 */
package com.zaldefen.jichu.szktv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldefen.dianshang.hdmm.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CallTest {

    @Rule
    public ShopRule shop = new ShopRule();

    @Test
    public void callListsShopPhonesAndDialsTheTappedOne() throws Exception {
        CallActivity call = openFromMore();
        LinearLayout rows = (LinearLayout) call.findViewById(R.id.LinearLayout1);
        // Rows are added after a background request, so the test waits until at least one child
        // appears.
        ShopRule.await(() -> rows.getChildCount() > 0);

        assertEquals(6, rows.getChildCount());    // three phones, each followed by a spacer
        // Index 2 is the second phone row, since each phone row sits at an even index with its
        // spacer after it; its third child holds the name and number.
        ViewGroup second = (ViewGroup) rows.getChildAt(2);
        assertEquals("客服热线  4008123456", ((TextView) second.getChildAt(2)).getText().toString());

        second.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs anything the confirm button posted before checking for the
        // started call intent.
        shadowOf(Looper.getMainLooper()).idle();

        Intent dial = shadowOf(call).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:4008123456", dial.getDataString());
    }

    @Test
    public void callWithoutShopPhonesSaysThereAreNone() throws Exception {
        shop.empty();
        CallActivity call = openFromMore();

        ShopRule.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("暂无联系电话", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(call).getNextStartedActivity());
    }

    private static CallActivity openFromMore() {
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        // View id 9524 is the icon that starts CallActivity; the intent More records is replayed
        // to build it.
        more.findViewById(9524).performClick();
        return Robolectric.buildActivity(CallActivity.class, shadowOf(more).getNextStartedActivity()).setup().get();
    }
}
