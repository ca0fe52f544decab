package com.dalromex.openly.util;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;

/**
 * A ChildEventListener whose methods do nothing, so callers override only what they need.
 */
public class SimpleChildEventListener implements ChildEventListener {

    @Override
    public void onChildAdded(DataSnapshot dataSnapshot, String previousChildName) {
    }

    @Override
    public void onChildChanged(DataSnapshot dataSnapshot, String previousChildName) {
    }

    @Override
    public void onChildRemoved(DataSnapshot dataSnapshot) {
    }
}
