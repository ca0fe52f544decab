/*
 * View contract for the discussion screen: reply text flows in, and clear, error and like-refresh
 * calls flow out.
 */
package com.dalromex.openly.ui.discussion;

import com.dalromex.openly.ui.base.MvpView;

public interface DiscussionMvpView extends MvpView {
    void clearReply();

    String getReplyText();

    void onPostLiked();

    void showInputRequired();
}
