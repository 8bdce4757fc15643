/*
 * Holds a codeword's horizontal span, its bucket and the row it came from. Its value starts at
 * BARCODE_ROW_UNKNOWN (-1) and stays there until computeValue or setValue fills it.
 */
package pdf417;

/**
 * 表示扫描到的字
 * The class holds the boundaries of a codeword within a rectangular region of the barcode.
 */
public final class Codeword {

    static final int BARCODE_ROW_UNKNOWN = -1;

    public final int startX;

    public final int endX;

    public final int bucket;

    public final int rowNumber;

    public int value = BARCODE_ROW_UNKNOWN;

    public Codeword(int startX, int endX, int bucket, int rowNumber) {
        this.startX = startX;
        this.endX = endX;
        this.bucket = bucket;
        this.rowNumber = rowNumber;
    }

    public int getWidth() {
        //左右的差值
        return this.endX - this.startX;
    }

    public int getStartX() {
        return this.startX;
    }

    public int getEndX() {
        return this.endX;
    }

    public int getBucket() {
        return this.bucket;
    }

    public int getValue() {
        return this.value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int getRow() {
        return this.rowNumber;
    }

    public boolean isValueValid() {
        return isValidFor(value);
    }

    // 由 rowNumber 与 bucket 推算 value
    public void computeValue() {
        // Example: rowNumber 65 and bucket 6 give (65 / 30) * 3 + 6 / 3 = 2 * 3 + 2 = 8, with
        // integer division dropping remainders.
        value = (rowNumber / 30) * 3 + bucket / 3;
    }


    public boolean isValidFor(int value) {
        // The bucket must equal three times value % 3. Value 8 needs bucket 6, so the example
        // above is valid, while bucket 3 would not be.
        return value != BARCODE_ROW_UNKNOWN && bucket == (value % 3) * 3;
    }

    @Override
    public String toString() {
        return this.value + "|" + this.rowNumber;
    }
}
