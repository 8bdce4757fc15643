/*
 * Gson-mapped text data becomes a ReactTextViewUpdate. convertToReactTextUpdate appends mText to a
 * SpannableStringBuilder and walks mSpanList in order. For each entry, the type ordinal picks a
 * span class and the entry's extra map supplies its arguments: parseIntValue handles colour
 * strings, and spanFlags puts the list position into the priority bits. The remaining fields pass
 * straight into the update. Both public methods first ask PatchProxy, and any result other than
 * the PatchProxyResult.class sentinel is returned in place of their own.
 */
package app.spantext;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import com.facebook.react.uimanager.ViewManager;
import com.facebook.react.views.text.SpanType;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import kds.config.FeatureFlags;

public class SpannableTextUpdater implements Serializable {

  /**
   * Null gives 0. A value containing a dot is parsed as a float and cast, so "12.9" gives 12 and
   * "-3.7" gives -3, and the cast clamps out-of-range floats to the int limits. Anything else must
   * be a plain int literal, or Integer.parseInt throws.
   */
  public final int parseIntValue(String value) {
    // A value other than the sentinel is taken as a Number and its int returned without parsing.
    Object patchResult = PatchProxy.applyOneRefs(value, this, SpannableTextUpdater.class, "1");
    if (patchResult != PatchProxyResult.class) {
      return ((Number)patchResult).intValue();
    } else if (value == null) {
      return 0;
    } else if (value.contains(".")) {
      return (int) Float.parseFloat(value);
    } else {
      return Integer.parseInt(value);
    }
  }

  /**
   * mText and mSpanList must be non-null and each mType a valid SpanType ordinal. COLOR,
   * BACKGROUND_COLOR, ABSOLUTE_SIZE and CUSTOM_LETTER_SPACING entries need their extra key
   * present, because those values are read with toString() and no null check.
   */
  public ReactTextViewUpdate convertToReactTextUpdate(Context context, ViewManager viewManager) {
    Object patchResult = PatchProxy.applyTwoRefs(context, viewManager, this, SpannableTextUpdater.class, "2");
    if (patchResult != PatchProxyResult.class) {
      return (ReactTextViewUpdate) patchResult;
    }

    SpannableStringBuilder sb = new SpannableStringBuilder();
    sb.append(mText);

    // Grows by one per entry whatever its type, so it equals i and, through spanFlags, gives later
    // entries a higher priority value.
    int spanIndex = 0;

    //这个span吧，得有个索引，当前只能用数组的索引，然后用这个索引来设置flag，这其实就是span的优先级。
    for (int i = 0; i < mSpanList.size(); i++) {
      TextSpanEntry spanEntry = mSpanList.get(i);
      // Types without a case add no span but still advance spanIndex.
      switch (SpanType.values()[spanEntry.mType]) {
        case COLOR:
          // BigDecimal expands exponent form before int parsing, e.g. "1.6711422E7" becomes
          // "16711422", which Integer.parseInt accepts.
          String colorString = new BigDecimal(spanEntry.mExtra.get("c").toString()).toPlainString();

          sb.setSpan(
              new TextForegroundColorSpan(parseIntValue(colorString)), spanEntry.mStart,
              spanEntry.mEnd,  spanFlags(spanEntry.mStart, spanIndex));

          break;
        case UNSET:
          // Hands the range, raw type string and extras to the view manager, which attaches its
          // own spans; nothing is set here.
          viewManager.resolveExtraTextSapn(sb, spanEntry.mStart, spanEntry.mEnd, spanEntry.mTypeString, spanEntry.mExtra);
          break;
        case BACKGROUND_COLOR:
          String colorString2 = new BigDecimal(spanEntry.mExtra.get("bgc").toString()).toPlainString();

          sb.setSpan(
              new TextBackgroundColorSpan(parseIntValue(colorString2)), spanEntry.mStart,
              spanEntry.mEnd,  spanFlags(spanEntry.mStart, spanIndex));
          break;
        case ABSOLUTE_SIZE:
          // The "efs" value is parsed as a float and truncated, so "14.8" gives size 14.
          sb.setSpan(
              new TextAbsoluteSizeSpan(
                  (int)Float.parseFloat(spanEntry.mExtra.get("efs").toString())),
              spanEntry.mStart,
              spanEntry.mEnd,
              spanFlags(spanEntry.mStart, spanIndex));
          break;
        case CUSTOM_LETTER_SPACING:
          sb.setSpan(
              new TextLetterSpacingSpan(Float.parseFloat(spanEntry.mExtra.get("els").toString())),
              spanEntry.mStart,
              spanEntry.mEnd,
              spanFlags(spanEntry.mStart, spanIndex));
          break;
        case CUSTOM_LINE_HEIGHT:
          // A missing "elh" becomes Float.NaN instead of skipping the span.
          float elhValue = spanEntry.mExtra.get("elh") != null ?
              Float.parseFloat(spanEntry.mExtra.get("elh").toString()) : Float.NaN;
          sb.setSpan(
              new CustomLineHeightSpan(elhValue),
              spanEntry.mStart,
              spanEntry.mEnd,
              spanFlags(spanEntry.mStart, spanIndex));
          break;
        case CUSTOM_STYLE:
          // Missing "fs" or "fw" become -1 and missing "ffs" or "ff" become null; the same four
          // values go to whichever style span the flag picks.
          int fontSize = spanEntry.mExtra.get("fs") != null ? (int) Float.parseFloat(spanEntry.mExtra.get("fs").toString()) : -1;
          int fontWeight = spanEntry.mExtra.get("fw") != null ? (int) Float.parseFloat(spanEntry.mExtra.get("fw").toString()) : -1;
          String fontStyle = spanEntry.mExtra.get("ffs") != null ? spanEntry.mExtra.get("ffs").toString() : null;
          String fontFamily = spanEntry.mExtra.get("ff") != null ? spanEntry.mExtra.get("ff").toString() : null;
          if (FeatureFlags.tempFlag) {
            sb.setSpan(
                new FlaggedCustomStyleSpan(fontSize, fontWeight, fontStyle, fontFamily, context.getAssets()),
                spanEntry.mStart,
                spanEntry.mEnd,
                spanFlags(spanEntry.mStart, spanIndex));
          } else {
            sb.setSpan(
                new TextCustomStyleSpan(fontSize, fontWeight, fontStyle, fontFamily, context.getAssets()),
                spanEntry.mStart,
                spanEntry.mEnd,
                spanFlags(spanEntry.mStart, spanIndex));
          }
          break;
        case UNDER_LINE:
          sb.setSpan(
              new UnderLineSpan(),
              spanEntry.mStart,
              spanEntry.mEnd,
              spanFlags(spanEntry.mStart, spanIndex));
          break;
        case STRIKETHROUGH:
          sb.setSpan(
              new StrikeThroughSpan(),
              spanEntry.mStart,
              spanEntry.mEnd,
              spanFlags(spanEntry.mStart, spanIndex));
          break;
        case TEXT_INLINE_VIEW:
          // Missing "t", "w" or "h" default to 0 and present ones are truncated; "t" goes through
          // NsrDiskCacheManager.toNodeTag before reaching InlineViewSpan.
          int top = spanEntry.mExtra.get("t") != null ? (int) (Float.parseFloat(spanEntry.mExtra.get("t").toString())) : 0;
          int width = spanEntry.mExtra.get("w") != null ? (int) (Float.parseFloat(spanEntry.mExtra.get("w").toString())) : 0;
          int height = spanEntry.mExtra.get("h") != null ? (int) (Float.parseFloat(spanEntry.mExtra.get("h").toString())) : 0;
          sb.setSpan(
              new InlineViewSpan(com.facebook.react.views.nsr.uimanager.NsrDiskCacheManager.toNodeTag(top), width, height),
              spanEntry.mStart,
              spanEntry.mEnd,
              spanFlags(spanEntry.mStart, spanIndex));
          break;
        case SHADOW_STYLE:
          float dx = spanEntry.mExtra.get("x") != null ? Float.parseFloat(spanEntry.mExtra.get("x").toString()) : 0;
          float dy = spanEntry.mExtra.get("y") != null ? Float.parseFloat(spanEntry.mExtra.get("y").toString()) : 0;
          float blur = spanEntry.mExtra.get("r") != null ? Float.parseFloat(spanEntry.mExtra.get("r").toString()) : 0;
          // Offsets, blur and colour default to 0; a present colour takes the same BigDecimal and
          // parseIntValue path as COLOR.
          int shaColor = spanEntry.mExtra.get("c") != null ? parseIntValue(new BigDecimal(spanEntry.mExtra.get("c").toString()).toPlainString()) : 0;
          sb.setSpan(
              new ShadowSpan(dx, dy, blur, shaColor),
              spanEntry.mStart,
              spanEntry.mEnd,
              spanFlags(spanEntry.mStart, spanIndex));
          break;
      }

      spanIndex ++;
    }

    ReactTextViewUpdate result = new ReactTextViewUpdate(
        sb,
        mJSEventCount,
        mContainsImage,
        mStart,
        mTop,
        mEnd,
        mBottom,
        mTextAlign,
        mBreakStrategy,
        mJustificationMode);

    return result;
  }

