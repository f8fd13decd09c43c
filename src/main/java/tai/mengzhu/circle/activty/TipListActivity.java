package tai.mengzhu.circle.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zzyz.btmnq.ylgjxs.R;

import tai.mengzhu.circle.base.BaseActivity;
import tai.mengzhu.circle.pond.FishRenderer;
import tai.mengzhu.circle.pond.PondData;
import tai.mengzhu.circle.pond.UiUtils;

/**
 * 鱼塘小识：每条小识一张卡片，带圆形字标
 */
public class TipListActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pond_root;
    }

    @Override
    protected void init() {
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        topBar.setTitle("鱼塘小识");

        LinearLayout root = findViewById(R.id.root);
        int size = UiUtils.dpToPx(this, 48);
        for (int i = 0; i < PondData.guides.length; i++) {
            LinearLayout card = UiUtils.addCard(root);
            card.setOrientation(LinearLayout.HORIZONTAL);
            ImageView badge = new ImageView(this);
            badge.setImageBitmap(FishRenderer.drawCharBadge(this, i, size));
            card.addView(badge, new LinearLayout.LayoutParams(size, size));

            LinearLayout texts = new LinearLayout(this);
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.setPadding(UiUtils.dpToPx(this, 12), 0, 0, 0);
            card.addView(texts, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            UiUtils.addText(texts, PondData.guides[i][0], 20, R.color.pond_text, true);
            UiUtils.addText(texts, PondData.guides[i][1], 15, R.color.pond_teal, false);
            UiUtils.addText(texts, PondData.guides[i][2], 17, R.color.pond_sub, false);
        }
    }

    private void onBackClick(View v) {
        finish();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, TipListActivity.class));
    }
}
