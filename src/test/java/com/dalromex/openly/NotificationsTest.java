/*
 * Checks the notifications tab: an empty view when there are none, one row for each notification
 * stored for the signed-in user in key order, and a click on a row opening the discussion or the
 * chat named by its action and key. An adapter kept from the tab must not grow after the user
 * moves to another tab.
 */
package com.dalromex.openly;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalromex.openly.ui.conversation.ConversationActivity;
import com.dalromex.openly.ui.discussion.DiscussionActivity;
import com.dalromex.openly.ui.home.HomeActivity;
import com.dalromex.openly.util.Const;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

public class NotificationsTest extends AppTest {

    /**
     * Stores one notification under the signed-in user's uid, as a map holding the action, the key
     * the action opens and the text the row shows.
     */
    private static void notification(String id, String action, String key, String text) {
        Map<String, Object> notification = new HashMap<>();
        notification.put("action", action);
        notification.put("key", key);
        notification.put("text", text);
        put("notifications/" + myUid() + "/" + id, notification);
    }

    @Test
    public void notificationsShowAndOpenThePostOrTheChat() {
        HomeActivity home = start(HomeActivity.class, null);
        home.findViewById(R.id.notificationsTab).performClick();
        idle();
        assertEquals(View.VISIBLE, home.findViewById(R.id.emptyView).getVisibility());

        notification("-n1", Const.ACTION_OPEN_POST, "p1", "Someone replied");
        notification("-n2", Const.ACTION_OPEN_CHAT, "u2", "New message");
        idle();
        RecyclerView list = (RecyclerView) home.findViewById(R.id.recycler_view);
        assertEquals(View.GONE, home.findViewById(R.id.emptyView).getVisibility());
        assertEquals("Someone replied", text(row(list, 0), R.id.textView));
        assertEquals("New message", text(row(list, 1), R.id.textView));

        row(list, 0).performClick();
        Intent post = nextStarted();
        assertEquals(DiscussionActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("p1", post.getStringExtra(DiscussionActivity.POST_KEY));
        row(list, 1).performClick();
        Intent chat = nextStarted();
        assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("u2", chat.getStringExtra(ConversationActivity.USER_KEY));

        // After the feed tab replaces this list, storing -n3 must leave its adapter at the two
        // rows it had.
        RecyclerView.Adapter<?> left = list.getAdapter();
        home.findViewById(R.id.feedTab).performClick();
        idle();
        notification("-n3", Const.ACTION_OPEN_POST, "p2", "After leaving");
        idle();
        assertEquals(2, left.getItemCount());
    }
}
