package com.google.firebase.database;

import java.util.Collections;

/**
 * Stand-in for the Firebase transaction's data: the value a transaction reads and may replace,
 * whole or one child at a time.
 */
public class MutableData {

    Object value;

    MutableData(Object value) {
        this.value = value;
    }

    public <T> T getValue(Class<T> valueType) {
        return FirebaseDatabase.fromTree(value, valueType);
    }

    public void setValue(Object value) {
        this.value = FirebaseDatabase.toTree(value);
    }

    /** The named child, whose setValue writes into this data. */
    public MutableData child(final String name) {
        return new MutableData(FirebaseDatabase.child(value, name)) {
            @Override public void setValue(Object childValue) {
                MutableData.this.value = FirebaseDatabase.with(MutableData.this.value, Collections.singletonList(name), 0, FirebaseDatabase.toTree(childValue));
            }
        };
    }
}
