/*
 * A coroutine body that starts the ping test against a host. It builds a PingSession config whose
 * listener is a PingTestCallback for the view model. It then launches a PingTask for that session
 * in a new scope on the IO dispatcher, with a PingExceptionHandler bound to the same session. It
 * returns as soon as the task is launched, without waiting for any ping.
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
import servers.PingExceptionHandler;
import servers.PingSession;
import servers.PingTask;

@DebugMetadata(c = "com.lannofen.speedtestmaster.ui.testmain.TestmainFragmentViewModel$startPing$1", f = "TestmainFragmentViewModel.kt", l = {}, m = "invokeSuspend")
public final class PingTestCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String host;
    public final TestmainFragmentViewModel viewModel;

    public PingTestCoroutine(String host, TestmainFragmentViewModel testmainFragmentViewModel, Continuation<? super PingTestCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.host = host;
        this.viewModel = testmainFragmentViewModel;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Creates a fresh instance for the given continuation and runs its body at once.
        return ((PingTestCoroutine) (Continuation) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        PingSession.Config config = new PingSession.Config(this.host);
        config.pingListener = new PingTestCallback(this.viewModel);
        PingSession pingSession = new PingSession(config);
        PingExceptionHandler pingExceptionHandler = new PingExceptionHandler(pingSession);
        // No shared running flag is checked here, so every call launches a new PingTask. Failures
        // go to the handler built for this session.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(pingExceptionHandler)), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PingTask(pingSession, null));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
        // Copies the host and view model into a new instance bound to the new continuation.
        return (Continuation<Unit>) (Continuation) new PingTestCoroutine(this.host, this.viewModel, (Continuation) continuation);
    }
}
