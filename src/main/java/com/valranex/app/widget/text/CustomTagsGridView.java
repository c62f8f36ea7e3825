package com.valranex.app.widget.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import cc.config.Resources2;
import com.valranex.app.callback.ItemClickListener;

/**
 * Lays children out left to right and starts a new row when the next child would pass the usable
 * width. horizontalSpacing is the gap added between rows and verticalSpacing is the gap added
 * between items on a row.
 */
public abstract class CustomTagsGridView<T> extends LinearLayout {

    /**
     * Listener interface for when the lines in grid view have been changed
     */
    public interface OnLinesChangedListener {

        void onLinesChanged(int lines, int maxLines);
    }

    /**
     * Space between items horizontally
     */
    protected int horizontalSpacing = 0;

    /**
     * Space between items vertically
     */
    protected int verticalSpacing = 0;

    /**
     * Height of all our content
     */
    protected int contentHeight = 0;

    /**
     * Index of the selected item
     */
    protected int currentPosition = 0;

    /**
     * Adding padding on view
     */
    protected boolean hasTopPadding = true;

    /**
     * How much width is there on the current row? Use this to figure out if we
     * need to add a new row
     */
    protected int currentRowWidth = 0;

    /**
     * How tall is the view so far?
     */
    protected int currentHeight = 0;

    /**
     * Stretch the last item of a row to fill the row
     */
    protected boolean itemFullWidth = false;
    /**
     * Listens for tag clicks
     */
    protected ItemClickListener<T> onItemClickListener = null;
    /**
     * What's the maximum amount of lines?
     */
    protected int maxLines = Integer.MAX_VALUE;
    /**
     * Listener to let people know when our layout changes
     */
    private OnLinesChangedListener onLinesChangedListener = null;
    /**
     * Set lines shown
     */
    protected int currentLines = 0;

