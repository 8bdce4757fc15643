/*
 * Turns a Java crash dump directory into a CrashMessage. processDumpDirs passes each non-null
 * directory to handleDumpDir. parseCrashDump and buildCrashReport both read the detail file as
 * JSON into a JavaCrashMessage, or fall back to an empty one holding the raw text. Both then fill
 * the log UUID from the directory name and rebuild the Java backtrace from '#'-delimited detail
 * text. buildCrashReport also merges the all_java_backtrace file with memory info, writes the
 * output file and attaches meminfo. Failures are appended to errorMessage rather than thrown, then
 * copied into mErrorMessage at the end.
 */
package stability.crash.java

import app.monitor.Logger2
import com.google.gson.JsonSyntaxException
import com.kwai.performance.stability.crash.monitor.CrashMonitor
import com.kwai.performance.stability.crash.monitor.internal.CrashReporter
import com.kwai.performance.stability.crash.monitor.util.CrashMonitorUtils
import crashmessage.Backtrace
import crash.message.CrashMessage
import crash.message.JavaCrashMessage as CrashInfo
import crashmessage.MemoryInfo
import crashutil.CrashJsonHelper
import crashutil.FileUtils
import java.io.File
import java.io.IOException

/**
 * Logic of processing java crash
 */
class JavaCrashDumpProcessor :
    CrashReporter() {


    /**
     * 解析指定目录下的 dump 文件目录
     * @param dumpDirs dump 文件目录，为空的项会被跳过
     * @param callback 回调，可为空
     */
    override fun processDumpDirs(dumpDirs: Array<File?>, callback: (() -> Unit)?) {
         dumpDirs.forEach {
             // A null entry only returns from the lambda for that element, so the remaining
             // directories are still handled.
             handleDumpDir(it ?: return@forEach , callback, null)
         }

    }

    /**
     * 解析指定 dump 文件，构建 CrashMessage
     * @param dumpFile dump 文件
     * @param detailFile detail 文件
     * @param dumpDir dump 文件目录
     */
    override fun parseCrashDump(
        dumpFile: File,
        detailFile: File?,
        dumpDir: File?
    ): CrashMessage {
        // Stays null when there is no detail file or reading fails, which skips the JSON parsing
        // below.
        var crashDetailString: String? = null
        if (detailFile != null) {
            try {
                crashDetailString = detailFile.readText()
            } catch (e: IOException) {
                e.printStackTrace()
                errorMessage += """$e
"""
            }

        }

        var crashMessage: CrashMessage? = null
        if (crashDetailString != null) {
            // 将detail文件内容解析为CrashInfo
            try {
                crashMessage = CrashJsonHelper.gson
                    .fromJson(crashDetailString, CrashInfo::class.java)
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
                errorMessage += """$e
"""
            }

        }
        // Also reached for empty detail text, since Gson returns null for empty input; empty text
        // is not stored as mCrashDetail.
        if (crashMessage == null) {
            crashMessage = CrashInfo()
            if (crashDetailString != null && !crashDetailString.isEmpty()) {
                crashMessage.mCrashDetail = crashDetailString
            }
        }
        try {
            // Only the placeholder "Unknown" is replaced; a UUID already present in the JSON is
            // kept.
            if ("Unknown" == crashMessage.mLogUUID && dumpDir != null) {
                crashMessage.mLogUUID = CrashMonitorUtils.parseLogUuid(dumpDir.name)
            }
            // 全量多线程Java栈数据, 合并到backtrace中
            val javaThreadInfoString = crashMessage.mCrashDetail
                    .replace("##", "\n\t").replace("#", "\n")
            // Example: "T1#f1##f2" becomes "T1#f1\n\tf2", then "T1\nf1\n\tf2", split into "T1",
            // "f1" and "\tf2". "##" must be replaced first, or it would turn into two line breaks.
            val threadStacks = javaThreadInfoString.split("\n".toRegex())
                .toTypedArray()
            val backtrace = Backtrace()
            for (threadStackItems in threadStacks) {
                parseBacktraceLine(threadStackItems, backtrace, true)
            }

            // Any exception earlier in this block leaves mJavaBacktrace unset and is recorded only
            // in errorMessage.
            crashMessage.mJavaBacktrace = CrashJsonHelper.gson.toJson(backtrace)
        } catch (e: Exception) {
            e.printStackTrace()
            errorMessage += """$e
"""
        }

        if (errorMessage.length > 0) {
            // The new errors are appended after whatever mErrorMessage the parsed JSON already
            // carried.
            crashMessage.mErrorMessage = crashMessage.mErrorMessage + errorMessage
        }

        return crashMessage
    }

    /**
     * 组装解析完成的 CrashMessage
     * @param dumpFile dump 文件
     * @param detailFile detail 文件
     * @param outputFile 不可为空
     * @param dumpDir dump 文件目录
     */
    override fun buildCrashReport(
        dumpFile: File,
        detailFile: File?,
        extraFile: File?,
        outputFile: File?,
        dumpDir: File?
    ): CrashMessage {
        // The steps up to the backtrace JSON repeat parseCrashDump; the same null and failure
        // rules apply.
        var crashDetailString: String? = null
        if (detailFile != null) {
            try {
                crashDetailString = detailFile.readText()
            } catch (e: IOException) {
                e.printStackTrace()
                errorMessage += """$e
"""
            }

        }

        var crashMessage: CrashMessage? = null
        if (crashDetailString != null) {
            // 将detail文件内容解析为CrashInfo
            try {
                crashMessage = CrashJsonHelper.gson
                    .fromJson(crashDetailString, CrashInfo::class.java)
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
                errorMessage += """$e
"""
            }

        }
        if (crashMessage == null) {
            crashMessage = CrashInfo()
            if (crashDetailString != null && !crashDetailString.isEmpty()) {
                crashMessage.mCrashDetail = crashDetailString
            }
        }
        try {
            if ("Unknown" == crashMessage.mLogUUID && dumpDir != null) {
                crashMessage.mLogUUID = CrashMonitorUtils.parseLogUuid(dumpDir.name)
            }
            // 全量多线程Java栈数据, 合并到backtrace中
            val javaThreadInfoString = crashMessage.mCrashDetail
                    .replace("##", "\n\t").replace("#", "\n")
            val threadStacks = javaThreadInfoString.split("\n".toRegex())
                .toTypedArray()
            val backtrace = Backtrace()
            for (threadStackItems in threadStacks) {
                parseBacktraceLine(threadStackItems, backtrace, true)
            }

            crashMessage.mJavaBacktrace = CrashJsonHelper.gson.toJson(backtrace)
            // With a null dumpDir, File resolves the name as a relative path.
            val backtraceFile = File(dumpDir, "all_java_backtrace")
            // memory 信息统计
            val memoryInfo = CrashJsonHelper.gson
                .fromJson(crashMessage.mMemoryInfo, MemoryInfo::class.java)
            // A malformed mMemoryInfo makes the parse above throw, which skips this merge and
            // every later step in the block.
            processAllJavaBacktrace(backtraceFile, crashMessage, memoryInfo)

            // outputFile must be non-null. A null throws here and is caught below, so no output is
            // written and meminfo is not read.
            handleOutputFile(outputFile!!, crashMessage)
            Logger2.info(TAG, "------ Java Crash Report Begin ------\n" + crashMessage.mCrashDetail)

            val memInfoFile = File(dumpDir, "meminfo")
            if (memInfoFile.exists()) {
                // mDumpsys is set only after handleOutputFile has already been given the message.
                crashMessage.mDumpsys = memInfoFile.readText()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            errorMessage += """$e
"""
        }

        if (errorMessage.length > 0) {
            crashMessage.mErrorMessage = crashMessage.mErrorMessage + errorMessage
        }

        return crashMessage
    }

    override fun getReportType(): Int {
        return 1
    }

    override fun getUploadDir(): File? {
        val rootLogDir = CrashMonitor.getRootDir()
        val uploadDir = File(
            rootLogDir,
            "java_crash_log/upload"
        )
        // Every call resolves the root directory's java_crash_log/upload and makes sure it exists
        // before returning it.
        FileUtils.ensureDir(uploadDir)
        return uploadDir
    }

    companion object {
        private const val TAG = "JavaCrashReporter"
    }
}
