package com.kwai.sdk.eve.internal.task

/** A task was moved to a lifecycle state that its current state does not lead to. */
class TaskLifecycleException(val from: EveTaskLifecycle?, val to: EveTaskLifecycle) :
    IllegalStateException("task lifecycle can't change from $from to $to")
