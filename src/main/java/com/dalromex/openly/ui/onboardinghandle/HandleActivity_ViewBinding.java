/*
 * Wires HandleActivity's views. The constructor looks up the handle EditText and the open button
 * in the source view and routes button clicks to onOpenClicked. unbind releases these references
 * and the listener.
 */
package com.dalromex.openly.ui.onboardinghandle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalromex.openly.R;

public class HandleActivity_ViewBinding<T extends HandleActivity> implements Unbinder {
  protected T target;

  private View openView;

  @UiThread
  public HandleActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is absent from the layout, and names the field or method in the
    // message.
    target.handle = Utils.findRequiredViewAsType(source, R.id.handleEditText, "field 'handle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.openView, "method 'onOpenClicked'");
    openView = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so a
    // double tap does not run onOpenClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.handle = null;

    openView.setOnClickListener(null);
    openView = null;

    this.target = null;
  }
}
