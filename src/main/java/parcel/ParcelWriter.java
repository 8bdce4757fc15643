package parcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.List;

/**
 *  Implement the writing of the Parcelable object
 */

public class ParcelWriter {

    /**
     *  Opens the object header (field id 20293)
     */
    public static int beginObjectHeader(@NonNull Parcel out) {
        // Returns the position just after the size placeholder. Pass it to closeHeader once the
        // object's fields are written.
        return writeHeader(out, 20293);
    }

    /**
     *  Write the Header
     */
    public static int writeHeader(Parcel out, int recordType) {
        // write the field id with the 0xffff size marker and a size placeholder that finishHeader fills in later
        out.writeInt(recordType | 0xffff0000);
        // Size placeholder. The returned position points just past it, so finishHeader finds it at
        // mSize - 4.
        out.writeInt(0);
        return out.dataPosition();
    }
    /**
     *  Writes the field length into the size placeholder just before mSize
     */
    public static void finishHeader(Parcel out, int mSize) {
        int pos = out.dataPosition();
        // Example: a placeholder at 100 gives mSize 104. A 12-byte payload leaves pos at 116, so
        // 12 is written at 100.
        out.setDataPosition(mSize - 4);
        // pos - mSize IS length
        out.writeInt(pos - mSize);
        // Restore the write position so later fields are appended after the payload instead of
        // overwriting it.
        out.setDataPosition(pos);
    }

    /**
     *  Closes a header opened by beginObjectHeader
     */
    public static void closeHeader(@NonNull Parcel parcel, int mSize) {
        finishHeader(parcel, mSize);
    }

    /**
     * Booleans take a full 4-byte int, 1 for true and 0 for false.
     */
    public static void writeBoolean(@NonNull Parcel parcel, int recordType, boolean boolVal) {
        writeFieldTag(parcel, recordType, 4);
        parcel.writeInt(boolVal ? 1 : 0);
    }

    public static void writeDouble(@NonNull Parcel parcel, int recordType, double doubleVal) {
        writeFieldTag(parcel, recordType, 8);
        parcel.writeDouble(doubleVal);
    }

    public static void writeInt(@NonNull Parcel parcel, int recordType, int intVal) {
        writeFieldTag(parcel, recordType, 4);
        parcel.writeInt(intVal);
    }

    public static void writeLong(@NonNull Parcel parcel, int recordType, long longVal) {
        writeFieldTag(parcel, recordType, 8);
        parcel.writeLong(longVal);
    }

    public static void writeFieldTag(Parcel out, int recordType, int bitSize) {
        // Shift binds tighter than |, so this is recordType | (bitSize << 16), with the size in
        // the high 16 bits and the id in the low 16. recordType must fit in 16 bits or it overlaps
        // the size. For example, id 3 with size 4 gives 0x00040003.
        out.writeInt(recordType | bitSize << 16);
    }

    public static void writeNestedParcelable(Parcel parcel, Parcelable val, int arg) {
        //[mSizePos] childSize childData
        // used to update childSize(4 bytes)
        int mSizePos = parcel.dataPosition();
        // Nonzero placeholder, later replaced by the payload size. Null list and array elements
        // are written as a bare 0 instead.
        parcel.writeInt(1);
        int pos = parcel.dataPosition();
        // write childData object itself content
        val.writeToParcel(parcel, arg);

        int endPos = parcel.dataPosition();

        // Seek back to overwrite the placeholder, then return to endPos so the following elements
        // are appended.
        parcel.setDataPosition(mSizePos);
        // Counts only the payload, not the 4-byte size word in front of it.
        int size = endPos - pos;
        // set  childSize  to childData
        parcel.writeInt(size);
        parcel.setDataPosition(endPos);
    }


    public static void writeBundle(@NonNull Parcel parcel,  int recordType, @NonNull Bundle val, boolean isNotNull) {
        // check Emptiness
        if (val == null) {
            // Indicate null by writing 0
            if (isNotNull) {
                // For a null value with isNotNull set, only a tag with size 0 is written and no
                // payload follows. With isNotNull false, nothing is written for this field. The
                // other nullable writers below do the same.
                writeFieldTag(parcel, recordType, 0);
            }

            return;
        }

        int mSizePos = writeHeader(parcel, recordType);
        // The payload length is not known in advance, so it goes through writeHeader and
        // finishHeader instead of a fixed-size tag.
        parcel.writeBundle(val);
        finishHeader(parcel, mSizePos);
    }

    public static void writeByteArray(@NonNull Parcel parcel, int recordType, @NonNull byte[] val, boolean isNotNull) {
        // check Emptiness
        if (val == null) {
            if (isNotNull) {
                // Indicate null by writing 0
                writeFieldTag(parcel, recordType, 0);
            }

            return;
        }

        int mSizePos = writeHeader(parcel, recordType);
        parcel.writeByteArray(val);
        finishHeader(parcel, mSizePos);
    }


