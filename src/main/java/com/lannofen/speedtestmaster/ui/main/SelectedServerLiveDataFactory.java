package com.lannofen.speedtestmaster.ui.main;

import ab.l_2;

import androidx.lifecycle.MutableLiveData;

import za.a_2;

/**
 * There is no selected server at first. Observers must handle null until the user picks one from
 * the list.
 */
public final class SelectedServerLiveDataFactory extends l_2 implements a_2 {
    public static final SelectedServerLiveDataFactory INSTANCE = new SelectedServerLiveDataFactory();

    public SelectedServerLiveDataFactory() {
        super(0);
    }

    @Override
    public final Object c() {
        return new MutableLiveData<>(null);
    }
}
