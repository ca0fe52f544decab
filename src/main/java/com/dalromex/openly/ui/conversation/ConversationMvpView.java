/*
 * Callbacks a conversation presenter uses on its screen: reading and clearing the reply, showing
 * messages and input errors, and starting camera or gallery picks.
 */
package com.dalromex.openly.ui.conversation;

import com.dalromex.openly.data.model.ChatMessage;
import com.dalromex.openly.ui.base.MvpView;

public interface ConversationMvpView extends MvpView {
    String getMessageContent();
    void clearReply();
    void onNewMessage(ChatMessage chatMessage);
    void onTakePhoto();
    void onGallery();
    void showInputRequired();
}
