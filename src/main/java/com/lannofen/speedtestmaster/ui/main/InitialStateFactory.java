/*
 * Supplies the first value for MainFragmentViewModel's uiState Lazy, which is UiState.Loading
 * passed through k_2.b. INSTANCE is the one shared, argument-free initializer, and it runs once
 * per view model, on first access.
 */
package com.lannofen.speedtestmaster.ui.main;

import app.settings.k_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import state.UiState;

public final class InitialStateFactory extends Lambda<Object> implements Function0<Object> {
    public static final InitialStateFactory INSTANCE = new InitialStateFactory();

    public InitialStateFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return k_2.b(UiState.Loading.INSTANCE);
    }
}