    public static void writeBinder(@NonNull Parcel parcel, int recordType, @NonNull IBinder binder, boolean isNotNull) {
        // Check Emptiness
        if (binder == null) {
            if (isNotNull) {
                // Indicate null by writing 0
                writeFieldTag(parcel, recordType, 0);
            }
            return;
        }
        int mSizePos = writeHeader(parcel, recordType);
        parcel.writeStrongBinder(binder);
        finishHeader(parcel, mSizePos);
    }

    public static void writeIntArray(@NonNull Parcel parcel, int recordType, @NonNull int[] val, boolean isNotNull) {
        // check Emptiness
        if (val == null) {
            if (isNotNull) {
                // Indicate null by writing 0
                writeFieldTag(parcel, recordType, 0);
            }
            return;
        }
        int mSizePos = writeHeader(parcel, recordType);
        parcel.writeIntArray(val);
        finishHeader(parcel, mSizePos);
    }

    public static void writeLongObject(@NonNull Parcel parcel, int recordType, @NonNull Long val, boolean isNotNull) {
        // check Emptiness
        if (val == null) {
            if (isNotNull) {
                // Indicate null by writing 0
                writeFieldTag(parcel, recordType, 0);
            }
            return;
        }
        // The payload is a fixed 8 bytes, so a plain tag is enough. val is unboxed here.
        writeFieldTag(parcel, recordType, 8);
        parcel.writeLong(val);
    }

    public static void writeString(@NonNull Parcel parcel, int recordType, @NonNull String val, boolean isNotNull) {
        // check Emptiness
        if (val == null) {
            if (isNotNull) {
                // Indicate null by writing 0
                writeFieldTag(parcel, recordType, 0);
            }
            return;
        }
        int mSizePos = writeHeader(parcel, recordType);
        parcel.writeString(val);
        finishHeader(parcel, mSizePos);
    }

    public static void writeStringArray(@NonNull Parcel parcel, int recordType, @NonNull String[] val, boolean isNotNull) {
        // check Emptiness
        if (val == null) {
            if (isNotNull) {
                // Indicate null by writing 0
                writeFieldTag(parcel, recordType, 0);
            }
            return;
        }
        int mSizePos = writeHeader(parcel, recordType);
        parcel.writeStringArray(val);
        finishHeader(parcel, mSizePos);
    }

    public static void writeStringList(@NonNull Parcel parcel, int recordType, @NonNull List<String> val, boolean isNotNull) {
       // check Emptiness
        if (val == null) {
            if (isNotNull) {
                // Indicate null by writing 0
                writeFieldTag(parcel, recordType, 0);
            }
            return;
        }
        int mSizePos = writeHeader(parcel, recordType);
        parcel.writeStringList(val);
        finishHeader(parcel, mSizePos);
    }

    public static <T extends Parcelable> void writeParcelableList(@NonNull Parcel parcel, int recordType, @NonNull List<T> val, boolean isNotNull) {
        // check Emptiness
        if (val == null) {
            if (isNotNull) {
                // Indicate null by writing 0
                writeFieldTag(parcel, recordType, 0);
            }
            return;
        }
        // header, element count, then each element
        int mSizePos = writeHeader(parcel, recordType);
        // The count is written before the elements so a reader knows how many entries follow.
        int N = val.size();
        // element count
        parcel.writeInt(N);
        // Traversing writing objects
        for (int i = 0; i < N; i++) {
            T parcelable = val.get(i);
            // null elements are written as 0
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                // List elements are always written with flags 0, unlike writeParcelableArray,
                // which passes arg through.
                writeNestedParcelable(parcel, parcelable, 0);
            }
        }
        // updates the header with the actual field length
        finishHeader(parcel, mSizePos);
    }

    public static void writeParcelable(@NonNull Parcel parcel,
                                       int recordType, @NonNull Parcelable val,
                                       int arg, boolean isNotNull) {
        // check Emptiness
        if (val == null) {
            if (isNotNull) {
                // Indicate null by writing 0
                writeFieldTag(parcel, recordType, 0);
            }
            return;
        }
        // header whose field length is filled in afterwards
        int mSizePos = writeHeader(parcel, recordType);
        // arg is forwarded as the writeToParcel flags.
        val.writeToParcel(parcel, arg);
        finishHeader(parcel, mSizePos);
    }

    public static <T extends Parcelable> void writeParcelableArray(@NonNull Parcel parcel, int recordType, @NonNull T[] val, int arg, boolean isNotNull) {
        // check Emptiness, write 0 if necessary
        if (val == null) {
            if (isNotNull) {
                writeFieldTag(parcel, recordType, 0);
            }
            return;
        }
        // header whose field length is filled in afterwards
        int mSizePos = writeHeader(parcel, recordType);
        int N = val.length;
        // element count
        parcel.writeInt(N);
        // Write elements in val
        for (int i = 0; i < N; i++) {
            T parcelable = val[i];
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                // The same arg is passed to every element.
                writeNestedParcelable(parcel, parcelable, arg);
            }
        }
        finishHeader(parcel, mSizePos);
    }
}
