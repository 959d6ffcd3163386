/*
 * Receives the outcome of a server-list request and writes it into MainFragmentViewModel. The
 * provider goes to providerLiveData and the servers go to uiState as Success, while a failure is
 * logged and shown as Error. showLoading runs before the request starts, so the state moves from
 * Loading to one of those results.
 */
package com.lannofen.speedtestmaster.ui.main;

import androidx.lifecycle.MutableLiveData;

import com.lannofen.speedtestmaster.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import lb.d0_2;

import logging.AppLogger;

import pk.farimarwat.speedtest.models.STProvider;
import pk.farimarwat.speedtest.models.STServer;
import pk.farimarwat.speedtest.models.ServersResponse;

import servers.ServersRequest;

import state.UiState;

public final class ServersCallback implements ServersRequest.Callback {
    public final MainFragmentViewModel viewModel;

    @Override
    public final void onServersLoaded(ServersResponse response) {
        MutableLiveData providerData = (MutableLiveData) this.viewModel.providerLiveData.getValue();
        STProvider provider = response.getProvider();
        // postValue hands the provider to the main thread, so this can run on the IO thread that
        // delivers the response; a null provider is posted as well.
        providerData.postValue(provider);
        List<STServer> servers = response.getServers();
        // With no server list the state is left as it was, which is Loading when showLoading ran
        // first.
        if (servers != null) {
            this.viewModel.getUiState().setValue(new UiState.Success(servers));
        }

    }

    @Override
    public final void onError(String error) {
        // A null error text throws here, before anything is logged.
        Intrinsics.checkNotNullParameter(error, "error");
        AppLogger.DEFAULT.log(error);
        d0_2<UiState> uiState = this.viewModel.getUiState();
        MainFragmentViewModel model = this.viewModel;
        // The raw error text goes only to the log. The state always shows the error_internet string
        // instead.
        String message = model.application.getString(R.string.error_internet);
        Intrinsics.checkNotNullExpressionValue(message, "mContext.getString(R.string.error_internet)");
        uiState.setValue(new UiState.Error(message));
    }

    public final void showLoading() {
        this.viewModel.getUiState().setValue(UiState.Loading.INSTANCE);
    }

    public ServersCallback(MainFragmentViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
