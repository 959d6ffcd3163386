package com.lannofen.speedtestmaster.ui.main;

import ab.l_2;

import app.settings.k_2;

import state.UiState;

import za.a_2;

/**
 * Supplies Loading as the first UI state, so the screen shows progress before any load completes.
 */
public final class InitialStateFactory extends l_2 implements a_2 {
    public static final InitialStateFactory INSTANCE = new InitialStateFactory();

    public InitialStateFactory() {
        super(0);
    }

    @Override
    public final Object c() {
        return k_2.b(UiState.Loading.INSTANCE);
    }
}
