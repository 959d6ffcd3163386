/*
 * Relays ping-test events from a PingSession into the view model. Each ping is stored as an int,
 * progress updates the progress value, and finishing sets a ping Finished status. Errors are only
 * logged, and onStart does nothing.
 */
package app.testmain;

import com.lannofen.speedtestmaster.ui.testmain.TestmainFragmentViewModel;

import flows.MutableValue;
import logging.AppLogger;
import pk.farimarwat.speedtest.models.TestingStatus;
import servers.PingSession;

public final class PingTestCallback implements PingSession.PingListener {
    public final TestmainFragmentViewModel viewModel;

    public PingTestCallback(TestmainFragmentViewModel testmainFragmentViewModel) {
        this.viewModel = testmainFragmentViewModel;
    }

    @Override
    public final void onError(String message) {
        AppLogger.DEFAULT.log("PingError: " + message);
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onPing(double ping) {
        ((MutableValue) this.viewModel.pingLiveData.getValue()).setValue((int) ping);
    }

    @Override
    public final void onFinish() {
        // The end of the ping phase is what starts the download (TestmainFragment observes it).
        this.viewModel.getStatusState().setValue(new TestingStatus.Finished("ping"));
    }

    @Override
    public final void onProgress(int progress) {
        ((MutableValue) this.viewModel.progressLiveData.getValue()).setValue(progress);
    }
}
