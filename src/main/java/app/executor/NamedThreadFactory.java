/*
 * Creates non-daemon threads at normal Java priority, named "<nameFormat>-<pool>-<thread>". Each
 * thread's task is wrapped in a PriorityRunnable, which sets Android's background priority once
 * the thread starts. The static poolCounter numbers the factories, and threadCounter numbers the
 * threads within one factory.
 */
package app.executor;

import android.os.Process;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {
   public static final AtomicInteger poolCounter = new AtomicInteger(1);
   public ThreadGroup group;
   public AtomicInteger threadCounter;
   public String namePrefix;

   /**
    * Process.setThreadPriority acts on the calling thread, so the priority has to be set here,
    * inside the new thread.
    */
   public class PriorityRunnable implements Runnable {
      public final int priority;
      public final Runnable target;
      public PriorityRunnable(Runnable target, int priority) {
         this.target = target;
         this.priority = priority;
      }

      @Override
      public void run() {
         if (PatchProxy.applyVoid(this, PriorityRunnable.class, "1")) {
            return;
         }
         Process.setThreadPriority(priority);
         target.run();
      }
   }
   public NamedThreadFactory(String nameFormat) {
      if (PatchProxy.applyVoidOneRefs(nameFormat, this, NamedThreadFactory.class, "1")) {
         return;
      }
      this.threadCounter = new AtomicInteger(1);
      SecurityManager securityManager = System.getSecurityManager();
      // New threads join the security manager's group when one is installed, and otherwise the
      // creating thread's group.
      this.group = (securityManager != null) ? securityManager.getThreadGroup() : Thread.currentThread().getThreadGroup();
      // Example: the second factory built with "io" gets the prefix "io-2-", so its threads are
      // named io-2-1, io-2-2, and so on.
      this.namePrefix = nameFormat + "-" + poolCounter.getAndIncrement() + "-";
   }

   @Override
   public Thread newThread(Runnable runnable) {
      Object obj = PatchProxy.applyOneRefs(runnable, this, NamedThreadFactory.class, "2");
      if(obj != PatchProxyResult.class) {
         return (Thread) obj;
      }
      Runnable mRunnable = runnable;
      // A null task is replaced by a no-op, so a thread can still be built.
      if (runnable == null) {
         mRunnable = new Runnable() {
            @Override
            public void run() {
            }
         };
      }
      mRunnable = new PriorityRunnable(mRunnable, Process.THREAD_PRIORITY_BACKGROUND);
      Thread thread = new Thread(group, mRunnable, this.namePrefix + this.threadCounter.getAndIncrement(), 0L);

      // Daemon status and Java priority are inherited from the creating thread, so both are reset
      // here.
      if (thread.isDaemon()) {
         thread.setDaemon(false);
      }
      if (thread.getPriority() != Thread.NORM_PRIORITY) {
         thread.setPriority(Thread.NORM_PRIORITY);
      }
      return thread;
   }
}
