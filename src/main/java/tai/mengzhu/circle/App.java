package tai.mengzhu.circle;

import android.app.Application;
import android.content.Context;

import tai.mengzhu.circle.activty.PondSettingsActivity;
import tai.mengzhu.circle.pond.NetworkInitializer;
import tai.mengzhu.circle.pond.PondManager;

public class App extends Application {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        NetworkInitializer.initNetwork(this);
        PondSettingsActivity.applyDarkMode(PondManager.getDarkMode(this));
    }
}
