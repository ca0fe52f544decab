package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseApp;
import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the Firebase Realtime Database (the SDK is not served here): one in-memory tree for
 * the app. Values are maps, strings, longs, doubles and booleans; objects turn into them and back
 * by their field names (or @PropertyName) through Gson. Writes apply at once; listeners hear of
 * them later, on the main thread.
 */
public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    private static final Gson GSON = new GsonBuilder()
            .setFieldNamingStrategy(new FieldNamingStrategy() {
                @Override public String translateName(Field field) {
                    PropertyName name = field.getAnnotation(PropertyName.class);
                    return name != null ? name.value() : field.getName();
                }
            })
            .create();

    private final FirebaseApp app;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Query.Registration> registrations = new ArrayList<>();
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
        for (String name : path) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(name);
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    void set(List<String> path, Object value) {
        Object newRoot = with(root, path, 0, value);
        root = newRoot instanceof Map ? (Map<String, Object>) newRoot : new TreeMap<String, Object>();
        scheduleDispatch();
    }

    /** A copy of node with value at path; empty maps are dropped, as the real database does. */
    private static Object with(Object node, List<String> path, int depth, Object value) {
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

    void register(Query.Registration registration) {
        registrations.add(registration);
        scheduleDispatch();
    }

    void unregister(Query.Registration registration) {
        registrations.remove(registration);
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
                for (Query.Registration registration : new ArrayList<>(registrations)) {
                    registration.dispatch();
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
        return toTree(fromJson(GSON.toJsonTree(value)));
    }

    private static Object fromJson(JsonElement json) {
        if (json.isJsonObject()) {
            Map<String, Object> map = new TreeMap<>();
            for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
                map.put(entry.getKey(), fromJson(entry.getValue()));
            }
            return map;
        }
        if (!json.isJsonPrimitive()) return null;
        JsonPrimitive primitive = json.getAsJsonPrimitive();
        if (primitive.isBoolean()) return primitive.getAsBoolean();
        if (primitive.isString()) return primitive.getAsString();
        String number = primitive.getAsString();
        return number.matches("-?\\d+") ? (Object) Long.parseLong(number) : (Object) Double.parseDouble(number);
    }

    /** Reads a tree value into the given class; null when nothing is stored. */
    static <T> T fromTree(Object value, Class<T> valueType) {
        return value == null ? null : GSON.fromJson(GSON.toJsonTree(value), valueType);
    }
}
