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
import scopes.ScopeFactory;
import servers.PingExceptionHandler;
import servers.PingSession;
import servers.PingTask;

/**
 * Coroutine body that starts a ping session against host on the IO dispatcher.
 */
@DebugInfo(c = "com.lannofen.speedtestmaster.ui.testmain.TestmainFragmentViewModel$startPing$1", f = "TestmainFragmentViewModel.kt", l = {}, m = "invokeSuspend")
public final class PingTestCoroutine extends SuspendTask implements TwoArgFunction {
    public final String host;
    public final TestmainFragmentViewModel viewModel;

    public PingTestCoroutine(String host, TestmainFragmentViewModel testmainFragmentViewModel, ContinuationHandle<? super PingTestCoroutine> continuation) {
        super(2, (ContinuationHandle) continuation);
        this.host = host;
        this.viewModel = testmainFragmentViewModel;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PingTestCoroutine) create((Scope) scope, (ContinuationHandle) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        PingSession.Config config = new PingSession.Config(this.host);
        config.pingListener = new PingTestCallback(this.viewModel);
        PingSession pingSession = new PingSession(config);
        // The handler is tied to this session so failures from its task are routed to it.
        PingExceptionHandler pingExceptionHandler = new PingExceptionHandler(pingSession);
        // Unlike the download path, no running flag is checked, so every call launches a new ping
        // task.
        Launcher.launch(ScopeFactory.create(DispatcherSet.IO.plus(pingExceptionHandler)), null, 0, new PingTask(pingSession, null), 3);
        return UnitValue.INSTANCE;
    }

    @Override
    public final ContinuationHandle<UnitValue> create(Object scope, ContinuationHandle<?> continuation) {
        return (ContinuationHandle<UnitValue>) (ContinuationHandle) new PingTestCoroutine(this.host, this.viewModel, (ContinuationHandle) continuation);
    }
}
