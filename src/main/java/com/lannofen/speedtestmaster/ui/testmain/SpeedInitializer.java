package com.lannofen.speedtestmaster.ui.testmain;

import ab.l_2;

import app.settings.k_2;

import za.a_2;

/**
 * Speed starts at 0.0, a Double, to match the type of getSpeedState.
 */
public final class SpeedInitializer extends l_2 implements a_2 {
    public static final SpeedInitializer INSTANCE = new SpeedInitializer();

    public SpeedInitializer() {
        super(0);
    }

    @Override
    public final Object c() {
        return k_2.b(0.0);
    }
}
