package tai.mengzhu.circle.ad;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Stand-in for the ad layer, which is not part of this app and is not rebuilt: no ad network is
 * loaded, the feed slot stays empty, and a quick action goes straight on to
 * consumePendingAction(), where an interstitial would have closed.
 */
public abstract class AdFragment extends Fragment {
    protected Context context;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        context = getActivity();
        initViews();
        return view;
    }

    protected void showFeedAd(FrameLayout container) {
    }

    protected void onQuickAction() {
        consumePendingAction();
    }

    protected void consumePendingAction() {
    }
}
