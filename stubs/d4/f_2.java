// Stand-in for the chart library's entry under its obfuscated name: hands on to Entry.
package d4;

import com.github.mikephil.charting.data.Entry;

public class f_2 extends Entry {
    public f_2(float x, float y) {
        super(x, y);
    }
}
