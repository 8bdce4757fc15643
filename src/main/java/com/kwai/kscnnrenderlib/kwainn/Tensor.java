/*
 * Wraps one native tensor handle belonging to an interpreter and moves data between it and
 * java.nio buffers. fromInputIndex and fromOutputIndex create the handle through the native create
 * call, and the constructor reads the data type and shape once, so dtype and shapeCopy are
 * snapshots. setTo checks the type and the exact byte size before writing. It then either hands a
 * direct, native-order buffer to writeDirectBuffer or copies through a native-order view taken
 * from buffer(). copyTo checks the type and that the destination is large enough, then reads back
 * through the same view.
 */
package com.kwai.kscnnrenderlib.kwainn;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.LongBuffer;
import java.nio.ShortBuffer;

/**
 * A typed multi-dimensional array used in KwaiNN.
 */
public final class Tensor {
    /**
     * Native tensor pointer; close sets it to 0.
     */
    public long nativeHandle;

    /**
     * Read once in the constructor from dtypeStr; its byteSize turns element counts into bytes in
     * the size checks.
     */
    public DataType dtype;

    /**
     * Fetched once at construction; shape() returns this same array, so editing what it returns
     * changes what numDimensions and numElements report.
     */
    public int []shapeCopy;

    /**
     * Interpreter.close calls this for each cached tensor before it deletes the interpreter.
     */
    public void close() {
        if (PatchProxy.applyVoid(this, Tensor.class, "3")) {
            return;
        }
        delete(nativeHandle);
        nativeHandle = 0;
    }

    public String name() {
        Object o = PatchProxy.apply(this, Tensor.class, "6");
        if (o !=  PatchProxyResult.class) {
            return (String)o;
        }
        return name(nativeHandle);
    }

    /**
     * Byte size reported by native code, the figure both size checks compare against.
     */
    public int numBytes() {
        Object o =  PatchProxy.apply(this, Tensor.class, "4");
        if (o != PatchProxyResult.class) {
            return ((Number)o).intValue();
        }
        return numBytes(nativeHandle);
    }

    /**
     * Returns the `DataType` of elements stored in the Tensor.
     */
    public DataType dataType() {
        return dtype;
    }

    /**
     * Returns the Tensor (array) number of dimensions (rank)
     *
     * Rank    | Shape         | Dimensions    | Example
     * --------+---------------+---------------+-----------------------
     * 0       | []            | 0-D           | A 0-D Tensor. A scalar.
     * 1       | [D1]          | 1-D           | A 1-D tensor of length D1
     * 2       | [D1, D2]      | 2-D           | A 2-D tensor with shape [D1, D2]
     * 3       | [D1, D2, D3]  | 3-D           | A 3-D tensor with shape [D1, D2,
     * D3]...
     * n       | [D1, D2,...,Dn] | n-D           | A tensor with shape [D1, D2,...,
     * Dn]
     */

    public int numDimensions() {
        return shapeCopy.length;
    }

    /**
     * Returns the shape of a Tensor representing an axis-aligned,
     * n-dimensional rectange within a multi-dimensional object.
     */
    public int[] shape() {
        return shapeCopy;
    }

    /**
     * Returns number of elements in a multidimensional array.
     * if Tensor with shape is [2, 3], the size of the Tensor is '2x3' i.e. 6.
     *
     */
    public int numElements() {
        Object o = PatchProxy.apply(this, Tensor.class, "5");
        if (o != PatchProxyResult.class) {
            return ((Number)o).intValue();
        }
        // Computed from the cached shape, not queried from native code.
        return computeNumElements(shapeCopy);
    }

    public ByteBuffer asReadOnlyBuffer() {
        Object o = PatchProxy.apply(this, Tensor.class, "7");
        if (o != PatchProxyResult.class) {
            return (ByteBuffer)o;
        }
        // A view made by asReadOnlyBuffer starts in big-endian order, so native order is set
        // again.
        return buffer().asReadOnlyBuffer().order(ByteOrder.nativeOrder());
    }

    public void setTo(Object input){
        if (PatchProxy.applyVoidOneRefs(input, this, Tensor.class, "8")) {
            return;
        }
        // hasDelegateBufferHandle returns false, so a null input always ends in the exception
        // below.
        if (input == null){
            if (hasDelegateBufferHandle(nativeHandle)){
                return;
            }
            throw new IllegalArgumentException(
                    "Null inputs are allowed only if the Tensor is bound to a buffer handle."
            );
        }
        // Both checks run before any write, so a rejected input leaves the tensor contents
        // unchanged.
        throwIfTypeIsIncompatible(input);
        throwIfSrcShapeIsIncompatible(input);
        if (isBuffer(input)){
            setTo((Buffer) input);
        }else {
            throw new UnsupportedOperationException("Not implemented setTo non-Buffer.");
        }
    }


    public static native String dtypeStr(long tensorHandle);
    public static native int[] shape(long tensorHandle);
    public static native String name(long tensorHandle);
    public static boolean hasDelegateBufferHandle(long tensorHandle){
        return false;
    }
    public static native ByteBuffer buffer(long tensorHandle);
    public static native void delete(long tensorHandle);
    public static native int numBytes(long tensorHandle);
    /**
     * isInput picks the input or output index space; both factory methods pass through here.
     */
    public static native long create(long interpreterHandle,int tensorIndex,boolean isInput);


