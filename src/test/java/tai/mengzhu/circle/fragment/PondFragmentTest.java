/*
 * Exercises the pond tab: feeding, growth and income status, catching and the sell dialog, as well
 * as one drawing helper called directly. State is set through PondManager, or written straight
 * into PondStore by farmSince to backdate a run, before MainActivity opens and reads it. The sell
 * helper works the dialog by position, so it depends on the order of the children in the dialog's
 * layout.
 */
package tai.mengzhu.circle.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.ViewGroup;
import android.widget.TextView;


import com.zzyz.btmnq.ylgjxs.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tai.mengzhu.circle.TestViews;
import tai.mengzhu.circle.activty.MainActivity;
import tai.mengzhu.circle.pond.FishRenderer;
import tai.mengzhu.circle.pond.PondManager;
import tai.mengzhu.circle.pond.PondStore;
import tai.mengzhu.circle.pond.SellDialog;

@RunWith(RobolectricTestRunner.class)
public class PondFragmentTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    private MainActivity open() {
        return Robolectric.setupActivity(MainActivity.class);
    }

    private static String text(MainActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private void click(MainActivity a, int id) {
        a.findViewById(id).performClick();
        TestViews.idle();
    }

    // Taps the count chip at index chip in a sell dialog, then its confirm button, and returns
    // the confirm label it showed.
    private static String sell(Dialog dialog, int chip) {
        // The root's child 1 holds the count chips and child 2 is the confirm button; its label is
        // read after the chip tap, so it names the chosen count.
        ViewGroup root = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) root.getChildAt(1)).getChildAt(chip).performClick();
        String label = ((TextView) root.getChildAt(2)).getText().toString();
        root.getChildAt(2).performClick();
        TestViews.idle();
        return label;
    }

    /**
     * Backdates the stored start day by writing the state back under the same key that PondManager
     * reads, so growth can look old without any waiting.
     */
    private void farmSince(int fish, String start) throws Exception {
        PondManager.startFarming(ctx, fish);
        JSONObject state = PondManager.getState(ctx);
        state.put("start", start);
        PondStore.putJsonObject(ctx, "pond_state", state);
    }

    @Test
    public void feedWithoutFishOnlyToasts() {
        MainActivity a = open();
        click(a, R.id.ll_feed_btn);
        assertEquals("塘里还没鱼，去「养殖」选鱼苗吧", ShadowToast.getTextOfLatestToast());
        // Feeding with no fish stops before any feed count is written to the state.
        assertFalse(PondManager.getState(ctx).has("feed"));
        assertEquals("0", text(a, R.id.tv_feed));
    }

    @Test
    public void feedCountsTodayAndStatusShowsGrowth() {
        // Fish 1 grows for 18 days; two feeds on the same day count as 2, and with no sale yet the
        // income stays 0.
        PondManager.startFarming(ctx, 1);
        MainActivity a = open();
        click(a, R.id.ll_feed_btn);
        click(a, R.id.ll_feed_btn);
        assertEquals("投喂完成，水波荡开，鱼儿吃饱了", ShadowToast.getTextOfLatestToast());
        assertEquals("2", text(a, R.id.tv_feed));
        assertEquals("0/18 天", text(a, R.id.tv_growth));
        assertEquals("0 元", text(a, R.id.tv_income));
    }

    @Test
    public void sceneWavesKeepTheirWidthOnACanvasWithNoDensity() {
        Paint paint = new Paint();
        // A bare Canvas has no density, yet the stroke width still comes out as 2 dp at the
        // display's density, checked to within half a pixel.
        FishRenderer.drawWaves(new Canvas(), paint, 100, 0f, 0f);
        assertEquals(2 * ctx.getResources().getDisplayMetrics().density, paint.getStrokeWidth(), 0.5f);
    }

    @Test
    public void youngFishOpensNoSellDialog() {
        // A fish started today has 0 growth days, so the catch button only toasts.
        PondManager.startFarming(ctx, 0);
        MainActivity a = open();
        click(a, R.id.ll_catch_btn);
        assertEquals("鱼还没长大，成熟后再来捕捞", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void matureFishSoldThroughDialogLandsInLedger() throws Exception {
        // A start day years back would give far more days, but the display stops at fish 0's 15.
        farmSince(0, "2020-01-01");
        MainActivity a = open();
        // Growth stops at the fish's own number of days.
        assertEquals("15/15 天", text(a, R.id.tv_growth));
        click(a, R.id.ll_catch_btn);
        // Chip 2 sells 5 fish and the ledger entry earns 40, which is 8 yuan per fish 0.
        assertEquals("收网！卖出 草鱼 × 5 条", sell(ShadowDialog.getLatestDialog(), 2));

        JSONArray ledger = PondManager.getLedger(ctx);
        assertEquals(1, ledger.length());
        assertEquals(5, ledger.getJSONObject(0).getInt("count"));
        assertEquals(40, ledger.getJSONObject(0).getInt("income"));
        assertEquals("入账 40 元，已记入账本", ShadowToast.getTextOfLatestToast());
        assertEquals("40 元", text(a, R.id.tv_income));
    }

    @Test
    public void sellDialogReportsTheChosenCount() {
        MainActivity a = open();
        int[] sold = {0};
        // The dialog can be shown without the pond. Chip 3 picks 10, the callback receives that
        // count, and confirming closes the dialog.
        SellDialog.showSellDialog(a, "锦鲤", 10, count -> sold[0] = count);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("收网！卖出 锦鲤 × 10 条", sell(dialog, 3));
        assertEquals(10, sold[0]);
        assertFalse(dialog.isShowing());
    }
}
