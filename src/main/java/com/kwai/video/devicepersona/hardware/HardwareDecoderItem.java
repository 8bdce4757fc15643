/*
 * Describes what a device's hardware video decoder can do, as a Gson-mapped record. It has two
 * capability blocks, "mcs" and "mcbb", plus two type strings. Each block carries a maximum long
 * edge, per-edge decoder counts, benchmark results and, in the config variant, error codes and a
 * support rate. The base-class getters expose the two blocks as plain HardwareDecodeItem. The
 * per-edge counts are read and written through HardwareMaxDecoderNum by passing one of the four
 * long-edge sizes.
 */
package com.kwai.video.devicepersona.hardware;

import com.kwai.robust.PatchProxy;
import com.kwai.video.devicepersona.DeviceConstant;
import com.kwai.video.devicepersona.benchmark.BaseDecoderItem;
import com.kwai.video.devicepersona.benchmark.BenchmarkDoubleValue;
import com.kwai.video.devicepersona.benchmark.BenchmarkFirstFrameCost;
import com.kwai.video.devicepersona.benchmark.BenchmarkIntValue;
import com.kwai.video.devicepersona.benchmark.BenchmarkSpeed;
import com.kwai.video.devicepersona.benchmark.HardwareMultiErrorCodes;

import com.google.gson.annotations.SerializedName;

public class HardwareDecoderItem extends BaseDecoderItem {

    /**
     * 硬件解码的能力指标(mcs)
     */
    @SerializedName("mcs")
    public HardwareConfigDecodeItem mcsItem;

    /**
     * 硬件解码的能力指标(mcbb)
     */
    @SerializedName("mcbb")
    public HardwareConfigDecodeItem mcbbItem;

    /**
     * 硬件解码器类型(tvd)，默认为 "default"
     */
    @SerializedName("tvdType")
    public String tvdType;

    /**
     * 硬件解码器类型(cvd)，默认为 "default"
     */
    @SerializedName("cvdType")
    public String cvdType;

    /**
     * Stores how many decoders can run at once for each of the four long edges: 960, 1280, 1920
     * and 3840. The JSON keys are the edge sizes as strings.
     */
    public static class HardwareMaxDecoderNum {
        /**
         * 960P下的解码器能支持的最大路数
         */
        @SerializedName("960")
        public int edge960Num;

        /**
         * 1280P下的解码器能支持的最大路数
         */
        @SerializedName("1280")
        public int edge1280Num;

        /**
         * 1920P下的解码器能支持的最大路数
         */
        @SerializedName("1920")
        public int edge1920Num;

        /**
         * 3840P下的解码器能支持的最大路数
         */
        @SerializedName("3840")
        public int edge3840Num;

        public HardwareMaxDecoderNum() {
            // When the PatchProxy hook reports that it handled construction, the method returns at
            // once. The four counts then keep the Java default of 0 instead of -1.
            if (PatchProxy.applyVoid(this, HardwareMaxDecoderNum.class, "1")) {
                return;
            }
            // -1 marks a count that was never measured or set. This keeps it apart from a real
            // measured result of 0.
            this.edge960Num = -1;
            this.edge1280Num = -1;
            this.edge1920Num = -1;
            this.edge3840Num = -1;
        }

        /**
         * Maps an edge size to its field. For example, getMaxNum(1920) returns edge1920Num. Any
         * size outside the four cases, such as 720, returns 0 rather than the -1 "unset" marker.
         */
        public int getMaxNum(@DeviceConstant.LONG_EDGE_TYPE int longEdge) {
            switch (longEdge) {
                case 960: {
                    return this.edge960Num;
                }
                case 1280: {
                    return this.edge1280Num;
                }
                case 1920: {
                    return this.edge1920Num;
                }
                case 3840: {
                    return this.edge3840Num;
                }
                default: {
                    return 0;
                }
            }
        }

        /**
         * Writes num into the field for the matching edge. For example, setMaxNum(4, 1280) sets
         * edge1280Num to 4. An unknown edge size falls through the switch and changes nothing,
         * with no error.
         */
        public void setMaxNum(int num, @DeviceConstant.LONG_EDGE_TYPE int longEdge) {
            switch (longEdge) {
                case 960: {
                    this.edge960Num = num;
                    break;
                }
                case 1280: {
                    this.edge1280Num = num;
                    break;
                }
                case 1920: {
                    this.edge1920Num = num;
                    break;
                }
                case 3840: {
                    this.edge3840Num = num;
                    break;
                }
            }
        }
    }

    /**
     * Holds one decoder capability block. speed, firstFrameCost, systemSupport and yuvCheck stay
     * null until they are filled by deserialization or by a caller.
     */
    public static class HardwareDecodeItem {
        /**
         * 最大硬件解码长边
         */
        @SerializedName("maxLongEdge")
        public int maxLongEdge;

        /**
         * 各长边下硬件解码器能支持的最大路数
         */
        @SerializedName("maxDecoderNum")
        public HardwareMaxDecoderNum maxDecoderNum;

        /**
         * 硬件解码速度
         */
        @SerializedName("speed")
        public BenchmarkSpeed speed;

        /**
         * 硬解首帧数据
         */
        @SerializedName("firstFrameCost")
        public BenchmarkFirstFrameCost firstFrameCost;

        /**
         * 系统硬件解码支持情况
         */
        @SerializedName("systemSupport")
        public BenchmarkDoubleValue systemSupport;

        /**
         * 解码YUV校验结果
         */
        @SerializedName("yuvCheck")
        public BenchmarkIntValue yuvCheck;

        public HardwareDecodeItem() {
            if (PatchProxy.applyVoid(this, HardwareDecodeItem.class, "1")) {
                return;
            }
            this.maxLongEdge = 0;
            // maxDecoderNum is created up front so that getMaxNum and setMaxNum can be called
            // without a null check. This holds unless the patch hook returned early above, which
            // leaves it null.
            this.maxDecoderNum = new HardwareMaxDecoderNum();
        }
    }

    /**
     * Adds errorCode and supportRate to the base block. Both start null, because this class has no
     * constructor of its own that sets them.
     */
    public static class HardwareConfigDecodeItem extends HardwareDecodeItem {

        /**
         * 硬件解码错误码
         */
        @SerializedName("errorCode")
        public HardwareMultiErrorCodes errorCode;

        /**
         * 硬件解码支持率
         */
        @SerializedName("supportRate")
        public BenchmarkDoubleValue supportRate;
    }

    /**
     * Returns the "mcbb" block typed as its base class. The result is null until the block is
     * populated.
     */
    @Override
    public HardwareDecodeItem getMcbbItem() {
        return mcbbItem;
    }

    @Override
    public HardwareDecodeItem getMcsItem() {
        return mcsItem;
    }

    public HardwareDecoderItem() {
        if (PatchProxy.applyVoid(this, HardwareDecoderItem.class, "1")) {
            return;
        }
        // tvdType and cvdType start as "default", so a JSON input without these keys still yields
        // a non-null type.
        this.tvdType = "default";
        this.cvdType = "default";
    }
}
