package com.lannofen.speedtestmaster.ui;

import functions.NoArgFunction;

import lambdas.LambdaBase;

/**
 * Stateless no-argument function that always returns FALSE; use the shared instance.
 */
public final class FalseSupplier extends LambdaBase implements NoArgFunction {
    public static final FalseSupplier instance = new FalseSupplier();

    public FalseSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }
}
