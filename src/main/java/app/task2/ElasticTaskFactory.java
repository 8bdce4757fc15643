/*
 * A process-wide singleton that creates ElasticTasks, giving each one the next value of a shared
 * counter, so the first task gets 1.
 */
package app.task2;

import android.text.TextUtils;

import com.smile.gifmaker.thread.task.ElasticTask;

import java.util.concurrent.atomic.AtomicLong;

public class ElasticTaskFactory {
  public static volatile ElasticTaskFactory instance;
  public AtomicLong taskSequence = new AtomicLong(0);
  public static ElasticTaskFactory getInstance(){
    // Double-checked locking; because instance is volatile, other threads see a fully built
    // factory.
    if (instance == null){
      synchronized (ElasticTaskFactory.class){
        if (instance == null){
          instance = new ElasticTaskFactory();
        }
      }
    }
    return instance;
  }

  public ElasticTask newTask(@androidx.annotation.NonNull Runnable runnable, @androidx.annotation.NonNull String name, int param){
    // A null runnable, or a null or empty name, throws IllegalArgumentException.
    if (runnable == null||TextUtils.isEmpty(name))
      throw new IllegalArgumentException("illegal params");
    return new ElasticTask(runnable,name,taskSequence.incrementAndGet(),param);
  }

}
