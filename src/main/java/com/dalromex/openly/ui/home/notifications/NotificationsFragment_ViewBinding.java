package com.dalromex.openly.ui.home.notifications;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalromex.openly.R;

/**
 * Assigns the fragment's three bound view fields from the inflated layout and clears them again on
 * unbind.
 */
public class NotificationsFragment_ViewBinding<T extends NotificationsFragment> implements Unbinder {
  protected T target;

  @UiThread
  public NotificationsFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredView throws when the id is absent, naming the field in its message.
    target.contentView = Utils.findRequiredView(source, R.id.contentView, "field 'contentView'");
    target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    // This one also casts the found view to RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind is an error, detected through the cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contentView = null;
    target.emptyView = null;
    target.recyclerView = null;

    this.target = null;
  }
}
