package com.pelvivio.android.xrater.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvivio.android.xrater.AppDriver;
import com.pelvivio.android.xrater.R;
import com.pelvivio.android.xrater.adapter.CurrencyItem;
import com.pelvivio.android.xrater.widget.mycal.LetterSearchView;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Reads and touches the app's currency lists the way a user sees them. */
public final class CurrencyRows {

    private CurrencyRows() {
    }

    /** Lays the list out again, as the next frame would. */
    public static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
    }

    /** The row at the adapter position, scrolled into view. */
    public static View at(RecyclerView list, int position) {
        list.scrollToPosition(position);
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static int firstShown(RecyclerView list) {
        layout(list);
        return ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition();
    }

    /** The on-screen row whose view textId shows the text, or null. */
    public static View row(RecyclerView list, int textId, String text) {
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(textId);
            if (view != null && text.contentEquals(view.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The texts of the view textId in the on-screen rows, top to bottom. */
    public static List<String> texts(RecyclerView list, int textId) {
        layout(list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(text(list.getChildAt(i), textId));
        }
        return texts;
    }

    public static String text(View in, int id) {
        return ((TextView) in.findViewById(id)).getText().toString();
    }

    /** The amount a converter row shows. */
    public static double amount(RecyclerView rows, String code) {
        return Double.parseDouble(text(row(rows, R.id.tv_coin_name, code), R.id.money).replace(",", ""));
    }

    /** Shown amounts have 4 decimals and rest on rates of about 6 significant digits. */
    public static void assertNear(double expected, double shown) {
        assertEquals(expected, shown, 1e-4 + Math.abs(expected) * 1e-5);
    }

    @SuppressWarnings("unchecked")
    public static List<CurrencyItem> items(RecyclerView list) {
        return (List<CurrencyItem>) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    public static List<String> codes(List<CurrencyItem> items) {
        List<String> codes = new ArrayList<>();
        for (CurrencyItem item : items) {
            codes.add(item.getData().getCode());
        }
        return codes;
    }

    /** The left (back) or right part of the screen's title bar. */
    public static View titleSide(Activity screen, int titleId, boolean right) {
        return screen.findViewById(titleId).findViewById(right ? R.id.right_layout : R.id.left_layout);
    }

    /** Brings up the activity the screen started last; for one the driver no longer follows. */
    public static <T extends Activity> T follow(Activity from, Class<T> cls) {
        return Robolectric.buildActivity(cls, Shadows.shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /**
     * Picks a letter on the bar. Where a finger lands needs real text metrics (native graphics),
     * which would start a second sandbox with a second stand-in on the same port; so this hands the
     * letter to the listener the screen registered, as the bar does on a touch.
     */
    public static void touchLetter(AppDriver app, LetterSearchView letters, char letter) {
        try {
            Field listener = LetterSearchView.class.getDeclaredField("selectionListener");
            listener.setAccessible(true);
            ((LetterSearchView.OnLetterSelectedListener) listener.get(letters)).onLetterSelected(letter);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        app.runUntil(() -> false, 100);
    }
}
