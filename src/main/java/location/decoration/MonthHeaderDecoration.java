/*
 * Draws month section headers over a RecyclerView whose adapter is an ItemAdapter. Each header
 * shows a month name from the item's month index and a subtitle listing visited places. onDrawOver
 * walks the visible children and draws a header over every LocationItem child. For the first child
 * it pins the header of that child's group to the top, which is pushed up when searchNextHeader
 * finds a following header close enough. A thin divider is then drawn at the top padding edge.
 * Each public method first offers the call to PatchProxy and returns early when it is handled.
 */
package location.decoration;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.util3.ResUtil;

import java.util.Iterator;
import java.util.List;

import item.AdapterItem;

import org.jetbrains.annotations.NotNull;

import kotlin.Pair;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import adapter.ItemAdapter;

import model.LocationItem;
import com.kuaishou.llmerchant.R;

public final class MonthHeaderDecoration extends RecyclerView.ItemDecoration {

    /**
     * Height of a pinned header, and the distance from the top padding at which the next header
     * starts pushing it up.
     */
    public int headerHeight;
    public int textGap;
    public int textPadding;
    public int textOffsetY;
    public int subTextOffsetY;
    /**
     * Scratch rect that drawHeader reuses for both text lines, overwritten on each measurement.
     */
    public Rect textBounds;
    public int dividerHeight;
    /**
     * Caps how many children after the first are scanned for the next header.
     */
    public int headerCount;
    /**
     * When false, no next header is looked for, so the pinned header never moves.
     */
    public boolean searchNextHeader;
    public List<String> monthNames;
    public Paint backgroundPaint;
    public Paint textPaint;
    public Paint subTextPaint;
    public Paint dividerPaint;
    /**
     * When set, onDrawOver stores the parent in recyclerView, and drawHeader prints that view's
     * height at the header centre.
     */
    public boolean sticky;
    public RecyclerView recyclerView;
    public Paint highlightPaint;

    public MonthHeaderDecoration(int headerCount, boolean searchNextHeader, int mask, DefaultConstructorMarker marker) {
        // 預設參數：未傳入 searchNextHeader 時為 false
        if ((mask & 2) != 0) {
            searchNextHeader = false;
        }
        // If PatchProxy handles construction, the method returns here and every field below keeps
        // its default.
        if (PatchProxy.applyVoidIntBoolean(MonthHeaderDecoration.class, "6", this, headerCount, searchNextHeader)) {
            return;
        }
        this.headerCount = headerCount;
        this.searchNextHeader = searchNextHeader;
        // Indexed directly by the 0-based month from LocationItem, so entry 0 is the first month.
        monthNames = CollectionsKt.arrayListOf(new String[]{"一月", "二月", "三月", "四月", "五月",
                "六月", "七月", "八月", "九月", "十月", "十一月", "十二月"});

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        subTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        headerHeight = ResUtil.getDimensionPixelSize(R.dimen.timeline_separator_height);
        textGap = ResUtil.getDimensionPixelSize(R.dimen.month_header_text_gap);
        textPadding = ResUtil.getDimensionPixelSize(R.dimen.month_header_text_padding);
        textOffsetY = ResUtil.getDimensionPixelSize(R.dimen.month_header_text_offset_y);
        subTextOffsetY = ResUtil.getDimensionPixelSize(R.dimen.month_header_sub_text_offset_y);
        textBounds = new Rect();
        dividerHeight = ResUtil.dpToPx(0.5f);

        backgroundPaint.setColor(ResUtil.getColor(R.color.month_header_background));
        textPaint.setColor(ResUtil.getColor(R.color.month_header_text));
        textPaint.setTextSize(ResUtil.dpToPx(17f));
        textPaint.setFakeBoldText(true);
        subTextPaint.setColor(ResUtil.getColor(R.color.month_header_sub_text));
        subTextPaint.setTextSize(ResUtil.dpToPx(13f));
        dividerPaint.setColor(ResUtil.getColor(R.color.month_header_divider));
        dividerPaint.setStyle(Paint.Style.FILL);
    }

    public final String getMonthText(LocationItem item) {
        Object patchResult = PatchProxy.applyOneRefs(item, this, MonthHeaderDecoration.class, "3");
        if (patchResult != PatchProxyResult.class) {
            return (String) patchResult;
        }
        int month = item.getMonth();
        // Months outside 0..11 give an empty title instead of an index error. For example, month 3
        // returns the fourth entry of monthNames.
        boolean isValidMonth = month < 0 || month > 11 ? false : true;
        return isValidMonth
                ? monthNames.get(item.getMonth())
                : "";
    }

