/*
 * Draws the grouped currency list's dividers and section headers in a RecyclerView. getItemOffsets
 * leaves a gap above each row: header height for the first row of a group, divider height for the
 * rest. onDraw paints dividers beneath the rows, and onDrawOver paints group headers into those
 * gaps plus one header pinned at the top. Adapter positions are one ahead of ItemProvider indexes,
 * because adapter position 0 is a header row with no CurrencyItem. Without a provider, only
 * dividers are spaced and drawn.
 */
package com.pelvivio.android.xrater.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.base.baselibrary.util.DensityUtils;
import com.pelvivio.android.xrater.R;

import skin.support.content.res.SkinCompatResources;

public final class CurrencySectionDecoration extends RecyclerView.ItemDecoration {

  /**
   * The same Drawable is given new bounds and drawn again for every child in onDraw.
   */
  private final Drawable divider;
  private final Rect bounds = new Rect();
  private int dividerHeight;
  private int headerHeight;
  private boolean showSectionHeaders = true;
  private boolean dividerAtTop = true;
  private boolean showDivider = true;
  private boolean floatingEnabled = true;
  private Paint backgroundPaint;
  private TextPaint textPaint;
  private float textSize;
  private float textMarginStart;
  private Context context;
  private ItemProvider itemProvider;

  public CurrencySectionDecoration(Context context) {
    this(context, null);
  }

  public CurrencySectionDecoration(Context context, ItemProvider itemProvider) {
      this.itemProvider = itemProvider;
      this.context = context;

      divider = SkinCompatResources.getDrawable(context, R.drawable.crude_list_divider);
      dividerHeight = divider.getIntrinsicHeight();
    headerHeight = DensityUtils.dp2px(context, 30);
    textSize = DensityUtils.sp2px(context, 15);
    textMarginStart = DensityUtils.sp2px(context, 16);

    // Keeps the header at least as tall as the text size; for example, a 30-pixel header with
    // 45-pixel text becomes 45 pixels.
    headerHeight = (int) Math.max(headerHeight, textSize);

    textPaint = new TextPaint();
    textPaint.setColor(SkinCompatResources.getColor(context, R.color.text_color_gray));
    textPaint.setTextSize(textSize);

    backgroundPaint = new Paint();
    backgroundPaint.setAntiAlias(true);
    backgroundPaint.setColor(SkinCompatResources.getColor(context, R.color.color_word_gray));
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
      RecyclerView.State state) {
      super.getItemOffsets(outRect, view, parent, state);
      int position = parent.getChildAdapterPosition(view);
      // Adapter position 0 has no provider item, and a row being removed has no position (-1), so
      // neither gets an offset.
      if (position <= 0) {
          return;
      }
      if (itemProvider != null) {
          // getItem gets position - 1 because the provider's list starts after the adapter's
          // header row: adapter position 3 reads provider item 2.
          if (itemProvider.getItem(position - 1).isFirstViewInGroup() && showSectionHeaders) {
              outRect.top = headerHeight;
          } else {
              outRect.top = dividerHeight;
          }
      } else if (dividerAtTop) {
          outRect.top = dividerHeight;
      } else {
          outRect.bottom = dividerHeight;
      }
  }

  public void setShowSectionHeaders(boolean showSectionHeaders) {
    this.showSectionHeaders = showSectionHeaders;
  }

  public void setShowDivider(boolean showDivider) {
    this.showDivider = showDivider;
  }

  /**
   * With floating off, the first visible group's header scrolls with its row instead of staying
   * pinned at the top.
   */
  public void setFloatingEnabled(boolean floatingEnabled) {
    this.floatingEnabled = floatingEnabled;
  }

  @Override public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
      super.onDrawOver(c, parent, state);

      int count = parent.getChildCount();
      if(!showSectionHeaders) return;
      for (int index = 0; index < count; index++) {
          View view = parent.getChildAt(index);
          int position = parent.getChildAdapterPosition(view) - 1;
          // -1 is the header row, and -2 a row being removed, which has no position.
          if (position < 0) continue;

          if (itemProvider != null) {
              CurrencyItem currentItem = itemProvider.getItem(position);
              int left = parent.getPaddingLeft();
              int right = parent.getWidth() - parent.getPaddingRight();
              // Any child other than the first visible one, or every child when floating is off,
              // draws a header only if it opens a group, into the gap getItemOffsets left above
              // it.
              if (index != 0 || !floatingEnabled) {
                  if (currentItem.isFirstViewInGroup()) {
                      drawSectionHeader(c, currentItem, left, view.getTop() - headerHeight, right, view.getTop());
                  }
              } else {
                  // The pinned header is pushed up by the last item of its group
                  int top = parent.getPaddingTop();
                  // Example: with paddingTop 0, headerHeight 90 and a last-in-group row whose
                  // bottom is at 60, top becomes -30, so the header spans -30 to 60 and leaves
                  // with the row. When the first child is the header row, it is skipped above and
                  // no header is pinned.
                  if (currentItem.isLastViewInGroup()) {
                      int viewBottomWithMargin = view.getBottom() - headerHeight;
                      top = Math.min(top, viewBottomWithMargin);
                  }
                  drawSectionHeader(c, currentItem, left, top, right, top + headerHeight);
              }
          }
      }
  }

  @Override
  public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
      super.onDraw(canvas, parent, state);
      if (!showDivider) return;
      // Saving the canvas lets restore undo the padding clip below, so the clip does not affect
      // drawing after this method.
      canvas.save();
      int left, right;
      if (parent.getClipToPadding()) {
          left = parent.getPaddingLeft();
          right = parent.getWidth() - parent.getPaddingRight();
          canvas.clipRect(left, parent.getPaddingTop(), right,
                  parent.getHeight() - parent.getPaddingBottom());
      } else {
          left = 0;
          right = parent.getWidth();
      }
      int childCount = parent.getChildCount();
      for (int i = 0; i < childCount; i++) {
          View child = parent.getChildAt(i);
          parent.getDecoratedBoundsWithMargins(child, bounds);
          final int top;
          final int bottom;
          // Adding the child's translation keeps each divider moving with its row during item
          // animations.
          int translationY = Math.round(ViewCompat.getTranslationY(child));
          if (dividerAtTop) {
              top = bounds.top + translationY;
              bottom = top + divider.getIntrinsicHeight();
          } else {
              bottom = bounds.bottom + translationY;
              top = bottom - divider.getIntrinsicHeight();
          }
          divider.setBounds(left, top, right, bottom);
          divider.draw(canvas);

          parent.setBackgroundColor(SkinCompatResources.getColor(context, R.color.white));
      }
      canvas.restore();
  }

    private void drawSectionHeader(Canvas canvas, CurrencyItem currentItem, int left, int top, int right, int bottom) {
        canvas.drawRect(left, top, right, bottom, backgroundPaint);
        final float textX = left + textMarginStart;
        // Centres the text vertically: the middle line is bottom - headerHeight / 2 (integer
        // division), and the baseline sits half the text height below it, minus the descent.
        // Example: bottom 90, headerHeight 90, ascent -14 and descent 4 give 45 + 9 - 4 = 50, so
        // the glyphs span 36 to 54 around 45.
        final float textY = bottom - headerHeight / 2 + (textPaint.descent() - textPaint.ascent()) / 2 - textPaint.descent();
        canvas.drawText(currentItem.getGroupName(), textX, textY, textPaint);
    }

  /**
   * Supplies the CurrencyItem for a provider index, which is the adapter position minus one;
   * getItemOffsets and onDrawOver both call it.
   */
  public interface ItemProvider {
        CurrencyItem getItem(int position);
  }

}
