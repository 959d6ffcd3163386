package com.lannofen.speedtestmaster.ui.testmain;

import ib.z_2;

import pk.farimarwat.speedtest.models.TestingStatus;

import sa.f_2;

/**
 * Shared handler for test coroutines. A failure becomes an Error status with its message, or its
 * class name when it has none.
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
        this.viewModel.getStatusState().setValue(new TestingStatus.Error(message != null ? message : throwable.toString()));

    }
}
