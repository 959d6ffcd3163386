/*
 * Application class adding no behaviour of its own to ApplicationBase.
 */
package com.lannofen.speedtestmaster.di;

import appbase.ApplicationBase;

public final class BaseApp extends ApplicationBase {}
