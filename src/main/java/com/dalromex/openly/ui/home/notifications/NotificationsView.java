/*
 * Callbacks the notifications presenter uses to switch between empty and content states and to
 * hand over the query to display.
 */
package com.dalromex.openly.ui.home.notifications;

import com.dalromex.openly.ui.base.MvpView;
import com.google.firebase.database.Query;

public interface NotificationsView extends MvpView {

    void showEmpty();

    void showContent();

    void onReference(Query reference);
}
