/*
 * Chat screen for one conversation, keyed by the ConversationActivity.USER_KEY extra of the
 * hosting activity's intent. onCreate injects the presenter. onViewCreated binds the views,
 * attaches the presenter, builds the attach sheet and message list, then subscribes to messages.
 * onDestroyView detaches the presenter and closes the sheet. The presenter calls back through
 * ConversationMvpView: new messages go to the adapter, and camera or gallery requests start
 * activities whose results come back to onActivityResult. Pictures are sent with the same key,
 * either from a successful activity result or from a tap in the recent-images grid.
 */
package com.dalromex.openly.ui.conversation;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amirarcane.recentimages.RecentImages;
import com.amirarcane.recentimages.thumbnailOptions.ImageAdapter;
import com.dalromex.openly.R;
import com.dalromex.openly.data.model.ChatMessage;
import com.dalromex.openly.injection.component.DaggerFirebaseComponent;
import com.dalromex.openly.injection.component.FirebaseComponent;
import com.dalromex.openly.injection.module.FirebaseModule;
import com.google.firebase.auth.FirebaseUser;
import com.jess.ui.TwoWayAdapterView;
import com.jess.ui.TwoWayGridView;
import com.nshmura.snappysmoothscroller.SnapType;
import com.nshmura.snappysmoothscroller.SnappyLinearLayoutManager;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * Acts as the grid's item-click listener itself, so a tap on a recent image arrives in
 * onItemClick.
 */
public class ConversationFragment extends Fragment implements ConversationMvpView, TwoWayAdapterView.OnItemClickListener {
    /**
     * Request codes for onActivityResult. Only SELECT_PHOTO is matched there; a camera result
     * sends the imageUri already set by onTakePhoto.
     */
    private static final int TAKE_PICTURE = 0;
    private static final int SELECT_PHOTO = 1;

    private ConversationAdapter adapter;
    /**
     * Set by the camera, gallery or grid pick. It is sent after a successful activity result only.
     */
    private Uri imageUri = null;
    /**
     * Built once per view in initAttachDialog. It is shown only after storage permission is
     * granted and dismissed after a pick or in onDestroyView.
     */
    Dialog mBottomSheetDialog;
    /**
     * Set in onViewCreated and passed to the subscription and to every send; it stays null if the
     * intent lacks the extra.
     */
    private String key;

    private FirebaseUser firebaseUser;

