package com.dalromex.openly.util;

/**
 * A callback interface that a class can use to return a result asynchronously after the computation is done.
 *
 * @param <T> The type of the result relevant to the asynchronous operation
 */

public interface AsyncResult<T> {
    void done(T entity);
}
