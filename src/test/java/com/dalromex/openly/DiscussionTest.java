/*
 * Drives the discussion screen against the in-memory database: a stored post and its stored reply
 * must show as list rows, like must toggle the count without disturbing the stored post's other
 * fields, and reply must reject an empty field, then store a reply, raise reply_count and add a
 * row. The second test checks that liking a post that is not stored writes no post. Every click is
 * followed by idle, because the database tells listeners and runs transactions later on the main
 * thread.
 */
package com.dalromex.openly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.dalromex.openly.ui.discussion.DiscussionActivity;
import com.dalromex.openly.ui.home.HomeActivity;
import com.dalromex.openly.util.AppPreferences;
import com.google.firebase.database.DataSnapshot;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;

public class DiscussionTest extends AppTest {

    @Test
    public void postAndRepliesShowAndCanBeLikedAndAnswered() {
        AppPreferences.getInstance().setHandle("sam");
        Map<String, Object> post = HomeFeedTest.post("question", "u1", 0);
        // These keys are put straight into the map, so the later asserts can show that a like
        // keeps such fields under their snake_case names; reply_count 2 is what row 0 shows as "2
        // replies".
        post.put("reply_count", 2);
        post.put("lat", 51.5);
        put("post/p1", post);
        Map<String, Object> reply = new HashMap<>();
        reply.put("handle", "ann");
        reply.put("message", "first");
        put("post-discussion/p1/-1", reply);
        DiscussionActivity.newReply(start(HomeActivity.class, null), "p1");
        ActivityController<DiscussionActivity> screen = Robolectric.buildActivity(DiscussionActivity.class, nextStarted()).setup();
        idle();
        DiscussionActivity activity = screen.get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view);
        EditText field = (EditText) activity.findViewById(R.id.replyFieldView);

        assertEquals("question", text(row(list, 0), R.id.contentView));
        assertEquals("2 replies", text(row(list, 0), R.id.commentView));
        assertEquals("ann", text(row(list, 1), R.id.titleView));
        assertEquals("first", text(row(list, 1), R.id.textView));

        // The first tap must give 1 like and the second must undo it, after which the stored post
        // must still hold lat 51.5 and reply_count 2 and must not have gained a replyCount key.
        tap(row(list, 0), R.id.likeView);
        assertEquals("1 like", text(row(list, 0), R.id.likeView));
        tap(row(list, 0), R.id.likeView);
        assertEquals("0 likes", text(row(list, 0), R.id.likeView));
        DataSnapshot stored = read("post/p1");
        assertEquals(51.5, stored.child("lat").getValue(Double.class), 0);
        assertEquals(2, (long) stored.child("reply_count").getValue(Long.class));
        assertFalse(stored.hasChild("replyCount"));

        // The reply button is found from the decor view; with the field empty it must set the
        // error and leave the single stored reply.
        tap(activity.getWindow().getDecorView(), R.id.replyView);
        assertEquals(activity.getString(R.string.input_required), field.getError().toString());
        assertEquals(1, read("post-discussion/p1").getChildrenCount());

        field.setText("nice");
        tap(activity.getWindow().getDecorView(), R.id.replyView);
        assertEquals(2, read("post-discussion/p1").getChildrenCount());
        assertEquals(3, (long) read("post/p1/reply_count").getValue(Long.class));
        assertEquals(51.5, read("post/p1/lat").getValue(Double.class), 0);
        assertEquals("", field.getText().toString());
        assertEquals("nice", text(row(list, 2), R.id.textView));
        assertEquals("sam", text(row(list, 2), R.id.titleView));

        // list still points at the view from before recreate, so its adapter must stay at 3 items
        // (the post and two replies) after a third reply is stored, showing that the old screen
        // stopped listening.
        screen.recreate();
        idle();
        put("post-discussion/p1/-3", reply);
        idle();
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void likeOnAMissingPostCreatesNoPost() {
        DiscussionActivity.newReply(start(HomeActivity.class, null), "gone");
        DiscussionActivity activity = start(DiscussionActivity.class, nextStarted());

        tap(row((RecyclerView) activity.findViewById(R.id.recycler_view), 0), R.id.likeView);

        assertFalse(read("post/gone").exists());
    }

    /**
     * Idles after the click so that the work the click posts to the main thread has run before the
     * caller asserts.
     */
    private static void tap(View parent, int id) {
        parent.findViewById(id).performClick();
        idle();
    }
}
