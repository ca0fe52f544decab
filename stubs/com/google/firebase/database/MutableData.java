package com.google.firebase.database;

/**
 * Stand-in for the Firebase transaction's data: the value a transaction reads and may replace.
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
}
