/*
 * Turns a list of timeline lines into vertical pixel ranges per day, scales those ranges by a
 * per-day unit, and builds label/offset pairs where the first or second part of consecutive day
 * keys changes. computeRanges is the entry point. It expects lineInfoList, dayMediaCountMap,
 * dayTypeCountMap and the size fields to be filled beforehand. It rebuilds the three range maps
 * and then rewrites ranges. Most methods and the constructor consult PatchProxy first and skip
 * their body when it handles the call.
 */
package app.timeline

import app.timelinemodel.LineInfo
import app.timelinemodel.RangeItem
import app.util3.ResUtil
import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult
import java.text.SimpleDateFormat
import java.util.Date
import com.kuaishou.llmerchant.R

class DayTimelineLayout {
    lateinit var ruleName: String
    var mode: Int = 0;
    /**
     * Output of computeRanges: label and offset pairs, rebuilt from scratch on each run.
     */
    lateinit var ranges: MutableList<Pair<String, Float>>
    /**
     * A new label is added only when its offset lies more than this distance past the previous
     * change point.
     */
    var minGap: Int = 0
    var totalDays: Int = 0
    var rangeScale: Float = 0F
    var timestamps: List<Long>? = null
    /**
     * Keys are day strings in the formatDay pattern, kept in insertion order. Values are how many
     * consecutive lines, starting at a day's first line, belong to that day.
     */
    lateinit var dayMediaCountMap: LinkedHashMap<String, Int>
    lateinit var dayTypeCountMap: LinkedHashMap<String, Int>
    var startOffset: Float = 0F
    var enabled: Boolean = false
    var mediaPerLine: Int = 0
    var extraPerLine: Int = 0
    lateinit var firstDayMap: LinkedHashMap<String, Int>
    var reversed: Boolean = false
    var compact: Boolean = false;
    var trailingSpace: Int = 0;
    var lineHeight: Float = 0F
    var unitWidth: Float = 0F
    var leadingSpace: Int = 0;
    var offsetY: Float = 0F
    var segmentCount: Int = 0;
    var usedRange: Float = 0F;
    lateinit var rangeToDay: HashMap<DayRange, String>
    lateinit var dayToRange: HashMap<String, DayRange>

    lateinit var dayRangeMap: HashMap<String, DayRange>

    lateinit var formatter: SimpleDateFormat

    lateinit var lineInfoList: ArrayList<LineInfo>
    lateinit var pendingItems: ArrayList<RangeItem>
    lateinit var segmentItems: ArrayList<RangeItem>

    /**
     * These assignments happen only when the patch check returns false; otherwise the lateinit
     * fields stay unassigned.
     */
    init {
        if (!PatchProxy.applyVoid(this, DayTimelineLayout::class.java, "15")) {
            ruleName = "TransformRule"
            ranges = ArrayList()
            dayMediaCountMap = LinkedHashMap()
            dayTypeCountMap = LinkedHashMap()
            firstDayMap = LinkedHashMap()
            rangeToDay = LinkedHashMap()
            dayToRange = LinkedHashMap()
            dayRangeMap = LinkedHashMap()
            formatter = SimpleDateFormat("yyyy-MM-dd")
            lineInfoList = ArrayList()
            pendingItems = ArrayList()
            segmentItems = ArrayList()
        }
    }

    fun formatDay(time:Long): String {
        val result = PatchProxy.applyLong(DayTimelineLayout::class.java, "14", this, time)
        if (result !== PatchProxyResult::class.java) return result as String

        // time is in seconds. Multiplying by 1000 gives milliseconds, so 86400 becomes 86,400,000
        // ms, one day past the epoch, formatted in the default time zone.
        val date = Date(time * 1000L)
        return formatter.format(date)
    }

