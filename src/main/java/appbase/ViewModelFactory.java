/*
 * Builds the four screen view models from the application's services and hands any other class to
 * the factory it was given. Both create overloads try createOwn first, so the same classes are
 * built with or without CreationExtras. The fragment is read only when a model is created, and by
 * then its activity must be attached.
 */
package appbase;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.lannofen.speedtestmaster.ui.history.HistoryFragmentViewModel;
import com.lannofen.speedtestmaster.ui.main.MainFragmentViewModel;
import com.lannofen.speedtestmaster.ui.settings.SettingsFragmentViewModel;
import com.lannofen.speedtestmaster.ui.testmain.TestmainFragmentViewModel;

/**
 * The app's one view-model factory (what Hilt's view-model component would give): it builds the
 * screens' view models from the application's shared parts and leaves any other class to the
 * fragment's default factory.
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {
    private final Fragment fragment;
    private final ViewModelProvider.Factory defaultFactory;

    public ViewModelFactory(Fragment fragment, ViewModelProvider.Factory defaultFactory) {
        this.fragment = fragment;
        this.defaultFactory = defaultFactory;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        ViewModel model = createOwn(modelClass);
        // The cast cannot fail, because createOwn returns an instance of exactly the class that
        // was asked for.
        return model != null ? modelClass.cast(model) : defaultFactory.create(modelClass);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        ViewModel model = createOwn(modelClass);
        // Extras reach only the fallback factory; the view models built here take everything they
        // need from the application.
        return model != null ? modelClass.cast(model) : defaultFactory.create(modelClass, extras);
    }

    // Null for a class this factory does not build.
    private ViewModel createOwn(Class<?> modelClass) {
        // requireActivity throws IllegalStateException when the fragment is detached, so view
        // models must be requested only after attach.
        Application app = fragment.requireActivity().getApplication();
        // These checks compare exact class identity, so a subclass of one of these view models
        // goes to the default factory.
        if (modelClass == MainFragmentViewModel.class) {
            ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
            return new MainFragmentViewModel(connectivity, app, ApplicationBase.settingsHelper(app));
        }
        if (modelClass == TestmainFragmentViewModel.class) {
            return new TestmainFragmentViewModel(app, ApplicationBase.settingsHelper(app));
        }
        if (modelClass == HistoryFragmentViewModel.class) {
            return new HistoryFragmentViewModel(ApplicationBase.historyRepository(app));
        }
        if (modelClass == SettingsFragmentViewModel.class) {
            return new SettingsFragmentViewModel(app, ApplicationBase.settingsHelper(app));
        }
        return null;
    }
}
