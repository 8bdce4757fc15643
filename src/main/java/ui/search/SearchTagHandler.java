/*
 * Turns search keywords inside a caption SpannableStringBuilder into highlighted, clickable spans
 * and reports caption anomalies as analytics events. findKeywordIndex locates a keyword near an
 * offset. applyHighlight then styles the range, attaches a SearchTagSpan carrying the keyword
 * index and inserts a search icon character, either right after the keyword or at the start of the
 * caption or comment. keywords, needsSpace and queryIds are indexed by the same keyword index as
 * searchInfo's action URL list. The span calls back into getEntrySource and getWord at click time,
 * which need host and keywords set.
 */
package ui.search;

import static android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.kuaishou.android.model.mix.CaptionSearchInfo;
import com.kuaishou.llmerchant.R;
import com.kwai.feature.component.entry.EntrySourceUtils;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.entity.QPhoto;

import java.util.ArrayList;

import util.StringUtils;
import imagespan.IconImageSpan;
import logging.AppLogger;
import report.EventReporter;
import app.util3.ResUtil;

public class SearchTagHandler {

    /**
     * Chooses where the non-type-2 icon goes and sets captionScene to 2 instead of 1 in reports.
     */
    public boolean inComment = false;
    /**
     * Indexed by keyword index; getWord yields null when this list is null.
     */
    public ArrayList<String> keywords;
    /**
     * A nonzero entry makes type-2 highlighting insert a space before that keyword.
     */
    public ArrayList<Integer> needsSpace;
    /**
     * NORMAL means no StyleSpan is added.
     */
    public int style = Typeface.NORMAL;
    /**
     * Used both for the text color span and to tint the icon.
     */
    public int highlightColor;
    public ArrayList<String> queryIds;
    public String iconText = "搜";
    public CaptionSearchInfo searchInfo;
    /**
     * In comment mode, end minus this length gives the icon insert position.
     */
    public String captionText;

    /**
     * Horizontal and vertical offsets, 1 dp and -3 dp, handed to OffsetImageSpan.
     */
    public static final int[] imageOffset = {ResUtil.dpToPx(1), ResUtil.dpToPx(-3)};
    public static final int[] imageSize = {ResUtil.dpToPx(10), ResUtil.dpToPx(10)};

    public SpannableStringBuilder builder;
    public QPhoto photo;
    /**
     * Must be set before clicks: SearchTagSpan does nothing without it, and getEntrySource
     * dereferences it.
     */
    public SearchTagHost host;

    public String entryTag = "search_entry";
    public String exceptionTag = "search_caption_exception";
    public String handlerTag = "SearchTagHandler";

    /**
     * searchInfo comes from the photo; applyHighlight dereferences searchInfo, so a handler built
     * with the no-argument constructor needs it assigned first.
     */
    public SearchTagHandler(@androidx.annotation.NonNull QPhoto photo) {

        if (PatchProxy.applyVoidOneRefs(photo, this, SearchTagHandler.class, "2")) {
            return;
        }

        this.photo = photo;
        searchInfo = photo.getCaptionSearchInfo();
    }

    public SearchTagHandler() {
        if (PatchProxy.applyVoid(this, SearchTagHandler.class, "1")) {
            return;
        }

    }

    /**
     * Prefers the nearest occurrence starting at or before startPos, then the first one after it,
     * then the first anywhere (after a report). For example, with "xab ab" and keyword "ab",
     * startPos 4 gives 4 and startPos 2 gives 1. The result is -1 when the keyword is absent or
     * startPos is out of range.
     */
    public final int findKeywordIndex(SpannableStringBuilder builder, int startPos, String keyword) {
        Object result = PatchProxy.applyObjectIntObject(SearchTagHandler.class, "9", this, builder, startPos, keyword);
        if (result != PatchProxyResult.class) {
            return ((Number) result).intValue();
        }

        // An empty builder also lands here, since length minus one is -1; reported with offset
        // case 1.
        if (startPos < 0 || startPos > builder.length() - 1) {
            reportException(builder, 3, -1, keyword, startPos, 1);
            return -1;
        }

        // Cutting the prefix at startPos plus the keyword length means any match found starts no
        // later than startPos.
        int startIndex = builder.subSequence(0, Math.min(keyword.length() + startPos, builder.length())).toString().lastIndexOf(keyword);

        if (startIndex > -1) {
            return startIndex;
        }

        // nothing up to the offset, search after it
        if (builder.length() - startPos <= 0) {
            return -1;
        }
        // Searches from startPos onward and adds startPos back to turn the local index into a
        // builder index.
        startIndex = builder.subSequence(startPos, builder.length()).toString().indexOf(keyword);
        if (startIndex > -1) {
            return startPos + startIndex;
        }

        // still, try to search the first occurrence of the keyword
        reportException(builder, 3, -1, keyword, startPos, 2);
        // Reported with offset case 2 before the whole-text fallback, which still yields -1 when
        // the keyword is absent.
        return builder.toString().indexOf(keyword);
    }

