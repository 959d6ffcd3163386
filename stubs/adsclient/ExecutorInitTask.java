// Stand-in for the Mobile Ads SDK's shared-executor initialisation task.
package adsclient;

import android.content.Context;

public final class ExecutorInitTask implements Runnable {
    private final AdsSettingManager settingManager;
    private final Context context;

    public ExecutorInitTask(AdsSettingManager settingManager, Context context) {
        this.settingManager = settingManager;
        this.context = context;
    }

    @Override
    public void run() {
        settingManager.initialize(context, "executor");
    }
}
