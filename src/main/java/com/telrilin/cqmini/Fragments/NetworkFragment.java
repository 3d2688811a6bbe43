/*
 * Shows the results of a gateway network scan as a graph and as a list of values. updateData runs
 * on the UI thread and resets the graph before adding anything. buildEDData plots one point per ED
 * reading at 0.25 MHz steps from 902.50 MHz and computes the averages and the highest and lowest
 * readings. buildChannelSelectData overlays bars for the recommended channels. updateDataTable
 * then lists the results and ratings under titled sections, using values that the two build steps
 * leave in this fragment's fields.
 */
package com.telrilin.cqmini.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.jjoe64.graphview.DefaultLabelFormatter;
import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.series.BarGraphSeries;
import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.DataPointInterface;
import com.jjoe64.graphview.series.LineGraphSeries;
import com.jjoe64.graphview.series.OnDataPointTapListener;
import com.jjoe64.graphview.series.Series;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.R;

import java.text.NumberFormat;
import java.util.Arrays;

public class NetworkFragment extends Fragment {

    private final boolean METHOD_TRACE_DEBUGGING = false;
    private MainActivity mainActivity;
    public interface NetworkFragmentInterface { public void fromNetworkFragment(String button, byte[] value); }
    private NetworkFragmentInterface interfaceImplementor;

    private LinearLayout network_info_scroll_view_container;
    private GraphView ed_graph;

    /**
     * With 101 slots, indices 0 to 100 map to 902.50 to 927.50 MHz. These are the same bounds
     * setupGraph puts on the x axis.
     */
    private final DataPoint[] edData = new DataPoint[101];
    /**
     * The start values are deliberately inverted (highest at -150, lowest at -10) so that the
     * first plotted reading inside that range replaces each of them.
     */
    private double ED_HIGHEST_READING = -150;
    private double ED_LOWEST_READING = -10;
    private double ED_HIGHEST_READING_FREQ = 0;
    private double ED_LOWEST_READING_FREQ = 0;
    /**
     * There is room for 50 recommended channels; buildChannelSelectData ignores any beyond that.
     */
    private final DataPoint[] bestChannelsData = new DataPoint[50];

    private double ED_AVG_TOTAL = 0;
    private double ED_AVG_CURRENT_CM = 0;
    private double ED_AVG_REC_CM = 0;

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        mainActivity = (MainActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_network, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The views are looked up before updateData runs, because the graph and table code use
        // these fields.
        setupUIElements();
        mainActivity.mGlobals.updateContainersUI();
        updateData();
    }

    public void onResume() {
        super.onResume();

        // Passes true to updateBLEConnectionPriority every time the fragment resumes.
        mainActivity.mGlobals.updateBLEConnectionPriority(true);
    }

    private void setupUIElements()
    {
        // Views are looked up through the activity, so this only works after the fragment's layout
        // is attached, which is why it runs in onActivityCreated.
        network_info_scroll_view_container = (LinearLayout) mainActivity.findViewById(R.id.network_info_scroll_view_container);
        ed_graph = (GraphView) mainActivity.findViewById(R.id.ed_graph);
    }

    public void requestToBeginNetworkScan() {

        // The scan prompt is offered only while the gateway reports a connection; otherwise the
        // need-connection dialog is shown.
        if (mainActivity.mGateway.isConnected) {

            mainActivity.mGlobals.dialog_question(
                    "Begin Network Scan",
                    "Before beginning the scan, please make sure you have done the following:\n\n" +
                            "1. Make sure you are connected to the Gateway.\n" +
                            "2. Makes sure all machines have been disconnected from the Gateway.\n" +
                            "3. Make sure ALL your Minis and Quads are powered OFF.\n\n" +
                            "This scan will take about 60 seconds to complete. Press 'Begin' when you are ready to start.",
                    "Begin", "Cancel", 8);

        } else {

            mainActivity.mGlobals.dialog_need_gateway_connection();

        }

    }

