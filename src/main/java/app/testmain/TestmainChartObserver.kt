/*
 * Appends each non-null chart Entry it observes to the fragment's line chart and redraws it.
 */
package app.testmain

import androidx.lifecycle.Observer
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.lannofen.speedtestmaster.ui.testmain.TestmainFragment

class TestmainChartObserver(private val fragment:TestmainFragment):Observer<Entry?> {
    override fun onChanged(value: Entry?) {
        // Null values are ignored and leave the chart unchanged.
        value?.let { entry ->
            val chart = fragment.binding.chart
            (chart.data.getDataSetByIndex(2) as LineDataSet).addEntry(entry)
            // Data and chart are both refreshed before invalidate, so axis ranges include the new
            // point.
            chart.data.notifyDataChanged()
            chart.notifyDataSetChanged()
            chart.invalidate()
        }
    }
}
