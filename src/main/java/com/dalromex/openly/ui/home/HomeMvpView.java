/*
 * Home screen view contract: show the given fragment as its content.
 */
package com.dalromex.openly.ui.home;

import android.support.v4.app.Fragment;

import com.dalromex.openly.ui.base.MvpView;

public interface HomeMvpView extends MvpView {
    void replaceFragment(Fragment fragment);
}
