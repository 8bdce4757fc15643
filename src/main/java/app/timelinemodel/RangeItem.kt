package app.timelinemodel

/**
 * An item placed in a timeline range.
 */
interface RangeItem