    public void updateData() {

        // All graph and table work is posted to the UI thread. The order matters: setupGraph
        // clears the old series, the build steps add new series and fill the fields, and
        // updateDataTable reads those fields.
        mainActivity.instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                setupGraph();
                buildEDData();
                buildChannelSelectData();
                updateDataTable();

            }
        });

    }

    private void setupGraph() {

        // Series are removed first so that repeated updates do not stack lines and bars on the
        // graph.
        ed_graph.removeAllSeries();

        ed_graph.getViewport().setScalable(true);      // activate horizontal and vertical zooming and scrolling
        ed_graph.getViewport().setScrollable(true);
        ed_graph.getViewport().setScalableY(true);
        ed_graph.getViewport().setScrollableY(true);

        // With manual bounds, the x axis always spans the full 902.50 to 927.50 MHz band, whatever
        // the data contains.
        ed_graph.getViewport().setXAxisBoundsManual(true);
        ed_graph.getViewport().setMinX(902.50);
        ed_graph.getViewport().setMaxX(927.50);

        ed_graph.getGridLabelRenderer().setHorizontalLabelsColor(mainActivity.mColors.LIGHT_GREY);
        ed_graph.getGridLabelRenderer().setVerticalLabelsColor(mainActivity.mColors.LIGHT_GREY);

        // Both axes use two or more integer and fraction digits, so 5 is shown as "05.00" and
        // 902.5 as "902.50".
        NumberFormat nf = NumberFormat.getInstance();
        nf.setMinimumFractionDigits(2);
        nf.setMinimumIntegerDigits(2);
        ed_graph.getGridLabelRenderer().setLabelFormatter(new DefaultLabelFormatter(nf, nf));

    }

    private void buildEDData() {

        double x = 902.50;
        double y = 0;

        // Every total and extreme is reset, so each call computes its results from the current
        // gateway lists alone.
        ED_AVG_TOTAL = 0;
        ED_AVG_CURRENT_CM = 0;
        ED_AVG_REC_CM = 0;
        ED_HIGHEST_READING = -150;
        ED_LOWEST_READING = -10;
        ED_HIGHEST_READING_FREQ = 0;
        ED_LOWEST_READING_FREQ = 0;

        for (int i = 0; i < mainActivity.mGateway.NET_ED_VALUES.size(); i++) {

            // Readings are plotted as negatives: "95" becomes y = -95, and subtracting y adds the
            // positive 95 to the running totals.
            y = 0 - Double.valueOf(mainActivity.mGateway.NET_ED_VALUES.get(i));
            ED_AVG_TOTAL = ED_AVG_TOTAL - y;

            // the current CM only counts even channels, leaving out channel 100
            if ((i % 2 == 0) && (i != 100)) {
                ED_AVG_CURRENT_CM = ED_AVG_CURRENT_CM - y;
            }

            // Recommended channels are stored as index strings, so index i matches when the string
            // form of i, for example "7", is in the list.
            if (mainActivity.mGateway.NET_BEST_CHANNELS_VALUES.contains(Integer.toString(i))) {
                ED_AVG_REC_CM = ED_AVG_REC_CM - y;
            }

            // keep the highest and lowest readings, with their Freq for display
            if ((y != 10) && (y != -10)) {
                // A smaller y is a stronger reading because the values are negated; -60 replaces a
                // lowest of -10, and -97 replaces a highest of -150.
                if (y < ED_LOWEST_READING) {
                    ED_LOWEST_READING = y;
                    ED_LOWEST_READING_FREQ = x;
                }
                if (y > ED_HIGHEST_READING) {
                    ED_HIGHEST_READING = y;
                    ED_HIGHEST_READING_FREQ = x;
                }
            }

            edData[i] = new DataPoint(x, y);
            x = x + 0.25;

        }

        // Totals are averaged and negated back. For example, readings "95" and "97" total 192,
        // which gives an average of -96.
        ED_AVG_TOTAL = -( ED_AVG_TOTAL / mainActivity.mGateway.NET_ED_VALUES.size() );
        // The divisor 50 matches the even indices 0 to 98 in a 101-reading scan, which is 50
        // channels.
        ED_AVG_CURRENT_CM = -( ED_AVG_CURRENT_CM / 50 );
        // This average is also divided by a fixed 50, the capacity of bestChannelsData, whatever
        // the size of the recommended list.
        ED_AVG_REC_CM = -( ED_AVG_REC_CM / 50 );

        // The copy holds only the slots filled by this scan, so unused entries in edData are left
        // out of the series.
        LineGraphSeries<DataPoint> ED_Series = new LineGraphSeries<>(Arrays.copyOf(edData, mainActivity.mGateway.NET_ED_VALUES.size()));
        ED_Series.setColor(mainActivity.mColors.ORANGE);
        ED_Series.setAnimated(true);
        ED_Series.setOnDataPointTapListener(new OnDataPointTapListener() {
            @Override
            public void onTap(Series series, DataPointInterface dataPoint) {
                mainActivity.mGlobals.toast("Series1: On Data Point clicked: " + dataPoint);
            }
        });
        ed_graph.addSeries(ED_Series);

    }

    private void buildChannelSelectData() {

        for (int i = 0; i < mainActivity.mGateway.NET_BEST_CHANNELS_VALUES.size(); i++) {
            if (i < 50) {        // only the first 50 channels fit in the array
                // Channel index times 0.25 MHz gives the frequency; index 4 maps to 903.50 MHz.
                // Each bar has a fixed height of -90.
                double x = 902.50 + (Double.valueOf(mainActivity.mGateway.NET_BEST_CHANNELS_VALUES.get(i)) * 0.25);
                double y = -90;
                bestChannelsData[i] = new DataPoint(x, y);
            }
        }

        // The series is cut to the same 50-entry limit that the loop above uses.
        BarGraphSeries<DataPoint> BEST_CHANNELS_Series = new BarGraphSeries<>(Arrays.copyOf(bestChannelsData, Math.min(mainActivity.mGateway.NET_BEST_CHANNELS_VALUES.size(), 50)));
        BEST_CHANNELS_Series.setColor(mainActivity.mColors.GREEN);
        BEST_CHANNELS_Series.setAnimated(true);
        BEST_CHANNELS_Series.setSpacing(90);
        ed_graph.addSeries(BEST_CHANNELS_Series);

    }

    private void updateDataTable() {

        String _freqTitle = "";
        double _freq = 902.50;

        // The list is emptied first, so each update replaces the rows instead of adding to them.
        network_info_scroll_view_container.removeAllViews();

        mainActivity.mGlobals.addTitleBar("Scan Results",false,0, network_info_scroll_view_container);
            mainActivity.mGlobals.addSetting("Average ED Level:", String.format("%.2f", ED_AVG_TOTAL), network_info_scroll_view_container);
            mainActivity.mGlobals.addSetting("ED Rating:", getEDRating(ED_AVG_TOTAL), network_info_scroll_view_container);
            mainActivity.mGlobals.addSetting("Max ED:", ED_HIGHEST_READING_FREQ + "MHz (" + ED_HIGHEST_READING +")", network_info_scroll_view_container);
            mainActivity.mGlobals.addSetting("Min ED:", ED_LOWEST_READING_FREQ + "MHz (" + ED_LOWEST_READING +")", network_info_scroll_view_container);
        mainActivity.mGlobals.addTitleBar("Your Network Results",false,0, network_info_scroll_view_container);
            mainActivity.mGlobals.addSetting("CM:", mainActivity.mGateway.NET_CURRENT_CM, network_info_scroll_view_container);
            mainActivity.mGlobals.addSetting("Average ED Level:", String.format("%.2f", ED_AVG_CURRENT_CM), network_info_scroll_view_container);
            mainActivity.mGlobals.addSetting("ED Rating:", getEDRating(ED_AVG_CURRENT_CM), network_info_scroll_view_container);
        mainActivity.mGlobals.addTitleBar("Optimized Network Results",false,0, network_info_scroll_view_container);
            mainActivity.mGlobals.addSetting("CM:", mainActivity.mGateway.NET_RECC_CM, network_info_scroll_view_container);
            mainActivity.mGlobals.addSetting("Average ED Level:", String.format("%.2f", ED_AVG_REC_CM), network_info_scroll_view_container);
            mainActivity.mGlobals.addSetting("ED Rating:", getEDRating(ED_AVG_REC_CM), network_info_scroll_view_container);

        mainActivity.mGlobals.addTitleBar("ED Readings",false,0, network_info_scroll_view_container);
            for (int i = 0; i < mainActivity.mGateway.NET_ED_VALUES.size(); i++) {

                // Recommended channels get a "* " prefix in the row title, for example "* 903.50
                // MHz".
                if (mainActivity.mGateway.NET_BEST_CHANNELS_VALUES.contains(Integer.toString(i))) {
                    _freqTitle = "* " + String.format( "%.2f", _freq) + " MHz";
                } else {
                    _freqTitle = String.format( "%.2f", _freq) + " MHz";
                }

                // The raw reading string is shown with a leading minus, matching the negated
                // values plotted on the graph.
                mainActivity.mGlobals.addSetting(_freqTitle, "-" + mainActivity.mGateway.NET_ED_VALUES.get(i), network_info_scroll_view_container);

                _freq = _freq + 0.25;

            }

    }

    /**
     * Rates the absolute value of an average: -96 becomes 96, which is "GOOD", and exactly 10
     * gives "NA". Checks run from the highest threshold down, so anything under 80 other than 10
     * is "TERRIBLE".
     */
    private String getEDRating(double value) {

        double _value = Math.abs(value);
        String result = "";

        if (_value >= 100) {
            result = "GREAT";
        } else if (_value >= 95) {
            result = "GOOD";
        } else if (_value >= 90) {
            result = "OK";
        } else if (_value >= 80) {
            result = "BAD";
        } else if (_value == 10) {
            result = "NA";
        } else {
            result = "TERRIBLE";
        }

        return result;

    }

}
