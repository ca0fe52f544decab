/*
 * Firebase's ChildEventListener also declares onChildMoved and onCancelled; this stub lacks both.
 */
package com.google.firebase.database;

/** Stand-in for Firebase's child listener. */
public interface ChildEventListener {
    void onChildAdded(DataSnapshot dataSnapshot, String previousChildName);

    void onChildChanged(DataSnapshot dataSnapshot, String previousChildName);

    void onChildRemoved(DataSnapshot dataSnapshot);
}
