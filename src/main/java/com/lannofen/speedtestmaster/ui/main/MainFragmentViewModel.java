/*
 * Loads the list of speed-test servers for the stored server type and exposes the outcome as UI
 * state. loadServers launches on viewModelScope with ErrorHandler attached. Its action sets
 * Loading through ServersCallback and then starts ListServersCoroutine in a separate IO scope. The
 * callback later writes the provider into providerLiveData and Success or Error into uiState. The
 * three state holders are Lazy and are built on first read by their factory singletons, so the
 * getters and the callback share the same instances.
 */
package com.lannofen.speedtestmaster.ui.main;

import android.app.Application;
import android.net.ConnectivityManager;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import lb.d0_2;

import pk.farimarwat.speedtest.models.STServer;

import servers.ListServersCoroutine;
import servers.ServersRequest;

import settings.SettingsHelper;

import state.UiState;

public final class MainFragmentViewModel extends ViewModel {
    public final Application application;
    public final SettingsHelper config;
    public final Lazy providerLiveData = LazyKt.lazy(ProviderLiveDataFactory.INSTANCE);
    public final Lazy uiState = LazyKt.lazy(InitialStateFactory.INSTANCE);
    public List<STServer> servers;
    /**
     * Read each time the load action runs, so a new value takes effect on the next loadServers
     * call; a null value makes that action throw at its type check.
     */
    public String serverType;
    public final Lazy selectedServerLiveData = LazyKt.lazy(SelectedServerLiveDataFactory.INSTANCE);
    public final ErrorHandler exceptionHandler = new ErrorHandler();

    /**
     * Turns uncaught failures from the loadServers launch into an Error state; a throwable without
     * a message is named by its class, so the state never stays Loading.
     */
    private final class ErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
        public ErrorHandler() {
            super(CoroutineExceptionHandler.Key);
        }

        @Override
        public final void handleException(CoroutineContext context, Throwable throwable) {
            String message = throwable.getMessage();
            // Example: an IOException without a message becomes Error("java.io.IOException"),
            // because toString gives only the class name in that case.
            MainFragmentViewModel.this.getUiState().setValue(new UiState.Error(message != null ? message : throwable.toString()));

        }
    }

    /**
     * The connectivity manager is only null-checked and is not kept. requireNonNull throws when
     * SettingsHelper.storeHolder is unset, before serverType is copied from the static
     * publicServerType.
     */
    public MainFragmentViewModel(ConnectivityManager mConnectivityManager, Application application, SettingsHelper config) {
        super();
        Intrinsics.checkNotNullParameter(mConnectivityManager, "mConnectivityManager");
        this.application = application;
        this.config = config;
        Objects.requireNonNull(SettingsHelper.storeHolder);
        this.serverType = SettingsHelper.publicServerType;
    }

    /**
     * The returned Job ends once the request has been handed off; it does not cover the server
     * download, which runs in its own scope.
     */
    public final Job loadServers() {
        // Requests the server list for the current server type and reports through ServersCallback.
        @DebugMetadata(
                c = "com.lannofen.speedtestmaster.ui.main.MainFragmentViewModel$loadServers$1",
                f = "MainFragmentViewModel.kt",
                l = {},
                m = "invokeSuspend"
        )
        final class LoadServersAction extends SuspendLambda implements Function2<Object, Object, Object> {
            @Override
            public final Object invoke(Object scope, Object continuation) {
                Continuation completion = (Continuation) continuation;
                // Builds a fresh action with the given continuation and runs its body at once; the
                // body never suspends, so Unit comes back directly.
                LoadServersAction action = new LoadServersAction(completion);
                Unit unit = Unit.INSTANCE;
                action.invokeSuspend(unit);
                return unit;
            }

            @Override
            public final Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);
                ServersRequest.Builder builder = new ServersRequest.Builder();
                String type = MainFragmentViewModel.this.serverType;
                Intrinsics.checkNotNullParameter(type, "type");
                builder.type = type;
                ServersRequest request = new ServersRequest(builder);
                ServersCallback serversCallback = new ServersCallback(MainFragmentViewModel.this);
                // Loading is set before the launch, so a quick response cannot be overwritten by
                // it.
                serversCallback.showLoading();
                ListServersCoroutine serversCoroutine = new ListServersCoroutine(request, serversCallback, null);
                // A new CoroutineScope is used here, not viewModelScope, so clearing the view
                // model does not cancel the request and ErrorHandler does not receive its
                // failures; results return only through ServersCallback.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, serversCoroutine);
                return Unit.INSTANCE;
            }

            LoadServersAction(Continuation completion) {
                super(2, completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new LoadServersAction((Continuation) completion);
            }
        }
        // Runs on IO with ErrorHandler, so a throw inside invokeSuspend, such as a null
        // serverType, becomes an Error state.
        return BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO().plus(exceptionHandler), CoroutineStart.DEFAULT, new LoadServersAction(null));
    }

    public final d0_2<UiState> getUiState() {
        // The first call builds the holder through InitialStateFactory, starting at Loading.
        return (d0_2) this.uiState.getValue();
    }

    public final MutableLiveData<STServer> getSelectedServer() {
        return (MutableLiveData) this.selectedServerLiveData.getValue();
    }

    @Override
    public final void onCleared() {
        super.onCleared();
    }
}
