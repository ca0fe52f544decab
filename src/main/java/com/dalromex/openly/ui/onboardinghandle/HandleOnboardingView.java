/*
 * Methods the handle presenter calls to read input, report errors and open the app.
 */
package com.dalromex.openly.ui.onboardinghandle;

import com.dalromex.openly.ui.base.MvpView;

public interface HandleOnboardingView extends MvpView {

    String getHandle();

    void showInputRequiredError();

    void openApp();

    void showMessage(int stringId);

}
