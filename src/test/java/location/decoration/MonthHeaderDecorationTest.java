/*
 * Lays out a RecyclerView with the month header decoration and records every string drawn on the
 * canvas. This checks the header titles and the place summaries for two months, each followed by a
 * photo row.
 */
package location.decoration;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.ItemAdapter;
import item.AdapterItem;
import model.LocationItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MonthHeaderDecorationTest {

    /**
     * The month value is zero based, as month 2 gives the March header the test expects.
     */
    private static LocationItem month(int month, String... places) {
        LocationItem item = new LocationItem();
        item.month = month;
        item.locations = Arrays.asList(places);
        return item;
    }

    @Test
    public void marchAndAprilGetTheirHeadersWithPlaces() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        // Each row is a 120-pixel-high TextView with no text bound, so every captured string comes
        // from the decoration.
        ItemAdapter<AdapterItem, RecyclerView.ViewHolder> adapter = new ItemAdapter<AdapterItem, RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView view = new TextView(parent.getContext());
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 120));
                return new RecyclerView.ViewHolder(view) {};
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }
        };
        AdapterItem photo = new AdapterItem() {};
        // Month 2 has two places, shown reversed with no count. Month 3 has five, so E, D and C
        // are shown and the count 5 is added.
        adapter.setItems(Arrays.asList(month(2, "杭州", "上海"), photo, month(3, "A", "B", "C", "D", "E"), photo));
        list.setAdapter(adapter);
        list.addItemDecoration(new MonthHeaderDecoration(5, false, 0, null));
        // An exact 720 by 1280 measure and layout give the list real bounds, so rows exist for the
        // decoration to draw over.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);

        List<String> texts = new ArrayList<>();
        // Only drawText is overridden; everything else draws into the bitmap as usual.
        list.draw(new Canvas(Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(@NonNull String text, float x, float y, @NonNull Paint paint) {
                texts.add(text);
            }
        });

        // Places are listed last first, three at most, with a count beyond that.
        assertEquals(Arrays.asList("三月", "你去过上海、杭州", "四月", "你去过E、D、C等5个地方"), texts);
    }
}
