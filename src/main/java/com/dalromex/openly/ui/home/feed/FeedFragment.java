/*
 * Shows a scrolling list of posts for one Firebase query and carries out a presenter's requests.
 * onCreate injects the presenter, and onViewCreated binds the views and attaches it. Attaching in
 * turn calls onReference, which builds the snapping layout manager and a FeedRecyclerAdapter fed
 * by the query and the presenter. Later presenter callbacks open reply or chat screens, toggle the
 * progress bar, or redraw a liked row. onDestroyView then cleans up the adapter that onReference
 * made.
 */
package com.dalromex.openly.ui.home.feed;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalromex.openly.R;
import com.dalromex.openly.injection.component.DaggerFirebaseComponent;
import com.dalromex.openly.injection.component.FirebaseComponent;
import com.dalromex.openly.injection.module.FirebaseModule;
import com.dalromex.openly.ui.conversation.ConversationActivity;
import com.dalromex.openly.ui.discussion.DiscussionActivity;
import com.google.firebase.database.Query;
import com.nshmura.snappysmoothscroller.SnapType;
import com.nshmura.snappysmoothscroller.SnappyLinearLayoutManager;

import javax.inject.Inject;
import javax.inject.Named;

public class FeedFragment extends Fragment implements FeedMvpView {

    /**
     * Filled in onCreate; subclasses may supply a different presenter through getPresenter.
     */
    @Inject
    @Named("RECENT")
    FeedPresenter presenter;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.progressView)
    ProgressBar progressView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here, before onViewCreated reads the presenter.
        injectDependencies();
    }

    protected void injectDependencies() {
        FirebaseComponent firebaseComponent = DaggerFirebaseComponent.builder()
                .firebaseModule(new FirebaseModule())
                .build();
        firebaseComponent.inject(this);
    }

    /**
     * Every presenter use in this class goes through here, so an override changes both which
     * presenter is attached and which one the adapter calls.
     */
    protected FeedPresenter getPresenter() {
        return presenter;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_feed, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound first, because attaching calls onProgressShow and onReference at
        // once, and both touch the bound views.
        ButterKnife.bind(this, view);
        getPresenter().attachView(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the adapter that onReference made.
        ((FeedRecyclerAdapter) recyclerView.getAdapter()).cleanup();
    }

    @Override
    public void onPostReply(String key) {
        DiscussionActivity.newReply(getActivity(), key);
    }

    @Override
    public void onChat(String udid) {
        ConversationActivity.newConversation(getActivity(), udid);
    }

    @Override
    public void onProgressShow() {
        progressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onProgressHide() {
        progressView.setVisibility(View.GONE);
    }

    @Override
    public void onReference(Query reference) {
        SnappyLinearLayoutManager layoutManager = new SnappyLinearLayoutManager(getContext());
        layoutManager.setSnapInterpolator(new DecelerateInterpolator());
        layoutManager.setSnapType(SnapType.CENTER);
        // Both the snap and the seek animations last 2000 ms.
        layoutManager.setSnapDuration(2000);
        layoutManager.setSeekDuration(2000);
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);
        FeedRecyclerAdapter adapter = new FeedRecyclerAdapter(getContext(), reference, getPresenter());
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);
                // Moves to the row after the first inserted one; an insert at position 3 scrolls
                // to position 4.
                recyclerView.smoothScrollToPosition(positionStart + 1);
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onPostLiked(int position) {
        // Rebinds only that row so its like state is redrawn.
        recyclerView.getAdapter().notifyItemChanged(position);
    }
}
