/*
 * Callbacks for a screen that lists Ribot items, shows an empty state when there are none, or
 * shows an error.
 */
package com.dalromex.openly.ui.main;

import com.dalromex.openly.data.model.Ribot;
import com.dalromex.openly.ui.base.MvpView;

import java.util.List;

public interface MainMvpView extends MvpView {

    void showRibots(List<Ribot> ribots);

    void showRibotsEmpty();

    void showError();

}
