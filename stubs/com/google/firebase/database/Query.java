package com.google.firebase.database;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Firebase query: the children of one path, by key or by a child's value (ties by
 * key), optionally only the last n.
 */
public class Query {

    final FirebaseDatabase db;
    final List<String> path;
    private final String orderByChild;
    private final int limitToLast;

    Query(FirebaseDatabase db, List<String> path, String orderByChild, int limitToLast) {
        this.db = db;
        this.path = path;
        this.orderByChild = orderByChild;
        this.limitToLast = limitToLast;
    }

    public Query orderByChild(String child) {
        // A second call replaces the ordering here, where Firebase throws when a query is ordered
        // twice.
        return new Query(db, path, child, limitToLast);
    }

    public Query limitToLast(int limit) {
        // A second call replaces the limit here, where Firebase throws; a limit of zero or less
        // means no limit here (see children), while Firebase rejects a limit that is not positive.
        return new Query(db, path, orderByChild, limit);
    }

    public DatabaseReference getRef() {
        return new DatabaseReference(db, path);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        db.register(new ValueRegistration(listener, true));
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        db.register(new ValueRegistration(listener, false));
        return listener;
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        db.register(new ChildRegistration(listener));
        return listener;
    }

    public void removeEventListener(ChildEventListener listener) {
        db.unregister(listener);
    }

    public void removeEventListener(ValueEventListener listener) {
        db.unregister(listener);
    }

    /** The children in this query's order and window. */
    Map<String, Object> children() {
        Object value = db.get(path);
        if (!(value instanceof Map)) return Collections.emptyMap();
        List<Map.Entry<String, Object>> children = new ArrayList<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
            children.add(new AbstractMap.SimpleImmutableEntry<>((String) entry.getKey(), entry.getValue()));
        }
        // Without orderByChild the children keep the stored map's order, where Firebase orders
        // them by key.
        if (orderByChild != null) {
            Collections.sort(children, new Comparator<Map.Entry<String, Object>>() {
                @Override public int compare(Map.Entry<String, Object> a, Map.Entry<String, Object> b) {
                    int order = compareValues(childValue(a.getValue()), childValue(b.getValue()));
                    // Ties compare keys as plain strings; Firebase puts keys that parse as 32-bit
                    // integers first, in numeric order.
                    return order != 0 ? order : a.getKey().compareTo(b.getKey());
                }
            });
        }
        if (limitToLast > 0 && children.size() > limitToLast) {
            children = children.subList(children.size() - limitToLast, children.size());
        }
        Map<String, Object> window = new LinkedHashMap<>();
        for (Map.Entry<String, Object> child : children) window.put(child.getKey(), child.getValue());
        return window;
    }

    private Object childValue(Object value) {
        return FirebaseDatabase.child(value, orderByChild);
    }

    /** Nulls first, then false, true, numbers, strings, and objects last. */
    private static int compareValues(Object a, Object b) {
        int rank = Integer.compare(rank(a), rank(b));
        if (rank != 0) return rank;
        if (a instanceof Boolean) return ((Boolean) a).compareTo((Boolean) b);
        if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof String) return ((String) a).compareTo((String) b);
        return 0;
    }

    private static int rank(Object value) {
        if (value == null) return 0;
        if (value instanceof Boolean) return 1;
        if (value instanceof Number) return 2;
        if (value instanceof String) return 3;
        return 4;
    }

    String key() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /** A listener on this query; dispatch tells it what changed since it last heard. */
    abstract class Registration<L> {
        final L listener;

        Registration(L listener) {
            this.listener = listener;
        }

        abstract void dispatch();
    }

    private class ValueRegistration extends Registration<ValueEventListener> {
        private final boolean once;
        private boolean delivered;
        private Object last;

        ValueRegistration(ValueEventListener listener, boolean once) {
            super(listener);
            this.once = once;
        }

        @Override void dispatch() {
            Object value = db.get(path);
            if (orderByChild != null || limitToLast > 0) {
                Map<String, Object> window = children();
                value = window.isEmpty() ? null : window;
            }
            if (once) db.unregister(this);
            if (delivered && (value == null ? last == null : value.equals(last))) return;
            delivered = true;
            last = value;
            listener.onDataChange(new DataSnapshot(key(), value));
        }
    }

    private class ChildRegistration extends Registration<ChildEventListener> {
        private Map<String, Object> last = new LinkedHashMap<>();

        ChildRegistration(ChildEventListener listener) {
            super(listener);
        }

        @Override void dispatch() {
            Map<String, Object> now = children();
            Map<String, Object> before = last;
            last = now;
            for (Map.Entry<String, Object> child : before.entrySet()) {
                if (!now.containsKey(child.getKey())) {
                    listener.onChildRemoved(new DataSnapshot(child.getKey(), child.getValue()));
                }
            }
            String previous = null;
            // A child whose position changes is never reported as moved, where Firebase calls
            // onChildMoved.
            for (Map.Entry<String, Object> child : now.entrySet()) {
                DataSnapshot snapshot = new DataSnapshot(child.getKey(), child.getValue());
                if (!before.containsKey(child.getKey())) {
                    listener.onChildAdded(snapshot, previous);
                } else if (!child.getValue().equals(before.get(child.getKey()))) {
                    listener.onChildChanged(snapshot, previous);
                }
                previous = child.getKey();
            }
        }
    }
}
