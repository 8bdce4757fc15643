package com.kwai.video.hodor;

/** Base of the engine's tasks; each kind says how it is submitted, paused, resumed and cancelled. */
public abstract class AbstractHodorTask implements IHodorTask {
}
