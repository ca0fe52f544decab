/*
 * Shows the top-posts feed by reusing FeedFragment with the presenter named TOP. Overriding
 * injectDependencies and getPresenter makes FeedFragment's view setup attach this presenter and
 * hand it to the adapter. Those paths do not read the inherited presenter field.
 */
package com.dalromex.openly.ui.home.feed;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.dalromex.openly.injection.component.DaggerFirebaseComponent;
import com.dalromex.openly.injection.component.FirebaseComponent;
import com.dalromex.openly.injection.module.FirebaseModule;

import javax.inject.Inject;
import javax.inject.Named;

public class TopPostsFragment extends FeedFragment {

    /**
     * Hides FeedFragment's field of the same name.
     */
    @Inject @Named("TOP")
    FeedPresenter presenter;

    @Override
    protected void injectDependencies() {
        FirebaseComponent firebaseComponent = DaggerFirebaseComponent.builder()
                .firebaseModule(new FirebaseModule())
                .build();
        firebaseComponent.inject(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.getMvpView();
    }

    @Override
    protected FeedPresenter getPresenter() {
        return presenter;
    }
}
