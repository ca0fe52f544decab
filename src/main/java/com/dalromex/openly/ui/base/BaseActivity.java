package com.dalromex.openly.ui.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

/**
 * A support FragmentActivity, since the app's fragments are support fragments.
 */
public class BaseActivity extends FragmentActivity {

    /**
     * Shows the screen's one fragment. A recreated activity keeps the fragment it had.
     */
    protected void setContentFragment(Bundle savedInstanceState, Fragment fragment) {
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }
}
