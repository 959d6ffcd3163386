/*
 * Creates the provider LiveData for MainFragmentViewModel, starting at null. As its Lazy
 * initializer it runs once per view model, and ServersCallback posts into it.
 */
package com.lannofen.speedtestmaster.ui.main;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProviderLiveDataFactory extends Lambda<Object> implements Function0<Object> {
    public static final ProviderLiveDataFactory INSTANCE = new ProviderLiveDataFactory();

    public ProviderLiveDataFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new MutableLiveData<>(null);
    }
}
