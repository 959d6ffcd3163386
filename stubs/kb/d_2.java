// Stand-in for kotlinx.coroutines.channels.BufferOverflow (same constants and order); real() gives the real one.
package kb;

import kotlinx.coroutines.channels.BufferOverflow;

public enum d_2 {
    SUSPEND,
    DROP_OLDEST,
    DROP_LATEST;

    public BufferOverflow real() {
        return BufferOverflow.values()[ordinal()];
    }
}
