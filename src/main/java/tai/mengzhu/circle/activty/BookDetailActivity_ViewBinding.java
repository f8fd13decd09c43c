/*
 * Wires BookDetailActivity's six view fields by looking up each id under the source view and
 * casting the view to the field's type. The quoted field name appears in the error raised when a
 * view is missing or has another type. unbind does nothing, so the fields keep their views
 * afterwards.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zzyz.btmnq.ylgjxs.R;

public class BookDetailActivity_ViewBinding implements Unbinder {
    public BookDetailActivity_ViewBinding(BookDetailActivity target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'",
                QMUITopBarLayout.class);
        target.ivFish = Utils.findRequiredViewAsType(source, R.id.iv_fish, "field 'ivFish'",
                ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'",
                TextView.class);
        target.tvMeta = Utils.findRequiredViewAsType(source, R.id.tv_meta, "field 'tvMeta'",
                TextView.class);
        target.tvHabit = Utils.findRequiredViewAsType(source, R.id.tv_habit, "field 'tvHabit'",
                TextView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'",
                TextView.class);
    }

    @Override
    public void unbind() {
    }
}
