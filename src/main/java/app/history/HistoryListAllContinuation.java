/*
 * Runs a coroutine body for the history view model that builds a paged flow over the model's
 * repository and shares it in the view model's scope. invoke and create each build a fresh
 * instance bound to the same model. invokeSuspend wires a repository provider into a pager, caches
 * the paged flow in the scope and adds start and completion handlers. It then resolves a buffer
 * size and context for sharing and launches a sharing job. The result pairs the shared flow with
 * that job.
 */
package app.history;

import androidx.lifecycle.ViewModelKt;

import com.lannofen.speedtestmaster.ui.history.HistoryFragmentViewModel;

import e2.d2_2;
import e2.f_2;
import e2.g_2;
import e2.i_2;
import e2.j1_2;
import e2.k1_2;
import e2.l1_2;
import e2.q0_2;
import e2.v_2;

import app.settings.j_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import lb.e0_2;
import lb.l0_2;
import lb.m0_2;
import lb.m_2;
import lb.o0_2;
import lb.z_2;

import nb.t_2;

@DebugMetadata(c = "com.lannofen.speedtestmaster.ui.history.HistoryFragmentViewModel$listAll$differed$1", f = "HistoryFragmentViewModel.kt", l = {}, m = "invokeSuspend")
public final class HistoryListAllContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final HistoryFragmentViewModel model;

    public HistoryListAllContinuation(HistoryFragmentViewModel model, Continuation<? super HistoryListAllContinuation> completion) {
        super(2, (Continuation) completion);
        this.model = model;
    }

    @java.lang.Override
    public  Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Object) new HistoryListAllContinuation(model,(Continuation<? super HistoryListAllContinuation>) completion);
    }

    @java.lang.Override
    public Object invoke(Object p1, Object p2) {
        // Builds a new instance bound to the same model and runs it at once with Unit; p1 is
        // ignored.
        return new HistoryListAllContinuation(model, (Continuation) p2).invokeSuspend(Unit.INSTANCE);
    }

    // Pages the history list and shares the result within the view model's scope.
    @java.lang.Override
    public Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any work starts.
        ResultKt.throwOnFailure(result);
        l1_2 config = new l1_2();
        HistoryFragmentViewModel model = this.model;
        ListAllRepositoryProvider provider = new ListAllRepositoryProvider(model);
        // Uses the j1_2 wrapper only when the provider is also a d2_2; otherwise it uses k1_2 with
        // a null second argument.
        Function1 factory = (Object) provider instanceof d2_2 ? new j1_2(provider) : new k1_2(provider, null);
        lb.d_2 pagedFlow = new q0_2<>(factory, null, config).f;
        CoroutineScope scope = ViewModelKt.getViewModelScope(this.model);
        // The view model scope passed to f_2 here is the same scope later used to launch the
        // sharing job.
        lb.d_2 cachedFlow = v_2.a(v_2.b(pagedFlow, new f_2(null, scope)), new g_2(null));
        e2.e_2 pagingFlow = new e2.e_2(cachedFlow);
        e2.h_2 startHandler = new e2.h_2(null, null);
        m_2 startedFlow = new m_2(startHandler, pagingFlow);
        i_2 completionHandler = new i_2(null, null);
        lb.l_2 upstreamFlow = new lb.l_2(startedFlow, completionHandler);
        o0_2 started = m0_2.a_2.c;
        kb.d_2 overflow = kb.d_2.SUSPEND;
        int defaultCapacity = kb.e_2.a_2.b;
        // One less than the default capacity, never below zero: a capacity of 1 or less gives 0.
        int bufferSize = (1 >= defaultCapacity ? 1 : defaultCapacity) - 1;
        l0_2 sharing;
        resolved: {
            // When the upstream is an mb.f_2 with a non-null inner flow, sharing uses that inner
            // flow directly and takes its own overflow and context instead of the defaults.
            if ((Object) upstreamFlow instanceof mb.f_2) {
                mb.f_2 channelFlow = (mb.f_2) (Object) upstreamFlow;
                lb.d_2 innerFlow = channelFlow.g();
                if (innerFlow != null) {
                    int capacity = channelFlow.w;
                    // A capacity other than -3, -2 or 0 is used as is. A capacity of 0, or -3/-2
                    // with an overflow other than SUSPEND, gives 0. -3 or -2 with SUSPEND keeps
                    // the computed default.
                    if (capacity != -3 && capacity != -2 && capacity != 0) {
                        bufferSize = capacity;
                    } else if (channelFlow.x != overflow || capacity == 0) {
                        bufferSize = 0;
                    }
                    kb.d_2 channelOverflow = channelFlow.x;
                    sa.f_2 channelContext = channelFlow.v;
                    sharing = new l0_2<>(innerFlow, bufferSize, channelOverflow, channelContext);
                    break resolved;
                }
            }
            // Fallback shares the upstream itself, with the default buffer size, SUSPEND overflow
            // and the empty context.
            sa.h_2 emptyContext = sa.h_2.v;
            sharing = new l0_2<>(upstreamFlow, bufferSize, overflow, emptyContext);
        }
        lb.c0_2 sharedFlow = j_2.b(1, sharing.b, sharing.c);
        sa.f_2 sharingContext = sharing.d;
        lb.d_2 sourceFlow = sharing.a;
        t_2 initialValue = j_2.v;
        // Launches in the view model scope with the resolved context; the mode argument is 1 when
        // started equals m0_2.a_2.b and 4 otherwise, and z_2 receives the start value, source
        // flow, shared flow and initial value.
        Job job = fa.l_2.h(scope, sharingContext, Intrinsics.areEqual(started, m0_2.a_2.b) ? 1 : 4, new z_2(started, sourceFlow, sharedFlow, initialValue, null));
        // Returns the shared flow paired with the job launched for it.
        return new e0_2<>(sharedFlow, job);
    }

    public static final class ListAllRepositoryProvider extends Lambda<Object> implements Function0<Object> {

        public final HistoryFragmentViewModel viewModel;

        public ListAllRepositoryProvider(HistoryFragmentViewModel viewModel) {
            super(0);
            this.viewModel = viewModel;
        }

        @java.lang.Override
        public Object invoke() {
            // Each call builds a new w9.d_2 over the view model's repository, so every invocation
            // of the factory gets a fresh source.
            return new w9.d_2(this.viewModel.repository);
        }
    }
}
