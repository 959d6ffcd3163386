package com.lannofen.speedtestmaster.ui.testmain;

import ab.l_2;

import app.settings.k_2;

import pk.farimarwat.speedtest.models.TestingStatus;

import za.a_2;

/**
 * The initial status is a Testing value built with false and an empty string, set before any test
 * runs.
 */
public final class StatusInitializer extends l_2 implements a_2 {
    public static final StatusInitializer INSTANCE = new StatusInitializer();

    public StatusInitializer() {
        super(0);
    }

    @Override
    public final Object c() {
        return k_2.b(new TestingStatus.Testing(false, ""));
    }
}
