/*
 * Gives speedState its first value, the double 0.0 passed through k_2.b, so the speed holder
 * starts at zero before any test reports a speed.
 */
package com.lannofen.speedtestmaster.ui.testmain;

import app.settings.k_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SpeedInitializer extends Lambda<Object> implements Function0<Object> {
    public static final SpeedInitializer INSTANCE = new SpeedInitializer();

    public SpeedInitializer() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return k_2.b(0.0);
    }
}
