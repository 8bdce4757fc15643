/*
 * Host for a red-packet task list. It holds RedPacketTaskItem entries, optional RedPacketSettings
 * and an auto-show flag, and builds PresenterV2 objects for items and rows. Each task item returns
 * its owning host through getOwner and receives a host through attach. The nested settings classes
 * are Serializable holders whose public fields are also reachable through plain getters and
 * setters.
 */
package app.host;

import com.smile.gifmaker.mvps.presenter.PresenterV2;

import androidx.annotation.NonNull;
import app.factory.Readiness;
import calrario.tree.StateHolder;

import java.io.Serializable;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RedPacketHost extends Readiness {
    boolean isEmpty();
    boolean isCompleted();
    boolean isPositionValid(int index);
    boolean isShowing();

    void clear();
    /**
     * addItem, containsItem and removeItem all take a non-null task.
     */
    void addItem(@NotNull RedPacketTaskItem task);
    boolean containsItem(@NotNull RedPacketTaskItem task);
    void removeItem(@NotNull RedPacketTaskItem task);

    void setAutoShow(boolean auto);
    void setSettings(@Nullable RedPacketSettings settings);
    @Nullable
    RedPacketSettings getSettings();
    /**
     * Both the setter and the getter use the concrete ArrayList type, and getItems is annotated
     * never to return null.
     */
    void setItems(@NotNull ArrayList<RedPacketTaskItem> items);
    @NotNull
    ArrayList<RedPacketTaskItem> getItems();

    /**
     * Receives a FragmentActivity, an index and the task itself, so the index is passed separately
     * rather than looked up from the task.
     */
    void showTask(@NonNull @NotNull androidx.fragment.app.FragmentActivity fragmentManager, int index, @NotNull RedPacketTaskItem task);

    @NotNull
    PresenterV2 createItemPresenter(@NotNull String key, int index);

    @NotNull
    PresenterV2 createRowPresenter(@NotNull StateHolder owner);

    /**
     * A task entry that can name its owner, report a title and availability, and be attached,
     * marked shown or reset.
     */
    interface RedPacketTaskItem {
        @NotNull
        RedPacketHost getOwner();

        @NotNull
        String getTitle();

        boolean isAvailable();
        void attach(@NotNull RedPacketHost task);
        void markShown();
        void reset();
    }

    /**
     * Settings holder with a daily-show flag and an optional RedPacketConfig. Each getter and
     * setter only reads or writes its public field, so direct field access and accessor calls are
     * interchangeable. RedPacketConfig must stay Serializable, because Java serialization of these
     * settings fails on a non-null field whose type is not serializable.
     */
    final class RedPacketSettings implements Serializable {
        /**
         * Holds four int thresholds, and each starts at 0 on construction until set. Each getter
         * returns its field unchanged, for example setDoubleFeedVideoPlaySeconds(15) followed by
         * getDoubleFeedVideoPlaySeconds() gives 15.
         */
        public static final class RedPacketConfig implements Serializable {
            public int doubleFeedVideoPlaySeconds;
            public int singleFeedVideoCountThreshold;

            public final int getDoubleFeedVideoCountThreshold() {
                return this.doubleFeedVideoCountThreshold;
            }

            public final int getDoubleFeedVideoPlaySeconds() {
                return this.doubleFeedVideoPlaySeconds;
            }

            public int doubleFeedSlideCountThreshold;
            public int doubleFeedVideoCountThreshold;

            public final int getSingleFeedVideoCountThreshold() {
                return this.singleFeedVideoCountThreshold;
            }

            public final int getDoubleFeedSlideCountThreshold() {
                return this.doubleFeedSlideCountThreshold;
            }

            public final void setDoubleFeedSlideCountThreshold(int val) {
                this.doubleFeedSlideCountThreshold = val;
            }

            public final void setDoubleFeedVideoCountThreshold(int val) {
                this.doubleFeedVideoCountThreshold = val;
            }

            public final void setDoubleFeedVideoPlaySeconds(int val) {
                this.doubleFeedVideoPlaySeconds = val;
            }

            public final void setSingleFeedVideoCountThreshold(int val) {
                this.singleFeedVideoCountThreshold = val;
            }
        }

        /**
         * Starts false on construction.
         */
        public boolean showEveryDay;
        /**
         * Null until set, so readers of getConfig must check for null before reading thresholds.
         */
        @Nullable
        public RedPacketConfig config;

        public final boolean getShowEveryDay() {
            return showEveryDay;
        }

        public final void setShowEveryDay(boolean val) {
            showEveryDay = val;
        }

        @Nullable
        public final RedPacketConfig getConfig() {
            return config;
        }

        public final void setConfig(@Nullable RedPacketConfig val) {
            config = val;
        }
    }
}
