/*
 * Checks the handle typed on the onboarding screen. If it is accepted, stores it in AppPreferences
 * and tells the view to open the app.
 */
package com.dalromex.openly.ui.onboardinghandle;

import com.dalromex.openly.R;
import com.dalromex.openly.ui.base.BasePresenter;
import com.dalromex.openly.util.AppPreferences;

import java.util.Set;
import java.util.TreeSet;

public class HandleOnboardingPresenter extends BasePresenter<HandleOnboardingView> {

    /**
     * Lower-case prefixes that no handle may begin with; the static block fills the set once, when
     * the class loads.
     */
    private static Set<String> reservedHandles;

    static {
        reservedHandles = new TreeSet<>();
        reservedHandles.add("openly");
        reservedHandles.add("admin");
        reservedHandles.add("staff");
        reservedHandles.add("moderator");
    }

    public void onOpenClicked(){

        if (getMvpView() != null){
            String handle = getMvpView().getHandle();

            // An empty string counts as missing; input made only of spaces is not caught here.
            if (handle == null || handle.equals("")){
                getMvpView().showInputRequiredError();
                return;
            }

            for (String h : reservedHandles){
                // Matching is by prefix after lower-casing. "Admin42" becomes "admin42" and is
                // rejected, and so is "openlyfan".
                if (handle.toLowerCase().startsWith(h)){
                    getMvpView().showMessage(R.string.error_handle_not_allowed);
                    return;
                }
            }

            // The no-argument getInstance only returns the shared instance, so it must already
            // have been created with a Context.
            AppPreferences.getInstance().setHandle(handle);

            getMvpView().openApp();
        }
    }
}
