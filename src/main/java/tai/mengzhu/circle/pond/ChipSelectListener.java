package tai.mengzhu.circle.pond;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zzyz.btmnq.ylgjxs.R;

// Stores the tapped count and highlights the matching chip in the row.
public class ChipSelectListener implements View.OnClickListener {
    /**
     * selectedCount is a one-element array shared with the dialog. Writing selectedCount[0] is how
     * the chosen count reaches the dialog's sell button.
     */
    public final int[] selectedCount;
    public final int opt;
    public final LinearLayout row;
    public final int[] opts;
    public final Context ctx;

    public ChipSelectListener(int[] selectedCount, int opt, LinearLayout row, int[] opts, Context ctx) {
        this.selectedCount = selectedCount;
        this.opt = opt;
        this.row = row;
        this.opts = opts;
        this.ctx = ctx;
    }

    @Override
    public final void onClick(View v) {
        selectedCount[0] = opt;
        // Every child of row must be a TextView, in the same order as opts. opts needs at least as
        // many entries as row has children.
        for (int i = 0; i < row.getChildCount(); i++) {
            TextView c = (TextView) row.getChildAt(i);
            boolean sel = opts[i] == opt;
            c.setBackgroundResource(sel ? R.drawable.bg_chip_sel : R.drawable.bg_chip);
            c.setTextColor(ctx.getResources().getColor(sel ? R.color.white : R.color.pond_teal_deep));
        }
    }
}
