/*
 * Creates the download chart LiveData for TestmainFragmentViewModel, holding no Entry at first.
 * Because it is the Lazy initializer, it runs once per view model, on first read.
 */
package com.lannofen.speedtestmaster.ui.testmain;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DownloadLiveDataFactory extends Lambda<Object> implements Function0<Object> {
    public static final DownloadLiveDataFactory INSTANCE = new DownloadLiveDataFactory();

    public DownloadLiveDataFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new MutableLiveData<>(null);
    }
}