    fun computeRanges() {
        if (PatchProxy.applyVoid(this, DayTimelineLayout::class.java, "12")) return;

        // rangeToDay, dayRangeMap and dayToRange are cleared here, so each run holds only the
        // current days.
        rangeToDay.clear()
        dayRangeMap.clear()
        dayToRange.clear()
        val pieceHeight = ResUtil.getDimensionPixelSize(R.dimen.timeline_separator_height)
        val size = lineInfoList.size
        var offset = startOffset
        var index = 0
        var startY = 0F
        var rangeStart = 0F
        while (index < size) {
            val lineInfo = lineInfoList[index]
            if (lineInfo.lineType() == 5) {
                startY += lineHeight;
                // a type-5 line resets the start of the next day range
                rangeStart = 0F
                index++
                continue
            }
            // A type-6 line starts the next range at the current startY before the separator
            // height is added, so that range includes the separator.
            if (lineInfo.lineType() == 6) {
                index++
                rangeStart = startY
                startY += pieceHeight
                continue
            }
            // Types 1 and 3 with a positive count start a day. Other types, and days with a zero
            // or absent count, move on by one line without growing startY.
            if (lineInfo.lineType() == 1 || lineInfo.lineType() == 3) {
                val whichDay = formatDay(lineInfo.timeSeconds())
                val totalCount =  dayMediaCountMap[whichDay] ?: 0
                if (totalCount > 0) {
                    // the day's lines follow this one; consume them all
                    val end = Math.min(totalCount + index, size)
                    while (index < end) {
                        val dayLine = lineInfoList[index]
                        startY += mediaPerLine
                        if (dayLine.hasExtra()) {
                            startY += extraPerLine
                        }
                        index++
                    }
                    var floatRange = DayRange(rangeStart, startY)
                    dayRangeMap[whichDay] = floatRange
                    rangeStart = startY
                    index = end
                    continue
                }
            }
            index++
        }

        // Example: startY 430 with trailingSpace 30 gives usedRange 400; over totalDays 100 that
        // is unitWidth 4. A zero totalDays gives an infinite or NaN width, not an exception,
        // because this is float division.
        usedRange = startY - trailingSpace
        val scalePiece = usedRange;
        unitWidth = scalePiece / totalDays
        // Each range is shifted by startOffset and multiplied by unitWidth/(1+unitWidth). With
        // unitWidth 4 the factor is 0.8, so start 110 with startOffset 10 becomes 80.
        dayRangeMap.forEach { (key, value) ->
            var rangeInstance = DayRange(
                (value.start - startOffset) * (unitWidth / (1 + unitWidth)),
                (value.end - startOffset) * (unitWidth / (1 + unitWidth))
            )
            dayToRange[key] = rangeInstance
            rangeToDay[rangeInstance] = key
        }
        // Every key in dayToRange comes from dayMediaCountMap, so equal sizes mean equal key sets.
        // Otherwise each missing day gets a zero range, which lets the later non-null lookups
        // succeed.
        if (dayMediaCountMap.size != dayToRange.size) {
            dayMediaCountMap.forEach { (key, _) ->
                if (dayToRange[key] == null) {
                    val rangeInstance = DayRange(0.0F, 0.0F)
                    dayToRange[key] = rangeInstance
                    rangeToDay[rangeInstance] = key
                }
            }
        }

        if (!PatchProxy.applyVoid(this, DayTimelineLayout::class.java, "13")) {
            ranges.clear()
            val iterator = dayMediaCountMap.entries.iterator()
            if (iterator.hasNext()) {
                var key = iterator.next().key
                // With keys in the yyyy-MM-dd pattern, parts[0] is the year and parts[1] the
                // month; a key without a dash throws here.
                val firstParts = key.split("-")
                var lastDay = firstParts[0];
                var lastComp = firstParts[1];
                var lastOffset: Float = startOffset;
                var firstSkip = true
                while (iterator.hasNext()) {
                    key = iterator.next().key
                    val whichDay = key
                    val parts = key.split("-")

                    // Mode 0 reacts to a new first part that is present in dayTypeCountMap, and
                    // mode 1 to any new second part. Other modes compute true but add nothing.
                    val isTypeChanged: Boolean = when (mode) {
                        0 -> {
                            dayTypeCountMap.containsKey(parts[0]) && parts[0] != lastDay
                        }
                        1 -> {
                            parts[1] != lastComp
                        }
                        else -> true
                    }
                    when (mode) {
                        0 -> {
                            if (isTypeChanged) {
                                val rangeInstance = dayToRange[whichDay]
                                val x = normalize(rangeInstance!!.start)
                                offset = startOffset + x
                                // The first change also records the starting label at startOffset
                                // if the gap is wide enough. Example: startOffset 10, scaled start
                                // 200 and unitWidth 4 give offset 60; with minGap 30, the gap of
                                // 50 adds both labels.
                                if (firstSkip) {
                                    if (offset - lastOffset > minGap) {
                                        ranges.add(Pair(lastDay, startOffset))
                                        ranges.add(Pair(parts[0], offset))
                                    } else {
                                        ranges.add(Pair(parts[0], offset))
                                    }
                                    firstSkip = false
                                } else {
                                    if (offset - lastOffset > minGap) {
                                        ranges.add(Pair(parts[0], offset))
                                    }
                                }

                                lastDay = parts[0]
                            }
                        }
                        1 -> {
                            if (isTypeChanged) {
                                offset = startOffset + dayToRange[whichDay]!!.start / unitWidth
                                if (firstSkip) {
                                    if (offset - lastOffset > minGap) {
                                        ranges.add(Pair(lastComp, startOffset))
                                        ranges.add(Pair(parts[1], offset))
                                    } else {
                                        ranges.add(Pair(parts[1], offset))
                                    }
                                    firstSkip = false
                                } else {
                                    if (offset - lastOffset > minGap) {
                                        ranges.add(Pair(parts[1], offset))
                                    }
                                }
                                lastComp = parts[1]
                            }
                        }
                        else -> {
                        }
                    }
                    // offset moves only on a change, so lastOffset holds the position of the
                    // latest change point.
                    lastOffset = offset;
                }
                // After the loop, key is the last day, or the only one. The previous group's label
                // is appended at lastOffset when the last day's start lies more than minGap beyond
                // it.
                when (mode) {
                    0 -> {
                        offset = startOffset + dayToRange[key]!!.start / unitWidth
                        if (offset - lastOffset > minGap) {
                            ranges.add(Pair(lastDay, lastOffset))
                        }
                    }
                    1 -> {
                        offset = startOffset + dayToRange[key]!!.start / unitWidth
                        if (offset - lastOffset > minGap) {
                            ranges.add(Pair(lastComp, lastOffset))
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Converts a value scaled in computeRanges back to offset units; the result is infinite or NaN
     * when unitWidth is zero.
     */
    fun normalize(value: Float): Float {
        return value / unitWidth;
    }
}
