/*
 * Inflates fragment_testmain and finds every view the test screen uses, all at once in the
 * constructor, so callers read them as final fields. If the layout lacks any of the thirteen ids,
 * the failure happens at inflation rather than at first use. inflate does not attach the root to
 * the parent; the fragment returns it from onCreateView, and the container adds it.
 */
package com.lannofen.speedtestmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.farimarwat.supergaugeview.SuperGaugeView;
import com.github.mikephil.charting.charts.LineChart;
import com.lannofen.speedtestmaster.R;

/**
 * View binding for fragment_testmain, written by hand because no binding generator runs here.
 */
public final class FragmentTestmainBinding {
    public final LinearLayout root;
    public final TextView textServer;
    public final TextView textStatus;
    public final SuperGaugeView gaugeView;
    public final LinearLayout resultLayout;
    public final TextView textResult;
    public final Button buttonShare;
    public final LinearLayout progressLayout;
    public final TextView textPing;
    public final TextView textJitter;
    public final TextView textDownload;
    public final TextView textUpload;
    public final LineChart chart;
    public final Button buttonStart;

    /**
     * The constructor is private, so inflate is the only way in, which guarantees that the root
     * came from fragment_testmain.
     */
    private FragmentTestmainBinding(LinearLayout root) {
        this.root = root;
        this.textServer = find(root, R.id.text_server);
        this.textStatus = find(root, R.id.text_status);
        this.gaugeView = find(root, R.id.gauge_view);
        this.resultLayout = find(root, R.id.result_layout);
        this.textResult = find(root, R.id.text_result);
        this.buttonShare = find(root, R.id.button_share);
        this.progressLayout = find(root, R.id.progress_layout);
        this.textPing = find(root, R.id.text_ping);
        this.textJitter = find(root, R.id.text_jitter);
        this.textDownload = find(root, R.id.text_download);
        this.textUpload = find(root, R.id.text_upload);
        this.chart = find(root, R.id.chart);
        this.buttonStart = find(root, R.id.button_start);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static FragmentTestmainBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Passing the parent with attachToRoot false gives the root the parent's layout params but
        // leaves adding it to the fragment machinery. The cast throws if the layout's root element
        // is not a LinearLayout.
        return new FragmentTestmainBinding((LinearLayout) inflater.inflate(R.layout.fragment_testmain, parent, false));
    }

    // Throws with the resource name, as generated bindings do, when the layout lacks a view.
    private static <T extends View> T find(View root, int id) {
        // Searches the root's descendants and returns null when the id is absent. T is inferred
        // from the field being assigned, so a view of the wrong type shows up as a
        // ClassCastException at that assignment.
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
