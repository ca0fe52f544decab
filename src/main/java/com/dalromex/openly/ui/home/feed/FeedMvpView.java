/*
 * Calls a feed presenter makes on its screen: the post query to list, row redraws, navigation and
 * progress display.
 */
package com.dalromex.openly.ui.home.feed;

import com.dalromex.openly.ui.base.MvpView;
import com.google.firebase.database.Query;

public interface FeedMvpView extends MvpView {
    void onReference(Query reference);
    void onPostLiked(int position);
    void onPostReply(String key);
    void onChat(String udid);
    void onProgressShow();
    void onProgressHide();
}
