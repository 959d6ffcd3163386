// Stand-in for the Mobile Ads SDK's remote manager: reports completion to its status listener.
package adsclient;

import android.os.RemoteException;

import shared.AdapterCreator;

public final class AdsManager {
    public SettingStatusListener statusListener;
    public AdapterCreator adapterCreator;

    public void setStatusListener(SettingStatusListener listener) throws RemoteException {
        this.statusListener = listener;
    }

    public void setAdapterCreator(AdapterCreator creator) {
        this.adapterCreator = creator;
    }

    void initialize() {
        if (statusListener != null) {
            statusListener.onInitializationComplete();
        }
    }
}
