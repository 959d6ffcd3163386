/*
 * Reusable zero-argument Kotlin function that always yields Boolean.FALSE.
 */
package com.lannofen.speedtestmaster.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FalseSupplier extends Lambda<Object> implements Function0<Object> {
    public static final FalseSupplier instance = new FalseSupplier();

    public FalseSupplier() {
        // Arity 0 matches Function0, so the lambda takes no arguments.
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }
}
