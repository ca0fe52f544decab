package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Firebase snapshot: a key and the value stored under it when it was read.
 */
public class DataSnapshot {

    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public boolean exists() {
        return value != null;
    }

    public <T> T getValue(Class<T> valueType) {
        return FirebaseDatabase.fromTree(value, valueType);
    }

    public long getChildrenCount() {
        return value instanceof Map ? ((Map<?, ?>) value).size() : 0;
    }

    public boolean hasChild(String name) {
        return child(name).exists();
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                children.add(new DataSnapshot((String) entry.getKey(), entry.getValue()));
            }
        }
        return children;
    }

    /**
     * Firebase's child accepts a slash-separated relative path; here name is looked up as one key,
     * so "a/b" gives a missing child.
     */
    public DataSnapshot child(String name) {
        return new DataSnapshot(name, FirebaseDatabase.child(value, name));
    }
}