    public Tensor(long nativeHandle) {
        if (PatchProxy.applyVoidLong(Tensor.class, "15", this, nativeHandle)) {
            return;
        }
        this.nativeHandle = nativeHandle;
        // Type and shape are captured now and are not refreshed later.
        this.dtype = DataType.valueOf(dtypeStr(nativeHandle));
        shapeCopy = shape(nativeHandle);
    }

    public static Tensor fromInputIndex(long interpreterHandle,int inputIndex){
        if (PatchProxy.isSupport(Tensor.class)) {
            Object o = PatchProxy.applyTwoRefs(interpreterHandle, inputIndex, null, Tensor.class, "1");
            if (o != PatchProxyResult.class) {
                return (Tensor)o;
            }
        }
        return new Tensor(create(interpreterHandle, inputIndex, true));
    }

    public static Tensor fromOutputIndex(long interpreterHandle,int outputIndex){
        if (PatchProxy.isSupport(Tensor.class)) {
            Object o = PatchProxy.applyTwoRefs(interpreterHandle, outputIndex, null, Tensor.class, "2");
            if (o != PatchProxyResult.class) {
                return (Tensor)o;
            }
        }
        return new Tensor(create(interpreterHandle, outputIndex, false));
    }

    /**
     * Multiplies all dimensions: shape [1, 224, 224, 3] gives 1*224*224*3 = 150528, and an empty
     * shape (a scalar) gives 1.
     */
    public static int computeNumElements(int[] shape) {
        int n = 1;
        for (int i = 0; i < shape.length; ++i) {
            n *= shape[i];
        }
        return n;
    }


    public Object copyTo(Object output){
        Object o = PatchProxy.applyOneRefs(output, this, Tensor.class, "10");
        if (o != PatchProxyResult.class) {
            return o;
        }
        // As in setTo, hasDelegateBufferHandle returns false, so a null output always throws.
        if (output ==null){
            if (hasDelegateBufferHandle(nativeHandle)){
                return output;
            }
            throw new IllegalArgumentException(
                    "Null outputs are allowed only if the Tensor is bound to a buffer handle."
            );
        }

        throwIfTypeIsIncompatible(output);
        throwIfDstShapeIsIncompatible(output);
        if (isBuffer(output)){
            copyTo((Buffer) output);
        }else {
            throw new UnsupportedOperationException("Not implemented copyTo non-Buffer.");
        }
        // Returns the same object the caller passed in, now filled.
        return output;
    }

    public static boolean isBuffer(Object object){
        return object instanceof Buffer;
    }

    public static boolean isByteBuffer(Object object){
        return object instanceof ByteBuffer;
    }

    public final void setTo(Buffer input){
        if (PatchProxy.applyVoidOneRefs(input, this, Tensor.class, "9")) {
            return;
        }
        // Direct buffers already in native order go straight to native code; any other buffer is
        // copied with put into a native-order view, which advances the input's position to its
        // limit, so a caller reusing the buffer must rewind it.
        if (input instanceof ByteBuffer) {
            ByteBuffer inputByteBuffer = (ByteBuffer) input;
            if (inputByteBuffer.isDirect() && inputByteBuffer.order() == ByteOrder.nativeOrder()) {
                writeDirectBuffer(nativeHandle, input);
            } else {
                ByteBuffer nativeOrderBuffer = buffer();
                nativeOrderBuffer.put(inputByteBuffer);
            }
        } else if (input instanceof LongBuffer) {
            LongBuffer inputLongBuffer = (LongBuffer) input;
            if (inputLongBuffer.isDirect() && inputLongBuffer.order() == ByteOrder.nativeOrder()) {
                writeDirectBuffer(nativeHandle, input);
            } else {
                // Typed views such as asLongBuffer take their byte order from the native-order
                // buffer, so values land in the layout native code reads.
                LongBuffer nativeOrderBuffer = buffer().asLongBuffer();
                nativeOrderBuffer.put(inputLongBuffer);
            }
        } else if (input instanceof FloatBuffer) {
            FloatBuffer inputFloatBuffer = (FloatBuffer) input;
            if (inputFloatBuffer.isDirect() && inputFloatBuffer.order() == ByteOrder.nativeOrder()) {
                writeDirectBuffer(nativeHandle, input);
            } else {
                FloatBuffer nativeOrderBuffer = buffer().asFloatBuffer();
                nativeOrderBuffer.put(inputFloatBuffer);
            }
        } else if (input instanceof IntBuffer) {
            IntBuffer inputIntBuffer = (IntBuffer) input;
            if (inputIntBuffer.isDirect() && inputIntBuffer.order() == ByteOrder.nativeOrder()) {
                writeDirectBuffer(nativeHandle, input);
            } else {
                IntBuffer nativeOrderBuffer = buffer().asIntBuffer();
                nativeOrderBuffer.put(inputIntBuffer);
            }
        } else if (input instanceof ShortBuffer) {
            ShortBuffer inputShortBuffer = (ShortBuffer) input;
            if (inputShortBuffer.isDirect() && inputShortBuffer.order() == ByteOrder.nativeOrder()) {
                writeDirectBuffer(nativeHandle, input);
            } else {
                ShortBuffer nativeOrderBuffer = buffer().asShortBuffer();
                nativeOrderBuffer.put(inputShortBuffer);
            }
        } else {
            throw new IllegalArgumentException("Unexpected input buffer type: " + input);
        }
    }

