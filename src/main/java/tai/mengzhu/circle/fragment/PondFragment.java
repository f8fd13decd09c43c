/*
 * Drives the pond screen: it shows the pond scene and stats, builds a two-column menu in code, and
 * opens a dialog for selling grown fish. Each tap, whether on a quick button or a menu card, only
 * stores a string in selectedAction and calls the inherited onQuickAction. consumePendingAction
 * reads that string, clears it, and runs feeding, catching, expanding or a menu entry. All pond
 * state is read and written through PondManager, and refreshStats redraws the scene and labels
 * from it after each change and on resume.
 */
package tai.mengzhu.circle.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zzyz.btmnq.ylgjxs.R;

import tai.mengzhu.circle.activty.DataActivity;
import tai.mengzhu.circle.activty.ExpandActivity;
import tai.mengzhu.circle.activty.PondSettingsActivity;
import tai.mengzhu.circle.activty.TipListActivity;
import tai.mengzhu.circle.ad.AdFragment;
import tai.mengzhu.circle.pond.PondData;
import tai.mengzhu.circle.pond.PondManager;
import tai.mengzhu.circle.pond.UiUtils;
import tai.mengzhu.circle.view.PondSceneView;

public class PondFragment extends AdFragment {

    @BindView(R.id.topbar) QMUITopBarLayout topbar;
    @BindView(R.id.fl_feed) FrameLayout flFeed;

    @BindView(R.id.scene) PondSceneView scene;
    @BindView(R.id.tv_level) TextView tvLevel;
    @BindView(R.id.tv_feed) TextView tvFeed;
    @BindView(R.id.tv_growth) TextView tvGrowth;
    @BindView(R.id.tv_income) TextView tvIncome;
    @BindView(R.id.ll_more) LinearLayout llMore;

    // Action chosen by the user, carried out later in consumePendingAction()
    private String selectedAction;

