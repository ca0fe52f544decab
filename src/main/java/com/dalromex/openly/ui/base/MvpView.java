/*
 * Marker interface with no methods that every view attached to a Presenter must implement.
 */
package com.dalromex.openly.ui.base;

public interface MvpView {
}
