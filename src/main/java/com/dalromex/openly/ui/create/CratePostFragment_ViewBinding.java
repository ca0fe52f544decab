/*
 * Sets the fragment's text field and wires the post button to onPostClicked. The button is kept so
 * that unbind can remove its listener and clear both references.
 */
package com.dalromex.openly.ui.create;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalromex.openly.R;

public class CratePostFragment_ViewBinding<T extends CratePostFragment> implements Unbinder {
  protected T target;

  private View postView;

  @UiThread
  public CratePostFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.postFieldView = Utils.findRequiredViewAsType(source, R.id.postFieldView, "field 'postFieldView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.postView, "method 'onPostClicked'");
    postView = view;
    // The debouncing listener ignores further clicks until the main thread has run its re-enable
    // step, which keeps fast repeated taps from calling onPostClicked more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPostClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.postFieldView = null;

    // Removing the listener stops the button from referring to the fragment after unbind.
    postView.setOnClickListener(null);
    postView = null;

    this.target = null;
  }
}
