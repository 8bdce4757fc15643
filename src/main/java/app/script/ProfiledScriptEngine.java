/*
 * Wraps another ScriptEngine, forwards each call to it, and times selected calls with
 * System.nanoTime into the ScriptProfile taken from a ViewProfiler. loadScript and start each fill
 * one fixed record, so a repeated call overwrites the earlier timing. evalExpression, callFunction
 * and registerFunction append a new record per call. getResult, destroy, getState, stop, name and
 * run pass straight through untimed. Each method first asks PatchProxy and skips its own body,
 * timing included, when that call reports it handled the method.
 */
package app.script;

import com.kwai.nsr.script.ScriptEngineState;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.template.timing.ViewProfiler;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class ProfiledScriptEngine implements ScriptEngine {
    public final ScriptEngine engine;
    /**
     * Profile fetched once at construction; all records go to this object.
     */
    public final ScriptProfile profiler;

    @Override
    @Nullable
    public Object getResult() {
        Object apply = PatchProxy.apply(this, ProfiledScriptEngine.class, "8");
        if (apply != PatchProxyResult.class) {
            return apply;
        }
        return this.engine.getResult();
    }

    @Override
    public void destroy() {
        if (!PatchProxy.applyVoid(this, ProfiledScriptEngine.class, "9")) {
            this.engine.destroy();
        }
    }

    @Override
    @NotNull
    public ScriptEngineState getState() {
        Object apply = PatchProxy.apply(this, ProfiledScriptEngine.class, "10");
        if (apply != PatchProxyResult.class) {
            return (ScriptEngineState) apply;
        }
        return this.engine.getState();
    }

    @Override
    public void stop() {
        if (!PatchProxy.applyVoid(this, ProfiledScriptEngine.class, "11")) {
            this.engine.stop();
        }
    }

    @Override
    @NotNull
    public String name() {
        Object apply = PatchProxy.apply(this, ProfiledScriptEngine.class, "1");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        return this.engine.name();
    }

    @Override
    public void start() {
        if (!PatchProxy.applyVoid(this, ProfiledScriptEngine.class, "4")) {
            this.profiler.getStartTiming().setStart(System.nanoTime());
            this.engine.start();
            Unit unit = Unit.INSTANCE;
            // The end time is set only after engine.start returns, so if it throws, the record
            // keeps the new start and its previous end; loadScript below behaves the same way.
            this.profiler.getStartTiming().setEnd(System.nanoTime());
        }
    }

    @Override
    public void loadScript(@NotNull String source) {
        if (!PatchProxy.applyVoidOneRefs(source, this, ProfiledScriptEngine.class, "3")) {
            Intrinsics.checkNotNullParameter(source, "source");
            this.profiler.getLoadTiming().setStart(System.nanoTime());
            this.engine.loadScript(source);
            Unit unit = Unit.INSTANCE;
            this.profiler.getLoadTiming().setEnd(System.nanoTime());
        }
    }

    @Override
    public void run(@NotNull Object ast) {
        if (!PatchProxy.applyVoidOneRefs(ast, this, ProfiledScriptEngine.class, "7")) {
            Intrinsics.checkNotNullParameter(ast, "ast");
            this.engine.run(ast);
        }
    }

    public ProfiledScriptEngine(@NotNull ScriptEngine scriptEngine, @NotNull ViewProfiler viewProfiler) {
        Intrinsics.checkNotNullParameter(scriptEngine, "mScriptEngine");
        Intrinsics.checkNotNullParameter(viewProfiler, "nsrViewProfiler");
        this.engine = scriptEngine;
        this.profiler = viewProfiler.getScriptProfile();
    }

    @Override
    @Nullable
    public Object evalExpression(@Nullable Object scope, @NotNull String expression) {
        Object applyTwoRefs = PatchProxy.applyTwoRefs(scope, expression, this, ProfiledScriptEngine.class, "6");
        if (applyTwoRefs != PatchProxyResult.class) {
            return applyTwoRefs;
        }
        Intrinsics.checkNotNullParameter(expression, "expression");
        // A new record is made per evaluation, and its name stays the default empty string, so
        // evaluation records are told apart only by order and timing.
        ScriptProfile.ProfileRecord profileRecord = new ScriptProfile.ProfileRecord();
        profileRecord.setStart(System.nanoTime());
        Object evalExpression = this.engine.evalExpression(scope, expression);
        profileRecord.setEnd(System.nanoTime());
        // The record is added only after the engine returns, so an evaluation that throws leaves
        // no record; the same holds for callFunction and registerFunction.
        this.profiler.getEvalRecords().add(profileRecord);
        return evalExpression;
    }

    @Override
    @Nullable
    public Object callFunction(@NotNull String functionName, @Nullable Object[] args) {
        Object applyTwoRefs = PatchProxy.applyTwoRefs(functionName, args, this, ProfiledScriptEngine.class, "5");
        if (applyTwoRefs != PatchProxyResult.class) {
            return applyTwoRefs;
        }
        // The name check runs after PatchProxy has seen the arguments, so a handled call with a
        // null name never reaches it.
        Intrinsics.checkNotNullParameter(functionName, "name");
        ScriptProfile.ProfileRecord profileRecord = new ScriptProfile.ProfileRecord();
        // Records carry the function name, so repeated calls to one function appear as separate
        // entries in call order.
        profileRecord.setName(functionName);
        profileRecord.setStart(System.nanoTime());
        Object callFunction = this.engine.callFunction(functionName, args);
        profileRecord.setEnd(System.nanoTime());
        this.profiler.getCallRecords().add(profileRecord);
        return callFunction;
    }

    @Override
    public void registerFunction(@Nullable String namespace, @NotNull String key, @NotNull ScriptFunction scriptFunction) {
        if (!PatchProxy.applyVoidThreeRefs(namespace, key, scriptFunction, this, ProfiledScriptEngine.class, "2")) {
            Intrinsics.checkNotNullParameter(key, "key");
            Intrinsics.checkNotNullParameter(scriptFunction, "function");
            ScriptProfile.ProfileRecord profileRecord = new ScriptProfile.ProfileRecord();
            // A null namespace concatenates as "null": namespace "ui" with key "tap" gives
            // "ui#tap", while null with "tap" gives "null#tap".
            profileRecord.setName(namespace + '#' + key);
            profileRecord.setStart(System.nanoTime());
            this.engine.registerFunction(namespace, key, scriptFunction);
            Unit unit = Unit.INSTANCE;
            profileRecord.setEnd(System.nanoTime());
            this.profiler.getRegisterRecords().add(profileRecord);
        }
    }
}
