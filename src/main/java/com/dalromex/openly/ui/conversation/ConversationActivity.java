/*
 * Opens a conversation screen. newConversation starts this activity with the partner's uid as an
 * extra, and onCreate places a fresh ConversationFragment only on first creation.
 */
package com.dalromex.openly.ui.conversation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dalromex.openly.ui.base.BaseActivity;

/**
 * Holds ConversationFragment for the user whose uid is in the USER_KEY extra.
 */
public class ConversationActivity extends BaseActivity {

    public static final String USER_KEY = "user_key";

    /**
     * Stores the uid under USER_KEY and starts the screen from the given context; which fragment
     * it shows is decided in onCreate, not here.
     */
    public static void newConversation(Context context, String uid) {
        context.startActivity(new Intent(context, ConversationActivity.class).putExtra(USER_KEY, uid));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentFragment(savedInstanceState, new ConversationFragment());
    }
}
