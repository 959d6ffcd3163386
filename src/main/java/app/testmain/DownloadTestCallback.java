/*
 * Relays download-test events from a DownloadSession to the view model. Start, finish and error
 * become TestingStatus values on the status state. Each progress report updates the current speed
 * and posts a chart point.
 */
package app.testmain;

import com.lannofen.speedtestmaster.ui.testmain.TestmainFragmentViewModel;

import com.github.mikephil.charting.data.Entry;
import logging.AppLogger;
import pk.farimarwat.speedtest.models.TestingStatus;
import servers.DownloadSession;

public final class DownloadTestCallback implements DownloadSession.DownloadListener {
    public final TestmainFragmentViewModel viewModel;

    public DownloadTestCallback(TestmainFragmentViewModel testmainFragmentViewModel) {
        this.viewModel = testmainFragmentViewModel;
    }

    @Override
    public final void onError(String message) {
        this.viewModel.getStatusState().setValue(new TestingStatus.Error(message));
    }

    @Override
    public final void onProgress(double speed, double time) {
        this.viewModel.getSpeedState().setValue(Double.valueOf(speed));
        // Observers of the download data can receive null as well as Entry values.
        this.viewModel.getDownloadLiveData().postValue(null);
        // The x value is the time times 1000 and the y value is the speed, so a report at time 1.5
        // with speed 42 becomes the point (1500, 42).
        this.viewModel.getDownloadLiveData().postValue(new Entry((float) (time * 1000.0d), (float) speed));
    }

    @Override
    public final void onFinished(double elapsedTime) {
        this.viewModel.getStatusState().setValue(new TestingStatus.Finished("download"));
        AppLogger.DEFAULT.log("ElapsedTime: " + elapsedTime);
    }

    @Override
    public final void onStart() {
        this.viewModel.getStatusState().setValue(new TestingStatus.Testing(true, "download"));
    }
}
