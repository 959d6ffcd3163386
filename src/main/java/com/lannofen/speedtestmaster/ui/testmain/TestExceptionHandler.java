package com.lannofen.speedtestmaster.ui.testmain;

import ib.z_2;

import pk.farimarwat.speedtest.models.TestingStatus;

import sa.f_2;

/**
 * Shared handler for test coroutines. A failure with a message becomes an Error status, and a
 * failure without one is ignored.
 */
public final class TestExceptionHandler extends sa.a_2 implements z_2 {
    public final TestmainFragmentViewModel viewModel;

    public TestExceptionHandler(TestmainFragmentViewModel viewModel) {
        super(z_2.a_2.v);
        this.viewModel = viewModel;
    }

    @Override
    public final void handleException(f_2 context, Throwable throwable) {
        String message = throwable.getMessage();
        if (message != null) {
            this.viewModel.getStatusState().setValue(new TestingStatus.Error(message));
        }

    }
}
