package com.google.firebase.database;

/** Stand-in for Firebase's error; the in-memory database never fails, so none is made. */
public class DatabaseError {
    private DatabaseError() {
    }
}
