// Stand-in for React Native's ViewManagerPropertyUpdater (react-android is not served): hands each
// JS prop to the manager's generated "$$PropsSetter" class, or else to its @ReactProp method.
package com.facebook.react.uimanager;

import android.view.View;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ViewManagerPropertyUpdater {

    /** Sets the props of one manager class's views. */
    public interface ViewManagerSetter<T extends ViewManager, V extends View> {
        void getProperties(Map<String, String> props);

        void setProperty(T manager, V view, String name, Object value);
    }

    private static final Map<Class<?>, ViewManagerSetter> SETTERS = new ConcurrentHashMap<>();

    private ViewManagerPropertyUpdater() {
    }

    @SuppressWarnings("unchecked")
    public static void updateProps(ViewManager manager, View view, ReadableMap props) {
        ViewManagerSetter setter = findSetter(manager.getClass());
        for (java.util.Iterator<Map.Entry<String, Object>> it = props.getEntryIterator(); it.hasNext(); ) {
            Map.Entry<String, Object> prop = it.next();
            Object value = prop.getValue();
            // JS has one number type: every number arrives as a double.
            if (value instanceof Number) {
                value = ((Number) value).doubleValue();
            }
            setter.setProperty(manager, view, prop.getKey(), value);
        }
    }

    private static ViewManagerSetter findSetter(Class<?> managerClass) {
        ViewManagerSetter setter = SETTERS.get(managerClass);
        if (setter == null) {
            try {
                setter = (ViewManagerSetter) Class.forName(managerClass.getName() + "$$PropsSetter")
                        .getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                setter = new AnnotatedSetter(managerClass);
            }
            SETTERS.put(managerClass, setter);
        }
        return setter;
    }

    /** Calls the manager's @ReactProp(name) method; a null value becomes the prop's default. */
    private static final class AnnotatedSetter implements ViewManagerSetter<ViewManager, View> {
        private final Map<String, Method> methods = new HashMap<>();

        AnnotatedSetter(Class<?> managerClass) {
            for (Method method : managerClass.getMethods()) {
                ReactProp prop = method.getAnnotation(ReactProp.class);
                // Only two-parameter (view, value) setters are registered, so @ReactPropGroup
                // setters, which also take an index and which React Native's reflective fallback
                // does call, are never called here.
                if (prop != null && method.getParameterTypes().length == 2) {
                    methods.put(prop.name(), method);
                }
            }
        }

        @Override
        public void getProperties(Map<String, String> props) {
            for (String name : methods.keySet()) {
                // Reports Java type names such as "float" or "boolean", where React Native reports
                // JS prop types such as "number".
                props.put(name, methods.get(name).getParameterTypes()[1].getSimpleName());
            }
        }

        @Override
        public void setProperty(ViewManager manager, View view, String name, Object value) {
            Method method = methods.get(name);
            if (method == null) {
                return;
            }
            ReactProp prop = method.getAnnotation(ReactProp.class);
            Class<?> type = method.getParameterTypes()[1];
            Object arg = value;
            if (type == boolean.class) {
                arg = value == null ? prop.defaultBoolean() : value;
            } else if (type == float.class) {
                arg = value == null ? prop.defaultFloat() : ((Number) value).floatValue();
            } else if (type == int.class) {
                // A null int becomes 0, and a null double becomes 0.0 below, because this
                // ReactProp has no defaultInt or defaultDouble, unlike React Native's annotation,
                // which has both.
                arg = value == null ? 0 : ((Number) value).intValue();
            } else if (type == double.class) {
                arg = value == null ? 0.0 : value;
            }
            try {
                method.invoke(manager, view, arg);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Error while updating prop " + name, e);
            }
        }
    }
}
