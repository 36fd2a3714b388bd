/*
 * Sets insets on the items of a sectioned grid so each section has outer edge margins, equal gaps
 * between columns, and its own spacing above its first row and below its last row; header rows get
 * no inset. getItemOffsets acts only with a GridLayoutManager and a BaseSectionQuickAdapter. It
 * converts dp to pixels once through computeSpacing and finds the current section's first and last
 * item through findSectionStart and findSectionEnd. Those bounds are cached across calls until a
 * header is met or a position falls outside them.
 */
package com.dorrefen.foreoasianapp.adapter;

import android.graphics.Rect;
import android.os.Build;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;

public class GridSectionDecoration extends RecyclerView.ItemDecoration {

    /**
     * -1 means not yet converted; computeSpacing runs on the first item only, so the pixel values
     * and innerSpacing keep the span count seen at that time.
     */
    private int columnGap = -1;
    private int topSpacing = -1;

    private float columnGapDp;
    private float topSpacingDp;
    private float edgeSpacingDp;
    private float rowSpacingDp;

    private int edgeSpacing;
    private int rowSpacing;
    /**
     * The left plus right inset that every item gets, which keeps all columns the same width.
     * Example: edge 16, gap 8 and 3 columns give (32 + 16) / 3 = 16.
     */
    private int innerSpacing;

    /**
     * Set by a header, so the next item recomputes its section.
     */
    private boolean headerPending = false;
    /**
     * Inclusive adapter indices of the section computed last; sectionSize counts its items.
     */
    private int sectionStart = 0;
    private int sectionEnd = 0;
    private int sectionSize = 0;

    public GridSectionDecoration(float columnGapDp, float topSpacingDp, float edgeSpacingDp, float rowSpacingDp) {
        this.columnGapDp = columnGapDp;
        this.topSpacingDp = topSpacingDp;
        this.edgeSpacingDp = edgeSpacingDp;
        this.rowSpacingDp = rowSpacingDp;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getLayoutManager() instanceof GridLayoutManager && parent.getAdapter() instanceof BaseSectionQuickAdapter) {
           //判断是否是网格布局和section布局
            GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
            BaseSectionQuickAdapter adapter = (BaseSectionQuickAdapter) parent.getAdapter();
            //列数
            int spanCount = layoutManager.getSpanCount();
            //item下标
            int layoutPosition = parent.getChildAdapterPosition(view);

            //头部项不设置间距
            SectionEntity item = (SectionEntity) adapter.getItemOrNull(layoutPosition);
            if (item != null && item.isHeader()) {
                headerPending = true;
                outRect.set(0, 0, 0, 0);
                return;
            }
            if (headerPending || layoutPosition < sectionStart || layoutPosition > sectionEnd) {
                sectionStart = findSectionStart(layoutPosition, adapter);
                sectionEnd = findSectionEnd(sectionStart, adapter);
                sectionSize = sectionEnd - sectionStart + 1;
            }
            if (columnGap < 0 || topSpacing < 0) {
                computeSpacing(parent, spanCount);
            }
            outRect.top = topSpacing;
            outRect.bottom = 0;
            // A 1-based index within the section, so a spanPosition of 1 is the first column and 0
            // is the last.
            int positionFromHeader = layoutPosition + 1 - sectionStart;
            int spanPosition = positionFromHeader % spanCount;
            // With edge 16, gap 8, innerSpacing 16 and 3 columns: column 1 gets left 16 and right
            // 0, column 2 gets left 16 + (8 - 16) = 8 and right 8, and column 3 gets left 0 and
            // right 16, so both gaps are 8.
            if (spanPosition == 1) {
                outRect.left = edgeSpacing;
                outRect.right = innerSpacing - outRect.left;
            } else if (spanPosition == 0) {
                outRect.left = innerSpacing - edgeSpacing;
                outRect.right = edgeSpacing;
            } else {
                // Derived from the column index so each gap equals columnGap.
                outRect.left = edgeSpacing + (spanPosition - 1) * (columnGap - innerSpacing);
                outRect.right = innerSpacing - outRect.left;
            }
            // Items in the section's first row get rowSpacing on top instead of topSpacing.
            if (positionFromHeader - spanCount <= 0) {
                outRect.top = rowSpacing;
            }
            if (isLastRow(positionFromHeader, spanCount, sectionSize)) {
                outRect.bottom = rowSpacing;
            }
            // Cleared so that the next items in this section reuse the cached bounds.
            headerPending = false;
        } else {
            super.getItemOffsets(outRect, view, parent, state);
        }
    }

 //计算下间距
    private void computeSpacing(RecyclerView parent, int spanCount) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            parent.getDisplay().getMetrics(displayMetrics);
        }
        columnGap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, columnGapDp, displayMetrics);
        topSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, topSpacingDp, displayMetrics);
        edgeSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, edgeSpacingDp, displayMetrics);
        rowSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rowSpacingDp, displayMetrics);
        innerSpacing = (edgeSpacing * 2 + columnGap * (spanCount - 1)) / spanCount;
    }

    /**
     * Walks back to the nearest header and starts just after it; with no header before the
     * position, the section starts at 0.
     */
    private int findSectionStart(int position, BaseQuickAdapter<SectionEntity, BaseViewHolder> adapter) {
        for (int i = position - 1; i >= 0; i--) {
            SectionEntity item = adapter.getItemOrNull(i);
            if (item != null && item.isHeader()) {
                return i + 1;
            }
        }
        return 0;
    }

    private int findSectionEnd(int sectionStart, BaseQuickAdapter<SectionEntity, BaseViewHolder> adapter) {
        int totalCount = adapter.getItemCount();
        // The section's first item is the last adapter item, so the section ends where it starts.
        if (totalCount == sectionStart + 1) {
            return sectionStart;
        }
        for (int i = sectionStart + 1; i < totalCount; i++) {
            SectionEntity item = adapter.getItemOrNull(i);
            if (item != null && item.isHeader()) {
                return i - 1;
            }
        }
        return totalCount - 1;
    }


    /**
     * Example: 7 items in 3 columns leave 1 in the last row, so only index 7 qualifies; 6 items
     * fill the last row, so indices 4 to 6 do.
     */
    private boolean isLastRow(int indexOfSection, int spanCount, int sectionSize) {
        int itemsInLastRowCount = sectionSize % spanCount;
        if (itemsInLastRowCount == 0) {
            itemsInLastRowCount = spanCount;
        }
        return indexOfSection > sectionSize - itemsInLastRowCount;
    }
}
