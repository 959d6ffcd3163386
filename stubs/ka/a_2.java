// Stand-in for Hilt's obfuscated DefaultViewModelFactories.getFragmentFactory: hands on to the app's one view-model factory.
package ka;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.l0_2;

import appbase.ViewModelFactory;

public final class a_2 {
    private a_2() {
    }

    public static l0_2.b_2 a(Fragment fragment, ViewModelProvider.Factory defaultFactory) {
        return l0_2.b_2.of(new ViewModelFactory(fragment, defaultFactory));
    }
}
