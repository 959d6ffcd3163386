// Stand-in for Hilt's dagger.hilt.internal.GeneratedComponentManager; a() is generatedComponent().
package ma;

import dagger.hilt.internal.GeneratedComponentManager;

public interface b_2 extends GeneratedComponentManager<Object> {
    Object a();

    @Override
    default Object generatedComponent() {
        return a();
    }
}
