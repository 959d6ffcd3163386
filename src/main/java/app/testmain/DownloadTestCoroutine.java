package app.testmain;

import com.lannofen.speedtestmaster.ui.testmain.TestmainFragmentViewModel;

import continuations.ContinuationHandle;
import core.UnitValue;
import coroutines.DebugInfo;
import coroutines.SuspendTask;
import dispatch.DispatcherSet;
import dispatch.Scope;
import functions.TwoArgFunction;
import launchers.Launcher;
import logging.AppLogger;
import scopes.ScopeFactory;
import servers.DownloadExceptionHandler;
import servers.DownloadSession;
import servers.DownloadTask;

/**
 * Coroutine body that configures a download session and launches it on the IO dispatcher.
 */
@DebugInfo(c = "com.lannofen.speedtestmaster.ui.testmain.TestmainFragmentViewModel$startDownloadTest$1", f = "TestmainFragmentViewModel.kt", l = {}, m = "invokeSuspend")
public final class DownloadTestCoroutine extends SuspendTask implements TwoArgFunction {
    public final TestmainFragmentViewModel model;
    public final String url;

    public DownloadTestCoroutine(TestmainFragmentViewModel testmainFragmentViewModel, String url, ContinuationHandle<? super DownloadTestCoroutine> continuation) {
        super(2, (ContinuationHandle) continuation);
        this.model = testmainFragmentViewModel;
        this.url = url;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invocation builds a fresh instance carrying the same model and url, then runs it
        // once.
        return ((DownloadTestCoroutine) create((Scope) scope, (ContinuationHandle) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        AppLogger.DEFAULT.log("Type: " + this.model.downloadThreads);
        // Null is pushed first, the same way the progress callback pushes null before each chart
        // entry.
        this.model.getDownloadLiveData().postValue(null);
        DownloadSession.Config config = new DownloadSession.Config(this.url);
        config.downloadListener = new DownloadTestCallback(this.model);
        config.pingCount = this.model.pingCount;
        // Only downloadThreads == 1 gives a single thread. Every other value, including 0, uses 4.
        if (this.model.downloadThreads == 1) {
            config.threads = 1;
        } else {
            config.threads = 4;
        }
        this.model.testTask = new DownloadSession(config);
        DownloadSession downloadSession = this.model.testTask;
        if (downloadSession != null) {
            // stopped and running are static, so they are shared by every session. The flag
            // is reset before launch, and no task is launched while one is still running.
            DownloadSession.stopped = false;
            if (!DownloadSession.running) {
                DownloadExceptionHandler exceptionHandler = new DownloadExceptionHandler(downloadSession);
                // Exceptions from the task are routed to the handler bound to this session.
                Launcher.launch(ScopeFactory.create(DispatcherSet.IO.plus(exceptionHandler)), null, 0, new DownloadTask(downloadSession, null), 3);
            }
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public final ContinuationHandle<UnitValue> create(Object scope, ContinuationHandle<?> continuation) {
        return (ContinuationHandle<UnitValue>) (ContinuationHandle) new DownloadTestCoroutine(this.model, this.url, (ContinuationHandle) continuation);
    }
}