    public final String getLocationText(LocationItem item) {
        Object patchResult = PatchProxy.applyOneRefs(item, this, MonthHeaderDecoration.class, "4");
        if (patchResult != PatchProxyResult.class) {
            return (String) patchResult;
        }
        // The list is reversed so the last recorded place is named first. A null list is treated
        // like an empty one.
        List<String> locations = item.locations != null ? CollectionsKt.reversed(item.locations) : null;
        // No locations means an empty subtitle. Otherwise up to three names are listed, last first,
        // and a count is added beyond that, e.g. A, B, C, D, E gives "你去过E、D、C等5个地方"; exactly
        // three names get no count.
        if (locations == null || locations.isEmpty()) return "";

        StringBuilder locationBuilder = new StringBuilder();
        locationBuilder.append("你去过").append(locations.get(0));
        // Index 0 was appended without a separator, so the loop adds at most the second and third
        // names, each with a leading separator.
        for (int i = 1; i < Math.min(locations.size(), 3); i++) {
            locationBuilder.append("、" + locations.get(i));
        }

        if (locations.size() > 3) {
            locationBuilder.append("等" + locations.size() + "个地方");
        }

        String text = locationBuilder.toString();
        Intrinsics.checkExpressionValueIsNotNull(text, "locationBuilder.toString()");
        return text;
    }

    @Override
    public void onDrawOver(@NotNull Canvas c, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
        if (PatchProxy.applyVoidThreeRefs(c, parent, state, this, MonthHeaderDecoration.class, "1")) {
            return;
        }
        Intrinsics.checkParameterIsNotNull(c, "c");
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        Intrinsics.checkParameterIsNotNull(state, "state");
        RecyclerView.Adapter adapter;
        // The parent is stored only when sticky is set; drawHeader reads it to print the height.
        if (sticky) {
            recyclerView = parent;
        }

        final int childCount = parent.getChildCount();

        // With any other adapter nothing is drawn, not even the top divider.
        if (!((adapter = parent.getAdapter()) instanceof ItemAdapter)) {
            return;
        }
        ItemAdapter itemAdapter = (ItemAdapter)adapter;
        for (int idx = 0; idx < childCount; idx++) {
            View view = parent.getChildAt(idx);
            int position = parent.getChildAdapterPosition(view);
            AdapterItem item = itemAdapter.getItem(position);
            if(view == null || item == null) continue;

            // Children after the first get a header over their own bounds only when they are
            // LocationItems. Pinning applies to the first child alone.
            if(idx != 0) {
                if(item instanceof LocationItem) {
                    drawHeader(c, getMonthText((LocationItem) item), getLocationText((LocationItem) item)
                            , parent.getPaddingLeft(), view.getTop(), parent.getWidth() - parent.getPaddingRight()
                            , view.getBottom());
                }
                continue;
            }

            // 第一個子項本身就是標題時，固定畫在頂部
            if (item instanceof LocationItem) {
                // A first child that is itself a header is pinned at the top padding with a fixed
                // headerHeight, whatever its own top is.
                drawHeader(c, getMonthText((LocationItem) item), getLocationText((LocationItem) item)
                        , parent.getPaddingLeft(), parent.getPaddingTop(), parent.getWidth() - parent.getPaddingRight()
                        , parent.getPaddingTop() + headerHeight);
                continue;
            }

            View nextView = null;
            LocationItem nextHeader;

            // 找出起始位置不大於 position 的分組標題
            Object patchResult = PatchProxy.applyInt(ItemAdapter.class, "9", itemAdapter, position);
            if (patchResult == PatchProxyResult.class) {
                Pair header = null;
                // Headers are scanned from last to first, and the first one starting at or before
                // position wins. With starts at 0 and 5, position 7 picks the header at 5 and
                // position 3 picks the one at 0. If none qualifies, nextHeader is null and nothing
                // is pinned.
                Iterator iterator = CollectionsKt.reversed(itemAdapter.headers).iterator();
                while (iterator.hasNext()) {
                    Pair candidate = (Pair) iterator.next();
                    if (position >= ((Number) candidate.getFirst()).intValue()) {
                        header = candidate;
                        break;
                    }
                }
                nextHeader = header != null ? (LocationItem) header.getSecond() : null;
            } else {
                nextHeader = (LocationItem) patchResult;
            }

            // 在之後的可見子項中尋找下一個標題
            int count = Math.min(parent.getChildCount() - 1, headerCount);
            if (searchNextHeader) {
                for (int i = 1; i <= count; i++) {
                    View child = parent.getChildAt(i);
                    AdapterItem childItem = itemAdapter.getItem(parent.getChildAdapterPosition(child));
                    if (childItem instanceof LocationItem) {
                        nextView = child;
                        break;
                    }
                }
            }

            if (nextHeader != null) {
                if (nextView != null) {
                    // 下一個標題頂到時，把目前的標題往上推
                    if (nextView.getTop() < parent.getPaddingTop() + headerHeight) {
                        drawHeader(c, getMonthText(nextHeader), getLocationText(nextHeader)
                                , parent.getPaddingLeft(), nextView.getTop() - headerHeight, parent.getWidth() - parent.getPaddingRight()
                                , nextView.getTop());
                    } else {
                        drawHeader(c, getMonthText(nextHeader), getLocationText(nextHeader)
                                , parent.getPaddingLeft(), parent.getPaddingTop(), parent.getWidth() - parent.getPaddingRight()
                                , parent.getPaddingTop() + headerHeight);
                    }
                } else {
                    drawHeader(c, getMonthText(nextHeader), getLocationText(nextHeader), parent.getPaddingLeft(), parent.getPaddingTop(), parent.getWidth() - parent.getPaddingRight()
                            , parent.getPaddingTop() + headerHeight);
                }
            }
        }

        // 最上方的分隔線
        if(!PatchProxy.applyVoidTwoRefs(c, parent, this, MonthHeaderDecoration.class, "5")) {
            float x;
            float y;
            x = (float)parent.getPaddingLeft();
            y = (float)parent.getPaddingTop();
            // Drawn after the loop, so it lies over any header pinned at the top edge.
            c.drawRect(x, y, (float)(parent.getWidth() - parent.getPaddingRight()), y + dividerHeight
                    , dividerPaint);
            // 列表底部的綠色標記
            if (sticky) {
                highlightPaint.setStyle(Paint.Style.FILL);
                highlightPaint.setColor(Color.GREEN);
                c.drawRect(
                        x,
                        y + parent.getHeight() - 2,
                        parent.getWidth() - parent.getPaddingRight(),
                        y + parent.getHeight(),
                        highlightPaint
                );
            }
        }


    }

