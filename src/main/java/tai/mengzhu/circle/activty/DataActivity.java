/*
 * Builds the data-management screen in code and handles its two actions. init adds a privacy note
 * and two cards, one for export and one for clearing, to the layout's root LinearLayout, and their
 * order on screen follows the order of the addView calls. Export copies the JSON from
 * PondManager.exportJson to the clipboard, and clear calls PondManager.reset at once. Both report
 * the result through toasts.
 */
package tai.mengzhu.circle.activty;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zzyz.btmnq.ylgjxs.R;

import tai.mengzhu.circle.base.BaseActivity;
import tai.mengzhu.circle.pond.PondManager;
import tai.mengzhu.circle.pond.UiUtils;

/**
 * 数据管理：导出当前存档为 JSON，或清空全部数据
 */
public class DataActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        // This layout must provide the topbar and root ids that init looks up; if either is
        // absent, findViewById returns null and the first use of that view fails.
        return R.layout.activity_pond_root;
    }

    @Override
    protected void init() {
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        topBar.setTitle("数据管理");

        LinearLayout root = findViewById(R.id.root);

        TextView tip = new TextView(this);
        tip.setText("所有鱼塘数据仅存本机，不联网、不上传，卸载即清除。");
        // setTextSize with one argument takes scaled pixels, so the text follows the system font
        // size.
        tip.setTextSize(18);
        tip.setTextColor(getResources().getColor(R.color.pond_sub));
        tip.setPadding(0, 0, 0, UiUtils.dpToPx(this, 12));
        root.addView(tip);

        // 导出
        LinearLayout cardExport = new LinearLayout(this);
        cardExport.setOrientation(LinearLayout.VERTICAL);
        cardExport.setBackgroundResource(R.drawable.bg_card);
        // One padding value is shared by both cards so that their insets stay equal.
        int pad = UiUtils.dpToPx(this, 16);
        cardExport.setPadding(pad, pad, pad, pad);
        // The card is added without its own layout params, so it takes the root's defaults and has
        // no top margin, unlike the clear card's margin of 14.
        root.addView(cardExport);

        TextView t = new TextView(this);
        t.setText("导出账本");
        t.setTextSize(21);
        t.setTypeface(Typeface.DEFAULT_BOLD);
        t.setTextColor(getResources().getColor(R.color.pond_text));
        cardExport.addView(t);

        TextView d = new TextView(this);
        d.setText("把养殖状态、捕捞记录与设置打包为 JSON，可发给家人留档。");
        d.setTextSize(17);
        d.setTextColor(getResources().getColor(R.color.pond_sub));
        d.setPadding(0, UiUtils.dpToPx(this, 6), 0, 0);
        cardExport.addView(d);

        Button btnExport = new Button(this);
        btnExport.setText("导出数据");
        btnExport.setTextSize(20);
        btnExport.setTypeface(Typeface.DEFAULT_BOLD);
        btnExport.setTextColor(Color.WHITE);
        btnExport.setBackgroundResource(R.drawable.bg_btn);
        // The button is full width with a fixed height of 54, and the top margin of 12 separates
        // it from the description above.
        LinearLayout.LayoutParams bp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, UiUtils.dpToPx(this, 54));
        bp.topMargin = UiUtils.dpToPx(this, 12);
        btnExport.setLayoutParams(bp);
        btnExport.setOnClickListener(this::onExportClick);
        cardExport.addView(btnExport);

        // 清空
        LinearLayout cardClear = new LinearLayout(this);
        cardClear.setOrientation(LinearLayout.VERTICAL);
        cardClear.setBackgroundResource(R.drawable.bg_card);
        cardClear.setPadding(pad, pad, pad, pad);
        LinearLayout.LayoutParams cp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // This top margin keeps the clear card apart from the export card above it.
        cp.topMargin = UiUtils.dpToPx(this, 14);
        cardClear.setLayoutParams(cp);
        root.addView(cardClear);

        TextView t2 = new TextView(this);
        t2.setText("清空全部数据");
        t2.setTextSize(21);
        t2.setTypeface(Typeface.DEFAULT_BOLD);
        t2.setTextColor(getResources().getColor(R.color.pond_text));
        cardClear.addView(t2);

        TextView d2 = new TextView(this);
        d2.setText("将删除养殖状态与捕捞账本，且无法恢复。图鉴与小识内置内容不受影响。");
        d2.setTextSize(17);
        d2.setTextColor(getResources().getColor(R.color.pond_sub));
        d2.setPadding(0, UiUtils.dpToPx(this, 6), 0, 0);
        cardClear.addView(d2);

        Button btnClear = new Button(this);
        btnClear.setText("清空全部数据");
        btnClear.setTextSize(20);
        btnClear.setTypeface(Typeface.DEFAULT_BOLD);
        // Red text on the white background variant sets the destructive action apart from the
        // export button.
        btnClear.setTextColor(Color.parseColor("#D9534F"));
        btnClear.setBackgroundResource(R.drawable.bg_btn_white);
        LinearLayout.LayoutParams cb = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, UiUtils.dpToPx(this, 54));
        cb.topMargin = UiUtils.dpToPx(this, 12);
        btnClear.setLayoutParams(cb);
        btnClear.setOnClickListener(this::onClearClick);
        cardClear.addView(btnClear);
    }

    private void onExportClick(View v) {
        // Any exception from the export or the clipboard calls ends in the failure toast; since
        // setText runs after exportJson, a failed export leaves the clipboard unchanged.
        try {
            String json = PondManager.exportJson(this);
            ClipboardManager cm = (ClipboardManager)
                    getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setText(json);
            UiUtils.showToast(this, "已复制到剪贴板，可粘贴留档");
        } catch (Exception e) {
            UiUtils.showToast(this, "导出失败");
        }
    }

    private void onClearClick(View v) {
        // This runs on the first tap with no confirmation step and outside any try block, so an
        // exception from reset skips the toast.
        PondManager.reset(this);
        UiUtils.showToast(this, "已清空全部数据");
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Launches the screen with no extras, since it needs no input.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, DataActivity.class));
    }
}
