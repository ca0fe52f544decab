/*
 * Checks onboarding: the gender screen stores the chosen gender and grays the icon that was not
 * chosen; its open button leads to the handle screen, or to home once a handle is stored. The
 * handle screen requires a handle, refuses a disallowed one with a toast and without storing it or
 * starting a screen, and stores an allowed handle before opening home.
 */
package com.dalromex.openly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ImageView;

import com.dalromex.openly.ui.gender.GenderActivity;
import com.dalromex.openly.ui.home.HomeActivity;
import com.dalromex.openly.ui.onboardinghandle.HandleActivity;
import com.dalromex.openly.util.AppPreferences;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class OnboardingTest extends AppTest {

    /**
     * Clicks the view with this id on the activity's screen and idles, so that the work the click
     * posts has run before the asserts.
     */
    private static void tap(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    @Test
    public void femaleIsStoredAndGraysTheMaleIcon() {
        GenderActivity activity = start(GenderActivity.class, null);
        ImageView male = (ImageView) activity.findViewById(R.id.maleImage);
        ImageView female = (ImageView) activity.findViewById(R.id.femaleImage);
        // Before any tap, the female icon already carries a color filter, so it starts grayed.
        assertNotNull(female.getDrawable().getColorFilter());

        tap(activity, R.id.femaleView);

        assertFalse(AppPreferences.getInstance().isMale());
        assertNotNull(male.getDrawable().getColorFilter());
        assertNull(female.getDrawable().getColorFilter());
    }

    @Test
    public void openLeadsToHandleOnboardingOrHomeWhenAHandleIsStored() {
        GenderActivity first = start(GenderActivity.class, null);
        tap(first, R.id.openView);
        assertEquals(HandleActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(first.isFinishing());

        AppPreferences.getInstance().setHandle("sam");
        GenderActivity again = start(GenderActivity.class, null);
        tap(again, R.id.openView);
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void handleIsRequiredMayNotBeReservedAndIsStored() {
        HandleActivity activity = start(HandleActivity.class, null);
        EditText field = (EditText) activity.findViewById(R.id.handleEditText);

        tap(activity, R.id.openView);
        assertEquals(activity.getString(R.string.input_required), field.getError().toString());

        // "Admin1" must be refused: the toast shows the disallowed-handle message, no handle is
        // stored and no screen is started.
        field.setText("Admin1");
        tap(activity, R.id.openView);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_handle_not_allowed),
                ShadowToast.getTextOfLatestToast());
        assertFalse(AppPreferences.getInstance().isHandleSet());
        assertNull(nextStarted());

        field.setText("sam");
        tap(activity, R.id.openView);
        assertEquals("sam", AppPreferences.getInstance().getHandle());
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
