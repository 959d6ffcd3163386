/*
 * A coroutine body that configures and launches the download test for the view model. It clears
 * the chart data and builds a DownloadSession config with a DownloadTestCallback listener, the
 * model's ping count and a thread count. It stores the new session on the model as testTask, then
 * launches a DownloadTask for it on the IO dispatcher with a DownloadExceptionHandler bound to
 * that session. The body never suspends and returns once the task is launched.
 */
package app.testmain;

import com.lannofen.speedtestmaster.ui.testmain.TestmainFragmentViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import logging.AppLogger;
import servers.DownloadExceptionHandler;
import servers.DownloadSession;
import servers.DownloadTask;

@DebugMetadata(c = "com.lannofen.speedtestmaster.ui.testmain.TestmainFragmentViewModel$startDownloadTest$1", f = "TestmainFragmentViewModel.kt", l = {}, m = "invokeSuspend")
public final class DownloadTestCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TestmainFragmentViewModel model;
    public final String url;

    public DownloadTestCoroutine(TestmainFragmentViewModel testmainFragmentViewModel, String url, Continuation<? super DownloadTestCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.model = testmainFragmentViewModel;
        this.url = url;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a fresh instance bound to the given continuation and runs its body at once.
        return ((DownloadTestCoroutine) (Continuation) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        AppLogger.DEFAULT.log("Type: " + this.model.downloadThreads);
        this.model.getDownloadLiveData().postValue(null);
        DownloadSession.Config config = new DownloadSession.Config(this.url);
        config.downloadListener = new DownloadTestCallback(this.model);
        config.pingCount = this.model.pingCount;
        // Only a downloadThreads value of exactly 1 gives one thread; any other value, such as 0
        // or 2, gives 4.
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
                // The task gets its own new scope instead of this coroutine's, so it keeps running
                // after this body returns, and uncaught failures go to the handler built for this
                // session.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(exceptionHandler)), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DownloadTask(downloadSession, null));
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
        // Copies the model and url into a new instance tied to the supplied continuation, so each
        // run has its own state.
        return (Continuation<Unit>) (Continuation) new DownloadTestCoroutine(this.model, this.url, (Continuation) continuation);
    }
}
