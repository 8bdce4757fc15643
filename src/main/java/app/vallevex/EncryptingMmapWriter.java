/*
 * Writes a chunk of log data to an archive stream as gzip-compressed, encrypted, framed bytes, and
 * reports sampled metrics about each step. writeData caps the input at 1 MB, compresses it,
 * encrypts the result, prefixes a magic header and a length, and writes the frame. The traceRecord
 * field collects sizes, timings and an error code along the way, and reportTrace sends it to
 * ReportClient when the sample rate allows. Nothing is written when compression yields no bytes.
 */
package app.vallevex;

import android.os.SystemClock;
import android.util.Log;

import com.middleware.security.MXSec;

import app.report.ReportClient;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Random;
import java.util.zip.GZIPOutputStream;

public class EncryptingMmapWriter extends BaseLogWriter {
    public static final byte[] MAGIC_HEADER = "OBW1".getBytes();
    public final int chunkLimit;
    /**
     * Replaced at the start of every writeData call, so it holds the metrics of the most recent
     * call.
     */
    public TraceRecord traceRecord;

    public EncryptingMmapWriter(TraceConfig property, LogStorage storage, String logOutDir, int writeCallQueueSize) {
        super(property, storage, logOutDir, writeCallQueueSize);
        chunkLimit = 1024 * 1024;
    }

    @Override
    public void writeData(FileOutputStream archivedLogStream, byte[] sourceData, int dataSize) throws IOException {
        traceRecord = new TraceRecord("EncryptMMAPTracerV2");
        traceRecord.hasCuted = 0;
        byte[] finalByteData;
        // At most 1 MB of the data is compressed
        if (dataSize > 1024 * 1024) {
            // Example: 3,000,000 bytes in gives originalSize 3,000,000, hasCuted 1 and 1,048,576
            // bytes compressed; the rest is not written.
            traceRecord.originalSize = dataSize;
            traceRecord.hasCuted = 1;
            dataSize = 1024 * 1024;
        }
        traceRecord.beforeCompressSize = dataSize;
        byte[] compressedByteData = null;
        // An empty source array skips compression and falls through to error code 2.
        if (sourceData.length != 0) {
            long cost = SystemClock.elapsedRealtime();
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            try {
                GZIPOutputStream gzipOutputStream = new GZIPOutputStream(byteArrayOutputStream);
                // A dataSize larger than sourceData throws here and is reported as error code 1.
                gzipOutputStream.write(sourceData, 0, dataSize);
                gzipOutputStream.close();
                traceRecord.compressTimeCost = SystemClock.elapsedRealtime() - cost;
                traceRecord.afterCompressSize = byteArrayOutputStream.toByteArray().length;
                compressedByteData = byteArrayOutputStream.toByteArray();
            } catch (Exception e) {
                // After a code 1 report, the null result below reports the same record again with
                // code 2.
                traceRecord.errorCode = 1;
                traceRecord.errorMsg = Log.getStackTraceString(e);
                reportTrace(traceRecord);
                e.printStackTrace();
            }
        }
        if (compressedByteData == null || compressedByteData.length == 0) {
            traceRecord.errorCode = 2;
            traceRecord.errorMsg = "input compress buffer is null";
            reportTrace(traceRecord);
            finalByteData = null;
        } else {
            long cost = SystemClock.elapsedRealtime();
            // Encrypts the whole gzip output through the security library's wrapper.
            byte[] encryptBytes = MXSec.get().getMXWrapper().encrypt("Obiwan", "YOUR_MXSEC_APP_KEY", 0, compressedByteData);

            // Layout: magic header, length of the encrypted data, encrypted data
            ByteBuffer encryptByteBuffer =  ByteBuffer.allocate(MAGIC_HEADER.length + 4 + encryptBytes.length);
            encryptByteBuffer.put(MAGIC_HEADER);
            // ByteBuffer writes the length big-endian by default; with 1,000 encrypted bytes the
            // frame is 4 + 4 + 1,000 = 1,008 bytes.
            encryptByteBuffer.putInt(encryptBytes.length);
            encryptByteBuffer.put(encryptBytes);
            traceRecord.encryptTimeCost = SystemClock.elapsedRealtime() - cost;
            // array() returns the whole backing array, which is exactly the frame because the
            // allocation matched it.
            finalByteData = encryptByteBuffer.array();
            traceRecord.afterEncryptSize = finalByteData.length;
            traceRecord.errorCode = 0;
            reportTrace(traceRecord);
        }
        if (finalByteData == null) {
            return;
        }
        archivedLogStream.write(finalByteData, 0, finalByteData.length);
    }

    /**
     * Sends the record as string parameters under one event name; nextDouble is in [0, 1), so a
     * sampleRate of 0.1 reports about one call in ten and 1 or more reports every call.
     */
    public final void reportTrace(TraceRecord traceRecord) {
        if (!(new Random().nextDouble() <= this.config.sampleRate)) {
            return;
        }
        ReportClient reportClient = ReportClient.getInstance();
        HashMap<String, String> params = new HashMap<>();
        params.put("trace_name", traceRecord.traceName);
        params.put("after_encrypt_size", String.valueOf(traceRecord.afterEncryptSize));
        params.put("before_compress_size", String.valueOf(traceRecord.beforeCompressSize));
        params.put("after_compress_size", String.valueOf(traceRecord.afterCompressSize));
        params.put("encrypt_time_cost", String.valueOf(traceRecord.encryptTimeCost));
        params.put("compress_time_cost", String.valueOf(traceRecord.compressTimeCost));
        params.put("error_code", String.valueOf(traceRecord.errorCode));
        params.put("error_msg", String.valueOf(traceRecord.errorMsg));
        params.put("original_data_size", String.valueOf(traceRecord.originalSize));
        // writeData never sets path, so it is reported as an empty string.
        params.put("path", traceRecord.path);
        params.put("has_cuted", String.valueOf(traceRecord.hasCuted));
        reportClient.reportEvent("obiwan_encrypt_time_cost", params);
    }


    /**
     * Metrics for one writeData call; -1 means that step was not reached.
     */
    public static class TraceRecord {
        public long afterCompressSize;
        public long afterEncryptSize;
        public long beforeCompressSize;
        public long compressTimeCost;
        public int errorCode;
        public String errorMsg;
        public int hasCuted;
        public long originalSize;
        public String path;
        public long encryptTimeCost;
        public String traceName;

        public TraceRecord(String traceName) {
            this.afterEncryptSize = -1;
            this.encryptTimeCost = -1;
            this.beforeCompressSize = -1;
            this.afterCompressSize = -1;
            this.compressTimeCost = -1;
            this.errorCode = -1;
            this.errorMsg = "";
            this.originalSize = -1;
            this.path = "";
            this.traceName = traceName;
        }
    }
}
