/*
 * Checks Gson type adapters that pick a subclass from a field of the JSON. An Executable is chosen
 * by its code. A Filter is chosen by its type and then takes the executable fields. A FilterAction
 * is parsed from a string ACTION or ACTION:PIPELINE:name, with several names joined by &. Without
 * a PIPELINE part the action names DEFAULT_PIPELINE. An unknown code throws
 * IllegalArgumentException.
 */
package com.kuaishou.eve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.kuaishou.eve.packageinfo.model.TypeAdapterKt;

import filtermodel.Executable;
import filtermodel.ExecutableFilter;
import filtermodel.Filter;
import filtermodel.FilterAction;
import filtermodel.InferFilterAction;
import filtermodel.SaveAndInferFilterAction;
import filtermodel.SaveFilterAction;
import filtermodel.ScriptExecutable;

import java.util.Set;

import org.junit.Test;

public class PackageTypeAdapterTest {
    /**
     * Each adapter is registered on its base type, so fromJson with Executable, Filter or
     * FilterAction goes through it.
     */
    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(Executable.class, TypeAdapterKt.getExecutableTypeAdapter())
            .registerTypeAdapter(Filter.class, TypeAdapterKt.getFilterTypeAdapter())
            .registerTypeAdapter(FilterAction.class, TypeAdapterKt.getFilterActionTypeAdapter())
            .create();

    @Test
    public void executablesAreParsedByCode() {
        Executable lua = gson.fromJson("{\"code\":\"LUA\",\"script\":\"return 1\",\"filterAction\":\"SAVE\"}", Executable.class);
        assertTrue(lua instanceof ScriptExecutable);
        assertEquals("return 1", ((ScriptExecutable) lua).getScript());
        // A bare "SAVE" maps to the shared singleton, hence assertSame instead of assertEquals.
        assertSame(SaveFilterAction.INSTANCE, lua.getFilterAction());
        assertThrows(IllegalArgumentException.class, () -> gson.fromJson("{\"code\":\"XYZ\"}", Executable.class));
    }

    @Test
    public void scriptFilterTakesTheExecutableFields() {
        ExecutableFilter filter = (ExecutableFilter) gson.fromJson(
                "{\"type\":\"EXECUTABLE\",\"code\":\"SO\",\"guard\":\"g\",\"script\":\"s\",\"filterAction\":\"INFER:PIPELINE:a&PIPELINE:b\"}",
                Filter.class);
        assertEquals("g", filter.getGuard());
        // "INFER:PIPELINE:a&PIPELINE:b" splits on & into the pipeline set {a, b}. Set equality
        // ignores order.
        assertEquals(new InferFilterAction(Set.of("a", "b")), filter.getFilterAction());
    }

    @Test
    public void filterActionsNamePipelines() {
        // A bare "SAVE_AND_INFER" defaults to the single pipeline DEFAULT_PIPELINE.
        assertEquals(new SaveAndInferFilterAction(Set.of("DEFAULT_PIPELINE")), gson.fromJson("\"SAVE_AND_INFER\"", FilterAction.class));
        assertEquals(new SaveAndInferFilterAction(Set.of("x")), gson.fromJson("\"SAVE_AND_INFER:PIPELINE:x\"", FilterAction.class));
        assertEquals(new InferFilterAction(Set.of("DEFAULT_PIPELINE")), gson.fromJson("\"INFER\"", FilterAction.class));
    }
}
