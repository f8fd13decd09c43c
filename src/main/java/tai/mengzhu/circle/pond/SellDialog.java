/*
 * Builds a sale dialog in code: a title naming the fish, a row of four count chips and a sell
 * button. The chips and the button share the one-element selectedCount array. ChipSelectListener
 * writes it and repaints the row, then the chip's lambda relabels the button, and the button reads
 * it when pressed and passes it to OnSellListener. The method shows the dialog itself and returns
 * nothing.
 */
package tai.mengzhu.circle.pond;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zzyz.btmnq.ylgjxs.R;

public class SellDialog {

    public interface OnSellListener {
        void onSell(int count);
    }

    public static void showSellDialog(Context ctx, String fishName, int maxCount, OnSellListener listener) {
        Dialog dlg = new Dialog(ctx, R.style.CustomDialog);
        LinearLayout layout = new LinearLayout(ctx);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundResource(R.drawable.bg_card);
        int p = UiUtils.dpToPx(ctx, 22);
        layout.setPadding(p, p, p, p);

        TextView title = new TextView(ctx);
        title.setText(fishName + "已成熟，捞几网？");
        title.setTextSize(24);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextColor(ctx.getResources().getColor(R.color.pond_text));
        title.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        layout.addView(title);

        // It is an array rather than an int so that the lambdas below can change a captured value,
        // which must be effectively final.
        int[] selectedCount = {1};
        LinearLayout row = new LinearLayout(ctx);
        row.setOrientation(LinearLayout.HORIZONTAL);

        int[] opts = {1, 2, 5, 10};
        // The button is created before the loop so each chip's lambda can capture it and update
        // its text.
        Button sellBtn = new Button(ctx);
        for (int i = 0; i < opts.length; i++) {
            int opt = opts[i];
            TextView c = new TextView(ctx);
            c.setText(opt + " 条");
            c.setTextSize(20);
            c.setTypeface(Typeface.DEFAULT_BOLD);
            c.setGravity(Gravity.CENTER);
            c.setPadding(0, UiUtils.dpToPx(ctx, 12), 0, UiUtils.dpToPx(ctx, 12));
            // The first chip starts selected so the highlight agrees with selectedCount[0] = 1
            // before any tap.
            c.setBackgroundResource(i == 0 ? R.drawable.bg_chip_sel : R.drawable.bg_chip);
            c.setTextColor(ctx.getResources().getColor(i == 0 ? R.color.white : R.color.pond_teal_deep));
            // Zero width with weight 1 splits the row equally among the four chips.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            // Only chips after the first get a left gap, so the row has no leading margin.
            if (i > 0) lp.leftMargin = UiUtils.dpToPx(ctx, 8);
            c.setLayoutParams(lp);
            ChipSelectListener chipListener = new ChipSelectListener(selectedCount, opt, row, opts, ctx);
            // The sell button's label follows the tapped count.
            c.setOnClickListener(v -> {
                chipListener.onClick(v);
                sellBtn.setText("收网！卖出 " + fishName + " × " + selectedCount[0] + " 条");
            });
            row.addView(c);
        }
        layout.addView(row);

        // Before any tap this label shows a count of 1, the array's starting value.
        sellBtn.setText("收网！卖出 " + fishName + " × " + selectedCount[0] + " 条");
        sellBtn.setTextSize(22);
        sellBtn.setTypeface(Typeface.DEFAULT_BOLD);
        sellBtn.setTextColor(Color.WHITE);
        sellBtn.setBackgroundResource(R.drawable.bg_btn_orange);
        // The button fills the dialog's width at a fixed 56dp height, 16dp below the chips.
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UiUtils.dpToPx(ctx, 56));
        lp2.topMargin = UiUtils.dpToPx(ctx, 16);
        sellBtn.setLayoutParams(lp2);
        // selectedCount[0] is read at click time, so the listener gets the last chip tapped. The
        // dialog is dismissed before the callback runs.
        sellBtn.setOnClickListener(v -> {
            dlg.dismiss();
            if (listener != null) listener.onSell(selectedCount[0]);
        });
        layout.addView(sellBtn);

        dlg.setContentView(layout);
        dlg.show();
    }
}
