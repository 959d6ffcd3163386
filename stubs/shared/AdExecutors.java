// Stand-in for the Mobile Ads SDK's executors.
package shared;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AdExecutors {
    public static final Executor backgroundExecutor = Executors.newSingleThreadExecutor();
    public static final Executor sharedExecutor = Executors.newSingleThreadExecutor();

    private AdExecutors() {
    }
}
