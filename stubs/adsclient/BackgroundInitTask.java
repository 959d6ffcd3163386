// Stand-in for the Mobile Ads SDK's background-thread initialisation task.
package adsclient;

import android.content.Context;

public final class BackgroundInitTask implements Runnable {
    private final AdsSettingManager settingManager;
    private final Context context;

    public BackgroundInitTask(AdsSettingManager settingManager, Context context) {
        this.settingManager = settingManager;
        this.context = context;
    }

    @Override
    public void run() {
        settingManager.initialize(context, "background");
    }
}
