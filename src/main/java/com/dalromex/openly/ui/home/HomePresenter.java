/*
 * Turns home tab selections into fragments. Each *TabSelected method builds a new fragment through
 * getTabFragment and hands it to the view's replaceFragment. The constructor also prepares a query
 * over post ordered by likes_count and keeps the injected FirebaseAuth.
 */
package com.dalromex.openly.ui.home;

import android.support.v4.app.Fragment;

import com.dalromex.openly.ui.base.BasePresenter;
import com.dalromex.openly.ui.home.conversations.CListFragment;
import com.dalromex.openly.ui.home.feed.FeedFragment;
import com.dalromex.openly.ui.home.feed.TopPostsFragment;
import com.dalromex.openly.ui.home.notifications.NotificationsFragment;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;

import javax.inject.Inject;

public class HomePresenter extends BasePresenter<HomeMvpView> {
    /**
     * Keys for getTabFragment; they choose a fragment type, not a page index.
     */
    private static final int POS_TOP = 0;
    private static final int POS_NEW = 1;
    private static final int POS_MESSAGES = 2;
    private static final int POS_NOTIFICATIONS = 3;
    private static final int POS_PROFILE = 4;

    private Query topPostsRef;
    private final FirebaseAuth auth;

    @Inject
    public HomePresenter(FirebaseAuth auth) {
        // orderByChild sorts the children of post by likes_count in ascending order.
        topPostsRef = FirebaseDatabase.getInstance().getReference().child("post").orderByChild("likes_count");
        this.auth = auth;
    }

    @Override
    public void attachView(HomeMvpView mvpView) {
        super.attachView(mvpView);
    }

    public void feedTabSelected() {
        // The feed tab shows top posts, while searchTabSelected shows FeedFragment through
        // POS_NEW.
        getMvpView().replaceFragment(getTabFragment(POS_TOP));
    }

    public void messagesTabSelected() {
        getMvpView().replaceFragment(getTabFragment(POS_MESSAGES));
    }

    public void notificationsTabSelected() {
        getMvpView().replaceFragment(getTabFragment(POS_NOTIFICATIONS));
    }

    public void profileTabSelected() {
        // POS_PROFILE has no case in getTabFragment, so it falls to the default and yields a
        // FeedFragment.
        getMvpView().replaceFragment(getTabFragment(POS_PROFILE));
    }

    public void searchTabSelected() {
        getMvpView().replaceFragment(getTabFragment(POS_NEW));
    }

    /**
     * Every call returns a new instance, so switching tabs never reuses an earlier fragment or its
     * state; unknown positions get FeedFragment.
     */
    public Fragment getTabFragment(int position) {
        Fragment fragment;
        switch (position) {
            case POS_TOP:
                fragment = new TopPostsFragment();
                break;
            case POS_NEW:
                fragment = new FeedFragment();
                break;
            case POS_MESSAGES:
                fragment = new CListFragment();
                break;
            case POS_NOTIFICATIONS:
                fragment = new NotificationsFragment();
                break;
            default:
                fragment = new FeedFragment();
                break;
        }
        return fragment;
    }
}
