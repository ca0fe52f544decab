/*
 * Connects GenderActivity to its layout: it fills the two image fields and makes taps on three
 * views call onOpenClicked, tapMale and tapFemale. unbind undoes all of it and can run only once.
 */
package com.dalromex.openly.ui.gender;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalromex.openly.R;

public class GenderActivity_ViewBinding<T extends GenderActivity> implements Unbinder {
  protected T target;

  /**
   * The clicked views are kept so unbind can remove their listeners.
   */
  private View view2131624078;

  private View view2131624072;

  private View view2131624075;

  @UiThread
  public GenderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view is not an
    // ImageView.
    target.femaleImage = Utils.findRequiredViewAsType(source, R.id.femaleImage, "field 'femaleImage'", ImageView.class);
    target.maleImage = Utils.findRequiredViewAsType(source, R.id.maleImage, "field 'maleImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.openView, "method 'onOpenClicked'");
    view2131624078 = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it just passed on, so a
    // quick double tap does not navigate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.maleView, "method 'tapMale'");
    view2131624072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tapMale(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.femaleView, "method 'tapFemale'");
    view2131624075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tapFemale(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of failing on the
    // cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.femaleImage = null;
    target.maleImage = null;

    view2131624078.setOnClickListener(null);
    view2131624078 = null;
    view2131624072.setOnClickListener(null);
    view2131624072 = null;
    view2131624075.setOnClickListener(null);
    view2131624075 = null;

    this.target = null;
  }
}
