package com.lannofen.speedtestmaster.ui.testmain;

import ab.l_2;

import app.settings.k_2;

import za.a_2;

/**
 * Progress starts at 0 before any test has reported.
 */
public final class ProgressInitializer extends l_2 implements a_2 {
    public static final ProgressInitializer INSTANCE = new ProgressInitializer();

    public ProgressInitializer() {
        super(0);
    }

    @Override
    public final Object c() {
        return k_2.b(0);
    }
}
