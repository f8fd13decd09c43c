package tai.mengzhu.circle.pond;

import android.content.Context;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zzyz.btmnq.ylgjxs.R;

public class UiUtils {

    public static int dpToPx(Context ctx, float dp) {
        return FishRenderer.dpToPx(ctx, dp);
    }

    public static void showToast(Context ctx, String msg) {
        Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Adds a vertical card (bg_card, 16dp padding, 12dp above it) to parent and returns it, for
     * the screens that build their cards in code.
     */
    public static LinearLayout addCard(LinearLayout parent) {
        Context ctx = parent.getContext();
        LinearLayout card = new LinearLayout(ctx);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setBackgroundResource(R.drawable.bg_card);
        int pad = dpToPx(ctx, 16);
        card.setPadding(pad, pad, pad, pad);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = dpToPx(ctx, 12);
        parent.addView(card, lp);
        return card;
    }

    /**
     * Adds a TextView to parent; size is in sp, like setTextSize.
     */
    public static TextView addText(LinearLayout parent, String text, float size, int colorRes, boolean bold) {
        TextView t = new TextView(parent.getContext());
        t.setText(text);
        t.setTextSize(size);
        t.setTextColor(parent.getResources().getColor(colorRes));
        if (bold) t.setTypeface(Typeface.DEFAULT_BOLD);
        parent.addView(t);
        return t;
    }
}
