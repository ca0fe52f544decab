/*
 * Fills the fragment's reply field, send button and list from its view, and fails at once if an id
 * is missing or the view has the wrong type. unbind nulls the three fields and refuses a second
 * call.
 */
package com.dalromex.openly.ui.discussion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalromex.openly.R;

public class DiscussionFragment_ViewBinding<T extends DiscussionFragment> implements Unbinder {
  protected T target;

  @UiThread
  public DiscussionFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.replyFieldView = Utils.findRequiredViewAsType(source, R.id.replyFieldView, "field 'replyFieldView'", EditText.class);
    target.replyView = Utils.findRequiredViewAsType(source, R.id.replyView, "field 'replyView'", ImageButton.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing target marks the binding as spent, so the next unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.replyFieldView = null;
    target.replyView = null;
    target.recyclerView = null;

    this.target = null;
  }
}