    /**
     * Fills the rectangle with the background, then draws the month at textPadding from left. The
     * location follows to its right, after the month's measured width plus textGap, and both lines
     * are centred vertically.
     */
    public final void drawHeader(Canvas c, String month, String location, float left, float top, float right, float bottom) {
        if(PatchProxy.isSupport(MonthHeaderDecoration.class)
                && PatchProxy.applyVoid(new Object[]{c, month, location, left, top, right, bottom}
                , this, MonthHeaderDecoration.class, "2")) return;

        c.drawRect(left, top, right, bottom, backgroundPaint);
        // 畫日期
        float textX = left + textPadding;
        textPaint.getTextBounds(month, 0, month.length(), textBounds);
        float centerY = (top + bottom) / 2f;
        // Bounds are relative to the baseline, so subtracting their midpoint centres the glyphs on
        // centerY plus the offset. Bounds with top -30 and bottom 6 give an integer (-24)/2 = -12,
        // which puts the baseline 12 px below centerY before the offset is added.
        float textY = centerY + textOffsetY - (textBounds.top + textBounds.bottom) / 2;
        c.drawText(month, textX, textY, textPaint);
        // 畫地點
        float subTextX = textX + textPaint.measureText(month) + textGap;
        // textBounds is overwritten here, so the month's bounds are gone after this line.
        subTextPaint.getTextBounds(location, 0, location.length(), textBounds);
        float subTextY = centerY + subTextOffsetY - (textBounds.top + textBounds.bottom) / 2;
        c.drawText(location, subTextX, subTextY, subTextPaint);
        // 框架高度
        if (sticky) {
            ViewGroup frame = recyclerView;
            // Prints the stored RecyclerView's height, or the text null if no view was stored.
            c.drawText(String.valueOf(frame != null ? Integer.valueOf(frame.getHeight()) : null), (left + right) / 2f, centerY, subTextPaint);
        }
    }
}
