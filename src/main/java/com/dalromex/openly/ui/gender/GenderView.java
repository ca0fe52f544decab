/*
 * Callbacks the gender presenter drives: redraw for a choice, then move on.
 */
package com.dalromex.openly.ui.gender;

import com.dalromex.openly.ui.base.MvpView;

public interface GenderView extends MvpView {

    void onSwitchMale();

    void onSwitchFemale();

    void openApp();

    void openHandleOnboarding();
}
