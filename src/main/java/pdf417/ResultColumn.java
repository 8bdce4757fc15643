/*
 * Holds one slot per image row of a bounding box and maps an image row to a slot by subtracting
 * the box's f() value. setCodeword and getCodeword go through toIndex, and findNearestCodeword
 * widens a miss to nearby slots.
 */
package pdf417;

import java.util.Formatter;

/**
 * 扫描到一列分析
 */
public class ResultColumn {

    //每一列都有上下左右4个点，上下左右4个点构成的矩形区域
    public final com.google.zxing.pdf417.decoder.a_2 boundingBox;

    public final Codeword[] codewords;


    public ResultColumn(com.google.zxing.pdf417.decoder.a_2 boundingBox) {
        this.boundingBox = new com.google.zxing.pdf417.decoder.a_2(boundingBox);
        // Keeps a new a_2 built from the argument, not the argument itself. The array has d() -
        // f() + 1 slots, and a row outside that span throws ArrayIndexOutOfBoundsException in
        // setCodeword, getCodeword and findNearestCodeword.
        this.codewords = new Codeword[boundingBox.d() - boundingBox.f() + 1];
    }

    public final void setCodeword(int imageRow, Codeword codeword) {
        this.codewords[this.toIndex(imageRow)] = codeword;
    }

    public final Codeword getCodeword(int imageRow) {
        return this.codewords[this.toIndex(imageRow)];
    }

    /**
     * GETTERS
     */
    public final com.google.zxing.pdf417.decoder.a_2 getBoundingBox() {
        return this.boundingBox;
    }

    public final Codeword[] getCodewords() {
        return this.codewords;
    }

    public final int toIndex(int imageRow) {
        return imageRow - this.boundingBox.f();
    }

    public final Codeword findNearestCodeword(int imageRow) {
        Codeword codeword = this.getCodeword(imageRow);
        if (codeword != null) {
            return codeword;
        }

        // 向上下各最多 4 行寻找最近的非空 codeword
        for (int i = 1; i < 5; ++i) {
            // At each distance the slot above is tried before the slot below. If slots 9 and 11
            // are filled and slot 10 is empty, a request for slot 10 returns slot 9.
            int nearImageRow = this.toIndex(imageRow) - i;
            if (nearImageRow >= 0 && (codeword = this.codewords[nearImageRow]) != null) {
                return codeword;
            }

            nearImageRow = this.toIndex(imageRow) + i;
            if (nearImageRow < this.codewords.length && (codeword = this.codewords[nearImageRow]) != null) {
                return codeword;
            }
        }

        return null;
    }

    @Override
    public String toString() {
        // Lines are numbered from 0 by slot, not by image row, and empty slots print a blank
        // entry.
        try (Formatter formatter = new Formatter()) {
            int row = 0;
            for (Codeword codeword : codewords) {
                if (codeword == null) {
                    formatter.format("%3d:    |   %n", row++);
                    continue;
                }
                formatter.format("%3d: %3d|%3d%n", row++, codeword.getValue(), codeword.getRow());
            }
            return formatter.toString();
        }
    }
}
