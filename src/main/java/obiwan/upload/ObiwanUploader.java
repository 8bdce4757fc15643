/*
 * Collects upload statistics per task and sends them as custom events. A singleton holds
 * UploadTaskStat records keyed by task ID. The start and stop methods write boot-relative
 * timestamps and durations into those records, while the report methods wrap their work in small
 * Runnables handed to TaskExecutor. Those Runnables call back into reportCustomEvent or
 * reportJson, which stamp the service name and SDK version onto the payload before sending.
 */
package obiwan.upload;

import android.os.SystemClock;
import android.text.TextUtils;

import java.io.File;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import azeroth.AzerothHolder;

import executor.TaskExecutor;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

import obiwan.LogFacade;

import stat.StatTracker;

public class ObiwanUploader {


	//日志上报率,0~1.0，默认为1不做抽样
	public float sampleRate = 1f;
	public float uploadSampleRate = 1.0f;

	/**
	 * Seeded with the wall-clock time and used only by shouldSample.
	 */
	public Random random = new Random(System.currentTimeMillis());
	/**
	 * 上传的Task
	 */
	public ConcurrentHashMap<String, UploadTaskStat> tasks
			= new ConcurrentHashMap<>();

	/**
	 * Created lazily through InstanceHolder, whose class initialization runs once on first access.
	 */
	public static ObiwanUploader getInstance() {
		return InstanceHolder.INSTANCE;
	}

	public void reportPrepareFailed() {
		TaskExecutor.execute(new PrepareFailedReport(this));
	}

	/**
	 * Recursively sums the byte lengths of all readable files under parent. Missing, unreadable or
	 * empty inputs yield 0, and an exception stops the walk and returns whatever was summed so
	 * far.
	 */
	public static long computeFileLength(File parent) {
		if (parent == null) {
			return 0;
		}

		long result = 0;
		try {
			if (!parent.exists()) {
				return result;
			}
			if (!parent.canRead()) {
				return result;
			}
			if (parent.isDirectory()) {
				File[] children = parent.listFiles();
				if (children == null || children.length == 0) {
					return result;
				}

				for (File child : children) {
					result += computeFileLength(child);
				}
			} else {
				result += parent.length();
			}
		} catch (Exception e) {
		}

		return result;
	}

	/**
	 * Counts regular files under parent recursively; directories add nothing themselves. Unlike
	 * computeFileLength it does not check readability, but a null listFiles result still stops at
	 * that directory.
	 */
	public static long countFiles(File parent) {
		if (parent == null) {
			return 0;
		}

		long result = 0;
		try {
			if (!parent.exists()) {
				return result;
			}
			if (parent.isDirectory()) {
				File[] children = parent.listFiles();
				if (children == null || children.length == 0) {
					return result;
				}

				for (File child : children) {
					result += countFiles(child);
				}
			} else {
				result += 1;
			}
		} catch (Exception e) {
		}

		return result;
	}

