/*
 * Turns a preload config into a ready download task. A subclass builds a type-specific switcher
 * from the config with createSwitcher. createTask then pulls the next task from that switcher,
 * lets the subclass hook applyConfig set type-specific fields, and copies the shared settings onto
 * it: speed caps, timeouts, mode, P2SP options, priority and business tags. onTaskCreated is a
 * second hook with an empty default, which subclasses override to feed task state back into the
 * switcher.
 */
package preload.task;

import com.kwai.video.hodor.AbstractHodorPreloadTask;
import com.kwai.video.wayne.hodor.mid.IPreloadTaskSwitcher;

import config.PreloadConfig;
import config.PreloadSettings;

import logging.PreloadLog;

import support.PreloadEnv;

import data.ButtonData;

import java.util.HashMap;
import java.util.Map;

import biz.BizInfo;

/**
 * Factory for Preload Task
 */

public abstract class BasePreloadTaskFactory {

	/**
	 * Public, mutable and unsynchronized HashMap; its lookups depend on PreloadConfig's equals and
	 * hashCode, and no method in this class reads or writes it.
	 */
	public final Map<PreloadConfig, IPreloadTaskSwitcher> switchers = new HashMap<>();

	/**
	 * 根据配置创建 PreloadTaskSwitcher，配置类型不支持时返回 null
	 */
	public abstract IPreloadTaskSwitcher createSwitcher(PreloadConfig preloadConfig);

	/**
	 * 调用 IPreloadTaskSwitcher.getNextTask() 生成新的 PreloadTask 并应用配置。没有下一个任务时返回 null
	 */
	public final AbstractHodorPreloadTask createTask(IPreloadTaskSwitcher preloadSwitcher,
			PreloadConfig preloadConfig) {
		// The switcher decides which task comes next; a null means none is left, and null is
		// returned with no configuration applied.
		AbstractHodorPreloadTask preloadTask = preloadSwitcher.getNextTask();
		if (preloadTask != null) {
			// Runs even when the config or its settings are null, so overrides must check for
			// that; the shared setters below run after it, so a field both touch ends with the
			// shared value.
			applyConfig(preloadTask, preloadConfig);
			if (preloadConfig != null && preloadConfig.getSettings() != null) {
				PreloadSettings settings = preloadConfig.getSettings();
				PreloadLog.info("BaseTaskFactory",
						"preload bytes = " + settings.preloadBytes
								+ " preloadTaskMode = " + settings.preloadMode);
				preloadTask.setMaxSpeedKbps(settings.maxSpeedKbps);
				preloadTask.setConnectTimeoutMs(settings.connectTimeoutMs);

				preloadTask.setOnlyPreloadUnderSpeedKbps(settings.onlyPreloadUnderSpeedKbps);
				preloadTask.setPreloadMode(settings.preloadMode);

				// P2SP timing, version, policy, params and speed window are set only when enabled;
				// otherwise the task keeps its own defaults for them.
				if (settings.p2spEnabled) {
					preloadTask.SetP2spInitTimeoutMs(settings.p2spInitTimeoutMs);
					preloadTask.SetP2spSwitchToCdnMs(settings.p2spSwitchToCdnMs);
					preloadTask.SetP2spVersion(settings.p2spVersion);
					preloadTask.SetP2spPolicy(settings.p2spPolicy);
					preloadTask.SetP2spParams(settings.p2spParams);
					preloadTask.SetP2spEnableSpeedKbps(
							settings.p2spEnableSpeedLow, settings.p2spEnableSpeedHigh);
				}

				// The extra message holds only the experiment tag, under the key exp_tag, as
				// produced by ButtonData.toString().
				ButtonData jsonObject = new ButtonData();
				jsonObject.put("exp_tag", settings.expTag);
				preloadTask.setExtraMessage(jsonObject.toString());

				preloadTask.setPriority(settings.priority);

				// Business tags come from process-wide PreloadEnv state; when it is unset, all
				// three tags fall back to "UNKNOWN".
				BizInfo bizInfo = PreloadEnv.bizInfo;
				preloadTask.setBizType(bizInfo != null ? bizInfo.bizType : "UNKNOWN");
				preloadTask.setBizFt(bizInfo != null ? bizInfo.bizFt : "UNKNOWN");
				preloadTask.setBizExtra(bizInfo != null ? bizInfo.bizExtra : "UNKNOWN");
				preloadTask.setGroupName("DynamicPrefetcher");
				preloadTask.setUseLowScopeSize(settings.useLowScopeSize);
			}
		}
		return preloadTask;
	}

	/** Applies type-specific configuration to a newly created task. */
	public void applyConfig(AbstractHodorPreloadTask task, PreloadConfig config) {

	}

	/**
	 * Not called from createTask; the default does nothing.
	 */
	public void onTaskCreated(IPreloadTaskSwitcher switcher, AbstractHodorPreloadTask task) {

	}

}
