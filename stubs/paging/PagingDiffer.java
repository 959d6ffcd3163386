// Stand-in for the obfuscated async differ of the paging library: the adapter's items are held by
// androidx's PagingDataAdapter; the presenter reads them from there.
package paging;

public final class PagingDiffer<T> {
    /** Set by callers while they read an item (the library's re-entrancy flag; kept, not needed here). */
    public boolean inGetItem = false;

    public final Presenter<T> presenter;

    public PagingDiffer(Presenter<T> presenter) {
        this.presenter = presenter;
    }

    public interface Presenter<T> {
        /** The item at this position, or null for a placeholder; reading it may trigger the next page. */
        T get(int index);
    }
}
