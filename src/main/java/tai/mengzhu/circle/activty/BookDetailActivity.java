/*
 * Shows the detail page for one fish, identified by an integer index passed in the launching
 * Intent. init reads the index, renders a card image sized to the screen and fills the text views
 * from PondData's arrays, all read at that same index.
 */
package tai.mengzhu.circle.activty;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zzyz.btmnq.ylgjxs.R;

import tai.mengzhu.circle.base.BaseActivity;
import tai.mengzhu.circle.pond.FishRenderer;
import tai.mengzhu.circle.pond.PondData;

/**
 * 鱼类图鉴详情
 */
public class BookDetailActivity extends BaseActivity {
    private static final String EXTRA_FISH = "fish";

    /**
     * These fields are not private because BookDetailActivity_ViewBinding assigns them directly
     * from the same package.
     */
    @BindView(R.id.topbar) QMUITopBarLayout topBar;
    @BindView(R.id.iv_fish) ImageView ivFish;
    @BindView(R.id.tv_name) TextView tvName;
    @BindView(R.id.tv_meta) TextView tvMeta;
    @BindView(R.id.tv_habit) TextView tvHabit;
    @BindView(R.id.tv_tip) TextView tvTip;

    public static void start(Context context, int fish) {
        Intent i = new Intent(context, BookDetailActivity.class);
        i.putExtra(EXTRA_FISH, fish);
        context.startActivity(i);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_book_detail;
    }

    @Override
    protected void init() {
        // A missing extra falls back to index 0, and the index must be valid for every PondData
        // array read below.
        int fish = getIntent().getIntExtra(EXTRA_FISH, 0);
        topBar.setTitle("鱼类图鉴");
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);

        // The card is the screen width minus 40 dp, and its height is 62% of that: 1080 px at
        // density 3 gives 960 × 595.
        int cardWidth = getResources().getDisplayMetrics().widthPixels
                - (int) (40 * getResources().getDisplayMetrics().density);
        Bitmap cover = FishRenderer.drawFishCard(this, fish, cardWidth, (int) (cardWidth * 0.62f));
        ivFish.setImageBitmap(cover);

        tvName.setText(PondData.fishNames[fish]);
        tvMeta.setText("成长 " + PondData.growDays[fish] + " 天（模拟参考值）· 售价 "
                + PondData.prices[fish] + " 元/条");
        tvHabit.setText(PondData.fishDescriptions[fish]);
        tvTip.setText(PondData.careTips[fish]);
    }

    private void onBackClick(View v) {
        finish();
    }
}
