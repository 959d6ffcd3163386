/*
 * Gives TestmainFragmentViewModel's ping Lazy its first value, the integer 0 passed through k_2.b;
 * INSTANCE is the one shared initializer.
 */
package com.lannofen.speedtestmaster.ui.testmain;

import app.settings.k_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PingInitializer extends Lambda<Object> implements Function0<Object> {
    public static final PingInitializer INSTANCE = new PingInitializer();

    public PingInitializer() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return k_2.b(0);
    }
}
