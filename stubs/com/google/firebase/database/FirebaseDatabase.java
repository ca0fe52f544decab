package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Stand-in for the Firebase Realtime Database (the SDK is not served here): one in-memory tree for
 * the app. Values are maps, strings, longs, doubles and booleans. An object is written as its
 * public getters and fields and read back through its setters, or its fields, of those same
 * properties; @PropertyName renames one. Writes apply at once; listeners hear of them later, on
 * the main thread.
 */
public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    private static final Gson GSON = new Gson();

    private final FirebaseApp app;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Query.Registration<?>> registrations = new ArrayList<>();
    /** Copied on every write, so a value once read never changes under its reader. */
    private Map<String, Object> root = new TreeMap<>();
    private boolean dispatchPosted;
    private long lastPushTime;

    private FirebaseDatabase(FirebaseApp app) {
        this.app = app;
    }

    public static synchronized FirebaseDatabase getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseDatabase(app);
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, Collections.<String>emptyList());
    }

    /** A key that sorts after every key made before it. */
    String nextPushKey() {
        lastPushTime = Math.max(System.currentTimeMillis(), lastPushTime + 1);
        return "-" + lastPushTime;
    }

    Object get(List<String> path) {
        Object node = root;
        for (String name : path) node = child(node, name);
        return node;
    }

    /** The named child of a tree value; null for a leaf or a missing child. */
    static Object child(Object node, String name) {
        return node instanceof Map ? ((Map<?, ?>) node).get(name) : null;
    }

    @SuppressWarnings("unchecked")
    void set(List<String> path, Object value) {
        Object newRoot = with(root, path, 0, value);
        root = newRoot instanceof Map ? (Map<String, Object>) newRoot : new TreeMap<String, Object>();
        scheduleDispatch();
    }

    /** A copy of node with value at path; empty maps are dropped, as the real database does. */
    static Object with(Object node, List<String> path, int depth, Object value) {
        if (depth == path.size()) return value;
        Map<String, Object> copy = new TreeMap<>();
        if (node instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
                copy.put((String) entry.getKey(), entry.getValue());
            }
        }
        String name = path.get(depth);
        Object child = with(copy.get(name), path, depth + 1, value);
        if (child == null) copy.remove(name); else copy.put(name, child);
        return copy.isEmpty() ? null : copy;
    }

    void register(Query.Registration<?> registration) {
        registrations.add(registration);
        scheduleDispatch();
    }

    void unregister(Query.Registration<?> registration) {
        registrations.remove(registration);
    }

    /** Stops every registration of this listener; one not yet told of a change hears nothing. */
    void unregister(Object listener) {
        for (Query.Registration<?> registration : new ArrayList<>(registrations)) {
            if (registration.listener == listener) registrations.remove(registration);
        }
    }

    void post(Runnable runnable) {
        handler.post(runnable);
    }

    private void scheduleDispatch() {
        if (dispatchPosted) return;
        dispatchPosted = true;
        handler.post(new Runnable() {
            @Override public void run() {
                dispatchPosted = false;
                for (Query.Registration<?> registration : new ArrayList<>(registrations)) {
                    if (registrations.contains(registration)) registration.dispatch();
                }
            }
        });
    }

    /** Turns a model object, map or plain value into the tree's form. */
    static Object toTree(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Double || value instanceof Float) return ((Number) value).doubleValue();
        if (value instanceof Number) return ((Number) value).longValue();
        if (value instanceof Map) {
            Map<String, Object> map = new TreeMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                Object child = toTree(entry.getValue());
                if (child != null) map.put(String.valueOf(entry.getKey()), child);
            }
            return map.isEmpty() ? null : map;
        }
        return toTree(properties(value));
    }

    /** Reads a tree value into the given class; null when nothing is stored. */
    static <T> T fromTree(Object value, Class<T> valueType) {
        if (value == null) return null;
        if (!(value instanceof Map) || valueType.isAssignableFrom(Map.class)) return convert(value, valueType);
        try {
            Constructor<T> constructor = valueType.getDeclaredConstructor();
            constructor.setAccessible(true);
            T object = constructor.newInstance();
            Set<String> names = properties(valueType).keySet();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                if (names.contains(entry.getKey())) set(object, (String) entry.getKey(), entry.getValue());
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Can't read " + valueType.getName(), e);
        }
    }

    /** An object's values of its properties (see properties(Class)). */
    private static Map<String, Object> properties(Object object) {
        Map<String, Object> values = new TreeMap<>();
        try {
            for (Map.Entry<String, Member> property : properties(object.getClass()).entrySet()) {
                Member member = property.getValue();
                values.put(property.getKey(), member instanceof Method
                        ? ((Method) member).invoke(object) : ((Field) member).get(object));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Can't write " + object.getClass().getName(), e);
        }
        return values;
    }

    /** A class's public getters and fields by name: the properties that it reads and writes. */
    private static Map<String, Member> properties(Class<?> type) {
        Map<String, Member> properties = new HashMap<>();
        for (Method method : type.getMethods()) {
            String name = getterName(method);
            if (name != null) properties.put(name, method);
        }
        for (Field field : type.getFields()) {
            if (!Modifier.isStatic(field.getModifiers())) properties.put(name(field), field);
        }
        return properties;
    }

    /** Sets a property through its setter, else through its field, public or not. */
    private static void set(Object object, String name, Object value) throws ReflectiveOperationException {
        for (Class<?> type = object.getClass(); type != Object.class; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                if (method.getName().startsWith("set") && method.getParameterTypes().length == 1
                        && !Modifier.isStatic(method.getModifiers()) && name.equals(name(method, 3))) {
                    method.setAccessible(true);
                    method.invoke(object, (Object) convert(value, method.getGenericParameterTypes()[0]));
                    return;
                }
            }
        }
        for (Class<?> type = object.getClass(); type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && name.equals(name(field))) {
                    field.setAccessible(true);
                    field.set(object, convert(value, field.getGenericType()));
                    return;
                }
            }
        }
    }

    /** getX() or, returning boolean, isX(): the property x; null for any other method. */
    private static String getterName(Method method) {
        if (Modifier.isStatic(method.getModifiers()) || method.getParameterTypes().length > 0
                || method.getDeclaringClass() == Object.class) return null;
        String name = method.getName();
        if (name.startsWith("get") && name.length() > 3) return name(method, 3);
        boolean bool = method.getReturnType() == boolean.class || method.getReturnType() == Boolean.class;
        if (bool && name.startsWith("is") && name.length() > 2) return name(method, 2);
        return null;
    }

    private static String name(Method method, int prefix) {
        PropertyName name = method.getAnnotation(PropertyName.class);
        if (name != null) return name.value();
        String rest = method.getName().substring(prefix);
        return Character.toLowerCase(rest.charAt(0)) + rest.substring(1);
    }

    private static String name(Field field) {
        PropertyName name = field.getAnnotation(PropertyName.class);
        return name != null ? name.value() : field.getName();
    }

    private static <T> T convert(Object value, Type type) {
        return GSON.fromJson(GSON.toJsonTree(value), type);
    }
}