    /**
     * A constructor using a context and set of attributes, allowing it to be
     * created in an XML layout.
     *
     * @param context
     * @param attributeSet
     */
    public CustomTagsGridView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // If an attribute is missing, both spacings default to 0 px and item_full defaults to
        // false. The TypedArray is recycled once all three values are read.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet,
                Resources2.StyleableIds.CustomTagsGridView);
        horizontalSpacing = typedArray.getDimensionPixelOffset(
                Resources2.StyleableIds.CustomTagsGridView_CustomTagsGridView_horizontalSpacing,
                0);
        verticalSpacing = typedArray.getDimensionPixelOffset(
                Resources2.StyleableIds.CustomTagsGridView_CustomTagsGridView_verticalSpacing,
                0);
        itemFullWidth = typedArray.getBoolean(
                Resources2.StyleableIds.CustomTagsGridView_CustomTagsGridView_item_full,
                false);
        typedArray.recycle();
    }

    /**
     * Measure a view to exactly the given width, keeping its measured height
     *
     * @param view
     */
    protected void measureToWidth(View view, int toWidth) {
        // The height spec reuses the view's last measured height, so the view must already have
        // been measured before this is called.
        view.measure(MeasureSpec.makeMeasureSpec(toWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(view.getMeasuredHeight(), MeasureSpec.EXACTLY));
    }

    /**
     * Wrap the given view to a new row
     *
     * @param child      View to add to a new row
     * @param i          Index of the view in the layout
     * @param childCount Total number of views in the layout
     * @param width      Maximum width of this row
     */
    protected void wrapToNewRow(View child, int i, int childCount, int width) {
        // The child is forced to the full row width and the row width resets to 0. For i == 0, the
        // height is not added here because onMeasure has already counted the first child.
        measureToWidth(child, width);
        currentRowWidth = 0;
        if (i > 0) {
            currentHeight += (horizontalSpacing + child.getMeasuredHeight());
        }
    }

    /**
     * Add a view to a new row
     *
     * @param child      View to add to a new row
     * @param i          Index of the view in the layout
     * @param childCount Total number of views in the layout
     * @param width      Maximum width of this row
     */
    protected void addChildToRow(View child, int i, int childCount, int width) {
        // See if we need to add to the previous row
        if (i > 0) {
            if (itemFullWidth) {
                View previousView = getChildAt(i - 1);
                // Widens the previous item to fill what is left of the row. Example: width 300
                // with items 100 and 80 and a gap of 10 gives currentRowWidth 200. The space used
                // before the previous item is 200 - 80 - 10 = 110, so the previous item becomes
                // 190.
                measureToWidth(previousView, width
                        - (currentRowWidth - previousView.getMeasuredWidth() - verticalSpacing));
            }
            currentHeight += (horizontalSpacing + child.getMeasuredHeight());
        }

        // The reset makes the check below compare only this child's own width against the row. A
        // child wider than the row is then forced to the row width.
        currentRowWidth = 0;
        if (currentRowWidth + child.getMeasuredWidth() > width) {
            wrapToNewRow(child, i, childCount, width);
        } else {
            addChildInline(child, i, childCount, width);
        }
    }

    /**
     * Add a view inline
     *
     * @param child      View to add to a new row
     * @param i          Index of the view in the layout
     * @param childCount Total number of views in the layout
     * @param width      Maximum width of this row
     */
    protected void addChildInline(View child, int i, int childCount, int width) {

        // Only the last child is stretched when itemFullWidth is set. It adds nothing to
        // currentRowWidth because no child follows it.
        if (i == (childCount - 1) && itemFullWidth)
            measureToWidth(child, width - currentRowWidth);
        else
            // Add to the width of the current row
            currentRowWidth += (child.getMeasuredWidth() + verticalSpacing);
    }

    public int getContentHeight() {
        return contentHeight;
    }

    public int getCurrentLines() {
        return currentLines;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public int getHorizontalSpacing() {
        return horizontalSpacing;
    }

    /**
     * Get the real available width of the view, accounting for padding
     *
     * @return Width of the view, accounting for padding
     */
    public int getRealWidth() {
        // Before the first layout getWidth() is 0, so this can be negative once padding is
        // subtracted.
        return getWidth() - getPaddingRight() - getPaddingLeft();
    }

    public int getVerticalSpacing() {
        return verticalSpacing;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * Layout all of the tags
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Wrapping is decided again here from measured widths, separately from onMeasure.
        // contentHeight changes only when a wrap happens, so a single row leaves it at its
        // previous value.
        int x = getPaddingLeft();
        int y = hasTopPadding ? horizontalSpacing : 0;

        int maxWidth = getRealWidth();
        for (int i = 0; i < getChildCount(); i++) {
            // Load them, lay them out
            View child = getChildAt(i);

            // See if we need to start a new line
            if (child.getMeasuredWidth() + x > maxWidth + getPaddingLeft()) {
                x = getPaddingLeft();
                y += (child.getMeasuredHeight() + horizontalSpacing);
                contentHeight = y + child.getMeasuredHeight() + horizontalSpacing;
            }

            // Set the position
            child.layout(x, y, x + child.getMeasuredWidth(), y
                    + child.getMeasuredHeight());

            // Move over
            x += (child.getMeasuredWidth() + verticalSpacing);
        }

        // Tell people the lines have been updated if necessary
        if (onLinesChangedListener != null) {
            // Called on every layout with the line count from the last measure pass, even when
            // that count has not changed.
            onLinesChangedListener.onLinesChanged(currentLines, maxLines);
        }
    }

    /**
     * Measure all the tags so we know how much space to take and how to lay them
     * out
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        // Get the usable width of the view
        int width = widthSize - getPaddingLeft() - getPaddingRight();

        // We're not yet on a line at the beginning
        currentRowWidth = 0;
        // The top gap reuses horizontalSpacing, the same value used between rows.
        currentHeight = hasTopPadding ? horizontalSpacing : 0;
        currentLines = 0;
        int childCount = getChildCount();

        // Loop over all of the children
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);

            // Measure the child
            child.measure(MeasureSpec.makeMeasureSpec(width,
                    MeasureSpec.AT_MOST), heightMeasureSpec);
            // Only the first child's height is added here. Later rows add theirs in wrapToNewRow
            // or addChildToRow.
            if (i == 0) {
                currentHeight += child.getMeasuredHeight();
            }
            // Do we need to wrap to a new row?
            if (currentRowWidth + child.getMeasuredWidth() > width) {
                // This counts wraps, not rows. Three rows that each wrapped once give 2.
                currentLines++;
                if (currentLines < maxLines) {
                    // No need to add to the previous row
                    if (currentRowWidth == 0)
                        wrapToNewRow(child, i, childCount, width);
                        // Need to add to the previous row
                    else
                        addChildToRow(child, i, childCount, width);
                } else {
                    // Once the limit is reached, the remaining children are neither measured nor
                    // counted in the height. One extra line is counted unless this is the last
                    // child.
                    currentLines += (i == (getChildCount() - 1)) ? 0 : 1;
                    break;
                }
            }
            // The child fits in the current row
            else {
                addChildInline(child, i, childCount, width);
            }
        }

        // Set the full measured dimensions
        setMeasuredDimension(widthSize, currentHeight);
    }

    public void setHasTopPadding(boolean hasTopPadding) {
        this.hasTopPadding = hasTopPadding;
    }

    public void setCurrentSelected(boolean selected) {
        // Out-of-range positions are ignored, including those left over after children are
        // removed.
        if (currentPosition >= 0 && currentPosition < getChildCount())
            getChildAt(currentPosition).setSelected(selected);
    }

    public void setItemFullWidth(boolean itemFullWidth) {
        this.itemFullWidth = itemFullWidth;
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }

    /**
     * Set the listener to let people know when the lines have changed
     *
     * @param onLinesChangedListener The listener
     */
    public void setOnLinesChangedListener(
            OnLinesChangedListener onLinesChangedListener) {
        this.onLinesChangedListener = onLinesChangedListener;
    }

    /**
     * Set the listener to let people know when a tag is clicked
     *
     * @param onTagClickListener The listener
     */
    public void setOnItemClickListener(
            ItemClickListener<T> onTagClickListener) {
        onItemClickListener = onTagClickListener;
    }

    /**
     * Clears the old selection before moving. The value itself is not range-checked here.
     */
    public void setSelection(int position) {
        setCurrentSelected(false);
        currentPosition = position;
        setCurrentSelected(true);
    }
}
