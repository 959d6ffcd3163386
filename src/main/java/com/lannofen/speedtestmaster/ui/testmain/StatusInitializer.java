/*
 * Gives statusState its first value, a TestingStatus.Testing built from false and an empty string
 * and passed through k_2.b; cancelTest and the launch handlers replace it later.
 */
package com.lannofen.speedtestmaster.ui.testmain;

import app.settings.k_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import pk.farimarwat.speedtest.models.TestingStatus;

public final class StatusInitializer extends Lambda<Object> implements Function0<Object> {
    public static final StatusInitializer INSTANCE = new StatusInitializer();

    public StatusInitializer() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return k_2.b(new TestingStatus.Testing(false, ""));
    }
}
