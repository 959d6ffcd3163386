// Stand-in for Kotlin's kotlin.jvm.internal.Lambda (the base of compiled lambdas, with their arity).
package ab;

import kotlin.jvm.internal.Lambda;

public abstract class l_2 extends Lambda<Object> {
    public l_2(int arity) {
        super(arity);
    }
}
