/*
 * Base for Robolectric tests that drive the app's activities against Firebase. It resets the
 * AppPreferences singleton before each test and offers helpers to start activities, write and read
 * database paths, and look at list rows. Database work completes on the main looper, so each
 * helper that needs a result calls idle before looking.
 */
package com.dalromex.openly;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalromex.openly.util.AppPreferences;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;

/**
 * Runs each test on a fresh app: its own preferences, database and user.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** AppPreferences keeps its first instance for the JVM; each test's app gets its own. */
    @Before
    public void freshPreferences() throws Exception {
        // Reflection nulls the static instance so that the next getInstance builds a new one bound
        // to this test's application.
        Field instance = AppPreferences.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        AppPreferences.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Runs what the main thread has queued, database callbacks and layout passes included. */
    protected static void idle() {
        // Several short passes are run so that work posted by a callback during one pass still
        // runs in a later one.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    protected static <T extends Activity> T start(Class<T> activityClass, Intent intent) {
        T activity = Robolectric.buildActivity(activityClass, intent).setup().get();
        idle();
        return activity;
    }

    protected static Intent nextStarted() {
        // The intent is consumed, so two calls return two different started activities.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static String myUid() {
        return FirebaseAuth.getInstance().getCurrentUser().getUid();
    }

    protected static void put(String path, Object value) {
        // A single-entry update writes just that path, which may have several segments, and leaves
        // sibling children as they are.
        FirebaseDatabase.getInstance().getReference().updateChildren(Collections.singletonMap(path, value));
    }

    protected static DataSnapshot read(String path) {
        final DataSnapshot[] result = new DataSnapshot[1];
        FirebaseDatabase.getInstance().getReference().child(path)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override public void onDataChange(DataSnapshot dataSnapshot) {
                        result[0] = dataSnapshot;
                    }

                    @Override public void onCancelled(DatabaseError databaseError) {
                    }
                });
        // The single-value callback fills result only when the looper runs; without idle the
        // method would return null.
        idle();
        return result[0];
    }

    protected static View row(RecyclerView list, int position) {
        // This gives null for a position with no laid-out holder, so the row must be on screen.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
