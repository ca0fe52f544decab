/*
 * Checks the messages tab: an empty view before any message, then one row per conversation partner
 * showing that partner's newest message. It also checks that a tap opens the chat with that
 * partner and that the adapter stops following once the tab is left.
 */
package com.dalromex.openly;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalromex.openly.ui.conversation.ConversationActivity;
import com.dalromex.openly.ui.home.HomeActivity;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

public class ConversationsListTest extends AppTest {

    /**
     * Writes a message and marks its id under each user's entry for the other, matching the
     * indexes that ConversationTest finds after a real send.
     */
    static void message(String id, String from, String to, String text, long seconds) {
        Map<String, Object> message = new HashMap<>();
        message.put("fromId", from);
        message.put("toId", to);
        message.put("text", text);
        message.put("timeStamp", seconds);
        put("messages/" + id, message);
        put("user-messages/" + from + "/" + to + "/" + id, 1);
        put("user-messages/" + to + "/" + from + "/" + id, 1);
    }

    private static View rowWithText(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (text.equals(text(row(list, i), R.id.textView))) return row(list, i);
        }
        throw new AssertionError("no row shows " + text);
    }

    @Test
    public void oneRowPerPartnerWithTheNewestMessage() {
        HomeActivity home = start(HomeActivity.class, null);
        home.findViewById(R.id.messagesTab).performClick();
        idle();
        assertEquals(View.VISIBLE, home.findViewById(R.id.emptyView).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.contentView).getVisibility());

        String me = myUid();
        // Three messages with two partners: u2's row shows hey, at timestamp 101, which is newer
        // than hello u2 at 100.
        message("-m1", me, "u2", "hello u2", 100);
        message("-m2", "u2", me, "hey", 101);
        message("-m3", "u3", me, "from u3", 102);
        idle();
        RecyclerView list = (RecyclerView) home.findViewById(R.id.recycler_view);
        assertEquals(View.VISIBLE, home.findViewById(R.id.contentView).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.emptyView).getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());
        rowWithText(list, "hey");

        // A newer message from u3 replaces that row's text rather than adding a row.
        message("-m4", "u3", me, "again", 103);
        idle();
        assertEquals(2, list.getAdapter().getItemCount());
        rowWithText(list, "again");

        rowWithText(list, "hey").performClick();
        assertEquals("u2", nextStarted().getStringExtra(ConversationActivity.USER_KEY));

        RecyclerView.Adapter<?> left = list.getAdapter();
        home.findViewById(R.id.feedTab).performClick();
        idle();
        // A message from a new partner, u4, after switching tabs leaves the old adapter at 2.
        message("-m5", "u4", me, "after leaving", 104);
        idle();
        assertEquals(2, left.getItemCount());
    }
}
