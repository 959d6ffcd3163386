// Stand-in for cachedIn's reduce lambda (closes the previous generation); the real cachedIn does that itself.
package e2;

public final class g_2 {
    public g_2(Object completion) {
    }
}
