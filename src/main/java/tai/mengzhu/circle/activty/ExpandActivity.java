package tai.mengzhu.circle.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zzyz.btmnq.ylgjxs.R;

import tai.mengzhu.circle.base.BaseActivity;
import tai.mengzhu.circle.pond.PondData;
import tai.mengzhu.circle.pond.PondManager;
import tai.mengzhu.circle.pond.UiUtils;

/**
 * 鱼塘扩建：鱼塘随累计收入长大，每一档能养的鱼与还差的收入
 */
public class ExpandActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pond_root;
    }

    @Override
    protected void init() {
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        topBar.setTitle("鱼塘扩建");

        LinearLayout root = findViewById(R.id.root);
        int level = PondManager.getLevel(this);

        LinearLayout now = UiUtils.addCard(root);
        UiUtils.addText(now, "当前：" + PondManager.getLevelName(this), 21, R.color.pond_text, true);
        UiUtils.addText(now, "累计收入 " + PondManager.getTotalIncome(this) + " 元", 17, R.color.pond_sub, false);
        // The next size's name sits one index past the current level.
        UiUtils.addText(now, level >= PondData.pondCosts.length ? "已是最大的鱼塘"
                : "距" + PondData.pondSizeNames[level + 1] + "还差 " + PondManager.getRemainingIncome(this) + " 元",
                17, R.color.pond_teal_deep, true);

        for (int i = 0; i < PondData.pondSizeNames.length; i++) {
            StringBuilder fish = new StringBuilder();
            for (int j = 0; j < PondData.tiers.length; j++) {
                if (PondData.tiers[j] == i) fish.append(fish.length() > 0 ? "、" : "").append(PondData.fishNames[j]);
            }
            LinearLayout card = UiUtils.addCard(root);
            // pondCosts[i - 1] is the lifetime income that opens size i; the small pond needs none.
            UiUtils.addText(card, PondData.pondSizeNames[i] + (i == level ? "（当前）" : ""), 20,
                    i == level ? R.color.pond_teal : R.color.pond_text, true);
            UiUtils.addText(card, i == 0 ? "开局即有" : "累计收入满 " + PondData.pondCosts[i - 1] + " 元", 17, R.color.pond_sub, false);
            UiUtils.addText(card, "新增鱼种：" + fish, 17, R.color.pond_text, false);
        }
    }

    private void onBackClick(View v) {
        finish();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, ExpandActivity.class));
    }
}
