/*
 * Handles custom remote models through four task-returning operations. a returns a task built from
 * an MlKitException stating that listing downloaded models is unsupported. b submits
 * IsDownloadedCallable through oi.f_2.a().b and attaches IsDownloadedListener, which logs the
 * Boolean result. c stores download conditions on the model's e_2 instance and chains
 * DownloadContinuation. d runs DeleteModelRunnable with a jg.h_2 source and returns that source's
 * task with DeleteModelListener attached. c relies on getModelManager, which keeps one e_2
 * instance per model in e_2's static map n under a class lock.
 */
package remotemodel;

import bg.g8_2;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.mlkit_common.h5_2;
import com.google.mlkit.common.MlKitException;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class CustomRemoteModelManager implements pi.b_2 {
    public final oi.h_2 context;
    public final h5_2 logger;

    public CustomRemoteModelManager(oi.h_2 context) {
        h5_2 logger = g8_2.b("common");
        this.context = context;
        this.logger = logger;
    }

    @Override
    public final com.google.android.gms.tasks.c_2<Set<ni.a_2>> a() {
        return com.google.android.gms.tasks.d_2.c(new MlKitException("Custom Remote model does not support listing downloaded models", 12));
    }

    @Override
    public final com.google.android.gms.tasks.c_2 b(ni.d_2 model) {
        ni.a_2 customModel = (ni.a_2) model;
        com.google.android.gms.tasks.c_2 task = oi.f_2.a().b(new IsDownloadedCallable(this, customModel));
        task.c(new IsDownloadedListener(this));
        return task;
    }

    @Override
    public final com.google.android.gms.tasks.c_2 c(ni.d_2 model, ni.b_2 conditions) {
        com.google.mlkit.common.sdkinternal.model.e_2 modelManager = this.getModelManager((ni.a_2) model);
        Objects.requireNonNull(modelManager);
        Preconditions.checkNotNull(conditions, "DownloadConditions can not be null");
        // Conditions go on the shared cached instance, so a later c call for an equal model
        // overwrites them; DownloadContinuation receives that same instance.
        modelManager.l = conditions;
        return com.google.android.gms.tasks.d_2.d(null).q(oi.f_2.c(), new DownloadContinuation(modelManager));
    }

    @Override
    public final com.google.android.gms.tasks.c_2 d(ni.d_2 model) {
        ni.a_2 customModel = (ni.a_2) model;
        jg.h_2 taskSource = new jg.h_2<>();
        oi.f_2.c().execute(new DeleteModelRunnable(this, customModel, taskSource));
        com.google.android.gms.tasks.c_2 task = taskSource.a();
        task.c(new DeleteModelListener(this));
        return task;
    }

    public final com.google.mlkit.common.sdkinternal.model.e_2 getModelManager(ni.a_2 model) {
        // These arguments are built on every call but only reach a new e_2 the first time a model
        // is seen; for a cached model they are discarded.
        com.google.mlkit.common.sdkinternal.model.f_2 fileManager = new com.google.mlkit.common.sdkinternal.model.f_2(this.context, model,
                null, new com.google.mlkit.common.sdkinternal.model.b_2(this.context), new CustomModelValidator(this.context, model.e()));
        oi.h_2 context = this.context;
        com.google.mlkit.common.sdkinternal.model.b_2 fileHelper = new com.google.mlkit.common.sdkinternal.model.b_2(context);
        com.google.mlkit.common.sdkinternal.model.c_2 component = context.a(com.google.mlkit.common.sdkinternal.model.c_2.class);
        lf.e_2 gmsLogger = com.google.mlkit.common.sdkinternal.model.e_2.m;
        com.google.mlkit.common.sdkinternal.model.e_2 modelManager;
        // One model manager instance is cached per remote model.
        synchronized (com.google.mlkit.common.sdkinternal.model.e_2.class) {
            Map instances = com.google.mlkit.common.sdkinternal.model.e_2.n;
            // Lookup uses Map key equality, so equal models share one instance.
            if (!instances.containsKey(model)) {
                instances.put(model, new com.google.mlkit.common.sdkinternal.model.e_2(context, model, fileHelper, fileManager, component, g8_2.b("common")));
            }
            modelManager = (com.google.mlkit.common.sdkinternal.model.e_2) instances.get(model);
        }
        return modelManager;
    }
}
