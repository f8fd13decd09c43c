/*
 * Connects the pond screen layout to PondFragment. It looks up eight views into the fragment's
 * fields and gives each of the three quick-action buttons a click listener that forwards to
 * onQuickClick. Every lookup is required and throws when its id is missing, so the layout must
 * contain all the ids listed here.
 */
package tai.mengzhu.circle.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zzyz.btmnq.ylgjxs.R;

import tai.mengzhu.circle.view.PondSceneView;

public class PondFragment_ViewBinding implements Unbinder {
  /**
   * Keeps references to the three buttons that receive listeners, apart from the bound fields.
   */
  private View feedButton;

  private View catchButton;

  private View expandButton;

  public PondFragment_ViewBinding(PondFragment target, View source) {
    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
    target.scene = Utils.findRequiredViewAsType(source, R.id.scene, "field 'scene'", PondSceneView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvFeed = Utils.findRequiredViewAsType(source, R.id.tv_feed, "field 'tvFeed'", TextView.class);
    target.tvGrowth = Utils.findRequiredViewAsType(source, R.id.tv_growth, "field 'tvGrowth'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    // Here the description names the target method and only appears in the error raised if
    // ll_feed_btn is absent.
    view = Utils.findRequiredView(source, R.id.ll_feed_btn, "method 'onQuickClick'");
    feedButton = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap calls onQuickClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onQuickClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_catch_btn, "method 'onQuickClick'");
    catchButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onQuickClick(clicked);
      }
    });
    // All three buttons call the same method, and PondFragment tells them apart by the clicked
    // view's id.
    view = Utils.findRequiredView(source, R.id.ll_expand_btn, "method 'onQuickClick'");
    expandButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onQuickClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
