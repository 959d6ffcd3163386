/*
 * Gives TestmainFragmentViewModel's progress Lazy its first value, the integer 0 passed through
 * k_2.b, built once per view model on first access.
 */
package com.lannofen.speedtestmaster.ui.testmain;

import app.settings.k_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProgressInitializer extends Lambda<Object> implements Function0<Object> {
    public static final ProgressInitializer INSTANCE = new ProgressInitializer();

    public ProgressInitializer() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return k_2.b(0);
    }
}
