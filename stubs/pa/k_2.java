// Stand-in for Kotlin's kotlin.Unit; the decompiled code needs its own type, so it is a separate singleton.
package pa;

public final class k_2 {
    public static final k_2 a = new k_2();

    private k_2() {
    }

    @Override
    public String toString() {
        return kotlin.Unit.INSTANCE.toString();
    }
}