    @Inject
    ConversationPresenter presenter;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.replyFieldView)
    EditText replyFieldView;
    @BindView(R.id.replyView)
    ImageButton replyView;
    @BindView(R.id.attachView)
    ImageButton attachView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must happen here, before onViewCreated uses presenter.
        FirebaseComponent firebaseComponent = DaggerFirebaseComponent.builder().firebaseModule(new FirebaseModule()).build();
        firebaseComponent.inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_conversation, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Fills the @BindView fields, which are null until this runs; every use of replyView,
        // attachView or recyclerView below depends on it.
        ButterKnife.bind(this, view);

        // Attached before the listeners and subscription are set up, so presenter callbacks can
        // reach this view.
        presenter.attachView(this);

        initAttachDialog(savedInstanceState);

        adapter = new ConversationAdapter(getActivity());

        key = getActivity().getIntent().getStringExtra(ConversationActivity.USER_KEY);

        replyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the key is passed; the presenter reads the typed text through
                // getMessageContent.
                presenter.sendMessage(key);
            }
        });

        SnappyLinearLayoutManager layoutManager = new SnappyLinearLayoutManager(getContext());

        layoutManager.setSnapInterpolator ( new DecelerateInterpolator ( ) );

        layoutManager.setSnapType ( SnapType.CENTER );

        // The snap animation lasts 1000 ms and decelerates, so the target item settles centred.
        layoutManager.setSnapDuration ( 1000 );

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        adapter.setToId(key);

        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                // For example, one message inserted at positionStart 4 scrolls to position 5, one
                // past it.
                recyclerView.smoothScrollToPosition(positionStart + 1);
            }
        });

        // Subscribed last, once the adapter and the scroll observer exist, so each incoming
        // message lands in a ready list.
        presenter.subscribeMessages(key);
    }

    private void initAttachDialog(@Nullable Bundle savedInstanceState) {
        // Inflated with no parent because the dialog, not a view group, hosts the sheet.
        View bottomSheet = getLayoutInflater(savedInstanceState).inflate(R.layout.layout_attach_bottom, null);
        TwoWayGridView gridview = (TwoWayGridView) bottomSheet.findViewById(R.id.gridview);
        View cameraView = bottomSheet.findViewById(R.id.cameraView);
        View gallaryView = bottomSheet.findViewById(R.id.gallaryView);
        cameraView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.takePhoto();
            }
        });
        gallaryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.openGallery();
            }
        });
        // Full width, wrapped height and bottom gravity make the dialog sit along the bottom edge
        // like a sheet.
        mBottomSheetDialog = new Dialog(getActivity(), R.style.MaterialDialogSheet);
        mBottomSheetDialog.setContentView(bottomSheet);
        mBottomSheetDialog.setCancelable(true);
        mBottomSheetDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
        attachView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Storage read permission is requested on every tap. A grant shows the sheet and
                // fills the grid with recent images; a denial does nothing.
                RxPermissions rxPermissions = new RxPermissions(getActivity());
                rxPermissions
                        .request(Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean grant) {
                                if (grant) {
                                    mBottomSheetDialog.show();
                                    getActivity().getContentResolver();
                                    RecentImages ri = new RecentImages();
                                    ImageAdapter adapter = ri.getAdapter(getActivity());
                                    gridview.setAdapter(adapter);
                                    gridview.setOnItemClickListener(ConversationFragment.this);
                                }
                            }
                        });

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with attachView and the attach sheet of onViewCreated.
        presenter.detachView();
        // Closes the sheet so it does not stay open once the view is gone.
        mBottomSheetDialog.dismiss();
    }

    @Override
    public String getMessageContent() {
        // Returns an empty string when nothing has been typed.
        return replyFieldView.getText().toString();
    }

    @Override
    public void clearReply() {
        replyFieldView.setText("");
    }

    @Override
    public void onNewMessage(ChatMessage message) {
        // If the adapter reports the insertion, the observer set in onViewCreated scrolls to the
        // new message.
        adapter.addLastMessage(message);
    }

    @Override
    public void onTakePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Named after the current time in milliseconds, so a time of 1234 gives 1234.jpg in the
        // external storage root.
        String name = System.currentTimeMillis() + ".jpg";

        File photo = new File(Environment.getExternalStorageDirectory(), name);

        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                Uri.fromFile(photo));

        // The camera result is not read for a URI, so the output file's URI is kept here for
        // onActivityResult to send.
        imageUri = Uri.fromFile(photo);

        startActivityForResult(intent, TAKE_PICTURE);

        mBottomSheetDialog.dismiss();
    }

    @Override
    public void onGallery() {
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
        // Restricts the picker to images of any format.
        photoPickerIntent.setType("image/*");
        startActivityForResult(photoPickerIntent, SELECT_PHOTO);

        mBottomSheetDialog.dismiss();
    }

    @Override
    public void showInputRequired() {
        replyFieldView.setError(getString(R.string.input_required));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch(requestCode) {
            case SELECT_PHOTO:
                if(resultCode == Activity.RESULT_OK){
                    // data is read only on RESULT_OK; a cancelled pick sends nothing.
                    Uri selectedImage = data.getData();
                    imageUri = selectedImage;

                }
                break;
        }

        // Runs for every request code, including TAKE_PICTURE, when the result is RESULT_OK.
        if(resultCode == Activity.RESULT_OK && imageUri!=null){
            // If imageUri is still null, nothing is sent, for example on a result that no camera,
            // gallery or grid pick preceded.
            presenter.sendPicture(imageUri, key);
        }
    }

    @Override
    public void onItemClick (TwoWayAdapterView<?> parent, View view, int position, long id) {
        // id is appended to the external images URI as a row id, so id 42 yields
        // .../images/media/42.
        imageUri = ContentUris.withAppendedId (MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);

        // A grid pick is sent at once, without passing through onActivityResult.
        presenter.sendPicture(imageUri, key);

        mBottomSheetDialog.dismiss();
    }
}
