/*
 * Opens the ledger tab of the main screen and checks the summary views, the achievement rows and
 * the per-sale records built from PondManager's ledger. One test fills the ledger with two sales,
 * deletes a row through its confirmation dialog and checks that every summary view updates; the
 * other checks what an empty ledger shows.
 */
package tai.mengzhu.circle.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zzyz.btmnq.ylgjxs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import tai.mengzhu.circle.TestViews;
import tai.mengzhu.circle.activty.MainActivity;
import tai.mengzhu.circle.pond.PondManager;

@RunWith(RobolectricTestRunner.class)
public class LedgerFragmentTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    private static String text(MainActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTotalsAchievementsAndRemovesARow() {
        // Two sales go in: 10 of fish 0 and 2 of fish 4. Income drops from 110 to 30 once the fish
        // 0 row is deleted, so that row was worth 80 (8 yuan each) and the fish 4 row 30 (15 yuan
        // each). The count drops from 10 + 2 = 12 to 2.
        PondManager.recordSale(ctx, 0, 10);
        PondManager.recordSale(ctx, 4, 2);
        MainActivity a = Robolectric.setupActivity(MainActivity.class);
        ((LinearLayout) a.findViewById(R.id.ll_tabs)).getChildAt(2).performClick();
        TestViews.idle();

        assertEquals("110 元", text(a, R.id.tv_income));
        assertEquals("12 条", text(a, R.id.tv_count));
        // Fish 0 leads because its 80 yuan beats fish 4's 30.
        assertEquals("草鱼", text(a, R.id.tv_fav));
        LinearLayout ach = a.findViewById(R.id.ll_ach);
        assertEquals("[首次捕捞, 捞起第一网鱼，入账成功, 已达成]", TestViews.texts(ach.getChildAt(0)).toString());
        assertEquals("已达成", TestViews.texts(ach.getChildAt(1)).get(2));
        assertEquals("未达成", TestViews.texts(ach.getChildAt(2)).get(2));
        // Rows follow the order of recording, so row 1 is the later fish 4 sale.
        LinearLayout records = a.findViewById(R.id.ll_records);
        assertEquals(2, records.getChildCount());
        assertEquals("青鱼 × 2 条", TestViews.texts(records.getChildAt(1)).get(0));

        ViewGroup first = (ViewGroup) records.getChildAt(0);
        // The delete control is the last child of a row; the entry goes only after the dialog's
        // positive button is pressed.
        first.getChildAt(first.getChildCount() - 1).performClick();
        TestViews.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestViews.idle();

        // The stored ledger and all three summary views update without the tab being reopened.
        assertEquals(1, PondManager.getLedger(ctx).length());
        assertEquals("30 元", text(a, R.id.tv_income));
        assertEquals("2 条", text(a, R.id.tv_count));
        assertEquals("青鱼", text(a, R.id.tv_fav));
        assertEquals(1, records.getChildCount());
    }

    @Test
    public void emptyLedgerSaysSo() {
        MainActivity a = Robolectric.setupActivity(MainActivity.class);
        ((LinearLayout) a.findViewById(R.id.ll_tabs)).getChildAt(2).performClick();
        TestViews.idle();
        // With no sales, the favourite shows a dash and the record list holds a single message
        // view.
        assertEquals("--", text(a, R.id.tv_fav));
        assertEquals("[还没有捕捞记录，鱼成熟后去鱼塘收网吧]",
                TestViews.texts(a.findViewById(R.id.ll_records)).toString());
    }
}
