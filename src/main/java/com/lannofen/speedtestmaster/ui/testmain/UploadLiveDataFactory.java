/*
 * Creates the upload chart LiveData for TestmainFragmentViewModel, holding no Entry at first. As
 * the Lazy initializer set in the constructor, it runs once per view model, on first read.
 */
package com.lannofen.speedtestmaster.ui.testmain;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UploadLiveDataFactory extends Lambda<Object> implements Function0<Object> {
    public static final UploadLiveDataFactory INSTANCE = new UploadLiveDataFactory();

    public UploadLiveDataFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new MutableLiveData<>(null);
    }
}
