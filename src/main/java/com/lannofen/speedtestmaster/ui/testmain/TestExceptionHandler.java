package com.lannofen.speedtestmaster.ui.testmain;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

import pk.farimarwat.speedtest.models.TestingStatus;

/**
 * Shared handler for test coroutines. A failure becomes an Error status with its message, or its
 * class name when it has none.
 */
public final class TestExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final TestmainFragmentViewModel viewModel;

    public TestExceptionHandler(TestmainFragmentViewModel viewModel) {
        super(CoroutineExceptionHandler.Key);
        this.viewModel = viewModel;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable throwable) {
        String message = throwable.getMessage();
        this.viewModel.getStatusState().setValue(new TestingStatus.Error(message != null ? message : throwable.toString()));

    }
}
