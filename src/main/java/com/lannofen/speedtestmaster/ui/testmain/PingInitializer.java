package com.lannofen.speedtestmaster.ui.testmain;

import ab.l_2;

import app.settings.k_2;

import za.a_2;

/**
 * The ping value starts at 0 until a test measures one.
 */
public final class PingInitializer extends l_2 implements a_2 {
    public static final PingInitializer INSTANCE = new PingInitializer();

    public PingInitializer() {
        super(0);
    }

    @Override
    public final Object c() {
        return k_2.b(0);
    }
}
