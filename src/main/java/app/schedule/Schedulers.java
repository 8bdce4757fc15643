/*
 * SchedulerProvider singleton that sends each call to an inner provider field, after first letting
 * a PatchProxy hook replace the result. The constructor's default provider returns the same
 * AndroidSchedulers main-thread scheduler for all four kinds. Until provider is replaced, IO,
 * computation and new-thread work therefore all run on the main thread.
 */
package app.schedule;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Scheduler;

public class Schedulers implements SchedulerProvider {

    /**
     * Public and mutable, so assigning another SchedulerProvider reroutes all four methods at
     * once. If it is null, every call that reaches it throws NullPointerException.
     */
    public SchedulerProvider provider;

    /**
     * The default provider returns this AndroidSchedulers.mainThread scheduler for every kind of
     * work.
     */
    public static final Scheduler main = AndroidSchedulers.mainThread();

    /**
     * Built during class initialisation, so the default provider is in place before any caller can
     * use the instance.
     */
    public static final Schedulers instance = new Schedulers();

    public Schedulers(){
        // When the hook handles construction, the body is skipped and provider stays null until it
        // is assigned.
        if (PatchProxy.applyVoid(this, Schedulers.class, "1")) {
            return;
        }
        // Each method reads main when it is called. For example, ioThread().scheduleDirect(r)
        // posts r to the main Looper rather than to a background thread.
        provider = new SchedulerProvider() {
            @Override
            public Scheduler mainThread(){
                return main;
            }

            @Override
            public Scheduler ioThread(){
                return main;
            }

            @Override
            public Scheduler computationThread(){
                return main;
            }

            @Override
            public Scheduler newThread(){
                return main;
            }
        };
    }

    @Override
    public Scheduler mainThread(){
        // A non-sentinel hook result wins, and otherwise the provider decides. The other three
        // accessors follow the same two steps.
        Object result = PatchProxy.apply(this, Schedulers.class, "2");
        if (result != PatchProxyResult.class) {
            return (Scheduler) result;
        }
        return provider.mainThread();
    }

    @Override
    public Scheduler computationThread(){
        Object result = PatchProxy.apply(this, Schedulers.class, "3");
        if (result != PatchProxyResult.class) {
            return (Scheduler) result;
        }
        return provider.computationThread();
    }

    @Override
    public Scheduler newThread(){
        Object result = PatchProxy.apply(this, Schedulers.class, "4");
        if (result != PatchProxyResult.class) {
            return (Scheduler) result;
        }
        return provider.newThread();
    }

    @Override
    public Scheduler ioThread(){
        Object result = PatchProxy.apply(this, Schedulers.class, "5");
        if (result != PatchProxyResult.class) {
            return (Scheduler) result;
        }
        return provider.ioThread();
    }

}
