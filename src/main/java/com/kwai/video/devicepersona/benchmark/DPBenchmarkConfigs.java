/*
 * Holds the device benchmark configuration read from JSON by Gson field names, and turns it into
 * bit flags and encoder resolution sets that say which tests should run. prepare drives the
 * parsing: it fills the four encoder resolution objects from the "encoder" and "swEncoder" entries
 * of the force and auto test maps, ORs the auto test keys into autoBenchmarkConfig, then resolves
 * encodeCheckType. The query methods read those parsed results and the two test maps, so their
 * answers depend on prepare having run. Most methods first offer the call to the PatchProxy hook
 * and return the hook's result when it gives one.
 */
package com.kwai.video.devicepersona.benchmark;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.video.devicepersona.DeviceConstant;
import com.kwai.video.devicepersona.DevicePersonaLog;
import com.kwai.video.devicepersona.config.DeviceConfigManager;
import com.kwai.video.devicepersona.util.DevicePersonaUtil;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class DPBenchmarkConfigs extends BenchmarkConfigs {
    /**
     * Maps each test name to a single-bit flag; decoder and fastDecoder share bit 1 and encoder
     * and fastEncoder share bit 2, so the fast variants cannot be told apart once ORed. The values
     * match the flags handled by MinTestVersions.getMinVersionByFlag.
     */
    public static final Map<String, Integer> TEST_NAME_FLAG_MAP = new HashMap<String, Integer>() {
        {
            // Filled in an instance initializer of an anonymous HashMap subclass; if the
            // PatchProxy hook claims this call, the map stays empty and every name lookup misses.
            if (!PatchProxy.applyVoid(this, getClass(), "1")) {
                put("decoder", 1);
                put("fastDecoder", 1);
                put("encoder", 2);
                put("fastEncoder", 2);
                put("swEncoder", 4);
                put("deviceBaseInfo", 8);
                put("cpu", 16);
                put("gpu", 32);
                put("io", 64);
                put("memory", 128);
                put("cpuCodec", 256);
                put("kw265Decoder", 512);
                put("kvcDecoder", 1024);
                put("hdrDecoder", 2048);
                put("gpuInfo", 4096);
                put("operatingRateDecode", 8192);
                put("operatingRateEncode", 16384);
                put("npu", 32768);
            }
        }
    };


    @SerializedName("resourcePath")
    public String resourcePath;   // 资源存放path

    @SerializedName("resVersion")
    public int resVersion;  // 资源需要版本号

    @SerializedName("resMinClientVersion")
    public int resMinClientVersion;     //  资源文件需要最小clientVersion

    @SerializedName("minClientVersion")
    public int minClientVersion;

    @SerializedName("resUrl")
    public String resUrl;         // 资源下载url

    @SerializedName("resMetaUrl")
    public String resMetaUrl;     // 资源metaUrl

    @SerializedName("resMetaVersion")
    public int resMetaVersion;      // 资源meta版本号

    @SerializedName("openYuvCheck")
    public int openYuvCheck;   // 硬解是否检测YUV

    @SerializedName("openHwDecodeSystemLimit")
    public int openHwDecodeSystemLimit; // 硬解是否测试系统限制

    @SerializedName("maxTestTime")
    public int maxTestTime; //最大测试时间

    @SerializedName("minTestVersions")
    public MinTestVersions minTestVersions; // 各测试项 低于多少版本需要测试

    /**
     * Values are nested maps: "decoder" maps codec types, and "encoder" or "swEncoder" map
     * resolution keys such as "avc_1280" to numbers.
     */
    @SerializedName("forceTestConfigs")
    public Map<String, Object> forceTestConfigs;    // 强制测试配置 key：decoder  encoder  value：MapMap

    @SerializedName("autoTestSwEncodeResolution")
    public AutoTestEncoderResolution autoTestSwEncodeResolution;

    @SerializedName("localHwEncodeResolution")
    public AutoTestEncoderResolution localHwEncodeResolution;

    @SerializedName("localSwEncodeResolution")
    public AutoTestEncoderResolution localSwEncodeResolution;
    @SerializedName("fastBenchmark")
    public int fastBenchmark;
    @SerializedName("openNormalTest")
    public int openNormalTest;    // <= 0 时清空自动测试配置

    @SerializedName("encodeCheckType")
    public int encodeCheckType; // 检测编码类型 0 中低 1 高分辨率

    /**
     * Has no JSON name and is only set in the constructors here; it defaults to 0.
     */
    public int needPerfTestFlag;

    /**
     * Set by prepare so that later prepare(false) calls skip re-parsing; the copy constructor
     * carries it over, so a copy of a prepared config needs prepare(true) to parse again.
     */
    public boolean isPrepared = false;


    public DPBenchmarkConfigs() {
        if (PatchProxy.applyVoid(this, DPBenchmarkConfigs.class, "1")) {
            return;
        }
        needPerfTestFlag = 0;
        minClientVersion = 6;
        resVersion = 0;
        resMinClientVersion = 0;
        maxTestTime = -1;   // default -1
        openYuvCheck = 0;
        openHwDecodeSystemLimit = 0;
        autoTestSwEncodeResolution = new AutoTestEncoderResolution(4);
        forceTestConfigs = new HashMap<>();
        localHwEncodeResolution = new AutoTestEncoderResolution(2);
        localSwEncodeResolution = new AutoTestEncoderResolution(4);
        minTestVersions = new MinTestVersions();
        resourcePath = "";
        fastBenchmark = 0;
        encodeCheckType = -1;
        openNormalTest = 1;
        isPrepared = false;
    }

    /**
     * super(in) copies the inherited state, the same defaults as the no-arg constructor are set,
     * then every field is taken from in. The four resolution objects are rebuilt from in's through
     * their copy constructors and forceTestConfigs goes through DevicePersonaUtil.copyTestMap,
     * while minTestVersions is assigned by reference, so both configs hold the same
     * MinTestVersions object.
     */
    public DPBenchmarkConfigs(DPBenchmarkConfigs in) {
        super(in);
        // super(in) has already run, so a hook that claims this call leaves only the inherited
        // state copied.
        if (PatchProxy.applyVoidOneRefs(in, this, DPBenchmarkConfigs.class, "2")) {
            return;
        }
        needPerfTestFlag = 0;
        minClientVersion = 6;
        resVersion = 0;
        resMinClientVersion = 0;
        maxTestTime = -1;
        openYuvCheck = 0;
        openHwDecodeSystemLimit = 0;
        autoTestSwEncodeResolution = new AutoTestEncoderResolution(4);
        forceTestConfigs = new HashMap<>();
        localHwEncodeResolution = new AutoTestEncoderResolution(2);
        localSwEncodeResolution = new AutoTestEncoderResolution(4);
        minTestVersions = new MinTestVersions();
        resourcePath = "";
        fastBenchmark = 0;
        encodeCheckType = -1;
        openNormalTest = 1;
        isPrepared = false;
        autoTestEncoderResolution = new AutoTestEncoderResolution(in.autoTestEncoderResolution);
        autoTestSwEncodeResolution = new AutoTestEncoderResolution(in.autoTestSwEncodeResolution);
        localHwEncodeResolution = new AutoTestEncoderResolution(in.localHwEncodeResolution);
        localSwEncodeResolution = new AutoTestEncoderResolution(in.localSwEncodeResolution);
        this.minClientVersion = in.minClientVersion;
        this.needPerfTestFlag = in.needPerfTestFlag;
        this.resourcePath = in.resourcePath;
        this.resVersion = in.resVersion;
        this.resMinClientVersion = in.resMinClientVersion;
        this.resUrl = in.resUrl;
        this.resMetaUrl = in.resMetaUrl;
        this.resMetaVersion = in.resMetaVersion;
        this.openYuvCheck = in.openYuvCheck;
        this.openHwDecodeSystemLimit = in.openHwDecodeSystemLimit;
        this.maxTestTime = in.maxTestTime;
        this.minTestVersions = in.minTestVersions;
        this.forceTestConfigs = DevicePersonaUtil.copyTestMap(in.forceTestConfigs);
        this.isPrepared = in.isPrepared;
        this.fastBenchmark = in.fastBenchmark;
        this.encodeCheckType = in.encodeCheckType;
        this.openNormalTest = in.openNormalTest;
    }

    /**
     * Fixed at 6 whatever minClientVersion holds; that field also starts at 6 but can be
     * overwritten from JSON.
     */
    @Override
    public int getBenchmarkClientVersion() {
        return 6;
    }

    @Override
    public int getMinClientVersion() {
        return minClientVersion;
    }

    public boolean needTest() {
        Object apply = PatchProxy.apply(this, DPBenchmarkConfigs.class, "4");
        if (apply != PatchProxyResult.class) {
            return (boolean) apply;
        }

        // True when either map has any key, even one absent from TEST_NAME_FLAG_MAP; unlike
        // getNeedTestFlag, it does not check that the key names a known test.
        return !autoTestConfigs.isEmpty() || !forceTestConfigs.isEmpty();
    }

    public boolean isEnableDecodeTest() {
        Object apply = PatchProxy.apply(this, DPBenchmarkConfigs.class, "5");
        if (apply != PatchProxyResult.class) {
            return (boolean) apply;
        }
        // Decoding counts as enabled by an auto "decoder" key or by a non-null forced "decoder"
        // entry; "fastDecoder" alone does not count here.
        return (autoTestConfigs != null && autoTestConfigs.containsKey("decoder")) || isForceDecodeTestOpen();
    }

    public boolean isEnableNpuTest() {
        Object apply = PatchProxy.apply(this, DPBenchmarkConfigs.class, "6");
        if (apply != PatchProxyResult.class) {
            return (boolean) apply;
        }
        return autoTestConfigs != null && autoTestConfigs.containsKey("npu");
    }

    public boolean enableAutoBenchmarkBaseInfo() {
        Object apply = PatchProxy.apply(this, DPBenchmarkConfigs.class, "7");
        if (apply != PatchProxyResult.class) {
            return (boolean) apply;
        }
        // Bit 8 is the deviceBaseInfo flag in TEST_NAME_FLAG_MAP.
        return (getAutoBenchmarkConfig() & 8) > 0;
    }

    /**
     * Builds autoBenchmarkConfig by ORing the flag of every known auto test key; unknown keys add
     * nothing. Example: keys decoder, cpu and foo give 1 | 16 = 17.
     */
    public void parseAutoTestConfigs() {
        if (PatchProxy.applyVoid(this, DPBenchmarkConfigs.class, "8")) {
            return;
        }
        // With openNormalTest at 0 or below, the auto map is emptied first, so the flag becomes 0
        // and later auto-key checks such as isEnableDecodeTest find no auto tests.
        if (openNormalTest <= 0) {
            DevicePersonaLog.w("DPBenchmarkConfigs", "normal test not open, clear autoTestConfigs");
            autoTestConfigs.clear();
        }
        int flag = 0;
        for (String key : autoTestConfigs.keySet()) {
            if (TEST_NAME_FLAG_MAP.containsKey(key)) {
                flag = flag | TEST_NAME_FLAG_MAP.get(key);
            }
        }
        // Overwrites the earlier value rather than merging, so a repeated call reflects only the
        // current keys.
        this.autoBenchmarkConfig = flag;
        DevicePersonaLog.e("DPBenchmarkConfigs", "DPBenchmarkConfigs parseAutoTestConfigs autoBenchmarkConfig : " + this.autoBenchmarkConfig);
    }

    /**
     * Resets testEncoderResolution, then re-enables each resolution whose key under
     * testConfigs[encoderKey] has a non-zero number. Example: {"encoder": {"avc_1280": 1.0,
     * "hevc_960": 0.0}} with key "encoder" leaves only AVC 1280 enabled.
     */
    public void parseEncodeTestConfigs(Map<String, Object> testConfigs, String encoderKey, AutoTestEncoderResolution testEncoderResolution) {
        if (PatchProxy.applyVoidThreeRefs(testConfigs, encoderKey, testEncoderResolution, this, DPBenchmarkConfigs.class, "9")) {
            return;
        }
        if (testConfigs == null) {
            DevicePersonaLog.e("DPBenchmarkConfigs", "parseEncodeTestConfigs testConfigs null");
            return;
        }

        if (testEncoderResolution == null) {
            DevicePersonaLog.e("DPBenchmarkConfigs", "parseEncodeTestConfigs testConfigs null");
            return;
        }
        // Everything is disabled before the early returns below, so a missing or malformed entry
        // leaves the resolution with no tests rather than with its earlier state.
        testEncoderResolution.disableAvc960();
        testEncoderResolution.disableAvc1280();
        testEncoderResolution.disableAvc1920();
        testEncoderResolution.disableAvc3840();
        testEncoderResolution.disableHevc();

        if (!testConfigs.containsKey(encoderKey)) {
            // 可能不存在对应encoderKey 正常
            return;
        }
        Object mapTestEncoder = testConfigs.get(encoderKey);
        // Gson reads nested JSON objects in an Object-typed map as maps, so any other type means
        // the entry has an unexpected shape.
        if (!(mapTestEncoder instanceof Map)) {
            DevicePersonaLog.e("DPBenchmarkConfigs", "parseEncodeTestConfigs testConfigs struct error, encoderKey is " + encoderKey);
            return;
        }
        Map<String, Object> mapTestEncodeMap = (Map) mapTestEncoder;
        for (Map.Entry<String, Object> item : mapTestEncodeMap.entrySet()) {
            Object value = item.getValue();
            Object key = item.getKey();
            // Gson reads JSON numbers held as Object as Double, so only Double values count; the
            // first entry with another key or value type ends the whole loop, and entries after it
            // in iteration order stay disabled.
            if (!(key instanceof String) || !(value instanceof Double)) {
                return;
            }
            String keyStr = (String) key;
            // Only exactly 0 keeps a resolution disabled; any other number, including a negative
            // one, enables it.
            if (((Double) value).doubleValue() == 0.0d) {
                continue;
            }
            // Keys not listed here are ignored.
            if ("avc_960".equals(keyStr)) {
                testEncoderResolution.enableAvc960();
            } else if ("avc_1280".equals(keyStr)) {
                testEncoderResolution.enableAvc1280();
            } else if ("avc_1920".equals(keyStr)) {
                testEncoderResolution.enableAvc1920();
            } else if ("avc_3840".equals(keyStr)) {
                testEncoderResolution.enableAvc3840();
            } else if ("hevc_960".equals(keyStr)) {
                testEncoderResolution.enableHevc960();
            } else if ("hevc_1280".equals(keyStr)) {
                testEncoderResolution.enableHevc1280();
            } else if ("hevc_1920".equals(keyStr)) {
                testEncoderResolution.enableHevc1920();
            } else if ("hevc_3840".equals(keyStr)) {
                testEncoderResolution.enableHevc3840();
            }
        }
    }

    public boolean enableNormalHwEncode() {
        Object apply = PatchProxy.apply(this, DPBenchmarkConfigs.class, "17");
        // Requires the inherited enableHwEncode field, not the method of that name, to be positive
        // and the auto hardware resolutions to want a test; hardware checks pass true to needTest
        // and software checks pass false.
        return apply != PatchProxyResult.class ? ((Boolean) apply).booleanValue() : this.enableHwEncode > 0 && this.autoTestEncoderResolution != null && this.autoTestEncoderResolution.needTest(true);
    }

    public boolean enableNormalSwEncode() {
        Object apply = PatchProxy.apply(this, DPBenchmarkConfigs.class, "18");
        // Same shape as the hardware check, but uses the inherited enableSwEncode field and the
        // auto software resolutions.
        return apply != PatchProxyResult.class ? ((Boolean) apply).booleanValue() : this.enableSwEncode > 0 && this.autoTestSwEncodeResolution != null && this.autoTestSwEncodeResolution.needTest(false);
    }

    public boolean enableForceHwEncode() {
        Object apply = PatchProxy.apply(this, DPBenchmarkConfigs.class, "19");
        // Forced checks ignore the enable fields and depend only on the resolutions that prepare
        // parses from forceTestConfigs.
        return apply != PatchProxyResult.class ? ((Boolean) apply).booleanValue() : this.localHwEncodeResolution != null && this.localHwEncodeResolution.needTest(true);
    }

    public boolean enableForceSwEncode() {
        Object apply = PatchProxy.apply(this, DPBenchmarkConfigs.class, "20");
        return apply != PatchProxyResult.class ? ((Boolean) apply).booleanValue() : this.localSwEncodeResolution != null && this.localSwEncodeResolution.needTest(false);
    }


    public boolean configOpenTest() {
        Object apply = PatchProxy.apply(this, DPBenchmarkConfigs.class, "10");
        if (apply != PatchProxyResult.class) {
            return (boolean) apply;
        }
        // A forced decoder entry alone does not make this true; only auto flags or forced encoder
        // resolutions do.
        return getAutoBenchmarkConfig() > 0 || enableForceHwEncode() || enableForceSwEncode();
    }

    public void disableForceDecodeTest() {
        if (PatchProxy.applyVoid(this, DPBenchmarkConfigs.class, "13")) {
            return;
        }
        if (!isForceDecodeTestOpen()) {
            return;
        }
        // Removing the whole entry turns off both isForceDecodeTestOpen and the forced part of
        // isEnableDecodeTest.
        this.forceTestConfigs.remove("decoder");
    }

    public void disableForceDecodeTestForCodec(@DeviceConstant.CODEC_TYPE String codecType) {
        if (PatchProxy.applyVoidOneRefs(codecType, this, DPBenchmarkConfigs.class, "12")) {
            return;
        }

        if (!isForceDecodeTestOpen()) {
            return;
        }
        // Removes one codec from the nested decoder map; the "decoder" entry stays even when
        // emptied, so isForceDecodeTestOpen still returns true. A null from getMapMap changes
        // nothing.
        Map<String, Object> map = DevicePersonaUtil.getMapMap(this.forceTestConfigs, "decoder");
        if (map != null) {
            map.remove(codecType);
        }
    }

    public boolean isForceDecodeTestOpen() {
        Object apply = PatchProxy.apply(this, DPBenchmarkConfigs.class, "11");
        if (apply != PatchProxyResult.class) {
            return (boolean) apply;
        }
        // A "decoder" key mapped to null counts as closed.
        return forceTestConfigs != null && forceTestConfigs.get("decoder") != null;
    }

    @Override
    public boolean enableHwEncode() {
        Object apply = PatchProxy.apply(this, DPBenchmarkConfigs.class, "14");
        if (apply != PatchProxyResult.class) {
            return (boolean) apply;
        }
        // A forced "fastEncoder" enables hardware encoding, but an auto "fastEncoder" does not.
        return autoTestConfigs.containsKey("encoder") || forceTestConfigs.containsKey("encoder") || forceTestConfigs.containsKey("fastEncoder");
    }

    @Override
    public boolean enableSwEncode() {
        Object apply = PatchProxy.apply(this, DPBenchmarkConfigs.class, "15");
        if (apply != PatchProxyResult.class) {
            return (boolean) apply;
        }
        return autoTestConfigs.containsKey("swEncoder") || forceTestConfigs.containsKey("swEncoder");
    }

    /**
     * Unlike autoBenchmarkConfig, this ORs the keys from both maps; the set drops duplicate names,
     * and OR would ignore repeats anyway. Example: auto {decoder} and force {encoder, fastEncoder}
     * give 1 | 2 = 3. After prepare has run with openNormalTest at 0 or below, only force keys
     * remain.
     */
    public int getNeedTestFlag() {
        Object apply = PatchProxy.apply(this, DPBenchmarkConfigs.class, "16");
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).intValue();
        }

        HashSet<String> keyTotalSet = new HashSet<>();
        keyTotalSet.addAll(autoTestConfigs.keySet());
        keyTotalSet.addAll(forceTestConfigs.keySet());

        int flags = 0;
        for (String key : keyTotalSet) {
            if (TEST_NAME_FLAG_MAP.containsKey(key)) {
                flags = flags | TEST_NAME_FLAG_MAP.get(key);
            }
        }

        return flags;
    }

    public void prepare(boolean force) {
        if (PatchProxy.applyVoidBoolean(DPBenchmarkConfigs.class, "3", this, force)) {
            return;
        }
        // Runs once unless force is true.
        if (force || !isPrepared) {
            // Encoder resolutions are parsed from autoTestConfigs before parseAutoTestConfigs can
            // clear it, so they reflect the auto map as loaded even when openNormalTest is 0 or
            // below.
            parseEncodeTestConfigs(forceTestConfigs, "encoder", localHwEncodeResolution);
            parseEncodeTestConfigs(forceTestConfigs, "swEncoder", localSwEncodeResolution);
            parseEncodeTestConfigs(autoTestConfigs, "encoder", autoTestEncoderResolution);
            parseEncodeTestConfigs(autoTestConfigs, "swEncoder", autoTestSwEncodeResolution);
            parseAutoTestConfigs();
            // Only a negative encodeCheckType is resolved, to 1 when DeviceConfigManager says
            // encoding can use high resolution and to 0 otherwise; a non-negative value from JSON
            // is kept.
            if (encodeCheckType < 0) {
                encodeCheckType = DeviceConfigManager.getInstance().canEncodeUseHigh() ? 1 : 0;
            }
            // Set last, so a call that throws partway does not mark the config prepared, and a
            // later prepare(false) parses again.
            isPrepared = true;
        }
    }
}
