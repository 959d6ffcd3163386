// Stand-in for androidx.paging.SuspendingPagingSourceFactory (internal to paging): a factory with a suspend create().
package e2;

public interface d2_2 {
}
