/*
 * Holds a seven-slot int array filled once in the static initializer after MethodKind.allValues()
 * is called. The builder constructors accept an instance of this class but never read it.
 */
package app.barcode;

import proto.MethodKind;

public final class ProtoSwitchMap {
    public static final int[] SWITCH_MAP;

    // Maps method kinds to switch indices.
    static {
        MethodKind.allValues();
        // Slots 0 to 6 receive 6, 7, 3, 1, 2, 4 and 5, so each number from 1 to 7 appears exactly
        // once.
        int[] iArr = new int[7];
        SWITCH_MAP = iArr;
        try {
            iArr[3] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[4] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[2] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[5] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[6] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr[0] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            iArr[1] = 7;
        } catch (NoSuchFieldError unused7) {
        }
    }
}
