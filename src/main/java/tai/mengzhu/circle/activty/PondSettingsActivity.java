package tai.mengzhu.circle.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatDelegate;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zzyz.btmnq.ylgjxs.R;

import tai.mengzhu.circle.base.BaseActivity;
import tai.mengzhu.circle.pond.PondManager;
import tai.mengzhu.circle.pond.UiUtils;

/**
 * 设置：池塘动画开关与深色模式
 */
public class PondSettingsActivity extends BaseActivity {

    /**
     * darkModeNames and nightModes are indexed by the stored dark mode value: 0 follows the
     * system, 1 is light, 2 is dark.
     */
    private static final String[] darkModeNames = {"跟随系统", "浅色", "深色"};
    private static final int[] nightModes = {AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM,
            AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.MODE_NIGHT_YES};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pond_root;
    }

    @Override
    protected void init() {
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        topBar.setTitle("设置");

        LinearLayout root = findViewById(R.id.root);

        LinearLayout animCard = UiUtils.addCard(root);
        Switch anim = new Switch(this);
        anim.setText("池塘动画");
        anim.setTextSize(20);
        anim.setTextColor(getResources().getColor(R.color.pond_text));
        anim.setChecked(PondManager.isAnimEnabled(this));
        anim.setOnCheckedChangeListener((v, checked) -> PondManager.setAnimEnabled(this, checked));
        animCard.addView(anim);
        UiUtils.addText(animCard, "关掉后水面与小鱼静止不动，更省电。", 16, R.color.pond_sub, false);

        LinearLayout darkCard = UiUtils.addCard(root);
        UiUtils.addText(darkCard, "深色模式", 20, R.color.pond_text, false);
        RadioGroup group = new RadioGroup(this);
        int dark = PondManager.getDarkMode(this);
        for (int i = 0; i < darkModeNames.length; i++) {
            final int pref = i;
            RadioButton option = new RadioButton(this);
            option.setText(darkModeNames[i]);
            option.setTextSize(18);
            option.setTextColor(getResources().getColor(R.color.pond_text));
            group.addView(option);
            option.setChecked(i == dark);
            option.setOnClickListener(v -> onDarkModeClick(pref));
        }
        darkCard.addView(group);
    }

    private void onDarkModeClick(int pref) {
        PondManager.setDarkMode(this, pref);
        applyDarkMode(pref);
    }

    /**
     * Maps a stored dark mode value to AppCompat's night mode; App calls it at every start.
     */
    public static void applyDarkMode(int pref) {
        AppCompatDelegate.setDefaultNightMode(nightModes[pref]);
    }

    private void onBackClick(View v) {
        finish();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, PondSettingsActivity.class));
    }
}