    /**
     * Adds the spans over [start, end) for keyword index and inserts icon characters, which shifts
     * later text. For type 2, index must be valid in both needsSpace and keywords.
     */
    public final void applyHighlight(SpannableStringBuilder builder, int start, int end, int index) {

        if (PatchProxy.isSupport(SearchTagHandler.class)
                && PatchProxy.applyVoidFourRefs(builder, start, end, index, this, SearchTagHandler.class, "10")) {
            return;
        }

        // check offset
        if (start >= builder.length() || end > builder.length() || start > end || start < 0) {
            // An invalid range is reported with exception type 2 and invalid type 3; no span or
            // icon is added.
            reportException(builder, 2, 3, getWord(index), -1, -1);
            return;
        }

        if (style != Typeface.NORMAL) {
            builder.setSpan(new StyleSpan(style), start, end, SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // The color span is always added, whatever the style.
        builder.setSpan(new ForegroundColorSpan(highlightColor), start, end, SPAN_EXCLUSIVE_EXCLUSIVE);
        Object patchedSpan = PatchProxy.applyInt(SearchTagHandler.class, "11", this, index);
        // The span holds only the handler and the index, so the keyword and URL are looked up when
        // it is clicked.
        ClickableSpan span = patchedSpan != PatchProxyResult.class
                ? (ClickableSpan) patchedSpan
                : new SearchTagSpan(this, index);

        builder.setSpan(span, start, end, SPAN_EXCLUSIVE_EXCLUSIVE);
        // Becomes 1 when a leading space is inserted, shifting the icon one character to the
        // right.
        int space = 0;

        // Search type 2 puts an icon after each keyword; other types put a single icon at the
        // caption start or at the comment position.
        if (searchInfo.mCaptionSearchType == 2) {
            if (PatchProxy.applyVoidObjectIntInt(SearchTagHandler.class, "13", this, builder, end, index)) {
                return;
            }

            // search icon right after the keyword, padded with spaces
            Drawable drawable = ResUtil.getDrawable(R.drawable.search_caption_keyword_icon);
            // mutate keeps the tint from changing other users of the same drawable resource.
            drawable.mutate();
            drawable.setTint(highlightColor);
            drawable.setBounds(0, 0, imageSize[0], imageSize[1]);
            OffsetImageSpan imageSpan = new OffsetImageSpan(drawable, imageOffset[0], imageOffset[1], 0);
            // A placeholder character is inserted at end so the image span has one character,
            // [end, end+1), to cover.
            builder.insert(end, "搜");
            int iconEnd = end + 1;
            builder.setSpan(imageSpan, end, iconEnd, SPAN_EXCLUSIVE_EXCLUSIVE);

            // The keyword is assumed to end at end, so its start is end minus its length, e.g.
            // "cat" ending at 10 gets a space at 7.
            if (needsSpace.get(index).intValue() != 0 && !StringUtils.isEmpty(keywords.get(index))
                    && end - keywords.get(index).length() >= 0) {
                builder.insert(end - keywords.get(index).length(), " ");
                space = 1;
            }

            // Continuing the example, the icon at 10 moves to 11 after the leading space, so the
            // trailing space goes at 12; without it, at 11. Without a leading space, the trailing
            // space is added only when text follows the icon.
            int afterIcon = iconEnd + 1;
            if (afterIcon <= builder.length()) {
                builder.insert(space != 0 ? afterIcon : iconEnd, " ");
            }
        } else {
            if (PatchProxy.applyVoidObjectInt(SearchTagHandler.class, "12", this, builder, end)) {
                return;
            }

            Drawable drawable = ResUtil.getDrawable(R.drawable.common_base_search_24);
            drawable.mutate();
            drawable.setTint(highlightColor);
            IconImageSpan imageSpan = new IconImageSpan(drawable, "");
            // This icon is 14 dp square instead of the 10 dp keyword icon.
            imageSpan.setSize(ResUtil.dpToPx(14), ResUtil.dpToPx(14));

            if (!inComment) {
                // Inserting at 0 shifts the whole caption right by one character.
                builder.insert(0, "搜");
                builder.setSpan(imageSpan, 0, 1, SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                // For example, end 25 with a 10-character caption puts the icon at 15; a negative
                // position is logged and no icon is added.
                int commentPos = end - captionText.length();
                if (commentPos < 0) {
                    AppLogger.get().info("SearchTagHandler", "setStartImageSpan, incomment pos is wrong " + commentPos);
                    return;
                }

                builder.insert(commentPos, "搜");
                builder.setSpan(imageSpan, commentPos, commentPos + 1, SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

    }

    /**
     * Returns the host's page source, suffixed with an underscore and the current entry source
     * suffix when that suffix is not empty, e.g. "feed" and "x" give "feed_x".
     */
    public String getEntrySource() {
        Object __reflect = PatchProxy.apply(this, SearchTagHandler.class, "14");
        if (__reflect != PatchProxyResult.class) {
            return (String) __reflect;
        }

        // host source, suffixed with the current entry source when there is one
        String source = host.getPageSource();
        Object patched = PatchProxy.applyOneRefs(source, null, EntrySourceUtils.class, "8");
        if (patched != PatchProxyResult.class) {
            source = (String) patched;
        } else {
            patched = PatchProxy.applyTwoRefs(source, null, null, EntrySourceUtils.class, "9");
            if (patched != PatchProxyResult.class) {
                source = (String) patched;
            } else {
                patched = PatchProxy.applyThreeRefs(source, source, null, null, EntrySourceUtils.class, "10");
                if (patched != PatchProxyResult.class) {
                    source = (String) patched;
                } else {
                    String suffix = EntrySourceUtils.getSourceSuffix();
                    if (!StringUtils.isEmpty(suffix)) {
                        source = new StringBuilder(source).append("_").append(StringUtils.nullToEmpty(suffix)).toString();
                    }
                }
            }
        }
        return source;
    }

    public String getWord(int index) {
        Object __reflect = PatchProxy.applyInt(SearchTagHandler.class, "15", this, index);
        if (__reflect != PatchProxyResult.class) {
            return (String) __reflect;
        }
        // An index outside the list throws from ArrayList.get.
        return keywords != null ? keywords.get(index) : null;
    }

    /**
     * Sends one "search_caption_exception" event. Type 1 carries only the type; other types add
     * photo id, caption text, scene, search word, the invalid type for type 2, and session and
     * search type when searchInfo exists.
     */
    public final void reportException(SpannableStringBuilder builder, int exceptionType, int invalidType, String searchWord, int serverOffset, int invalidOffsetCase) {
        if (PatchProxy.isSupport(SearchTagHandler.class) && PatchProxy.applyVoid(new Object[]{builder, exceptionType, invalidType, searchWord, serverOffset, invalidOffsetCase}, this, SearchTagHandler.class, "19")) {
            return;
        }

        com.google.gson.JsonObject buttonData = new com.google.gson.JsonObject();
        buttonData.addProperty("handleExceptionType", exceptionType);

        if (exceptionType == 1) {
            EventReporter.reportEvent("search_entry", "info", "search_caption_exception", buttonData, null, false);
            return;
        }

        if (photo != null) {
            if (!StringUtils.isEmpty(photo.getPhotoId())) {
                buttonData.addProperty("photoId", photo.getPhotoId());
            }
        }

        if (builder != null) {
            if (!StringUtils.isEmpty(builder.toString())) {
                buttonData.addProperty("caption", builder.toString());
            }
        }

        buttonData.addProperty("captionScene", inComment ? 2 : 1);

        if (!StringUtils.isEmpty(searchWord)) {
            buttonData.addProperty("searchWord", searchWord);
        }

        if (exceptionType == 2) {
            buttonData.addProperty("dataInvalidType", invalidType);
        }

        if (searchInfo != null) {
            buttonData.addProperty("captionSearchSessionId", searchInfo.mSessionId);
            buttonData.addProperty("searchType", searchInfo.mCaptionSearchType);
            // The offsets are sent only for search type 2 with exception type 3, and -1 marks an
            // offset as absent; findKeywordIndex's fallback, for example, sends startPos with
            // offsetInvalidType 2.
            if (searchInfo.mCaptionSearchType == 2 && exceptionType == 3) {
                if (serverOffset != -1)
                    buttonData.addProperty("serverOffset", serverOffset);
                if (invalidOffsetCase != -1)
                    buttonData.addProperty("offsetInvalidType", invalidOffsetCase);
            }
        }

        EventReporter.reportEvent("search_entry", "info", "search_caption_exception", buttonData, null, false);
    }

    /**
     * Supplies the page source for entry sources, the context used to find the activity, and the
     * play duration logged on a click.
     */
    public interface SearchTagHost {
        String getPageSource();

        Context getContext();

        long getPlayDuration();
    }
}
