/*
 * Sets up an MPAndroidChart line chart for horizontal scrolling and zooming, with a marker and
 * styled axes, then fills it with one filled cubic line whose x axis is labelled from a list of
 * strings. setupChart sets the chart's look and gestures. setChartData replaces its data and
 * installs XAxisFormatter on the same x axis, which turns each x value, counted from the first
 * entry, into an index into the labels. The nested Companion only groups the static methods.
 */
package com.pelvivio.android.xrater.utils;

import androidx.core.content.ContextCompat;

import com.base.baselibrary.App;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.pelvivio.android.xrater.R;
import com.pelvivio.android.xrater.widget.indicator.ChemicalsTrendMarker;

import java.util.ArrayList;

public final class ChartUtils {
    public final static Companion Companion = new Companion();

    public static final class Companion {


        private Companion() {
        }

        public static void setupChart(LineChart quotes_detail_chart) {
            final Description description = new Description();
            description.setText("");
            quotes_detail_chart.setDescription(description);
            quotes_detail_chart.setDragEnabled(true);
            quotes_detail_chart.setScaleEnabled(true);
            quotes_detail_chart.setPinchZoom(false);
            quotes_detail_chart.setDrawGridBackground(false);
            // With scaling on but Y scaling off, pinch and double tap zoom only along x.
            quotes_detail_chart.setScaleYEnabled(false);
            quotes_detail_chart.setDoubleTapToZoomEnabled(true);
            quotes_detail_chart.setExtraBottomOffset(15f);
            final MarkerView marker = new ChemicalsTrendMarker(App.getApp());
            marker.setChartView(quotes_detail_chart);
            quotes_detail_chart.setMarker(marker);
            final XAxis xAxis = quotes_detail_chart.getXAxis();
            xAxis.setGranularityEnabled(true);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setLabelRotationAngle(20f);
            xAxis.setDrawAxisLine(true);
            // Granularity 1 keeps axis labels on whole x steps even when zoomed in, so
            // neighbouring labels map to distinct indexes after the formatter's int cast.
            xAxis.setGranularity(1f);
            xAxis.setDrawGridLines(false);
            xAxis.setTextColor(ContextCompat.getColor(App.getApp(), R.color.chart_color_34A9FF));
            final ComponentBase axisRight = quotes_detail_chart.getAxisRight();
            // Only the left axis is shown, drawn inside the plot area, and the legend is hidden.
            axisRight.setEnabled(false);
            final YAxis axisLeft = quotes_detail_chart.getAxisLeft();
            axisLeft.setDrawGridLines(false);
            axisLeft.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
            axisLeft.setTextColor(ContextCompat.getColor(App.getApp(), R.color.chart_color_34A9FF));
            final ComponentBase legend = quotes_detail_chart.getLegend();
            legend.setEnabled(false);
        }

        public static void setChartData(LineChart quotes_detail_chart, ArrayList<Entry> entries, ArrayList<String> xValues) {
            final LineDataSet set = new LineDataSet(entries, "");
            set.setDrawValues(false);
            set.setColor(ContextCompat.getColor(App.getApp(), R.color.chart_color_34A9FF));
            set.setDrawFilled(true);
            set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set.setDrawHorizontalHighlightIndicator(false);
            set.setDrawValues(false);
            set.setDrawCircles(false);
            final LineData data = new LineData(set);
            quotes_detail_chart.setData(data);
            quotes_detail_chart.animateX(800);
            final AxisBase mXAxis = quotes_detail_chart.getXAxis();
            // Five is a target label count, which the axis may adjust to meet the granularity.
            mXAxis.setLabelCount(5);
            // With no entries the base is 0; otherwise xValues.get(i) labels the point at firstX +
            // i, which assumes the entries are in ascending x order.
            mXAxis.setValueFormatter(new XAxisFormatter(xValues, entries.isEmpty() ? 0 : entries.get(0).getX()));
        }

        public static final class XAxisFormatter implements IAxisValueFormatter {
            /**
             * A raw list that is read back as String in getFormattedValue, so any other element
             * type throws ClassCastException.
             */
            final ArrayList xValues;
            /** The x of the first entry: entries keep their place in the whole history as x. */
            final float firstX;

            XAxisFormatter(ArrayList xValues, float firstX) {
                this.xValues = xValues;
                this.firstX = firstX;
            }

            /**
             * The value, counted from the first entry's x, is cut to an int and wrapped with the
             * modulo, e.g. 7.9 with 5 labels gives index 2. xValues must not be empty, because
             * int % 0 throws ArithmeticException.
             */
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                final String v;
                // Values left of the first entry, e.g. -1 when firstX is 0, get an empty label.
                if (value >= firstX) {
                    // 按下标循环取横轴文字
                    v = ((String) xValues.get((int) (value - firstX) % xValues.size()));
                } else {
                    v = "";
                }

                return v;
            }

            @Override
            public int getDecimalDigits() {
                // Zero, since the labels come from the string list and not from number formatting.
                return 0;
            }
        }
    }
}
