/*
 * Holds the layout and behaviour settings of a floating or sheet page: sizes, texts, mask and back
 * handling, animation values and mode codes. An instance is filled either from a Builder or from a
 * Parcel, and writeToParcel writes it back. Fractions such as mask opacity, slide-off threshold
 * and fold ratio are kept as text and parsed on each getter call, which falls back to a default
 * instead of throwing. writeToParcel and the Parcel constructor must move the fields in the same
 * order and with the same types, or every later field is misread.
 */
package app.krn.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.krn.model.LaunchModel;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import preload.LogHolder;
import util.StringUtils;

public class FloatingConfig implements Parcelable {

    /**
     * Rebuilds instances through the Parcel constructor unless PatchProxy supplies a result;
     * newArray returns a typed array of the requested size whose entries are null.
     */
    public static final Parcelable.Creator<FloatingConfig> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            Object applyResult = PatchProxy.applyOneRefs(parcel, this, getClass(), "1");
            return applyResult != PatchProxyResult.class ? (FloatingConfig) applyResult : new FloatingConfig(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return new FloatingConfig[size];
        }
    };
    public String bizName;
    public boolean keepAlive;
    /**
     * Raw text of the mask opacity; getMaskOpacity parses it on every call, so an unparsable value
     * shows up only there, as a warning and the 0.3 fallback.
     */
    public String maskOpacityText;
    /**
     * Raw text parsed and clamped by getSlideOffThreshold on every call.
     */
    public String slideOffThresholdText;

    /**
     * Raw text parsed and clamped by getFoldRatio; unlike the other two texts, it is not checked
     * for null or empty before parsing.
     */
    public String foldRatioText;
    public int sheetMode;
    public int height;
    public int fullHeight;
    public int topOffset;
    public int width;
    public String title;
    public String subtitle;
    public LaunchModel launchModel;
    public int animDuration;
    public int foldState;
    public int style;
    /**
     * isFullScreen compares this with 1; every other value counts as not full screen.
     */
    public int displayMode;
    public boolean maskClickable;
    public boolean backClosable;
    /**
     * Not parceled; both constructors set it to 0.3, the same value getMaskOpacity falls back to.
     */
    public float defaultMaskOpacity;
    public int extraFlags;
    public int dismissDelay;
    public int solitaryMode;
    /**
     * The Builder starts it at -1, so a config built without setting it keeps -1; the Parcel
     * constructor takes whatever value was written.
     */
    public int gravity;
    /** The navigation bar of a full-screen sheet: 0 the sheet's own, 1-3 one the page draws. */
    public int navBarType;
    public String enterAnimation;
    public String exitAnimation;

    public boolean isMaskClickable() {
        return this.maskClickable;
    }

    public boolean isBackClosable() {
        return this.backClosable;
    }

    public int getDismissDelay() {
        return this.dismissDelay;
    }

    public int getHeight() {
        return this.height;
    }

    public int getWidth() {
        return this.width;
    }

    public boolean isFullScreen() {
        return this.displayMode == 1;
    }

    public String getTitle() {
        return this.title;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public int getGravity() {
        return this.gravity;
    }

    public int getFullHeight() { return this.fullHeight; }
    
    /* 缺省值0.3f
     */
    public float getMaskOpacity() {
        // Only the upper bound is clamped: "0.6" gives 0.6, "1.5" gives 1.0, "-0.2" is returned as
        // -0.2, and text that fails to parse, such as "abc", logs a warning and yields 0.3.
        Object applyResult = PatchProxy.apply(this, FloatingConfig.class, "2");
        if (applyResult != PatchProxyResult.class) {
            return ((Number)applyResult).floatValue();
        } else if (StringUtils.isEmpty(this.maskOpacityText)) {
            return 0.3f;
        } else {
            try {
                float parseFloat = Float.parseFloat(this.maskOpacityText);
                return parseFloat > 1.0f ? 1.0f : parseFloat;
            } catch (Exception e) {
                LogHolder.logger.warn("", "KrnFloatingConfig maskOpacity must be Float");
                return 0.3f;
            }
        }
    }

    /**
     * Parses the threshold text and clamps it into 0 to 1: "0.25" stays 0.25, "1.2" gives 1.0 and
     * "-3" gives 0.0. Null or empty text returns 0.5 without parsing, and unparsable text logs a
     * warning and also returns 0.5.
     */
    public float getSlideOffThreshold() {
        Object applyResult = PatchProxy.apply(this, FloatingConfig.class, "4");
        if (applyResult != PatchProxyResult.class) {
            return ((Number)applyResult).floatValue();
        } else if (StringUtils.isEmpty(this.slideOffThresholdText)) {
            return 0.5f;
        } else {
            try {
                float parseFloat = Float.parseFloat(this.slideOffThresholdText);
                if (parseFloat > 1.0f) {
                    return 1.0f;
                } else {
                    return parseFloat < 0.0f ? 0.0f : parseFloat;
                }
            } catch (Exception e) {
                LogHolder.logger.warn("", "KrnFloatingConfig SlideOffThreshold must be Float");
                return 0.5f;
            }
        }
    }

    /**
     * Clamps into 0 to 1 in the same way as getSlideOffThreshold, but with no emptiness check.
     * Null text makes Float.parseFloat throw NullPointerException and empty text throws
     * NumberFormatException; both land in the catch, which logs the warning and returns 0.5.
     */
    public float getFoldRatio() {
        Object applyResult = PatchProxy.apply(this, FloatingConfig.class, "5");
        if (applyResult != PatchProxyResult.class) {
            return ((Number)applyResult).floatValue();
        } else {
            try {
                float parseFloat = Float.parseFloat(this.foldRatioText);
                if (parseFloat > 1.0f) {
                    return 1.0f;
                } else {
                    return parseFloat < 0.0f ? 0.0f : parseFloat;
                }
            } catch (Exception e) {
                LogHolder.logger.warn("", "KrnFloatingConfig foldRatio must be Float");
                return 0.5f;
            }
        }
    }

    public String getBizName() {
        return this.bizName;
    }
    
    public LaunchModel getLaunchModel() {
        return this.launchModel;
    }
    
    public void setTitle(String newTitle) {
        this.title = newTitle;
    }
    
    public void setSubtitle(String newSubtitle) {
        this.subtitle = newSubtitle;
    }
    
    public void setBizName(String newBizName) {
        this.bizName = newBizName;
    }
    
    public void setWidth(int newWidth) {
        this.width = newWidth;
    }

    public void setHeight(int newHeight) {
        this.height = newHeight;
    }

    public void setEnterAnimation(String animation) {
        this.enterAnimation = animation;
    }

    public void setExitAnimation(String animation) {
        this.exitAnimation = animation;
    }
    
    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds a config from a parcel filled by writeToParcel, reading the fields in exactly the
     * order and types written there; each boolean comes back from a byte, and any nonzero byte
     * means true.
     */
    public FloatingConfig(Parcel parcel) {
        if (!PatchProxy.applyVoidOneRefs(parcel, this, FloatingConfig.class, "3")) {
            // defaultMaskOpacity is not in the parcel, so it is set here; gravity and style start
            // at their defaults and then take the parcel values read below.
            this.defaultMaskOpacity = 0.3f;
            this.gravity = -1;
            this.style = 0;
            // LaunchModel's class loader is passed so that the app's LaunchModel class can be
            // resolved when the nested Parcelable is read.
            this.launchModel = (LaunchModel)parcel.readParcelable(LaunchModel.class.getClassLoader());
            this.width = parcel.readInt();
            this.height = parcel.readInt();
            this.topOffset = parcel.readInt();
            this.fullHeight = parcel.readInt();
            this.title = parcel.readString();
            this.subtitle = parcel.readString();
            this.bizName = parcel.readString();
            this.maskOpacityText = parcel.readString();
            this.slideOffThresholdText = parcel.readString();
            this.animDuration = parcel.readInt();
            this.foldState = parcel.readInt();
            this.foldRatioText = parcel.readString();
            this.displayMode = parcel.readInt();
            this.sheetMode = parcel.readInt();
            this.gravity = parcel.readInt();
            this.style = parcel.readInt();
            this.extraFlags = parcel.readInt();
            this.dismissDelay = parcel.readInt();
            this.keepAlive = parcel.readByte() != 0;
            this.maskClickable = parcel.readByte() != 0;
            this.backClosable = parcel.readByte() != 0;
            this.navBarType = parcel.readInt();
            this.enterAnimation = parcel.readString();
            this.exitAnimation = parcel.readString();
        }
    }

    /**
     * Copies each builder field into the config. navBarType has no builder field and stays 0, and
     * enterAnimation and exitAnimation stay null until their setters are called.
     */
    public FloatingConfig(Builder builder) {
        if (!PatchProxy.applyVoidOneRefs(builder, this, FloatingConfig.class, "1")) {
            this.defaultMaskOpacity = 0.3f;
            this.gravity = -1;
            this.style = 0;
            this.launchModel = builder.launchModel;
            this.width = builder.width;
            this.height = builder.height;
            this.topOffset = builder.topOffset;
            this.fullHeight = builder.fullHeight;
            this.keepAlive = builder.keepAlive;
            this.title = builder.title;
            this.subtitle = builder.subtitle;
            this.bizName = builder.bizName;
            this.maskOpacityText = builder.maskOpacityText;
            this.maskClickable = builder.maskClickable;
            this.backClosable = builder.backClosable;
            this.slideOffThresholdText = builder.slideOffThresholdText;
            this.animDuration = builder.animDuration;
            this.foldState = builder.foldState;
            this.foldRatioText = builder.foldRatioText;
            this.displayMode = builder.displayMode;
            this.sheetMode = builder.sheetMode;
            this.gravity = builder.gravity;
            this.style = builder.style;
            this.extraFlags = builder.extraFlags;
            this.dismissDelay = builder.dismissDelay;
        }
    }

    /**
     * Writes the fields in the order the Parcel constructor reads them, so adding or moving a
     * field here needs the same change there; booleans go out as single bytes of 1 or 0.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        if (!PatchProxy.applyVoidObjectInt(FloatingConfig.class, "6", this, parcel, flags)) {
            parcel.writeParcelable(this.launchModel, flags);
            parcel.writeInt(this.width);
            parcel.writeInt(this.height);
            parcel.writeInt(this.topOffset);
            parcel.writeInt(this.fullHeight);
            parcel.writeString(this.title);
            parcel.writeString(this.subtitle);
            parcel.writeString(this.bizName);
            parcel.writeString(this.maskOpacityText);
            parcel.writeString(this.slideOffThresholdText);
            parcel.writeInt(this.animDuration);
            parcel.writeInt(this.foldState);
            parcel.writeString(this.foldRatioText);
            parcel.writeInt(this.displayMode);
            parcel.writeInt(this.sheetMode);
            parcel.writeInt(this.gravity);
            parcel.writeInt(this.style);
            parcel.writeInt(this.extraFlags);
            parcel.writeInt(this.dismissDelay);
            parcel.writeByte((byte) (this.keepAlive ? 1 : 0));
            parcel.writeByte((byte) (this.maskClickable ? 1 : 0));
            parcel.writeByte((byte) (this.backClosable ? 1 : 0));
            parcel.writeInt(this.navBarType);
            parcel.writeString(this.enterAnimation);
            parcel.writeString(this.exitAnimation);
        }
    }

    /**
     * Mutable holder whose public fields are set directly and then passed to
     * FloatingConfig(Builder); it has no setters or build method. Fields left alone keep Java
     * defaults, except gravity, which starts at -1.
     */
    public static class Builder {
        public LaunchModel launchModel;
        public int height;
        public int fullHeight;
        public int topOffset;
        public int width;
        public boolean keepAlive;
        public String title;
        public String subtitle;
        public int animDuration;

        public String bizName;
        public String maskOpacityText;
        public boolean maskClickable;
        public boolean backClosable;
        public String slideOffThresholdText;
        public int foldState;
        public String foldRatioText;
        public int sheetMode;
        public int displayMode;
        public int extraFlags;
        public int dismissDelay;
        public int gravity;
        public int style;

        public Builder() {
            if (!PatchProxy.applyVoid(this, Builder.class, "1")) {
                this.gravity = -1;
                this.style = 0;
            }
        }

    }
}
