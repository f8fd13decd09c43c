/*
 * Drives the farm tab of the main screen under Robolectric and checks both what tapping a fish row
 * does to PondManager state and what the detail screen shows. Each test opens the tab through
 * openFarmTab, taps a row, then picks an entry in the AlertDialog it raises: item 0 stocks the
 * pond and item 1 starts BookDetailActivity. TestViews.idle runs after every click so queued UI
 * work finishes before the next assertion.
 */
package tai.mengzhu.circle.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.zzyz.btmnq.ylgjxs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tai.mengzhu.circle.TestViews;
import tai.mengzhu.circle.activty.BookDetailActivity;
import tai.mengzhu.circle.activty.MainActivity;
import tai.mengzhu.circle.pond.PondManager;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
public class FarmFragmentTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    private RecyclerView openFarmTab(MainActivity a) {
        ((LinearLayout) a.findViewById(R.id.ll_tabs)).getChildAt(1).performClick();
        TestViews.idle();
        return a.findViewById(R.id.rv_book);
    }

    @Test
    public void unlockedFishIsStockedAndLockedOneIsNot() throws Exception {
        // Fish 0 is stocked and fed once first, so the later assertions can show that picking
        // another fish discards that progress.
        PondManager.startFarming(ctx, 0);
        PondManager.feedFish(ctx);
        MainActivity a = Robolectric.setupActivity(MainActivity.class);
        RecyclerView list = openFarmTab(a);
        assertEquals(6, list.getAdapter().getItemCount());

        list.getChildAt(5).performClick();
        TestViews.idle();
        // Row 5 is locked at the starting pond level, so the tap only toasts, opens no dialog and
        // leaves the current fish at 0.
        assertEquals("鱼塘还太小，先去「扩建」才能养锦鲤", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, PondManager.getCurrentFish(ctx));

        // Stocking fish 2 replaces fish 0 and restarts the run: growth days and today's feed count
        // drop back to 0 even though fish 0 was fed once, and the start day becomes today.
        list.getChildAt(2).performClick();
        TestViews.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        TestViews.idle();
        assertEquals(2, PondManager.getCurrentFish(ctx));
        assertEquals(0, PondManager.getGrowthDays(ctx));
        assertEquals(0, PondManager.getFeedCountToday(ctx));
        assertEquals(PondManager.getToday(), PondManager.getState(ctx).getString("start"));
    }

    @Test
    public void detailScreenShowsTheFish() {
        MainActivity a = Robolectric.setupActivity(MainActivity.class);
        openFarmTab(a).getChildAt(1).performClick();
        TestViews.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        TestViews.idle();
        // Item 1 of the dialog launches the detail activity instead of stocking; the launched
        // intent is turned into a real activity so its on-screen text can be read.
        Intent started = shadowOf(a).getNextStartedActivity();
        BookDetailActivity detail = Robolectric.buildActivity(BookDetailActivity.class, started).setup().get();
        String shown = TestViews.texts(detail.getWindow().getDecorView()).toString();
        assertTrue(shown, shown.contains("鲤鱼, 成长 18 天（模拟参考值）· 售价 10 元/条"));
    }
}
