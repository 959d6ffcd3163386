package com.lannofen.speedtestmaster.ui.main;

import ab.l_2;

import androidx.lifecycle.MutableLiveData;

import za.a_2;

/**
 * The provider holder starts empty. Observers must accept null until the first response arrives.
 */
public final class ProviderLiveDataFactory extends l_2 implements a_2 {
    public static final ProviderLiveDataFactory INSTANCE = new ProviderLiveDataFactory();

    public ProviderLiveDataFactory() {
        super(0);
    }

    @Override
    public final Object c() {
        return new MutableLiveData<>(null);
    }
}
