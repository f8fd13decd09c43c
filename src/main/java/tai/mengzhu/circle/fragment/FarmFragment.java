package tai.mengzhu.circle.fragment;

import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zzyz.btmnq.ylgjxs.R;

import tai.mengzhu.circle.activty.BookDetailActivity;
import tai.mengzhu.circle.ad.AdFragment;
import tai.mengzhu.circle.book.BookAdapter;
import tai.mengzhu.circle.pond.PondData;
import tai.mengzhu.circle.pond.PondManager;
import tai.mengzhu.circle.pond.UiUtils;

/**
 * 养殖：六种鱼两列排开，已解锁的可以放苗或看图鉴
 */
public class FarmFragment extends AdFragment {

    @BindView(R.id.topbar) QMUITopBarLayout topbar;
    @BindView(R.id.fl_feed) FrameLayout flFeed;
    @BindView(R.id.rv_book) RecyclerView rvBook;

    private BookAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_farm;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("养殖");
        showFeedAd(flFeed);
        adapter = new BookAdapter(context, this::onBookClick);
        // BookAdapter sizes its cards for two columns.
        rvBook.setLayoutManager(new GridLayoutManager(context, 2));
        rvBook.setAdapter(adapter);
    }

    private void onBookClick(int position, boolean unlocked) {
        String name = PondData.fishNames[position];
        if (!unlocked) {
            UiUtils.showToast(context, "鱼塘还太小，先去「扩建」才能养" + name);
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle(name)
                .setItems(new String[]{"放苗", "图鉴"}, (dialog, which) -> {
                    if (which == 0) {
                        PondManager.startFarming(context, position);
                        UiUtils.showToast(context, name + "鱼苗已放进塘里，记得每天投喂");
                    } else {
                        BookDetailActivity.start(context, position);
                    }
                })
                .show();
    }

    @Override
    public void onResume() {
        super.onResume();
        adapter.notifyDataSetChanged();
    }
}
