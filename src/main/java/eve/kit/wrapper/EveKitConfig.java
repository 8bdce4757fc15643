package eve.kit.wrapper;

import app.eve.EveGate;
import app.event3.ProtoEventMapper;
import com.kwai.plugin.dva.Dva;
import com.google.protobuf.GeneratedMessageLite;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The eve kit's settings and its pending work: how queued work runs (0 inline, 1 posted to the
 * main thread, 2 observed on the main scheduler and run inline there), how protobuf events become
 * engine events, and the delegate that holds work until the kit module has loaded.
 */
public final class EveKitConfig {
    public static final EveKitConfig instance = new EveKitConfig();

    /** Protobuf events reach the engine as the maps of the default event mapper. */
    public static Function1<GeneratedMessageLite<?, ?>, Map<String, Object>> converter = ProtoEventMapper.DEFAULT::toMap;

    public volatile int runMode;
    private PendingInstanceDelegate pending;

    private EveKitConfig() {
    }

    public int getRunMode() {
        return runMode;
    }

    /** The delegate, made on first use; with eve enabled, that also starts the eve_kit module load. */
    public synchronized PendingInstanceDelegate getPending() {
        if (pending == null) {
            pending = new PendingInstanceDelegate();
            if (EveGate.isEveEnabled()) {
                Dva.instance().getPluginInstallManager().startInstall("eve_kit").addListener(new EveKitLoadCallback());
            }
        }
        return pending;
    }

    /** The kit module has loaded: work held until now runs. */
    public void onModuleLoaded() {
        PendingInstanceDelegate delegate = getPending();
        delegate.recordInitStart();
        delegate.pendingSubject.onNext(Unit.INSTANCE);
    }
}
