/*
 * Shows one post and its replies in a snapping RecyclerView and sends the user's replies. The post
 * key comes from the hosting activity's intent. From it the fragment builds references to
 * post/{key} and post-discussion/{key}, gives the post reference to the presenter, and passes both
 * references and the presenter to the adapter. Dagger injects the presenter in onCreate, the view
 * is attached in onViewCreated, and the adapter is cleaned up in onDestroyView.
 */
package com.dalromex.openly.ui.discussion;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalromex.openly.R;
import com.dalromex.openly.injection.component.DaggerFirebaseComponent;
import com.dalromex.openly.injection.component.FirebaseComponent;
import com.dalromex.openly.injection.module.FirebaseModule;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.nshmura.snappysmoothscroller.SnapType;
import com.nshmura.snappysmoothscroller.SnappyLinearLayoutManager;

import javax.inject.Inject;

public class DiscussionFragment extends Fragment implements DiscussionMvpView {

    @BindView(R.id.replyFieldView)
    EditText replyFieldView;
    @BindView(R.id.replyView)
    ImageButton replyView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Replies reference for the current post, assigned in onViewCreated.
     */
    Query postRepliesRef;

    @Inject
    DiscussionPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A new component is built on each onCreate; injection must finish here because
        // onViewCreated uses the presenter at once.
        FirebaseComponent firebaseComponent = DaggerFirebaseComponent.builder()
                .firebaseModule(new FirebaseModule()).build();

        firebaseComponent.inject(this);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_discussion, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);

        // Attached before the post reference and click handler are set, so presenter callbacks can
        // reach this view.
        presenter.attachView(this);

        final String key = getActivity().getIntent().getStringExtra(DiscussionActivity.POST_KEY);
        DatabaseReference postRef = FirebaseDatabase.getInstance().getReference().child("post").child(key);
        // Must happen before any like or reply: the presenter updates the reply count and clears
        // the field only when postRef is set.
        presenter.setPostRef(postRef);

        postRepliesRef = FirebaseDatabase.getInstance().getReference().child("post-discussion").child(key);

        DisscusRecyclerAdapter adapter = new DisscusRecyclerAdapter(getContext(), postRef, postRepliesRef, presenter);

        SnappyLinearLayoutManager layoutManager = new SnappyLinearLayoutManager(getContext());
        layoutManager.setSnapInterpolator(new DecelerateInterpolator());
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setSnapType(SnapType.CENTER);
        // Each snap scroll takes 1000 ms, decelerates and centres the target item.
        layoutManager.setSnapDuration(1000);
        recyclerView.setAdapter(adapter);

        replyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.reply(key);
            }
        });

        // After an insert, the list scrolls to positionStart + 1; for example, rows inserted at 3
        // scroll the list to 4.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                recyclerView.smoothScrollToPosition(positionStart + 1);
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the adapter made in onViewCreated.
        ((DisscusRecyclerAdapter) recyclerView.getAdapter()).cleanup();
    }

    @Override
    public String getReplyText() {
        return replyFieldView.getText().toString();
    }

    @Override
    public void clearReply() {
        replyFieldView.setText("");
    }

    @Override
    public void onPostLiked() {
        // Redraws position 0, which is taken to be the post's own row.
        recyclerView.getAdapter().notifyItemChanged(0);
    }

    @Override
    public void showInputRequired() {
        // The error appears on the reply field itself.
        replyFieldView.setError(getString(R.string.input_required));
    }
}
