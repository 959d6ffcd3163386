// Stand-in for the Mobile Ads SDK's start-up manager (MobileAds.initialize): records that it was initialised and on which path.
package adsclient;

import android.content.Context;
import android.os.RemoteException;

public final class AdsSettingManager {
    private static final AdsSettingManager INSTANCE = new AdsSettingManager();

    public final Object lock = new Object();
    public final Object managerLock = new Object();
    public boolean initializing;
    public boolean initialized;
    public AdsManager manager;
    /** How many times initialisation ran, and on which path it last ran: "calling", "background" or "executor". */
    public int initCount;
    public String initPath;

    private AdsSettingManager() {
    }

    public static AdsSettingManager getInstance() {
        return INSTANCE;
    }

    public void createManager(Context context) throws RemoteException {
        if (manager == null) {
            manager = new AdsManager();
        }
    }

    /** Initialises on the calling thread. */
    public void initializeNow(Context context) {
        initialize(context, "calling");
    }

    void initialize(Context context, String path) {
        synchronized (managerLock) {
            initCount++;
            initPath = path;
            manager.initialize();
        }
    }
}
