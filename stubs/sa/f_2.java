// Stand-in for Kotlin's kotlin.coroutines.CoroutineContext; of() adapts a real context.
package sa;

import kotlin.coroutines.CoroutineContext;

public interface f_2 extends CoroutineContext {
    static f_2 of(CoroutineContext context) {
        return context instanceof f_2 ? (f_2) context : new ContextAdapter(context);
    }

    // The real context, for handing on to kotlinx.coroutines.
    static CoroutineContext unwrap(CoroutineContext context) {
        return context instanceof ContextAdapter ? ((ContextAdapter) context).delegate : context;
    }
}
