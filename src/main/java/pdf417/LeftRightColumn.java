/*
 * Derives a RowRange for a left or right edge column by vote, then drops the codewords that
 * disagree with it. computeBoundary recomputes each codeword's value and picks one of three cases
 * from value % 3, after adding 2 on the right side. It counts row-derived keys in four
 * ValueCounters and takes each counter's most frequent key. adjustCodewords then nulls entries in
 * the column's own array, so both the Codeword values and the column contents change.
 */
package pdf417;

/**
 * 左右两列
 */
public final class LeftRightColumn extends ResultColumn {

    //是最左侧吗？
    public final boolean left;

    public LeftRightColumn(com.google.zxing.pdf417.decoder.a_2 boundingBox, boolean isLeft) {
        super(boundingBox);
        this.left = isLeft;
    }


    @Override
    public String toString() {
        return "IsLeft: " + this.left + '\n' + super.toString();
    }

    public RowRange computeBoundary() {
        final Codeword[] codewords = this.getCodewords();
        final ValueCounter LeftRowIndicatorCounter = new ValueCounter();
        final ValueCounter rightRowIndicatorCounter = new ValueCounter();

        final ValueCounter LeftDefaultCounter = new ValueCounter();
        final ValueCounter rightDefaultCounter = new ValueCounter();
        for (Codeword codeword : codewords) {
            if (codeword == null) {
                continue;
            }

            //计算 value
            codeword.computeValue();
            //其有效rowNumber
            final int rowNumber = codeword.getRow() % 30;
            // Example, left column: a codeword at row 4 with bucket 0 gets value 0, falls into
            // case 0, and adds key 3 * 4 + 1 = 13 to the left row indicator counter.
            int column = codeword.getValue();
            // On the right side the +2 rotates the cases: value 0 lands in case 2, value 1 in case
            // 0, and value 2 in case 1.
            if (!this.left) {
                column += 2;
            }

            switch (column % 3) {
                case 0:
                    LeftRowIndicatorCounter.increment((3 * rowNumber) + 1);
                    break;
                case 1:
                    // Case 1 feeds two counters from one row number; row 7 adds key 2 to the right
                    // row indicator and key 1 to the left default.
                    rightRowIndicatorCounter.increment(rowNumber / 3);
                    LeftDefaultCounter.increment(rowNumber % 3);
                    break;
                case 2:
                    rightDefaultCounter.increment(rowNumber + 1);
                    break;
            }
        }

        if ((LeftRowIndicatorCounter.getMostFrequent().length == 0)
                || (rightRowIndicatorCounter.getMostFrequent().length == 0)
                || (LeftDefaultCounter.getMostFrequent().length == 0)
                || (rightDefaultCounter.getMostFrequent().length == 0)) {
            //没找到
            return null;
        }

        // Only the first of several tied keys is used, and which one comes first follows HashMap
        // order. The right default key must be positive, and the two left keys must sum to 3
        // through 90.
        if ((rightDefaultCounter.getMostFrequent()[0] <= 0
                || (LeftRowIndicatorCounter.getMostFrequent()[0] + LeftDefaultCounter.getMostFrequent()[0] < 3)
                || (LeftRowIndicatorCounter.getMostFrequent()[0] + LeftDefaultCounter.getMostFrequent()[0] > 90))) {
            return null;
        }

        // Arguments are positional: startRow takes the right default key, leftWidth the left row
        // indicator key, rightWidth the left default key, and endRow the right row indicator key.
        final RowRange boundary = new RowRange(
                rightDefaultCounter.getMostFrequent()[0],
                LeftRowIndicatorCounter.getMostFrequent()[0],
                LeftDefaultCounter.getMostFrequent()[0],
                rightRowIndicatorCounter.getMostFrequent()[0]
        );


        this.adjustCodewords(codewords, boundary);
        return boundary;
    }

    /**
     * Relies on values that are already set; computeBoundary sets them just before calling this.
     */
    public final void adjustCodewords(Codeword[] codewords, RowRange rowRange) {
        Codeword codeword;
        for (int i = 0; i < codewords.length; i++) {
            codeword = codewords[i];
            if (codewords[i] == null) {
                continue;
            }

            //其有效rowNumber
            final int rowNumber = codeword.getRow() % 30;
            int column = codeword.getValue();
            if (column > rowRange.getTotalWidth()) {//左右宽度和取出来的高频率的宽度不一致就不用了，丢弃
                codewords[i] = null;
                continue;
            }

            //非左侧
            if (!this.left) {
                column += 2;
            }

            // Each case keeps a codeword only when it rebuilds the same key its counter voted for,
            // so a row-4 codeword in case 0 survives only if leftWidth is 13.
            switch (column % 3) {
                case 0:
                    if ((3 * rowNumber) + 1 != rowRange.leftWidth) {
                        codewords[i] = null;
                    }
                    break;
                case 1:
                    if (rowNumber / 3 != rowRange.getEndRow()
                            ||
                            rowNumber % 3 != rowRange.rightWidth) {
                        codewords[i] = null;
                    }
                    break;
                case 2:
                    if (rowNumber + 1 != rowRange.getStartRow()) {
                        codewords[i] = null;
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
