package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Firebase database reference: one path in the in-memory tree of
 * {@link FirebaseDatabase}.
 */
public class DatabaseReference extends Query {

    DatabaseReference(FirebaseDatabase db, List<String> path) {
        super(db, path, null, 0);
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(db, append(pathString));
    }

    /** A child under a new key that sorts after every key pushed before it. */
    public DatabaseReference push() {
        return child(db.nextPushKey());
    }

    public String getKey() {
        return key();
    }

    /** Each key (a child name or a path) gets its value in place; a null value removes it. */
    public void updateChildren(Map<String, Object> update) {
        for (Map.Entry<String, Object> entry : update.entrySet()) {
            db.set(append(entry.getKey()), FirebaseDatabase.toTree(entry.getValue()));
        }
    }

    /**
     * Runs the handler on the value stored now, later on the main thread; a successful result is
     * written before onComplete.
     */
    public void runTransaction(final Transaction.Handler handler) {
        db.post(new Runnable() {
            @Override public void run() {
                MutableData data = new MutableData(db.get(path));
                boolean committed = handler.doTransaction(data).isSuccess();
                if (committed) db.set(path, data.value);
                handler.onComplete(null, committed, new DataSnapshot(getKey(), db.get(path)));
            }
        });
    }

    private List<String> append(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        for (String name : pathString.split("/")) {
            if (!name.isEmpty()) childPath.add(name);
        }
        return childPath;
    }
}