	/**
	 * ConcurrentHashMap throws on a null key, and this turns that into a null result.
	 */
	public final UploadTaskStat getTask(String taskId) {
		try {
			return tasks.get(taskId);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * An empty or null ID returns null without touching the map. Every timing method below goes
	 * through here, so unknown tasks are ignored.
	 */
	public UploadTaskStat findTask(String taskId) {
		if (TextUtils.isEmpty(taskId)) {
			return null;
		}
		return getTask(taskId);
	}

	/**
	 * Must follow startUpload for the same task, because with uploadStartTime still 0 the cost
	 * becomes the whole time since boot.
	 */
	public void stopUpload(String taskId) {
		UploadTaskStat task = findTask(taskId);
		if (task == null) {
			return;
		}

		task.uploadCostMs = SystemClock.elapsedRealtime() - task.uploadStartTime;
	}

	public void startUpload(String taskId) {
		UploadTaskStat task = findTask(taskId);
		if (task == null) {
			return;
		}
		task.uploadStartTime = SystemClock.elapsedRealtime();
	}

	/**
	 * Measures from totalStartTime, which must be set on the stat beforehand for the same reason
	 * as the other stop methods.
	 */
	public void stopTotal(String taskId) {
		UploadTaskStat task = findTask(taskId);
		if (task == null) {
			return;
		}

		task.totalCostMs = SystemClock.elapsedRealtime() - task.totalStartTime;
	}

	public void stopZip(String taskId) {
		UploadTaskStat task = findTask(taskId);
		if (task == null) {
			return;
		}

		task.zipCostMs = SystemClock.elapsedRealtime() - task.zipStartTime;
	}

	public void startZip(String taskId) {
		UploadTaskStat task = findTask(taskId);
		if (task == null) {
			return;
		}

		task.zipStartTime = SystemClock.elapsedRealtime();
	}


    /**
     * A rate of 1 or more passes without drawing a number. Otherwise a draw in [0, 1) passes when
     * it is below rate, so 0.3 passes about 30% of calls and 0 or less never passes.
     */
    public final boolean shouldSample(float rate) {
        return rate >= 1 || random.nextFloat() < rate;
    }

    /**
     * 广播自定义事件
     */
    public final void reportCustomEvent(String key, @NonNull Map<String,String> value) {
        // 设置来源
        value.put("serviceName","obiwan");
        // Both entries are written into the caller's map, so that map must be mutable.
        value.put("sdkversion", "4.1.29");

		LogFacade.info("ObiwanUploader", "CustomEvent: key:" + key);

		StatTracker tracker = StatTracker.getInstance();
		// An empty key sends nothing and records no caller.
		if (!TextUtils.isEmpty(key)) {
			try {
				AzerothHolder.get().getLogger().addCustomStatEvent("obiwan", "", key, value);
			} catch (Exception e) {
				LogFacade.error("ObiwanUploader",
						e.toString() + " when addCustomStatEvent key: " + key + ", value: " + value.toString());
			}
			// 记录触发该事件的调用方法
			if (tracker.callerMap != null) {
				// Frame 0 is this method and frame 1 is its direct caller, so index 2 records the
				// method that called the caller. A later event with the same key overwrites it.
				StackTraceElement[] stackTrace = new Throwable().getStackTrace();
				tracker.callerMap.put(key, stackTrace[2].getMethodName());
			}
		}
    }

    /**
     * Sampling and the empty-ID check happen on the calling thread, and only calls that pass both
     * queue a TaskReceivedReport.
     */
    public void reportReceiveTask(int source, String taskId) {
        if (shouldSample(sampleRate) && !TextUtils.isEmpty(taskId))
            TaskExecutor.execute(new TaskReceivedReport(this, taskId, source));
    }

    /**
     * Adds the same two stamp properties as reportCustomEvent, modifying the given object. Any
     * Throwable from serializing or reporting is logged and swallowed.
     */
    public final void reportJson(String key, @NonNull JsonObject value) {
        value.addProperty("serviceName","obiwan");
        value.addProperty("sdkversion", "4.1.29");

        try {
            String content = value.toString();
            StatTracker.getInstance().report(key, content);

			LogFacade.info("ObiwanUploader", "CustomEvent: key:" + key + ";value:" + content);
        } catch (Throwable t) {

			LogFacade.error("ObiwanUploader", t.toString() + " when report key: " + key);
        }
    }

    /**
     * Does nothing unless the task is already tracked.
     */
    public void reportUploadFailed(String taskId, int errorCode, String errorMessage) {
        if (TextUtils.isEmpty(taskId)) {
            return;
        }

        UploadTaskStat task = getTask(taskId);
        if (task == null) {
            return;
        }

        TaskExecutor.execute(new UploadFailedReport(this, task, errorMessage, errorCode));
    }

	/**
	 * File.length() is 0 for a missing file, so the length check also skips absent sources.
	 */
	public void recordFileSizes(String taskId, File sourceFile, File zipFile) {
		UploadTaskStat task = findTask(taskId);
		if (task == null) {
			return;
		}
		if (sourceFile == null || sourceFile.length() == 0) {
			return;
		}

		TaskExecutor.execute(new FileSizeRecorder(sourceFile, task, zipFile));
	}

	/**
	 * Holder idiom: INSTANCE is built when this class is first loaded, which happens on the first
	 * getInstance call.
	 */
	public static final class InstanceHolder {
		public static final ObiwanUploader INSTANCE = new ObiwanUploader();
	}
}
