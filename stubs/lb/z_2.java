// Stand-in for the block that kotlinx.coroutines' shareIn launches (launchSharing): it feeds the shared flow
// from the upstream as the started strategy commands. Each suspend call is a tail call that hands the
// continuation on, so no state machine is needed.
package lb;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharingCommand;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class z_2 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final o0_2 started;
    public final Flow upstream;
    public final MutableSharedFlow shared;
    public final Object initialValue;

    public z_2(o0_2 started, Flow upstream, MutableSharedFlow shared, Object initialValue, Continuation completion) {
        this.started = started;
        this.upstream = upstream;
        this.shared = shared;
        this.initialValue = initialValue;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        if (started == m0_2.a_2.b) {
            // Eagerly: collect at once and for ever.
            return upstream.collect(shared, continuation);
        }
        Function2 onCommand = (Function2<SharingCommand, Continuation<? super Unit>, Object>) (command, next) -> {
            if (command == SharingCommand.START) {
                return upstream.collect(shared, next);
            }
            if (command == SharingCommand.STOP_AND_RESET_REPLAY_CACHE) {
                if (initialValue instanceof nb.t_2) {
                    shared.resetReplayCache();
                } else {
                    shared.tryEmit(initialValue);
                }
            }
            return Unit.INSTANCE;
        };
        // Only changes of command count; a new command cancels the running one.
        Flow commands = FlowKt.distinctUntilChanged(started.command(shared.getSubscriptionCount()));
        return FlowKt.collectLatest(commands, onCommand, continuation);
    }
}
