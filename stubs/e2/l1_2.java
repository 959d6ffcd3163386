// Stand-in for androidx.paging.PagingConfig as the history list builds it (the real class is final, so a is
// the real config).
package e2;

import androidx.paging.PagingConfig;

public final class l1_2 {
    public final PagingConfig a;

    public l1_2() {
        this.a = new PagingConfig(20, 20, false);
    }
}
