/*
 * Chart marker popup that shows the close price and date of the highlighted entry. The price is
 * formatted to 6 decimals, and the popup is placed centred across the touched point.
 */
package com.pelvivio.android.xrater.widget.indicator;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.pelvivio.android.xrater.R;
import com.pelvivio.android.xrater.bean.HistoryRateModel;
import com.pelvivio.android.xrater.utils.NumberFormatUtils;

public class ChemicalsTrendMarker extends MarkerView {
    public ChemicalsTrendMarker(Context context) {
        super(context, R.layout.trend_markerview);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Only HistoryRateModel entries update the labels; for any other data the text from the
        // previous entry stays.
        if (e.getData() instanceof HistoryRateModel) {
            // The close price is held as a string; text that is not a number makes
            // Double.parseDouble throw NumberFormatException.
            String latestRate = NumberFormatUtils.Companion.formatDouble(Double.parseDouble(((HistoryRateModel) e.getData()).getClosePrice()), 6) + "";
            ((TextView)findViewById(R.id.text_last_rate)).setText(latestRate);
            ((TextView)findViewById(R.id.text_date)).setText(((HistoryRateModel) e.getData()).getDate());
        }
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Shifts the marker left by half its width and down by half its height, so it sits centred
        // horizontally on the point.
        return new MPPointF(-(getWidth() / 2), getHeight() / 2);
    }
}
