/*
 * Drives RewardGiftCountPresenter through a tap on the count entrance, a pick from the popup of
 * count options, and a later change of coin level. The presenter finds its views by id in a
 * hand-built layout and reads its dependencies by string key from an AccessorRegistry, so every
 * key put here must match one it looks up. Each chosen count goes out through the count-change
 * subject. A level change resets the count to 1 when the new level does not offer the current
 * count.
 */
package reward.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.model2.ItemList;

import com.kuaishou.llmerchant.R;
import com.kwai.feature.component.photofeatures.reward.model.response.RewardPanelInfoResponse;
import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.smile.gifshow.annotation.provider.v2.AccessorRegistry;
import com.velbeno.gifshow.entity.QPhoto;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RewardGiftCountPresenterTest {

    @Test
    public void pickingACountSendsItAndClosesTheBubble() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        // The entrance, its text and its icon get the resource ids that the presenter looks up in
        // the root.
        LinearLayout entrance = new LinearLayout(activity);
        entrance.setId(R.id.reward_count_entrance);
        TextView text = new TextView(activity);
        text.setId(R.id.reward_count_entrance_text);
        ImageView icon = new ImageView(activity);
        icon.setId(R.id.reward_count_entrance_icon);
        entrance.addView(text);
        entrance.addView(icon);
        root.addView(entrance);
        activity.setContentView(root);

        RewardPanelInfoResponse.PanelInfo panel = new RewardPanelInfoResponse.PanelInfo();
        // The first level offers counts 1 and 10, the second offers 1 and 5. Since the popup's
        // second option yields 10 below, the first level is the one in use.
        panel.mKsCoinLevels = Arrays.asList(level(1, 10), level(1, 5));
        PublishSubject<Integer> levelSelected = PublishSubject.create();
        PublishSubject<Integer> countChanged = PublishSubject.create();
        List<Integer> counts = new ArrayList<>();
        // Records every value the presenter emits on countChanged, in emission order.
        countChanged.subscribe(counts::add);
        AccessorRegistry context = new AccessorRegistry();
        put(context, "REWARD_GIFT_BAG", new ItemList());
        put(context, "DETAIL_REWARD_PHOTO", new QPhoto(null));
        put(context, "DETAIL_REWARD_PANEL_INFO", panel);
        put(context, "REWARD_GIFT_SELECT_SUBJECT", levelSelected);
        put(context, "REWARD_BEFORE_REWARD_GIFT_SUBJECT", PublishSubject.<Boolean>create());
        put(context, "REWARD_GIFT_COUNT_CHANGE_SUBJECT", countChanged);

        RewardGiftCountPresenter presenter = new RewardGiftCountPresenter();
        // create is given the root view holding the entrance, and bind then supplies the context
        // with all six keyed values.
        presenter.create(root);
        presenter.bind(context);

        entrance.performClick();
        // Idling the main looper lets posted work, such as showing the popup, run before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(presenter.mPopup.isShowing());
        ViewGroup options = (ViewGroup) presenter.mPopup.getPopupView();
        assertEquals(2, options.getChildCount());
        // The second option of the first level is the count 10, which also sets the entrance text
        // to x10.
        options.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(10, presenter.mGiftNum);
        assertEquals(Arrays.asList(10), counts);
        assertEquals("x10", text.getText().toString());
        assertFalse(presenter.mPopup.isShowing());

        // the second level offers no 10: the count goes back to 1
        levelSelected.onNext(1);
        // No looper idle is needed here: the subject emission updates mGiftNum and emits the new
        // count straight away.
        assertEquals(1, presenter.mGiftNum);
        assertEquals(Arrays.asList(10, 1), counts);
    }

    /**
     * Builds a coin level whose gift-number options are the given numbers, kept in order.
     */
    private static RewardPanelInfoResponse.KsCoinLevel level(int... nums) {
        RewardPanelInfoResponse.KsCoinLevel level = new RewardPanelInfoResponse.KsCoinLevel();
        level.mGiftNumOptions = new ArrayList<>();
        for (int num : nums) {
            RewardPanelInfoResponse.GiftNumOption option = new RewardPanelInfoResponse.GiftNumOption();
            option.mGiftNum = num;
            level.mGiftNumOptions.add(option);
        }
        return level;
    }

    /**
     * Registers a constant under a string key, so every lookup of that key returns the same
     * object.
     */
    private static void put(AccessorRegistry registry, String key, Object value) {
        registry.registerByKey(key, new Accessor<Object>() {
            @Override
            public Object get() {
                return value;
            }
        });
    }
}