  /**
   * A span starting at 0 is inclusive at both ends, any other start is exclusive at the start and
   * inclusive at the end. Only the low 8 bits of spanIndex survive in the priority byte: index 3
   * adds 3 << 16, while 256 wraps to 0 and 257 to 1.
   */
  public final int spanFlags(int spanStart, int spanIndex) {
    int flags = spanStart == 0 ? Spanned.SPAN_INCLUSIVE_INCLUSIVE : Spanned.SPAN_EXCLUSIVE_INCLUSIVE;

    int typeFlagsMask = 0xff << 16; // Spanned.SPAN_PRIORITY bits, filled with the span index

    return (flags & ~typeFlagsMask) | ((spanIndex << 16) & typeFlagsMask);
  }

  @com.google.gson.annotations.SerializedName("text")
  public String mText;

  @com.google.gson.annotations.SerializedName("sl")
  public List<TextSpanEntry> mSpanList;

  @com.google.gson.annotations.SerializedName("jec")
  public int mJSEventCount;

  @com.google.gson.annotations.SerializedName("ci")
  public boolean mContainsImage;

  @com.google.gson.annotations.SerializedName("s")
  public float mStart;

  @com.google.gson.annotations.SerializedName("t")
  public float mTop;

  @com.google.gson.annotations.SerializedName("e")
  public float mEnd;

  @com.google.gson.annotations.SerializedName("b")
  public float mBottom;

  @com.google.gson.annotations.SerializedName("ta")
  public int mTextAlign;

  @com.google.gson.annotations.SerializedName("bs")
  public int mBreakStrategy;

  @com.google.gson.annotations.SerializedName("jm")
  public int mJustificationMode;

}
