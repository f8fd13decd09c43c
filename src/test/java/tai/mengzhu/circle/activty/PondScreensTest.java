package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatDelegate;

import com.zzyz.btmnq.ylgjxs.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tai.mengzhu.circle.App;
import tai.mengzhu.circle.TestViews;
import tai.mengzhu.circle.pond.PondManager;

@RunWith(RobolectricTestRunner.class)
public class PondScreensTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    private static LinearLayout root(Class<? extends android.app.Activity> screen) {
        return Robolectric.setupActivity(screen).findViewById(R.id.root);
    }

    @Test
    public void expandShowsRemainingIncome() {
        PondManager.recordSale(ctx, 0, 40);
        List<String> texts = TestViews.texts(root(ExpandActivity.class));
        assertTrue(texts.toString(), texts.contains("当前：中塘"));
        assertTrue(texts.contains("距大塘还差 480 元"));
        assertTrue(texts.contains("累计收入满 800 元"));
        assertTrue(texts.contains("新增鱼种：锦鲤"));

        PondManager.recordSale(ctx, 5, 20);
        texts = TestViews.texts(root(ExpandActivity.class));
        assertTrue(texts.contains("当前：大塘"));
        assertTrue(texts.contains("已是最大的鱼塘"));
    }

    @Test
    public void tipsShowEveryGuide() {
        List<String> texts = TestViews.texts(root(TipListActivity.class));
        for (String title : new String[]{"选苗看什么", "投喂的分寸", "水质与换水", "混养搭配", "捕捞时节", "模拟与现实的边界"}) {
            assertTrue(title, texts.contains(title));
        }
    }

    @Test
    public void settingsAreStoredAndApplied() {
        Switch anim = (Switch) ((ViewGroup) root(PondSettingsActivity.class).getChildAt(0)).getChildAt(0);
        assertTrue(anim.isChecked());
        anim.performClick();
        assertFalse(PondManager.isAnimEnabled(ctx));
        anim = (Switch) ((ViewGroup) root(PondSettingsActivity.class).getChildAt(0)).getChildAt(0);
        assertFalse(anim.isChecked());

        ViewGroup modes = (ViewGroup) ((ViewGroup) root(PondSettingsActivity.class).getChildAt(1)).getChildAt(1);
        modes.getChildAt(2).performClick();
        assertEquals(2, PondManager.getDarkMode(ctx));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        // A new start of the app applies the stored choice again.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        ((App) ctx).onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }
}
