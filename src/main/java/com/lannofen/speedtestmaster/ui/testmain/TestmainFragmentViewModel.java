/*
 * Runs the steps of a speed test and holds the values the test screen reads: status, speed, ping,
 * progress, and the download and upload chart entries, each in a Lazy holder built on first read.
 * The constructor starts two collector coroutines on IO in viewModelScope. startPing,
 * startDownloadTest and startUploadTest each launch one coroutine on viewModelScope, and those
 * coroutines report through these holders. cancelTest marks the status Canceled and stops any
 * download or upload session held here. onCleared calls it, so leaving the screen ends the test.
 */
package com.lannofen.speedtestmaster.ui.testmain;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.testmain.DownloadTestCoroutine;
import app.testmain.PingTestCoroutine;
import app.testmain.TestmainConnectionTypeCollector;
import app.testmain.TestmainTimeOutCollector;
import app.testmain.TestmainUploadTestJob;

import com.github.mikephil.charting.data.Entry;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import lb.d0_2;

import pk.farimarwat.speedtest.models.TestingStatus;

import servers.DownloadSession;
import servers.UploadSession;

import settings.SettingsHelper;

public final class TestmainFragmentViewModel extends ViewModel {
    public final SettingsHelper repository;
    public final Lazy statusState = LazyKt.lazy(StatusInitializer.INSTANCE);
    public final Lazy speedState = LazyKt.lazy(SpeedInitializer.INSTANCE);
    /**
     * Both sessions stay null until a test coroutine assigns them, and cancelTest acts only on the
     * ones that are set.
     */
    public DownloadSession testTask;
    public UploadSession testRunner;
    /**
     * 12 is the value in use until a stored duration has arrived.
     */
    public int pingCount = 12;
    public int downloadThreads;
    public final Lazy downloadLiveData = LazyKt.lazy(DownloadLiveDataFactory.INSTANCE);
    public final Lazy uploadLiveData;
    public final Lazy pingLiveData;
    public final Lazy progressLiveData;
    public final LaunchExceptionHandler exceptionHandler;
    public final TestExceptionHandler testExceptionHandler;

    /**
     * Reports uncaught launch failures as an Error status; a throwable with no message is named by
     * its class.
     */
    private final class LaunchExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
        public LaunchExceptionHandler() {
            super(CoroutineExceptionHandler.Key);
        }

        @Override
        public final void handleException(CoroutineContext context, Throwable throwable) {
            String message = throwable.getMessage();
            TestmainFragmentViewModel.this.getStatusState().setValue(new TestingStatus.Error(message != null ? message : throwable.toString()));

        }
    }

    public TestmainFragmentViewModel(Application application, SettingsHelper repository) {
        this.repository = repository;
        this.uploadLiveData = LazyKt.lazy(UploadLiveDataFactory.INSTANCE);
        this.pingLiveData = LazyKt.lazy(PingInitializer.INSTANCE);
        this.progressLiveData = LazyKt.lazy(ProgressInitializer.INSTANCE);
        this.exceptionHandler = new LaunchExceptionHandler();
        // Throws when SettingsHelper.storeHolder is unset, so the view model cannot be built
        // before that; the thread count is then read from a static field.
        Objects.requireNonNull(SettingsHelper.storeHolder);
        this.downloadThreads = SettingsHelper.defaultConnections;
        // Both collectors run in viewModelScope, so they stop when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new TestmainConnectionTypeCollector(this, null));
        // The stored test duration lands in pingCount the same way.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new TestmainTimeOutCollector(this, null));
        this.testExceptionHandler = new TestExceptionHandler(this);
    }

    /** Pings host; the ping's end (status Finished "ping") is what the screen starts the download on. */
    public final void startPing(String host) {
        // With an empty context the coroutine uses viewModelScope's own Main dispatcher and is
        // cancelled with the view model.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PingTestCoroutine(host, this, null));
    }

    /** Downloads the random*.jpg files under url (a directory url ending in '/'). */
    public final void startDownloadTest(String url) {
        // Same scope as startPing. A second call while a download runs starts another coroutine
        // alongside it.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DownloadTestCoroutine(this, url, null));
    }

    /** Posts to upload.php under url (a directory url ending in '/'). */
    public final void startUploadTest(String url) {
        // Same scope as startPing. Nothing here blocks a second upload from starting while one is
        // running.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TestmainUploadTestJob(url, this, null));
    }

    public final MutableLiveData<Entry> getDownloadLiveData() {
        // Built on first call with no Entry, for the download chart.
        return (MutableLiveData) this.downloadLiveData.getValue();
    }

    public final MutableLiveData<Entry> getUploadLiveData() {
        return (MutableLiveData) this.uploadLiveData.getValue();
    }

    public final d0_2<Double> getSpeedState() {
        // The first call creates the holder at 0.0 through SpeedInitializer.
        return (d0_2) this.speedState.getValue();
    }

    public final d0_2<TestingStatus> getStatusState() {
        // The first call creates the holder with StatusInitializer's Testing value.
        return (d0_2) this.statusState.getValue();
    }

    /**
     * Sets Canceled before the sessions are detached. Clearing the listeners stops further
     * callbacks from reaching this view model. The stopped flags are static, so they end the
     * running download and upload wherever they are.
     */
    public final void cancelTest() {
        // Canceled is written even when no session exists, so cancelling during the ping sets only
        // the status.
        getStatusState().setValue(TestingStatus.Canceled.INSTANCE);
        UploadSession runner = this.testRunner;
        // With no upload session held, UploadSession.stopped is left as it is.
        if (runner != null) {
            UploadSession.stopped = true;
        }

        DownloadSession task = this.testTask;
        if (task != null) {
            // The download listener is dropped before its stop flag is raised, and the upload
            // listener after its flag; either way both end up detached and stopped.
            task.listener = null;
        }

        if (task != null) {
            DownloadSession.stopped = true;
        }

        if (runner != null) {
            runner.listener = null;
        }

    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // Runs cancelTest even when no test ran, so the last status written is Canceled.
        this.cancelTest();
    }
}
