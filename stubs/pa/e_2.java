// Stand-in for Kotlin's kotlin.Lazy.
package pa;

import kotlin.Lazy;

public interface e_2<T> extends Lazy<T> {
}
