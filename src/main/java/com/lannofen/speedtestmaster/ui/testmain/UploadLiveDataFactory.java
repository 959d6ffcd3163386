package com.lannofen.speedtestmaster.ui.testmain;

import ab.l_2;

import androidx.lifecycle.MutableLiveData;

import za.a_2;

/**
 * Upload data starts as null. Observers must skip null until the first value arrives.
 */
public final class UploadLiveDataFactory extends l_2 implements a_2 {
    public static final UploadLiveDataFactory INSTANCE = new UploadLiveDataFactory();

    public UploadLiveDataFactory() {
        super(0);
    }

    @Override
    public final Object c() {
        return new MutableLiveData<>(null);
    }
}
