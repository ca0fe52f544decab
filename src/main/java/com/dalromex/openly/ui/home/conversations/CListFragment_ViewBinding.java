/*
 * Stores the fragment's content container, empty-state view and conversation list from its view.
 * The first two are taken as plain Views with no type check, while the list must be a
 * RecyclerView. unbind nulls all three and throws on a second call.
 */
package com.dalromex.openly.ui.home.conversations;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalromex.openly.R;

public class CListFragment_ViewBinding<T extends CListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.contentView = Utils.findRequiredView(source, R.id.contentView, "field 'contentView'");
    target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    // The field is conversationsView but the id looked up is recycler_view, so the layout must use
    // that id.
    target.conversationsView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'conversationsView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contentView = null;
    target.emptyView = null;
    target.conversationsView = null;

    this.target = null;
  }
}
