// Stand-in for androidx.lifecycle.ViewModelProvider; b_2 is its Factory.
package androidx.lifecycle;

public final class l0_2 {
    private l0_2() {
    }

    public interface b_2 extends ViewModelProvider.Factory {
        // Adapts a real factory (its default create methods hand on to it).
        static b_2 of(ViewModelProvider.Factory factory) {
            if (factory instanceof b_2) {
                return (b_2) factory;
            }
            return new b_2() {
                @Override
                public <T extends ViewModel> T create(Class<T> modelClass) {
                    return factory.create(modelClass);
                }

                @Override
                public <T extends ViewModel> T create(Class<T> modelClass, androidx.lifecycle.viewmodel.CreationExtras extras) {
                    return factory.create(modelClass, extras);
                }
            };
        }
    }
}
