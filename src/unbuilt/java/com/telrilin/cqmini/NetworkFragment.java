/*
 * Shows the results of a network scan held on the gateway object: a graph of energy-detection (ED)
 * readings by frequency with recommended channels drawn as bars, and a table of averages, ratings
 * and per-frequency readings. updateData rebuilds everything on the UI thread in a fixed order. It
 * first clears and configures the graph, then computes the ED series and statistics into fields,
 * then adds the channel bars, and finally renders the table from those fields. The graph and the
 * table container are looked up in onActivityCreated, so updateData depends on that having run.
 * requestToBeginNetworkScan shows a confirmation dialog when the gateway is connected and a
 * connection prompt otherwise.
 */
package com.telrilin.cqmini;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.jjoe64.graphview.DefaultLabelFormatter;
import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.series.BarGraphSeries;
import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.DataPointInterface;
import com.jjoe64.graphview.series.LineGraphSeries;
import com.jjoe64.graphview.series.OnDataPointTapListener;
import com.jjoe64.graphview.series.Series;

import java.text.NumberFormat;
import java.util.Arrays;

public class NetworkFragment extends Fragment {
    public interface NetworkFragmentInterface {
        void fromNetworkFragment(String action, byte[] data);
    }

    private MainActivity mainActivity;
    private NetworkFragmentInterface interfaceImplementor;

    // Debugging
    private final boolean METHOD_TRACE_DEBUGGING = false;

    // ============================
    // UI Elements
    // ============================
    private LinearLayout network_info_scroll_view_container;
    /**
     * Set in setupUIElements; stays null until onActivityCreated has run.
     */
    private GraphView ed_graph;
    // ============================

    // ED Graph Data
    private final DataPoint[] edData = new DataPoint[101];
    /**
     * The highest starts below any reading and the lowest starts at -10, so the first reading that
     * is not ±10 replaces them. Both are reset at the start of buildEDData, so each call to
     * updateData starts from these values.
     */
    private double ED_HIGHEST_READING = -150.0;
    private double ED_LOWEST_READING = -10;
    /**
     * Both stay 0.0 when every reading is ±10, because no reading then updates them.
     */
    private double ED_HIGHEST_READING_FREQ = 0.0;
    private double ED_LOWEST_READING_FREQ = 0.0;

    // Best Channel Data
    private final DataPoint[] bestChannelsData = new DataPoint[50];

    // Calculated ED Averages
    private double ED_AVG_TOTAL = 0.0;
    /**
     * Held as the negative of the mean reading magnitude, the same sign the graph uses.
     */
    private double ED_AVG_CURRENT_CM = 0.0;
    private double ED_AVG_REC_CM = 0.0;



