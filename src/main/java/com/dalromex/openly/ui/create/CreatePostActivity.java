package com.dalromex.openly.ui.create;

import android.os.Bundle;

import com.dalromex.openly.ui.base.BaseActivity;

/**
 * Holds CratePostFragment, which closes this screen once the post is saved.
 */
public class CreatePostActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentFragment(savedInstanceState, new CratePostFragment());
    }
}
