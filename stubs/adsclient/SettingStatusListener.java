// Stand-in for the Mobile Ads SDK's initialisation status listener: marks the manager initialised.
package adsclient;

public final class SettingStatusListener {
    private final AdsSettingManager settingManager;

    public SettingStatusListener(AdsSettingManager settingManager) {
        this.settingManager = settingManager;
    }

    /**
     * Takes no InitializationStatus, unlike the Mobile Ads SDK's listener, which receives one.
     */
    public void onInitializationComplete() {
        synchronized (settingManager.lock) {
            settingManager.initializing = false;
            settingManager.initialized = true;
        }
    }
}
