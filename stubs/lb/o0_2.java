// Stand-in for kotlinx.coroutines.flow.SharingStarted; of() adapts a real strategy.
package lb;

import kotlinx.coroutines.flow.SharingStarted;

public interface o0_2 extends SharingStarted {
    static o0_2 of(SharingStarted started) {
        return started::command;
    }
}
