package tai.mengzhu.circle.pond;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zzyz.btmnq.ylgjxs.R;

// Stores the tapped count and highlights the matching chip in the row.
public class ChipSelectListener implements View.OnClickListener {
    /**
     * val is a one-element array shared with the dialog. Writing val[0] is how the chosen count
     * reaches the dialog's sell button.
     */
    public final int[] val;
    public final int n;
    public final LinearLayout row;
    public final int[] ns;
    public final Context ctx;

    public ChipSelectListener(int[] val, int n, LinearLayout row, int[] ns, Context ctx) {
        this.val = val;
        this.n = n;
        this.row = row;
        this.ns = ns;
        this.ctx = ctx;
    }

    @Override
    public final void onClick(View v) {
        val[0] = n;
        // Every child of row must be a TextView, in the same order as ns. ns needs at least as
        // many entries as row has children.
        for (int i = 0; i < row.getChildCount(); i++) {
            TextView c = (TextView) row.getChildAt(i);
            boolean sel = ns[i] == n;
            c.setBackgroundResource(sel ? R.drawable.bg_chip_sel : R.drawable.bg_chip);
            c.setTextColor(ctx.getResources().getColor(sel ? R.color.white : R.color.pond_teal_deep));
        }
    }
}
