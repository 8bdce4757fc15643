/*
 * Immutable result of LeftRightColumn.computeBoundary: two row values and two widths, with
 * totalWidth fixed at the sum of the widths.
 */
package pdf417;

/**
 * 行范围
 */
public final class RowRange {

    //行 起始
    public final int startRow;

    //行 结束
    public final int endRow;

    //左 宽度
    public final int leftWidth;

    //右 宽度
    public final int rightWidth;

    //总宽度
    public final int totalWidth;


    public int getStartRow() {
        return this.startRow;
    }

    public int getEndRow() {
        return this.endRow;
    }

    public int getTotalWidth() {
        return this.totalWidth;
    }

    /**
     * The first argument is stored as startRow and the fourth as endRow. Widths 13 and 1 give a
     * totalWidth of 14.
     */
    public RowRange(int endRow, int leftWidth, int rightWidth, int startRow) {
        this.startRow = endRow;
        this.endRow = startRow;
        this.leftWidth = leftWidth;
        this.rightWidth = rightWidth;

        //取左、右两个line的宽度
        this.totalWidth = leftWidth + rightWidth;
    }
}
