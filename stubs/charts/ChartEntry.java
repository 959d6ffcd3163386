// Stand-in for the chart library's entry under a made-up name: hands on to Entry (through d4.f_2,
// the type the view model's chart LiveData holds).
package charts;

public final class ChartEntry extends d4.f_2 {
    public ChartEntry(float x, float y) {
        super(x, y);
    }
}
