// Stand-in for kotlinx.coroutines.internal.Symbol (internal to kotlinx.coroutines): a named marker value.
package nb;

public final class t_2 {
    public final String a;

    public t_2(String symbol) {
        this.a = symbol;
    }

    @Override
    public String toString() {
        return "<" + a + '>';
    }
}
