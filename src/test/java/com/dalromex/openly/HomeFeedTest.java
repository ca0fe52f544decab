/*
 * Checks the home screen's tabs against the in-memory database: the top-posts feed, shown first,
 * must put the most-liked post at the top and follow changes in likes, while the recent feed must
 * show new posts. Row buttons must like and unlike, open the discussion and open the chat with the
 * poster. Each other tab must put its fragment in the container. Adapters kept from a tab that was
 * left must stop growing once that tab is replaced.
 */
package com.dalromex.openly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalromex.openly.data.model.Post;
import com.dalromex.openly.ui.conversation.ConversationActivity;
import com.dalromex.openly.ui.discussion.DiscussionActivity;
import com.dalromex.openly.ui.home.HomeActivity;
import com.dalromex.openly.ui.home.conversations.CListFragment;
import com.dalromex.openly.ui.home.feed.FeedFragment;
import com.dalromex.openly.ui.home.feed.TopPostsFragment;
import com.dalromex.openly.ui.home.notifications.NotificationsFragment;
import com.dalromex.openly.util.AppPreferences;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Map;

/** A tall screen, so that every post row is laid out. */
@Config(qualifiers = "h1000dp")
public class HomeFeedTest extends AppTest {

    /**
     * Builds a stored post through Post.toMap, so its keys are the ones the app writes;
     * DiscussionTest uses it too. Every post gets the same timestamp, so the order of the feeds
     * cannot come from timestamps.
     */
    static Map<String, Object> post(String content, String uid, int likes) {
        Post post = new Post();
        post.setContent(content);
        post.setHandle("h");
        post.setGender("male");
        post.setUser_uid(uid);
        post.setLikesCount(likes);
        post.setTimestamp(1500000000000L);
        return post.toMap();
    }

    /**
     * Clicks the tab, idles so the fragment transaction runs, then returns whatever fragment now
     * fills the container.
     */
    private static Fragment tab(HomeActivity home, int id) {
        home.findViewById(id).performClick();
        idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The row shown at the top: the feeds lay out in reverse, so it is the last position. */
    private static View topRow(Fragment feed) {
        RecyclerView list = (RecyclerView) feed.getView().findViewById(R.id.recycler_view);
        View top = row(list, list.getAdapter().getItemCount() - 1);
        // With three posts, the top row is position 2; this assert fails unless it is drawn above
        // position 0, that is, unless the list really is reversed.
        assertTrue(top.getTop() < row(list, 0).getTop());
        return top;
    }

    /**
     * Looks up the top row again after the click and idle, so the caller reads the row as it is
     * shown after the change.
     */
    private static View tapInTopRow(Fragment feed, int id) {
        topRow(feed).findViewById(id).performClick();
        idle();
        return topRow(feed);
    }

    @Test
    public void feedsListPostsAndTheirButtonsLikeReplyAndChat() {
        AppPreferences.getInstance().setHandle("sam");
        put("post/-1", post("five", "u5", 5));
        put("post/-2", post("zero", "u0", 0));
        put("post/-3", post("two", "u2", 2));
        HomeActivity home = start(HomeActivity.class, null);

        Fragment top = home.getSupportFragmentManager().findFragmentById(R.id.container);
        assertSame(TopPostsFragment.class, top.getClass());
        assertEquals(View.GONE, top.getView().findViewById(R.id.progressView).getVisibility());
        assertEquals("five", text(topRow(top), R.id.contentView));
        assertEquals("5 likes", text(topRow(top), R.id.likeView));

        // Liking 5 gives 6 and records the post key under user-likes for the signed-in uid;
        // tapping again must give 5 again.
        View liked = tapInTopRow(top, R.id.likeView);
        assertEquals("6 likes", text(liked, R.id.likeView));
        assertTrue(liked.findViewById(R.id.likeView).isActivated());
        assertEquals("-1", read("user-likes/" + myUid() + "/-1").getValue(String.class));
        assertEquals("5 likes", text(tapInTopRow(top, R.id.likeView), R.id.likeView));

        tapInTopRow(top, R.id.commentView);
        Intent reply = nextStarted();
        assertEquals(DiscussionActivity.class.getName(), reply.getComponent().getClassName());
        assertEquals("-1", reply.getStringExtra(DiscussionActivity.POST_KEY));
        tapInTopRow(top, R.id.chatView);
        assertEquals("u5", nextStarted().getStringExtra(ConversationActivity.USER_KEY));

        // All three posts share a timestamp, and the recent feed shows "two", stored under the
        // last key, -3, at the top.
        Fragment recent = tab(home, R.id.searchTab);
        assertSame(FeedFragment.class, recent.getClass());
        assertEquals("two", text(topRow(recent), R.id.contentView));
    }

    @Test
    public void feedsFollowChangedAndNewPosts() {
        put("post/-1", post("five", "u5", 5));
        put("post/-2", post("zero", "u0", 0));
        HomeActivity home = start(HomeActivity.class, null);
        Fragment top = home.getSupportFragmentManager().findFragmentById(R.id.container);

        // Raising the likes of "zero" from 0 to 9, above the 5 of "five", must move it to the top
        // without reopening the screen.
        put("post/-2/likes_count", 9);
        idle();
        assertEquals("zero", text(topRow(top), R.id.contentView));

        // The top-posts adapter is kept before switching tabs; it must stay at 2 items after a
        // third post is stored.
        RecyclerView.Adapter<?> left = ((RecyclerView) top.getView().findViewById(R.id.recycler_view)).getAdapter();
        Fragment recent = tab(home, R.id.searchTab);
        put("post/-3", post("newest", "u3", 0));
        idle();
        assertEquals("newest", text(topRow(recent), R.id.contentView));
        assertEquals(2, left.getItemCount());
    }

    @Test
    public void otherTabsPutTheirFragmentsInTheContainer() {
        HomeActivity home = start(HomeActivity.class, null);
        assertSame(CListFragment.class, tab(home, R.id.messagesTab).getClass());
        assertSame(NotificationsFragment.class, tab(home, R.id.notificationsTab).getClass());
        assertSame(FeedFragment.class, tab(home, R.id.profileTab).getClass());
        assertSame(TopPostsFragment.class, tab(home, R.id.feedTab).getClass());
    }
}
