/*
 * Creates a post through CreatePostActivity and checks the rules around it. Empty input is refused
 * with an error, and a filled post is stored with the author's handle, gender, uid and timestamp.
 * A first discussion entry repeats its content, and the recent feed under the search tab shows the
 * post.
 */
package com.dalromex.openly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.dalromex.openly.ui.create.CreatePostActivity;
import com.dalromex.openly.ui.home.HomeActivity;
import com.dalromex.openly.util.AppPreferences;
import com.google.firebase.database.DataSnapshot;

import org.junit.Test;

public class CreatePostTest extends AppTest {

    @Test
    public void newPostIsRequiredThenStoredWithItsDiscussionAndShownInTheRecentFeed() {
        // Handle and gender are set before the home screen starts, and the stored post and
        // discussion entry are expected to carry them.
        AppPreferences.getInstance().setHandle("sam");
        AppPreferences.getInstance().setGenderFeMale();
        HomeActivity home = start(HomeActivity.class, null);
        home.findViewById(R.id.newPostView).performClick();
        Intent opened = nextStarted();
        assertEquals(CreatePostActivity.class.getName(), opened.getComponent().getClassName());
        CreatePostActivity create = start(CreatePostActivity.class, opened);
        EditText field = (EditText) create.findViewById(R.id.postFieldView);

        // An empty post leaves the activity open, with the error shown and nothing stored under
        // post.
        create.findViewById(R.id.postView).performClick();
        idle();
        assertEquals(create.getString(R.string.input_required), field.getError().toString());
        assertFalse(read("post").exists());
        assertFalse(create.isFinishing());

        field.setText("hello");
        create.findViewById(R.id.postView).performClick();
        idle();
        // Posting finishes the activity, and exactly one child is stored.
        assertTrue(create.isFinishing());
        DataSnapshot posts = read("post");
        assertEquals(1, posts.getChildrenCount());
        DataSnapshot post = posts.getChildren().iterator().next();
        assertEquals("hello", post.child("content").getValue(String.class));
        assertEquals("sam", post.child("handle").getValue(String.class));
        assertEquals("female", post.child("gender").getValue(String.class));
        assertEquals(myUid(), post.child("user_uid").getValue(String.class));
        assertTrue(post.child("timestamp").getValue(Long.class) > 0);
        // The discussion is keyed by the post's key and starts with one entry.
        DataSnapshot discussion = read("post-discussion/" + post.getKey());
        assertEquals(1, discussion.getChildrenCount());
        DataSnapshot first = discussion.getChildren().iterator().next();
        assertEquals("hello", first.child("message").getValue(String.class));
        assertEquals("sam", first.child("handle").getValue(String.class));
        assertEquals("female", first.child("gender").getValue(String.class));

        home.findViewById(R.id.searchTab).performClick();
        idle();
        RecyclerView recent = (RecyclerView) home.findViewById(R.id.recycler_view);
        // The new post is the first row of the recent list.
        assertEquals("hello", text(row(recent, 0), R.id.contentView));
    }
}
