/*
 * Hosts the notifications list. Dagger supplies the presenter in onCreate, and onViewCreated binds
 * the views, attaches this view to the presenter and asks it to subscribe. The adapter is built in
 * onReference from the query handed in, with an observer that reports each insertion or removal to
 * the presenter; showContent and showEmpty swap the two views. onDestroyView detaches the observer
 * and stops the adapter's query listener.
 */
package com.dalromex.openly.ui.home.notifications;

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
import com.dalromex.openly.injection.component.DaggerFirebaseComponent;
import com.dalromex.openly.injection.module.FirebaseModule;
import com.google.firebase.database.Query;

import javax.inject.Inject;

/**
 * The user's notifications, switching between the list and an empty view as rows come and go.
 */
public class NotificationsFragment extends Fragment implements NotificationsView {

    @BindView(R.id.contentView)
    View contentView;
    @BindView(R.id.emptyView)
    View emptyView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @Inject
    NotificationPresenter presenter;

    private NotificationAdapter adapter;

    /**
     * The observer reads the adapter field when a callback fires, so it reports on whichever
     * adapter onReference installed last. Only inserts and removals are reported, because only
     * they change the row count and so whether the list is empty.
     */
    private final RecyclerView.AdapterDataObserver adapterDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            presenter.dataChanged(adapter);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            presenter.dataChanged(adapter);
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerFirebaseComponent.builder().firebaseModule(new FirebaseModule()).build().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_notifications, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Views are bound and the layout manager set before the subscribe call, so a reference
        // arriving through onReference finds recyclerView ready.
        presenter.attachView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        presenter.subscribeNotifications();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This requires onReference to have run, since adapter is only assigned there. Removing
        // the query listener keeps the old adapter from growing after the view is gone.
        adapter.unregisterAdapterDataObserver(adapterDataObserver);
        adapter.cleanup();
    }

    @Override
    public void onReference(Query reference) {
        adapter = new NotificationAdapter(getActivity(), reference, presenter);
        adapter.registerAdapterDataObserver(adapterDataObserver);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showEmpty() {
        contentView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showContent() {
        contentView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }
}
