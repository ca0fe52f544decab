/*
 * Dagger component built from FirebaseModule alone. It fills the @Inject fields of FeedPresenter
 * and of the feed, top-posts, post-creation, discussion, conversation-list, conversation and
 * notifications screens. Callers build it with a new FirebaseModule and call inject(this), as
 * ConversationFragment.onCreate does; each inject call assigns that object's fields from the
 * module's providers.
 */
package com.dalromex.openly.injection.component;

import com.dalromex.openly.injection.module.FirebaseModule;
import com.dalromex.openly.ui.conversation.ConversationFragment;
import com.dalromex.openly.ui.create.CratePostFragment;
import com.dalromex.openly.ui.discussion.DiscussionFragment;
import com.dalromex.openly.ui.home.conversations.CListFragment;
import com.dalromex.openly.ui.home.feed.FeedFragment;
import com.dalromex.openly.ui.home.feed.FeedPresenter;
import com.dalromex.openly.ui.home.feed.TopPostsFragment;
import com.dalromex.openly.ui.home.notifications.NotificationsFragment;

import dagger.Component;

@Component(modules = {FirebaseModule.class})
public interface FirebaseComponent {
    void inject(FeedFragment feedFragment);

    void inject(FeedPresenter feedPresenter);

    void inject(TopPostsFragment topPostsFragment);

    void inject(CratePostFragment cratePostFragment);

    void inject(DiscussionFragment discussionFragment);

    void inject(CListFragment discussionFragment);

    void inject(ConversationFragment conversationFragment);

    void inject(NotificationsFragment notificationsFragment);

}
