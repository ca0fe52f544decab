package com.dalromex.openly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.dalromex.openly.ui.discussion.DiscussionActivity;
import com.dalromex.openly.ui.home.HomeActivity;
import com.dalromex.openly.util.AppPreferences;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

public class DiscussionTest extends AppTest {

    @Test
    public void postAndRepliesShowAndCanBeLikedAndAnswered() {
        AppPreferences.getInstance().setHandle("sam");
        put("post/p1", HomeFeedTest.post("question", "u1", 0));
        Map<String, Object> reply = new HashMap<>();
        reply.put("handle", "ann");
        reply.put("message", "first");
        put("post-discussion/p1/-1", reply);
        DiscussionActivity.newReply(start(HomeActivity.class, null), "p1");
        DiscussionActivity activity = start(DiscussionActivity.class, nextStarted());
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view);
        EditText field = (EditText) activity.findViewById(R.id.replyFieldView);

        assertEquals("question", text(row(list, 0), R.id.contentView));
        assertEquals("ann", text(row(list, 1), R.id.titleView));
        assertEquals("first", text(row(list, 1), R.id.textView));

        tap(row(list, 0), R.id.likeView);
        assertEquals("1 like", text(row(list, 0), R.id.likeView));
        tap(row(list, 0), R.id.likeView);
        assertEquals("0 likes", text(row(list, 0), R.id.likeView));

        tap(activity.getWindow().getDecorView(), R.id.replyView);
        assertEquals(activity.getString(R.string.input_required), field.getError().toString());
        assertEquals(1, read("post-discussion/p1").getChildrenCount());

        field.setText("nice");
        tap(activity.getWindow().getDecorView(), R.id.replyView);
        assertEquals(2, read("post-discussion/p1").getChildrenCount());
        assertEquals(1, (long) read("post/p1/reply_count").getValue(Long.class));
        assertEquals("", field.getText().toString());
        assertEquals("nice", text(row(list, 2), R.id.textView));
        assertEquals("sam", text(row(list, 2), R.id.titleView));
    }

    @Test
    public void likeOnAMissingPostCreatesNoPost() {
        DiscussionActivity.newReply(start(HomeActivity.class, null), "gone");
        DiscussionActivity activity = start(DiscussionActivity.class, nextStarted());

        tap(row((RecyclerView) activity.findViewById(R.id.recycler_view), 0), R.id.likeView);

        assertFalse(read("post/gone").exists());
    }

    private static void tap(View parent, int id) {
        parent.findViewById(id).performClick();
        idle();
    }
}