    // =================================================================
    // STANDARD FRAGMENT METHODS
    // =================================================================
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be a MainActivity, because any other context fails this cast; every later
        // method reaches the gateway, colours and globals through this reference.
        mainActivity = (MainActivity)context;
    }

    @Nullable
    @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_network, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Views must be found before updateData touches the graph and the table container.
        setupUIElements();

        mainActivity.mGlobals.updateContainersUI();

        updateData();
    }
    
    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, not only on first display, so returning to this screen repeats the
        // request.
        mainActivity.mGlobals.updateBLEConnectionPriority(true);
    }

    private void setupUIElements() {
        network_info_scroll_view_container = mainActivity.findViewById(R.id.network_info_scroll_view_container);

        ed_graph = mainActivity.findViewById(R.id.ed_graph);
    }
    // =================================================================



    // =================================================================
    // METHODS
    // =================================================================
    public void requestToBeginNetworkScan() {
        //Check if Gateway is connected
        if (mainActivity.mGateway.isConnected) {
            String heading = "Begin Network Scan";
            String message = "Before beginning the scan, please make sure you have done the following:\n\n" +
                    "1. Make sure you are connected to the Gateway.\n" +
                    "2. Makes sure all machines have been disconnected from the Gateway.\n" +
                    "3. Make sure ALL your Minis and Quads are powered OFF.\n\n" +
                    "This scan will take about 60 seconds to complete. Press 'Begin' when you are ready to start.";
            // This method only opens the dialog; it sends nothing to the gateway itself.
            mainActivity.mGlobals.dialog_question(heading, message, "Begin", "Cancel", 8);
        } else {
            mainActivity.mGlobals.dialog_need_gateway_connection();
        }
    }

    public void updateData() {
        // Posts the rebuild through the static MainActivity.instance, so callers need not be on
        // the UI thread.
        MainActivity.instance.runOnUiThread(new Runnable() {
            public void run() {
                // setupGraph removes every series, so the line and bars added next are not stacked
                // on those of an earlier call; buildEDData must run before updateDataTable, which
                // prints the fields it fills.
                setupGraph();
                buildEDData();
                buildChannelSelectData();
                updateDataTable();
            }
        });
    }
    
    private void setupGraph() {
        ed_graph.removeAllSeries();
        ed_graph.getViewport().setScalable(true);
        ed_graph.getViewport().setScrollable(true);

        ed_graph.getViewport().setScalableY(true);
        ed_graph.getViewport().setScrollableY(true);

        // Fixed X bounds cover 902.5 to 927.5, the span of 101 readings at 0.25 steps (902.5 + 100
        // × 0.25 = 927.5).
        ed_graph.getViewport().setXAxisBoundsManual(true);
        ed_graph.getViewport().setMinX(902.5);
        ed_graph.getViewport().setMaxX(927.5);

        //Custom colors for grid display
        ed_graph.getGridLabelRenderer().setHorizontalLabelsColor(mainActivity.mColors.LIGHT_GREY);
        ed_graph.getGridLabelRenderer().setVerticalLabelsColor(mainActivity.mColors.LIGHT_GREY);

        // NumberFormat.getInstance follows the default locale; with at least two integer and two
        // fraction digits, an axis value of 5.5 shows as "05.50" in an English locale.
        NumberFormat formatter = NumberFormat.getInstance();
        formatter.setMinimumFractionDigits(2);
        formatter.setMinimumIntegerDigits(2);

        ed_graph.getGridLabelRenderer().setLabelFormatter(new DefaultLabelFormatter(formatter, formatter));
    }
    
    private void buildEDData() {
        // Index i maps to frequency 902.5 + 0.25 × i, so index 4 is 903.5.
        double freq = 902.5;

        ED_AVG_TOTAL = 0; // reset

        ED_AVG_CURRENT_CM = 0; // reset
        ED_AVG_REC_CM = 0; // reset

        ED_HIGHEST_READING = -150.0; // reset
        ED_LOWEST_READING = -10; // reset
        ED_HIGHEST_READING_FREQ = 0.0; // reset
        ED_LOWEST_READING_FREQ = 0.0; // reset

        for (int i = 0; i < mainActivity.mGateway.NET_ED_VALUES.size(); i++) {
            // Readings are stored as strings of positive magnitudes and negated here, so "92"
            // becomes -92.0; a non-numeric string throws NumberFormatException.
            double value = -Double.valueOf(mainActivity.mGateway.NET_ED_VALUES.get(i));

            // Subtracting the negated value adds the magnitude, so the sum grows positive:
            // readings "90" and "100" give 190.
            ED_AVG_TOTAL = ED_AVG_TOTAL - value;
            // Even indices 0 to 98 are exactly 50 channels, which matches the fixed divisor of 50
            // below; index 100 is left out to keep that count.
            if (i % 2 == 0 && i != 100) ED_AVG_CURRENT_CM = ED_AVG_CURRENT_CM - value;
            // Best channels are matched by the decimal string of the index, e.g. "12" matches i =
            // 12.
            if (mainActivity.mGateway.NET_BEST_CHANNELS_VALUES.contains(Integer.toString(i))) ED_AVG_REC_CM = ED_AVG_REC_CM - value;

            // readings of -10 or 10 are left out of the highest and lowest values
            if (value != -10 && value != 10 ) {
                // check if current value is lower than current lowest
                if (value < ED_LOWEST_READING) {
                    ED_LOWEST_READING = value;
                    ED_LOWEST_READING_FREQ = freq;
                }

                // check if current value is higher than current highest
                if (value > ED_HIGHEST_READING) {
                    ED_HIGHEST_READING = value;
                    ED_HIGHEST_READING_FREQ = freq;
                }
            }

            // Points are written in place into the reused array; slots past the current reading
            // count keep points from earlier calls, but the copy below leaves them out.
            edData[i] = new DataPoint(freq, value);
            freq += 0.25;
        }
        // Divides the magnitude sum by the reading count and negates it: 190 over 2 readings gives
        // -95.0. With no readings this is 0.0 / 0, which is NaN.
        ED_AVG_TOTAL = -(ED_AVG_TOTAL / mainActivity.mGateway.NET_ED_VALUES.size());

        ED_AVG_CURRENT_CM = -(ED_AVG_CURRENT_CM / 50);
        // The divisor is fixed at 50, not the number of matched best channels, so fewer matches
        // give a smaller magnitude.
        ED_AVG_REC_CM = -(ED_AVG_REC_CM / 50);

        LineGraphSeries<DataPoint> series = new LineGraphSeries<>(Arrays.copyOf(edData, mainActivity.mGateway.NET_ED_VALUES.size()));
        series.setColor(mainActivity.mColors.ORANGE);
        series.setAnimated(true);
        series.setOnDataPointTapListener(new OnDataPointTapListener() {
            @Override
            public void onTap(Series series, DataPointInterface dataPoint) {
                // Tapping a point shows a toast with the point's text.
                mainActivity.mGlobals.toast("Series1: On Data Point clicked: "+dataPoint);
            }
        });
        ed_graph.addSeries(series);
    }

    private void buildChannelSelectData() {
        for (int i = 0; i < mainActivity.mGateway.NET_BEST_CHANNELS_VALUES.size(); i++) {
            // A channel index string maps to a frequency, so "12" gives 902.5 + 12 × 0.25 = 905.5;
            // every bar has the fixed height -90.00, and entries after the 50th are ignored.
            if (i < 50) bestChannelsData[i] = new DataPoint(902.5 + (Double.valueOf(mainActivity.mGateway.NET_BEST_CHANNELS_VALUES.get(i)) * 0.25), -90.00);
        }
        // Capping the copy at the list size, and at most 50, keeps stale entries from an earlier,
        // longer list off the graph.
        BarGraphSeries<DataPoint> series = new BarGraphSeries<>(Arrays.copyOf(bestChannelsData, Math.min(mainActivity.mGateway.NET_BEST_CHANNELS_VALUES.size(), 50)));
        series.setColor(mainActivity.mColors.GREEN);
        series.setAnimated(true);
        series.setSpacing(90);
        ed_graph.addSeries(series);
    }

    private void updateDataTable() {
        // clears out any previous views so no double ups
        network_info_scroll_view_container.removeAllViews();

        mainActivity.mGlobals.addTitleBar("Scan Results", false, 0, network_info_scroll_view_container);
        // "%.2f" uses the default locale, so -95.0 prints as "-95.00" in an English locale.
        mainActivity.mGlobals.addSetting("Average ED Level:", String.format("%.2f", ED_AVG_TOTAL), network_info_scroll_view_container);
        // The rating gets the negative average; getEDRating works on its magnitude.
        mainActivity.mGlobals.addSetting("ED Rating:", getEDRating(ED_AVG_TOTAL), network_info_scroll_view_container);
        // Uses Java's default double formatting, e.g. "903.5MHz (-85.0)".
        mainActivity.mGlobals.addSetting("Max ED:", ED_HIGHEST_READING_FREQ + "MHz (" + (ED_HIGHEST_READING) +   ")", network_info_scroll_view_container);
        mainActivity.mGlobals.addSetting("Min ED:", ED_LOWEST_READING_FREQ + "MHz (" + ED_LOWEST_READING + ")", network_info_scroll_view_container);

        mainActivity.mGlobals.addTitleBar("Your Network Results", false, 0, network_info_scroll_view_container);
        mainActivity.mGlobals.addSetting("CM:", mainActivity.mGateway.NET_CURRENT_CM, network_info_scroll_view_container);
        mainActivity.mGlobals.addSetting("Average ED Level:", String.format("%.2f", ED_AVG_CURRENT_CM), network_info_scroll_view_container);
        mainActivity.mGlobals.addSetting("ED Rating:", getEDRating(ED_AVG_CURRENT_CM), network_info_scroll_view_container);

        mainActivity.mGlobals.addTitleBar("Optimized Network Results", false, 0, network_info_scroll_view_container);
        mainActivity.mGlobals.addSetting("CM:", mainActivity.mGateway.NET_RECC_CM, network_info_scroll_view_container);
        mainActivity.mGlobals.addSetting("Average ED Level:", String.format("%.2f", ED_AVG_REC_CM), network_info_scroll_view_container);
        mainActivity.mGlobals.addSetting("ED Rating:", getEDRating(ED_AVG_REC_CM), network_info_scroll_view_container);

        mainActivity.mGlobals.addTitleBar("ED Readings", false, 0, network_info_scroll_view_container);
        double freq = 902.5;
        for (int i = 0; i < mainActivity.mGateway.NET_ED_VALUES.size(); i++) {
            String heading;
            // Recommended channels get a leading star, matched by index string as in the averages:
            // index 1 gives "* 902.75 MHz" when "1" is listed.
            if (mainActivity.mGateway.NET_BEST_CHANNELS_VALUES.contains(Integer.toString(i))) heading = "* " + String.format("%.2f", freq) + " MHz";
            else heading = String.format("%.2f", freq) + " MHz";
            // The raw string is shown with a minus sign in front, so "92" appears as "-92".
            mainActivity.mGlobals.addSetting(heading, "-" + mainActivity.mGateway.NET_ED_VALUES.get(i), network_info_scroll_view_container);
            freq += 0.25;
        }
    }
    
    private String getEDRating(double edValue) {
        String rating = "";
        // Only the magnitude counts, so -96.5 and 96.5 both rate "GOOD".
        edValue = Math.abs(edValue);

        // Checked from the top down: 100 and up is GREAT, 95 and up GOOD, 90 and up OK, 80 and up
        // BAD. Below 80, exactly 10 gives "NA" and anything else "TERRIBLE", so 85.2 gives "BAD"
        // and 70 gives "TERRIBLE".
        if (edValue >= 100) rating = "GREAT";
        else if (edValue >= 95) rating = "GOOD";
        else if (edValue >= 90) rating = "OK";
        else if (edValue >= 80) rating = "BAD";
        else if (edValue == 10) rating = "NA";
        else rating = "TERRIBLE";

        return rating;
    }
    // =================================================================
}
