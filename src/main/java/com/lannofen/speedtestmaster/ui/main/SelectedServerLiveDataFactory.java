/*
 * Creates the selected-server LiveData for MainFragmentViewModel, holding null until
 * MainServerSelectListener sets a server. The shared INSTANCE serves as a Lazy initializer and
 * runs once per view model.
 */
package com.lannofen.speedtestmaster.ui.main;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SelectedServerLiveDataFactory extends Lambda<Object> implements Function0<Object> {
    public static final SelectedServerLiveDataFactory INSTANCE = new SelectedServerLiveDataFactory();

    public SelectedServerLiveDataFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new MutableLiveData<>(null);
    }
}
