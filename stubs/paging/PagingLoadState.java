// Stand-in for the obfuscated load-state type of the paging library: the three states that
// androidx.paging.LoadState has, as the app's footer adapter tests them.
package paging;

import androidx.paging.LoadState;

public abstract class PagingLoadState {
    public final boolean endOfPaginationReached;

    PagingLoadState(boolean endOfPaginationReached) {
        this.endOfPaginationReached = endOfPaginationReached;
    }

    public static final class NotLoading extends PagingLoadState {
        public NotLoading(boolean endOfPaginationReached) {
            super(endOfPaginationReached);
        }
    }

    public static final class Loading extends PagingLoadState {
        public Loading() {
            super(false);
        }
    }

    public static final class Error extends PagingLoadState {
        public final Throwable error;

        public Error(Throwable error) {
            super(false);
            this.error = error;
        }
    }

    /** Maps androidx's state onto this one. */
    public static PagingLoadState of(LoadState state) {
        if (state instanceof LoadState.Loading) {
            return new Loading();
        }
        if (state instanceof LoadState.Error) {
            return new Error(((LoadState.Error) state).getError());
        }
        return new NotLoading(state.getEndOfPaginationReached());
    }
}
