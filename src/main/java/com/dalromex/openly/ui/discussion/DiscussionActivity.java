/*
 * Opens a post's discussion. newReply starts this activity with the post key as the POST_KEY
 * extra, and onCreate adds a DiscussionFragment only when not restoring, since the fragment
 * manager brings the old one back.
 */
package com.dalromex.openly.ui.discussion;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dalromex.openly.ui.base.BaseActivity;

/**
 * Holds DiscussionFragment for the post whose key is in the POST_KEY extra.
 */
public class DiscussionActivity extends BaseActivity {

    public static final String POST_KEY = "post_key";

    public static void newReply(Context context, String postKey) {
        context.startActivity(new Intent(context, DiscussionActivity.class).putExtra(POST_KEY, postKey));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentFragment(savedInstanceState, new DiscussionFragment());
    }
}
