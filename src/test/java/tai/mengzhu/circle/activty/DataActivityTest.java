package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zzyz.btmnq.ylgjxs.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import tai.mengzhu.circle.pond.PondManager;

@RunWith(RobolectricTestRunner.class)
public class DataActivityTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void exportCopiesJsonAndClearEmptiesTheStore() throws Exception {
        PondManager.startFarming(ctx, 1);
        PondManager.recordSale(ctx, 1, 3);
        DataActivity activity = Robolectric.setupActivity(DataActivity.class);
        LinearLayout root = activity.findViewById(R.id.root);

        ((ViewGroup) root.getChildAt(1)).getChildAt(2).performClick();
        ClipboardManager cm = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
        JSONObject json = new JSONObject(cm.getText().toString());
        assertEquals(4, json.length());
        assertEquals(1, json.getJSONObject("state").getInt("fish"));
        assertEquals(30, json.getJSONArray("ledger").getJSONObject(0).getInt("income"));
        assertEquals("已复制到剪贴板，可粘贴留档", ShadowToast.getTextOfLatestToast());

        ((ViewGroup) root.getChildAt(2)).getChildAt(2).performClick();
        assertEquals("{\"state\":{},\"ledger\":[],\"farmed\":[],\"settings\":{}}", PondManager.exportJson(ctx));
        assertFalse(PondManager.hasFish(ctx));
        assertEquals("已清空全部数据", ShadowToast.getTextOfLatestToast());
    }
}
