/*
 * Create-post screen body. On creation it builds a Firebase component to inject its presenter, and
 * once the view exists it binds the field and button and attaches itself as the presenter's view.
 * A tap on the post button hands control to the presenter, which can then call back into the three
 * view methods this fragment implements.
 */
package com.dalromex.openly.ui.create;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalromex.openly.R;
import com.dalromex.openly.injection.component.DaggerFirebaseComponent;
import com.dalromex.openly.injection.module.FirebaseModule;

import javax.inject.Inject;

/**
 * A text field and a post button; the presenter saves the post and then closes the screen.
 */
public class CratePostFragment extends Fragment implements CreatePostMvpView {

    @BindView(R.id.postFieldView)
    EditText postFieldView;

    @Inject
    CreatePostPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs in onCreate so that the presenter exists before onViewCreated attaches
        // the view to it; each fragment instance builds its own component and module.
        DaggerFirebaseComponent.builder().firebaseModule(new FirebaseModule()).build().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_create_post, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding fills postFieldView; getPostContent and showInputRequired would throw
        // NullPointerException if called before it.
        ButterKnife.bind(this, view);
        presenter.attachView(this);
    }

    @OnClick(R.id.postView)
    public void onPostClicked() {
        presenter.savePost();
    }

    @Override
    public String getPostContent() {
        // Returns the raw text, which may be empty; nothing is trimmed here.
        return postFieldView.getText().toString();
    }

    @Override
    public void showInputRequired() {
        postFieldView.setError(getString(R.string.input_required));
    }

    @Override
    public void exit() {
        // getActivity returns null once the fragment is detached, so exit must run while the
        // fragment is attached.
        getActivity().finish();
    }
}
