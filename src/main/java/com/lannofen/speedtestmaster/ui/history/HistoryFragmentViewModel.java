package com.lannofen.speedtestmaster.ui.history;

import androidx.lifecycle.ViewModel;

import data.HistoryRepository;

/**
 * Only keeps the repository passed in and adds no state of its own.
 */
public final class HistoryFragmentViewModel extends ViewModel {
    public final HistoryRepository repository;

    public HistoryFragmentViewModel(HistoryRepository repository) {
        this.repository = repository;
    }

    /** Runs the listAll body once: a shared flow of pages (HistoryItem rows, typed as the adapter's Object), cached in viewModelScope. */
    @SuppressWarnings("unchecked")
    public final kotlinx.coroutines.flow.Flow<androidx.paging.PagingData<Object>> historyListAll() {
        return (kotlinx.coroutines.flow.Flow<androidx.paging.PagingData<Object>>) new app.history.HistoryListAllContinuation(this, null).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
