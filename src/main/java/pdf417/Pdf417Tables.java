/*
 * Precomputes baseWeights from PDF417Common.SYMBOL_TABLE. For each entry it stores the lengths of
 * eight runs of equal bits, each divided by 17.
 */
package pdf417;

import com.google.zxing.pdf417.PDF417Common;

/**
 * pdf417表
 * 从中取Codeword对应的编码
 */
public final class Pdf417Tables {

    /**
     * 将 barCodeRow的 8个权重方和，设置为1
     */
    public static final float[][] baseWeights;

    static {
        baseWeights =
                new float[PDF417Common.SYMBOL_TABLE.length][8];

        int weight;
        float cleanWeight;
        int previousColor;
        int currentColor;
        for (int codeRowNumber = 0; codeRowNumber < PDF417Common.SYMBOL_TABLE.length; codeRowNumber++) {
            int codeRow = PDF417Common.SYMBOL_TABLE[codeRowNumber];
            weight = codeRow;

            // The starting colour is the lowest bit, so the first run counts the bits equal to it.
            previousColor = weight & 0x01;
            for (int x = 0; x < 8; x++) {
                cleanWeight = 0;
                //统计同色连续位的个数
                while (((currentColor = weight & 0x01) == previousColor)) {
                    cleanWeight += 1;
                    weight >>= 1;
                }
                // The lowest run fills index 7 and the last run fills index 0; a run of 3 equal
                // bits stores 3 / 17.
                baseWeights[codeRowNumber][7 - x] = cleanWeight / 17.0F;
                previousColor = currentColor;
            }
        }
    }

}
