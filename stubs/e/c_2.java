// Stand-in for Kotlin's ResultKt.throwOnFailure (q) and androidx.lifecycle's viewModelScope (k).
package e;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlin.ResultKt;

public final class c_2 {
    private c_2() {
    }

    public static void q(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static ib.c0_2 k(ViewModel viewModel) {
        return ib.c0_2.of(ViewModelKt.getViewModelScope(viewModel));
    }
}
