package app.history;

import com.lannofen.speedtestmaster.ui.history.HistoryFragment;

// Injects the members of a HistoryFragment.
public interface FragmentInjector {
    /**
     * Called once per fragment from HiltInjectedFragment.onAttach, guarded by its injected flag.
     */
    void inject(HistoryFragment historyFragment);
}
