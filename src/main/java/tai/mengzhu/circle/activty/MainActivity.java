package tai.mengzhu.circle.activty;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zzyz.btmnq.ylgjxs.R;

import tai.mengzhu.circle.base.BaseActivity;
import tai.mengzhu.circle.fragment.FarmFragment;
import tai.mengzhu.circle.fragment.LedgerFragment;
import tai.mengzhu.circle.fragment.PondFragment;

/**
 * 首页：底栏三个页签，鱼塘 / 养殖 / 账本
 */
public class MainActivity extends BaseActivity {

    // tabTitles and fragments are parallel: tab i shows fragments[i].
    private static final String[] tabTitles = {"鱼塘", "养殖", "账本"};
    private final Fragment[] fragments = {new PondFragment(), new FarmFragment(), new LedgerFragment()};
    private LinearLayout llTabs;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        llTabs = findViewById(R.id.ll_tabs);
        for (int i = 0; i < tabTitles.length; i++) {
            final int index = i;
            TextView tab = new TextView(this);
            tab.setText(tabTitles[i]);
            tab.setTextSize(18);
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(v -> selectTab(index));
            llTabs.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        selectTab(0);
    }

    /**
     * Replacing the shown fragment resumes the new one, so each tab refreshes when it is opened.
     */
    private void selectTab(int index) {
        for (int i = 0; i < llTabs.getChildCount(); i++) {
            TextView tab = (TextView) llTabs.getChildAt(i);
            tab.setTextColor(getResources().getColor(i == index ? R.color.pond_teal_deep : R.color.pond_sub));
            tab.setTypeface(i == index ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, fragments[index]).commit();
    }
}
