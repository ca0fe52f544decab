package com.google.firebase.database;

/**
 * Stand-in for Firebase's Transaction: the handler that a transaction runs, and its result.
 */
public class Transaction {

    public interface Handler {
        Result doTransaction(MutableData mutableData);

        void onComplete(DatabaseError databaseError, boolean committed, DataSnapshot dataSnapshot);
    }

    public static class Result {
        private final boolean success;

        private Result(boolean success) {
            this.success = success;
        }

        public boolean isSuccess() {
            return success;
        }
    }

    public static Result success(MutableData mutableData) {
        return new Result(true);
    }
}
