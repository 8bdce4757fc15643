package com.smile.gifmaker.thread.task;

/**
 * One unit of work for the elastic executor: the runnable with its name, sequence number and
 * parameter. Running it runs the runnable.
 */
public class ElasticTask implements Runnable {
    public final Runnable runnable;
    public final String name;
    public final long sequence;
    public final int param;

    public ElasticTask(Runnable runnable, String name, long sequence, int param) {
        this.runnable = runnable;
        this.name = name;
        this.sequence = sequence;
        this.param = param;
    }

    @Override
    public void run() {
        runnable.run();
    }
}
