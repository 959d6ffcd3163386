// Stand-in for the chart library's LineData (MPAndroidChart, not served here): the chart's data sets.
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

public final class LineData {
    public final List<LineDataSet> dataSets;
    /** How often the data was told it changed; a run can read it back. */
    public int changeCount;

    public LineData(LineDataSet... dataSets) {
        this.dataSets = Arrays.asList(dataSets);
    }

    public LineDataSet getDataSetByIndex(int index) {
        return dataSets.get(index);
    }

    /**
     * Only counts here; MPAndroidChart's LineData recalculates its minimum and maximum values in
     * this call.
     */
    public void notifyDataChanged() {
        changeCount++;
    }
}
