/*
 * Mutable per-task record of sizes, durations and outcome. ObiwanUploader and FileSizeRecorder
 * fill it in, and toJsonObject serializes it for reporting.
 */
package obiwan.upload;

import com.google.gson.JsonObject;

// 上传的统计信息
public class UploadTaskStat {

    // 当前上传任务id
	public String taskId;

    // 用于拼装结果的字段
    public boolean success = true;

    // 原始文件大小（包括了子目录）
    public long originalFileLength;

    // 原始文件个数，只算文件
    public long originalFileCount;

    // 压缩后文件大小
    public long zippedFileLength;

    // 压缩率
    public float zipRate;

    // 打包过程耗时
    public long zipCostMs;

    // 上传过程耗时
    public long uploadCostMs;

    // 整个上传耗时
    public long totalCostMs;

    // 当前任务的错误码
    public int errorCode;

    // 当前任务的错误信息
    public String errorMsg;

    /**
     * The start times hold SystemClock.elapsedRealtime() values, and each matching cost field is
     * the stop time minus its start time.
     */
    public long zipStartTime;

    public long uploadStartTime;

    public long totalStartTime;

    public UploadTaskStat(String taskId) {
        this.taskId = taskId;
    }

    // 生成最后情况的上报内容
	public JsonObject toJsonObject() {
	    // Values are read as they are at call time, so the cost of any phase whose stop method
	    // never ran stays 0.
	    final JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("task_id", taskId);
        jsonObject.addProperty("is_success", success);
        jsonObject.addProperty("zip_cost_ms", zipCostMs);
        jsonObject.addProperty("zip_rate", zipRate);
        jsonObject.addProperty("original_file_length", originalFileLength);
        jsonObject.addProperty("original_file_count", originalFileCount);
        jsonObject.addProperty("ziped_file_length", zippedFileLength);

        jsonObject.addProperty("upload_cost_ms", uploadCostMs);
        jsonObject.addProperty("total_cost_ms", totalCostMs);

        // Error fields appear only for failed tasks, so setSuccess must run before this, as both
        // report Runnables do.
        if (!success) {
            jsonObject.addProperty("error_code", errorCode);
            jsonObject.addProperty("error_msg", errorMsg);
        }
		return jsonObject;
	}

    /**
     * Returns this so that calls can be chained.
     */
    public UploadTaskStat setSuccess(boolean value) {
        success = value;
        return this;
    }

}
