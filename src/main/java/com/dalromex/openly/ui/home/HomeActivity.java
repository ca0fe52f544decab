/*
 * Runs the home screen. onCreate inflates the layout, binds the click handlers, injects the
 * presenter and attaches itself as the presenter's view. Each tab click goes to the presenter,
 * replaceFragment swaps whatever fragment it is given into the container, and the new-post button
 * opens CreatePostActivity directly.
 */
package com.dalromex.openly.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalromex.openly.R;
import com.dalromex.openly.injection.component.DaggerHomeActivityComponent;
import com.dalromex.openly.injection.module.FirebaseModule;
import com.dalromex.openly.ui.base.BaseActivity;
import com.dalromex.openly.ui.create.CreatePostActivity;

import javax.inject.Inject;

/**
 * The home screen: one fragment at a time in the container, chosen by the tab buttons. The feed
 * tab shows first.
 */
public class HomeActivity extends BaseActivity implements HomeMvpView {

    @Inject
    HomePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        // The component is built after binding and before attachView, so presenter is non-null
        // when the next line uses it.
        DaggerHomeActivityComponent.builder().firebaseModule(new FirebaseModule()).build().inject(this);
        presenter.attachView(this);
        // Skipped when restoring, so the fragment the manager restores is not replaced by a new
        // feed fragment.
        if (savedInstanceState == null) {
            presenter.feedTabSelected();
        }
    }

    @OnClick(R.id.feedTab)
    public void onFeedTab() {
        presenter.feedTabSelected();
    }

    @OnClick(R.id.searchTab)
    public void onSearchTab() {
        presenter.searchTabSelected();
    }

    @OnClick(R.id.messagesTab)
    public void onMessagesTab() {
        presenter.messagesTabSelected();
    }

    @OnClick(R.id.notificationsTab)
    public void onNotificationsTab() {
        presenter.notificationsTabSelected();
    }

    @OnClick(R.id.profileTab)
    public void onProfileTab() {
        presenter.profileTabSelected();
    }

    @OnClick(R.id.newPostView)
    public void onNewPost() {
        startActivity(new Intent(this, CreatePostActivity.class));
    }

    @Override
    public void replaceFragment(Fragment fragment) {
        // replace removes any fragment already in the container, so only one is shown; commit
        // schedules the change rather than running it at once.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
