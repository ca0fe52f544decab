/*
 * Shows the signed-in user's conversations in a list. onCreate builds a Dagger component that
 * injects the presenter and the FirebaseUser. onViewCreated binds views, attaches the presenter,
 * creates the adapter and starts the subscription. The presenter passes each conversation's latest
 * message through onNewConversation into the adapter, and the data observer asks the presenter to
 * switch between the content and empty views. onDestroyView unregisters the observer and detaches
 * the presenter, which removes its database listeners.
 */
package com.dalromex.openly.ui.home.conversations;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalromex.openly.R;
import com.dalromex.openly.data.model.ChatMessage;
import com.dalromex.openly.injection.component.DaggerFirebaseComponent;
import com.dalromex.openly.injection.component.FirebaseComponent;
import com.dalromex.openly.injection.module.FirebaseModule;
import com.dalromex.openly.ui.conversation.ConversationActivity;
import com.google.firebase.auth.FirebaseUser;

import javax.inject.Inject;

public class CListFragment extends Fragment implements CListView {

    @BindView(R.id.contentView)
    View contentView;
    @BindView(R.id.emptyView)
    View emptyView;
    @BindView(R.id.recycler_view)
    RecyclerView conversationsView;

    @Inject
    CListPresenter presenter;
    @Inject
    FirebaseUser firebaseUser;

    private CListAdapter adapter = null;
    /**
     * Only onChanged is overridden, so range notifications such as item inserts do not re-check
     * emptiness here.
     */
    private RecyclerView.AdapterDataObserver adapterDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            presenter.onDataChanged(adapter);
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new component is built on each onCreate and fills the two @Inject fields before any
        // view work.
        FirebaseComponent firebaseComponent = DaggerFirebaseComponent.builder().firebaseModule(new FirebaseModule()).build();
        firebaseComponent.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_conversations, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        presenter.attachView(this);

        // The adapter is created before subscribeConversations so incoming results always have a
        // list to go to.
        adapter = new CListAdapter(getActivity(), firebaseUser.getUid(), presenter);
        adapter.registerAdapterDataObserver(adapterDataObserver);

        presenter.subscribeConversations();

        // recycler
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        conversationsView.setLayoutManager(layoutManager);
        conversationsView.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onViewCreated; detachView then removes the listeners
        // added by subscribeConversations.
        adapter.unregisterAdapterDataObserver(adapterDataObserver);
        presenter.detachView();
    }

    @Override
    public void onNewConversation(ChatMessage message) {
        adapter.addLastMessage(message);
    }

    @Override
    public void onOpenConversation(String udid) {
        ConversationActivity.newConversation(getActivity(), udid);
    }

    @Override
    public void showContent() {
        contentView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public void showEmpty() {
        contentView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }
}
