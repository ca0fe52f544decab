/*
 * Contract for a presenter bound to one MvpView type: attachView links a view and detachView
 * releases it.
 */
package com.dalromex.openly.ui.base;

public interface Presenter<V extends MvpView> {
    void attachView(V mvpView);

    void detachView();
}
