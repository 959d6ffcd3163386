// Stand-in for kotlinx.coroutines' launch$default; hands on to app.settings.l_2.
package launchers;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class Launcher {
    private Launcher() {
    }

    @SuppressWarnings("rawtypes")
    public static ib.e1_2 launch(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask) {
        return app.settings.l_2.i(scope, context, start, block, mask);
    }
}
