// Stand-in for Hilt's DefaultViewModelFactories: hands on to the app's one view-model factory.
package viewmodels;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import appbase.ViewModelFactory;

public final class ViewModelFactories {
    private ViewModelFactories() {
    }

    public static ViewModelProvider.Factory getFragmentFactory(Fragment fragment, ViewModelProvider.Factory defaultFactory) {
        return new ViewModelFactory(fragment, defaultFactory);
    }
}
