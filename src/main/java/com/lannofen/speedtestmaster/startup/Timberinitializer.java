/*
 * Startup initializer with no dependencies whose create step hands back the shared
 * HeartbeatStorage instance.
 */
package com.lannofen.speedtestmaster.startup;

import android.content.Context;

import appstartup.ComponentInitializer;

import common.HeartbeatStorage;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Timberinitializer implements ComponentInitializer {
    @Override
    public final Object create(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return HeartbeatStorage.instance;
    }

    @Override
    public final List<Class<? extends ComponentInitializer<?>>> dependencies() {
        // A fresh empty list reports that no other initializer has to run before this one.
        return new ArrayList();
    }
}