    public static native void writeDirectBuffer(long tensorHandle, Buffer src);



    /**
     * Order is set on every call because typed views created from this buffer, such as
     * asFloatBuffer, take their byte order from it.
     */
    public final ByteBuffer buffer(){
        Object o = PatchProxy.apply(this, Tensor.class, "16");
        if (o != PatchProxyResult.class) {
            return (ByteBuffer)o;
        }
        return buffer(nativeHandle).order(ByteOrder.nativeOrder());
    }

    public final void copyTo(Buffer output){
        if (PatchProxy.applyVoidOneRefs(output, this, Tensor.class, "11")) {
            return;
        }
        // Each put fills the output from its current position and advances it; if fewer elements
        // remain than the tensor holds, java.nio throws BufferOverflowException even though the
        // capacity check passed.
        if (output instanceof ByteBuffer) {
            ((ByteBuffer) output).put(buffer());
        } else if (output instanceof FloatBuffer) {
            ((FloatBuffer) output).put(buffer().asFloatBuffer());
        } else if (output instanceof LongBuffer) {
            ((LongBuffer) output).put(buffer().asLongBuffer());
        } else if (output instanceof IntBuffer) {
            ((IntBuffer) output).put(buffer().asIntBuffer());
        } else if (output instanceof ShortBuffer) {
            ((ShortBuffer) output).put(buffer().asShortBuffer());
        } else {
            throw new IllegalArgumentException("Unexpected output buffer type: " + output);
        }
    }

    /**
     * Only a ByteBuffer passes; every other object, including typed buffers, throws, so callers of
     * setTo(Object) and copyTo(Object) must pass a ByteBuffer.
     */
    public final void throwIfTypeIsIncompatible(Object o){
        if (PatchProxy.applyVoidOneRefs(o, this, Tensor.class, "12")) {
            return;
        }
        if (isByteBuffer(o)){
            return;
        }
        throw new UnsupportedOperationException("Not implemented throwIfTypeIsIncompatible non-Buffer.");
    }

    /**
     * The destination only needs at least as many bytes as the tensor: a 48-byte tensor fits a
     * 64-byte ByteBuffer but is rejected by a 40-byte one.
     */
    public final void throwIfDstShapeIsIncompatible(Object o){
        if (PatchProxy.applyVoidOneRefs(o, this, Tensor.class, "14")) {
            return;
        }
        if (!isBuffer(o)){
            throw new UnsupportedOperationException("Not implemented throwIfDstShapeIsIncompatible non-Buffer.");
        }
        Buffer buffer = (Buffer) o;
        int numBytesInTensor = numBytes();
        int numBytesInDstTensor;
        if (isByteBuffer(o)){
            numBytesInDstTensor = buffer.capacity();
        }else {
            // Typed buffers count elements, so capacity is scaled by element size: a FloatBuffer
            // of capacity 10 with a byteSize of 4 gives 40 bytes.
            numBytesInDstTensor = buffer.capacity() * dtype.byteSize();
        }
        // Capacity is compared, not the remaining space from the current position.
        if (numBytesInTensor > numBytesInDstTensor){
            throw new IllegalArgumentException(
                    String.format(
                            "Cannot copy from a KwaiNN tensor (%s) with %d bytes to a Java Buffer with %d bytes.",
                            name(), numBytesInTensor, numBytesInDstTensor));
        }
    }


    /**
     * Unlike the destination check, the source must match the tensor size exactly, so a larger
     * buffer is rejected too.
     */
    public final void throwIfSrcShapeIsIncompatible(Object o){
        if (PatchProxy.applyVoidOneRefs(o, this, Tensor.class, "13")) {
            return;
        }
        if (!isBuffer(o)){
            throw new UnsupportedOperationException("Not implemented throwIfSrcShapeIsIncompatible non-Buffer.");
        }
        Buffer buffer = (Buffer) o;
        int numBytesInTensor = numBytes();
        int numBytesInSrcTensor;
        if (isByteBuffer(o)){
            numBytesInSrcTensor = buffer.capacity();
        }else {
            numBytesInSrcTensor = buffer.capacity() * dtype.byteSize();
        }
        // For a 48-byte tensor, a ByteBuffer of capacity 48 passes, while capacities 40 and 64
        // both throw.
        if (numBytesInTensor != numBytesInSrcTensor){
            throw new IllegalArgumentException(
                    String.format(
                            "Cannot copy to a KwaiNN tensor (%s) with %d bytes from a Java Buffer with %d bytes.",
                            name(), numBytesInTensor, numBytesInSrcTensor));
        }
    }


}