    /**
     * These are parallel arrays: index i gives a card's label and its icon character, and
     * openMenuItem uses the same index to pick a screen, so all three must keep one order.
     */
    private static final String[] menuTitles = {"鱼塘扩建", "鱼塘小识", "设置", "数据管理"};
    private static final String[] menuIcons = {"扩", "识", "设", "数"};

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pond;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("鱼塘");
        showFeedAd(flFeed);
        buildMenuGrid();
        refreshStats();
    }

    @Override
    protected void consumePendingAction() {
        String action = selectedAction;
        if (action == null) return;
        selectedAction = null;

        // Clearing the field before dispatch means a later call with no new tap does nothing. Menu
        // actions are stored as "more" plus the card index, so "more2" gives substring(4) = "2"
        // and openMenuItem(2) opens the settings screen.
        if ("feed".equals(action)) tryFeed();
        else if ("catch".equals(action)) tryCatch();
        else if ("expand".equals(action)) ExpandActivity.start(context);
        else if (action.startsWith("more")) openMenuItem(Integer.parseInt(action.substring(4)));
    }

    /**
     * The three bound buttons share this handler. Any id other than feed or catch falls to
     * "expand", which among the bound ids can only be ll_expand_btn.
     */
    @OnClick({R.id.ll_feed_btn, R.id.ll_catch_btn, R.id.ll_expand_btn})
    public void onQuickClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_feed_btn) selectedAction = "feed";
        else if (id == R.id.ll_catch_btn) selectedAction = "catch";
        else selectedAction = "expand";
        onQuickAction();
    }

    /**
     * Reads every value from PondManager again instead of caching it, so a call after any change
     * shows the current data.
     */
    private void refreshStats() {
        int level = PondManager.getLevel(context);
        boolean animEnabled = PondManager.isAnimEnabled(context);
        boolean hasFish = PondManager.hasFish(context);
        int fishType = PondManager.getCurrentFish(context);
        scene.setScene(level, animEnabled, hasFish, fishType);
        tvLevel.setText(PondManager.getLevelName(context));
        tvFeed.setText(String.valueOf(PondManager.getFeedCountToday(context)));
        int elapsed = PondManager.getGrowthDays(context);
        // With no fish the duration is 0 and the label shows "--". Otherwise the fish type, capped
        // at 5, indexes growDays; for example, 3 days elapsed of a 10-day fish shows "3/10 天".
        int duration = hasFish ? PondData.growDays[Math.min(fishType, 5)] : 0;
        tvGrowth.setText(duration == 0 ? "--" : elapsed + "/" + duration + " 天");
        tvIncome.setText(PondManager.getTodayIncome(context) + " 元");
    }

    /**
     * Without a fish, feeding only shows a hint and changes nothing.
     */
    private void tryFeed() {
        if (!PondManager.hasFish(context)) {
            UiUtils.showToast(context, "塘里还没鱼，去「养殖」选鱼苗吧");
            return;
        }
        PondManager.feedFish(context);
        UiUtils.showToast(context, "投喂完成，水波荡开，鱼儿吃饱了");
        refreshStats();
    }

    /**
     * The sale dialog opens only when a fish is present and PondManager reports it ready to
     * harvest.
     */
    private void tryCatch() {
        if (!PondManager.hasFish(context)) {
            UiUtils.showToast(context, "塘里还没鱼，先去养殖放苗");
            return;
        }
        if (!PondManager.isReadyToHarvest(context)) {
            UiUtils.showToast(context, "鱼还没长大，成熟后再来捕捞");
            return;
        }
        showSellDialog();
    }

    private void showSellDialog() {
        int type = PondManager.getCurrentFish(context);
        // Caps the type at 5, the same cap used for growDays and prices, so type 7 reads entry 5.
        int safeType = Math.min(type, 5);
        String fishName = PondData.fishNames[safeType];
        Dialog dialog = new Dialog(requireActivity(), R.style.CustomDialog);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundResource(R.drawable.bg_card);
        int pad = UiUtils.dpToPx(context, 22);
        root.setPadding(pad, pad, pad, pad);

        TextView title = new TextView(context);
        title.setText(fishName + "已成熟，捞几网？");
        title.setTextSize(24);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextColor(getResources().getColor(R.color.pond_text));
        title.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        root.addView(title);

        // A one-element array lets the chip and confirm lambdas share and change the chosen count.
        // Its start value of 1 matches the first chip, which is drawn as selected.
        final int[] selectedCount = {1};
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        int[] opts = {1, 2, 5, 10};
        // The confirm button is created before the chips so their listeners can rewrite its label,
        // and it is added to root only after the row.
        Button confirm = new Button(context);
        for (int i = 0; i < opts.length; i++) {
            final int opt = opts[i];
            TextView chip = new TextView(context);
            chip.setText(opt + " 条");
            chip.setTextSize(20);
            chip.setTypeface(Typeface.DEFAULT_BOLD);
            chip.setGravity(Gravity.CENTER);
            chip.setPadding(0, UiUtils.dpToPx(context, 12), 0, UiUtils.dpToPx(context, 12));
            chip.setBackgroundResource(i == 0 ? R.drawable.bg_chip_sel : R.drawable.bg_chip);
            chip.setTextColor(getResources().getColor(i == 0 ? R.color.white : R.color.pond_teal_deep));
            // Width 0 with weight 1 splits the row evenly among the four chips, and every chip
            // after the first gets an 8dp gap.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            if (i > 0) lp.leftMargin = UiUtils.dpToPx(context, 8);
            chip.setLayoutParams(lp);
            // The confirm label follows the tapped count.
            chip.setOnClickListener(v -> {
                updateSellChips(selectedCount, opt, row, opts, v);
                confirm.setText("收网！卖出 " + fishName + " × " + selectedCount[0] + " 条");
            });
            row.addView(chip);
        }
        root.addView(row);

        confirm.setText("收网！卖出 " + fishName + " × " + selectedCount[0] + " 条");
        confirm.setTextSize(22);
        confirm.setTypeface(Typeface.DEFAULT_BOLD);
        confirm.setTextColor(Color.WHITE);
        confirm.setBackgroundResource(R.drawable.bg_btn_orange);
        LinearLayout.LayoutParams btnLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, UiUtils.dpToPx(context, 56));
        btnLp.topMargin = UiUtils.dpToPx(context, 16);
        confirm.setLayoutParams(btnLp);
        // The sale records the type read when the dialog opened, not a fresh lookup.
        confirm.setOnClickListener(v -> confirmSell(type, selectedCount, dialog, v));
        root.addView(confirm);

        dialog.setContentView(root);
        dialog.show();
    }

    private void buildMenuGrid() {
        // Clearing llMore first keeps repeated calls from stacking duplicate cards.
        llMore.removeAllViews();
        // Cards go two per row, and an even index starts a new row: indexes 0 and 1 share the
        // first row, 2 and 3 the second. Odd-indexed cards get a 10dp left margin.
        LinearLayout row = null;
        for (int i = 0; i < menuTitles.length; i++) {
            if (i % 2 == 0) {
                row = new LinearLayout(context);
                row.setOrientation(LinearLayout.HORIZONTAL);
                llMore.addView(row, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            final int index = i;
            LinearLayout card = new LinearLayout(context);
            card.setOrientation(LinearLayout.VERTICAL);
            card.setGravity(Gravity.CENTER);
            card.setBackgroundResource(R.drawable.bg_card);
            card.setPadding(0, UiUtils.dpToPx(context, 14), 0, UiUtils.dpToPx(context, 14));
            card.setClickable(true);
            card.setFocusable(true);
            card.setOnClickListener(v -> setMoreTarget(index, v));

            TextView icon = new TextView(context);
            icon.setText(menuIcons[i]);
            icon.setTextSize(22);
            icon.setTypeface(Typeface.DEFAULT_BOLD);
            icon.setGravity(Gravity.CENTER);
            icon.setTextColor(getResources().getColor(R.color.pond_teal_deep));
            icon.setBackgroundResource(R.drawable.bg_circle_teal);
            int size = UiUtils.dpToPx(context, 46);
            icon.setLayoutParams(new LinearLayout.LayoutParams(size, size));
            card.addView(icon);

            TextView label = new TextView(context);
            label.setText(menuTitles[i]);
            label.setTextSize(18);
            label.setTextColor(getResources().getColor(R.color.pond_text));
            LinearLayout.LayoutParams labelLp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            labelLp.topMargin = UiUtils.dpToPx(context, 6);
            label.setLayoutParams(labelLp);
            card.addView(label);

            LinearLayout.LayoutParams cardLp = new LinearLayout.LayoutParams(
                    0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            if (i % 2 != 0) cardLp.leftMargin = UiUtils.dpToPx(context, 10);
            row.addView(card, cardLp);
        }
    }

    private void setMoreTarget(int index, View view) {
        selectedAction = "more" + index;
        onQuickAction();
    }

    private void openMenuItem(int index) {
        // Index 0 opens the same screen as the expand quick button, and indexes outside 0 to 3 do
        // nothing.
        if (index == 0) ExpandActivity.start(context);
        else if (index == 1) TipListActivity.start(context);
        else if (index == 2) PondSettingsActivity.start(context);
        else if (index == 3) DataActivity.start(context);
    }

    /**
     * Child j of row is the chip for opts[j] because the chips were added in opts order. Only the
     * chip whose value equals the tapped option is styled as selected.
     */
    private void updateSellChips(int[] selectedCount, int opt, LinearLayout row, int[] opts, View view) {
        selectedCount[0] = opt;
        for (int j = 0; j < row.getChildCount(); j++) {
            TextView c = (TextView) row.getChildAt(j);
            boolean active = opts[j] == opt;
            c.setBackgroundResource(active ? R.drawable.bg_chip_sel : R.drawable.bg_chip);
            c.setTextColor(getResources().getColor(active ? R.color.white : R.color.pond_teal_deep));
        }
    }

    /**
     * The toast shows count times the price of the capped type; for example, 5 fish at a price of
     * 12 gives 60. The dialog is dismissed before the toast and the refresh.
     */
    private void confirmSell(int type, int[] selectedCount, Dialog dialog, View view) {
        PondManager.recordSale(context, type, selectedCount[0]);
        dialog.dismiss();
        UiUtils.showToast(context, "入账 " + (selectedCount[0] * PondData.prices[Math.min(type, 5)]) + " 元，已记入账本");
        refreshStats();
    }

    @Override
    public void onResume() {
        // Refreshing here redraws the stats from PondManager after returning from any screen
        // opened from this one.
        super.onResume();
        refreshStats();
    }
}
