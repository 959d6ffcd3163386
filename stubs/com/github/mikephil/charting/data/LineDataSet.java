// Stand-in for the chart library's LineDataSet (MPAndroidChart, not served here): keeps its entries.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public final class LineDataSet {
    public final List<Entry> entries;
    public final String label;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries != null ? entries : new ArrayList<Entry>();
        this.label = label;
    }

    /**
     * Only appends here; MPAndroidChart's data set also updates its minimum and maximum and
     * returns false for null.
     */
    public boolean addEntry(Entry entry) {
        return entries.add(entry);
    }

    public int getEntryCount() {
        return entries.size();
    }

    public void clear() {
        entries.clear();
    }
}
