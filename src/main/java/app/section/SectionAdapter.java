/*
 * Feeds a list widget rows of PinyinEntry items. Each row shows its display text, and the first
 * row of each section also shows a section header. A row's section is the character code of the
 * upper-cased first character of its sortKey. getView compares getSectionForPosition with
 * getPositionForSection to decide whether a row starts a section. getSections returns null, so no
 * section list is offered. setItems swaps in new data and notifies observers.
 */
package app.section;

import android.content.Context;
import android.database.DataSetObserver;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.kuaishou.llmerchant.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.widget.ViewHolder;

import app.login2.PinyinEntry;

import java.util.List;
import java.util.Locale;

public class SectionAdapter extends BaseAdapter implements SectionIndexer {

    public Context context;
    public List<PinyinEntry> items;

    public SectionAdapter(Context context, List<PinyinEntry> items) {
        if (PatchProxy.applyVoidTwoRefs(context, null, this, SectionAdapter.class, "2")) {
            return;
        }
        this.context = context;
        // The given list is held by reference; setItems can replace it later.
        this.items = items;
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        if (PatchProxy.applyVoidOneRefs(observer, this, SectionAdapter.class, "1")) {
            return;
        }
        // Null observers are ignored, and any exception from the base class is printed and
        // swallowed. Unregistering an observer that was never registered, which DataSetObservable
        // rejects with IllegalStateException, therefore does not crash.
        if (observer != null) {
            try {
                super.unregisterDataSetObserver(observer);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public int getCount() {
        Object patchResult = PatchProxy.apply(this, SectionAdapter.class, "3");
        if (patchResult != PatchProxyResult.class) {
            return ((Number) patchResult).intValue();
        }
        // If items is null, the adapter reports no rows.
        return items == null ? 0 : items.size();
    }


    @Override
    public Object getItem(int position) {
        Object patchResult = PatchProxy.applyInt(SectionAdapter.class, "4", this, position);
        if (patchResult != PatchProxyResult.class) {
            return patchResult;
        }
        if (items == null || position < 0 || position >= items.size()) {
            return null;
        }
        return items.get(position);
    }

    /**
     * IDs equal positions, so they are not stable when setItems replaces or reorders the list.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * No section array is offered. Callers rely on the character-code sections used by the two
     * methods below.
     */
    @Override
    public Object[] getSections() {
        return null;
    }

    /**
     * Requires a non-null items list, an in-range position and a non-empty sortKey, because
     * charAt(0) is taken. Example: sortKey "bob" normalizes to "BOB", and the method returns the
     * code of 'B'.
     */
    @Override
    public int getSectionForPosition(int position) {
        Object patchResult = PatchProxy.applyInt(SectionAdapter.class, "6", this, position);
        if (patchResult != PatchProxyResult.class) {
            return ((Number) patchResult).intValue();
        }
        PinyinEntry item = items.get(position);
        return normalizeSection(item.sortKey).charAt(0);
    }


    @Override
    public int getPositionForSection(int sectionIndex) {
        Object patchResult = PatchProxy.applyInt(SectionAdapter.class, "7", this, sectionIndex);
        if (patchResult != PatchProxyResult.class) {
            return ((Number) patchResult).intValue();
        }
        // A linear scan from the start returns the first row in the matching section, or -1 if
        // there is none. getView calls this once per row, so drawing a row costs time that grows
        // with the list.
        for (int i = 0; i < getCount(); i++) {
            PinyinEntry item = items.get(i);
            char sectionChar = normalizeSection(item.sortKey).charAt(0);
            if (sectionChar == sectionIndex) {
                return i;
            }
        }
        return -1;
    }

    /**
     * notifyDataSetChanged makes attached views call getCount and getView again against the new
     * list.
     */
    public void setItems(List<PinyinEntry> items) {
        if (PatchProxy.applyVoidOneRefs(items, this, SectionAdapter.class, "8")) {
            return;
        }
        this.items = items;
        notifyDataSetChanged();
    }

    public static String normalizeSection(String key) {
        Object patchResult = PatchProxy.applyOneRefs(key, null, SectionAdapter.class, "9");
        if (patchResult != PatchProxyResult.class) {
            return (String) patchResult;
        }
        // Null or empty keys come back unchanged. Locale.US keeps upper-casing the same whatever
        // the device locale is.
        if (TextUtils.isEmpty(key)) {
            return key;
        }
        return key.toUpperCase(Locale.US);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object patchResult = PatchProxy.applyIntObjectObject(SectionAdapter.class, "5", this, position, convertView, parent);
        if (patchResult != PatchProxyResult.class) {
            return (View) patchResult;
        }
        View rowView;
        // A recycled row view is reused; the layout is inflated only when none is passed in.
        if ((rowView = convertView) == null) {
            rowView = LayoutInflater.from(context).inflate(R.layout.country_list_item, null);
        }
        ViewHolder holder = ViewHolder.from(rowView);
        TextView sectionTextView = (TextView) holder.findViewById(R.id.section_tv);
        PinyinEntry item = (PinyinEntry) getItem(position);
        int section = getSectionForPosition(position);
        // Example: sortKeys "a", "Ann" and "b" give sections 'A', 'A' and 'B'. Rows 0 and 2 start
        // their sections and show the header, while row 1 hides it. The header shows the raw
        // sortKey, so row 0 shows "a" and row 2 shows "b".
        if (item != null && position == getPositionForSection(section)) {
            sectionTextView.setVisibility(View.VISIBLE);
            sectionTextView.setText(item.sortKey);
        } else {
            sectionTextView.setVisibility(View.GONE);
        }
        TextView nameTextView = (TextView) holder.findViewById(R.id.name_tv);
        nameTextView.setText(item != null ? item.getDisplayText() : "");
        return rowView;
    }

}
