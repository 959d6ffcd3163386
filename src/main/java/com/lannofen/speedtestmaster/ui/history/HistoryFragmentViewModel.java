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
}
