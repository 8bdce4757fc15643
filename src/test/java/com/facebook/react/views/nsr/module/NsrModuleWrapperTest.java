/*
 * Checks that wrapping a module exposes only its @ReactMethod-annotated methods by name. Calling
 * one of them needs exactly as many arguments as it declares. A Robolectric application backs the
 * context the module requires.
 */
package com.facebook.react.views.nsr.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NsrModuleWrapperTest {

    /**
     * Test module with one annotated method and one plain public method. The wrapper should count
     * only the annotated one.
     */
    public static class CounterModule extends ReactContextBaseJavaModule {
        CounterModule(ReactApplicationContext context) {
            super(context);
        }

        @Override
        public String getName() {
            return "Counter";
        }

        @ReactMethod
        public String add(Integer a, Integer b) {
            // With 2 and 3 this returns "sum 5", because the Integer arguments are unboxed before
            // they are added.
            return "sum " + (a + b);
        }

        public void notExposed() {
        }
    }

    @Test
    public void onlyReactMethodsAreCallableAndEachCallNeedsExactlyItsArguments() throws Exception {
        NsrModuleWrapper wrapper = new NsrModuleWrapper(new CounterModule(new ReactApplicationContext(RuntimeEnvironment.getApplication())));
        assertEquals("Counter", wrapper.getName());
        // Neither getName nor notExposed carries @ReactMethod, so add is the only entry expected
        // in the method table.
        assertEquals(1, wrapper.methods.size());
        assertEquals("sum 5", wrapper.invoke("add", new Object[]{2, 3}));
        try {
            // Three arguments for a two-parameter method must throw. fail() throws an
            // AssertionError, which is an Error, so the Exception catch below does not swallow it.
            wrapper.invoke("add", new Object[]{1, 2, 3});
            fail();
        } catch (Exception e) {
            assertEquals("NsrJavaMethodWrapper invoke add need 2 params but 3", e.getMessage());
        }
    }
}
