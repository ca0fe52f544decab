package com.dalromex.openly.ui.gender;

import com.dalromex.openly.ui.base.BasePresenter;
import com.dalromex.openly.util.AppPreferences;

/**
 * Holds the current choice. isMale starts true so it agrees with the chooseMale call made when the
 * view opens.
 */
public class GenderPresenter extends BasePresenter<GenderView> {
    private boolean isMale = true;

    /**
     * The view must already be attached, since getMvpView() is used without a null check.
     */
    public void chooseMale() {
        getMvpView().onSwitchMale();
        isMale = true;
    }

    public void chooseFemale() {
        getMvpView().onSwitchFemale();
        isMale = false;
    }

    public void onOpenClicked() {
        if (isMale) {
            AppPreferences.getInstance().setGenderMale();
        } else {
            AppPreferences.getInstance().setGenderFeMale();
        }

        if (getMvpView() != null) {
            // A stored handle leads to openApp; without one the user goes to handle onboarding.
            if (AppPreferences.getInstance().isHandleSet()) {
                getMvpView().openApp();
            } else {
                getMvpView().openHandleOnboarding();
            }
        }
    }
}
