/*
 * Result container for a model run: a sorted map of named output tensors, plus an optional map of
 * raw byte buffers keyed by integer.
 */
package app.rerank.tensorflow;

import com.kwai.robust.PatchProxy;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.TreeMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.tensorflow.lite.support.tensorbuffer.TensorBuffer;

import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension(value = "SMAP\nRTFOutput.kt\nKotlin\n*S Kotlin\n*F\n+ 1 RTFOutput.kt\ncom/kwai/framework/rerank/tensorflow/RTFOutput\n+ 2 _Maps.kt\nkotlin/collections/MapsKt___MapsKt\n+ 3 Maps.kt\nkotlin/collections/MapsKt__MapsKt\n+ 4 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,51:1\n216#2,2:52\n216#2,2:60\n462#3:54\n412#3:55\n381#3,7:62\n1246#4,4:56\n*S KotlinDebug\n*F\n+ 1 RTFOutput.kt\ncom/kwai/framework/rerank/tensorflow/RTFOutput\n*L\n19#1:52,2\n31#1:60,2\n26#1:54\n26#1:55\n41#1:62,7\n26#1:56,4\n*E\n")
public final class RtfOutput {
    /**
     * The TreeMap keeps output names in sorted order when iterated. The constructor creates it
     * empty.
     */
    @NotNull
    public TreeMap<String, TensorBuffer> tensors;
    /**
     * May stay null, because the constructor never sets it.
     */
    @Nullable
    public Map<Integer, ? extends ByteBuffer> byteBuffers;
    public RtfOutput() {
        if (PatchProxy.applyVoid(this, RtfOutput.class, "1")) {
            return;
        }
        this.tensors = new TreeMap<>();
    }
}
