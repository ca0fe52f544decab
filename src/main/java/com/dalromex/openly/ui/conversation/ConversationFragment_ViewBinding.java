/*
 * Finds the fragment's list, reply field, send button and attach button in its inflated view and
 * stores them in the fragment's fields. The constructor fails if any of the four ids is missing or
 * has the wrong view type. unbind sets all four fields back to null and may run only once.
 */
package com.dalromex.openly.ui.conversation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalromex.openly.R;

public class ConversationFragment_ViewBinding<T extends ConversationFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ConversationFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.replyFieldView = Utils.findRequiredViewAsType(source, R.id.replyFieldView, "field 'replyFieldView'", EditText.class);
    target.replyView = Utils.findRequiredViewAsType(source, R.id.replyView, "field 'replyView'", ImageButton.class);
    target.attachView = Utils.findRequiredViewAsType(source, R.id.attachView, "field 'attachView'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.replyFieldView = null;
    target.replyView = null;
    target.attachView = null;

    this.target = null;
  }
}
