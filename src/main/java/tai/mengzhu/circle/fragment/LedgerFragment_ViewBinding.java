/*
 * Looks up the seven views of a ledger screen layout inside the given root view and stores each
 * one in the matching field of the LedgerFragment passed in. Each lookup fails when its id is
 * absent or the view found has a different type.
 */
package tai.mengzhu.circle.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zzyz.btmnq.ylgjxs.R;

public class LedgerFragment_ViewBinding implements Unbinder {
  /**
   * The quoted string names the target field and only shows up in the error raised when a lookup
   * fails.
   */
  public LedgerFragment_ViewBinding(LedgerFragment target, View source) {
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvFav = Utils.findRequiredViewAsType(source, R.id.tv_fav, "field 'tvFav'", TextView.class);
    target.llAch = Utils.findRequiredViewAsType(source, R.id.ll_ach, "field 'llAch'", LinearLayout.class);
    target.llRecords = Utils.findRequiredViewAsType(source, R.id.ll_records, "field 'llRecords'", LinearLayout.class);
  }

  @Override
  public void unbind() {
  }
}
