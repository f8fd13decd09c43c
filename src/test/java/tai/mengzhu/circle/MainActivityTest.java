package tai.mengzhu.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.zzyz.btmnq.ylgjxs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tai.mengzhu.circle.activty.MainActivity;
import tai.mengzhu.circle.fragment.PondFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startOpensPondTabWithThreeTabs() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof PondFragment);
        LinearLayout tabs = activity.findViewById(R.id.ll_tabs);
        assertEquals("[鱼塘, 养殖, 账本]", TestViews.texts(tabs).toString());
        assertEquals("小塘", ((TextView) activity.findViewById(R.id.tv_level)).getText().toString());
        assertEquals("--", ((TextView) activity.findViewById(R.id.tv_growth)).getText().toString());
    }
}
