/*
 * Callbacks CListPresenter drives: toggle the content or empty view, add a conversation's latest
 * message, open a conversation.
 */
package com.dalromex.openly.ui.home.conversations;

import com.dalromex.openly.data.model.ChatMessage;
import com.dalromex.openly.ui.base.MvpView;

public interface CListView extends MvpView {

    void showContent();

    void showEmpty();

    void onNewConversation(ChatMessage message);

    void onOpenConversation(String udid);
}
