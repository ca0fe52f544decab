/*
 * Mirrors a query's children as a list of DataSnapshots, listening to child events from
 * construction until cleanup. Each event updates the list first and then notifies the adapter at
 * the list index plus offset. As a result, the adapter's count and positions already match the
 * list when it reacts.
 */
package com.dalromex.openly.util;

import android.support.v7.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.Query;

import java.util.ArrayList;
import java.util.List;

/**
 * The children of a query in its order, kept live. Each change is told to the adapter, whose rows
 * for these children start at offset.
 */
public class SnapshotList extends SimpleChildEventListener {

    private final Query query;
    private final List<DataSnapshot> snapshots = new ArrayList<>();
    private final RecyclerView.Adapter<?> adapter;
    private final int offset;

    public SnapshotList(Query query, RecyclerView.Adapter<?> adapter, int offset) {
        this.query = query;
        this.adapter = adapter;
        this.offset = offset;
        query.addChildEventListener(this);
    }

    /** Stops following the query; the list keeps what it holds. */
    public void cleanup() {
        query.removeEventListener(this);
    }

    public int size() {
        return snapshots.size();
    }

    public DataSnapshot get(int index) {
        return snapshots.get(index);
    }

    private int indexOf(String key) {
        for (int i = 0; i < snapshots.size(); i++) {
            if (snapshots.get(i).getKey().equals(key)) return i;
        }
        return -1;
    }

    private int insertAfter(String previousChildName, DataSnapshot snapshot) {
        // A null previous name means first place; otherwise the slot after that sibling is used,
        // and a name not in the list gives -1 + 1, the front.
        int index = previousChildName == null ? 0 : indexOf(previousChildName) + 1;
        snapshots.add(index, snapshot);
        return index;
    }

    @Override
    public void onChildAdded(DataSnapshot dataSnapshot, String previousChildName) {
        adapter.notifyItemInserted(offset + insertAfter(previousChildName, dataSnapshot));
    }

    @Override
    public void onChildChanged(DataSnapshot dataSnapshot, String previousChildName) {
        // The old entry is removed before inserting so that indexOf cannot find the same key
        // twice. With [a, b, c], c changing with previous name a gives old 2, then list [a, b],
        // index 1 and list [a, c, b], followed by a move from 2 to 1 and a change at 1.
        int old = indexOf(dataSnapshot.getKey());
        snapshots.remove(old);
        int index = insertAfter(previousChildName, dataSnapshot);
        if (old != index) adapter.notifyItemMoved(offset + old, offset + index);
        adapter.notifyItemChanged(offset + index);
    }

    @Override
    public void onChildRemoved(DataSnapshot dataSnapshot) {
        int index = indexOf(dataSnapshot.getKey());
        snapshots.remove(index);
        adapter.notifyItemRemoved(offset + index);
    }
}
