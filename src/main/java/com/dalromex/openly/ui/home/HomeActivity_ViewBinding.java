/*
 * Finds the six buttons in the activity's view, gives each one a debouncing click listener that
 * calls the matching handler on the activity, and keeps each button so unbind can detach it. The
 * constructor throws if any id is missing, naming the handler method in the message. unbind
 * removes all six listeners, clears the references and throws if called again.
 */
package com.dalromex.openly.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalromex.openly.R;

/**
 * Connects the tab buttons and the new-post button of a HomeActivity to its click handlers.
 */
public class HomeActivity_ViewBinding<T extends HomeActivity> implements Unbinder {
  /**
   * Cleared at the end of unbind; the null check there relies on this field.
   */
  protected T target;

  /**
   * Each button is kept after binding only so that unbind can remove its listener.
   */
  private View feedTab;

  private View searchTab;

  private View messagesTab;

  private View notificationsTab;

  private View profileTab;

  private View newPostView;

  @UiThread
  public HomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for every lookup; the field assignment after each lookup is what unbind
    // later uses.
    View view;
    view = Utils.findRequiredView(source, R.id.feedTab, "method 'onFeedTab'");
    feedTab = view;
    // The debouncing flag is shared by all such listeners, so a second tap on any bound button
    // before the main thread re-enables clicks is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFeedTab();
      }
    });
    view = Utils.findRequiredView(source, R.id.searchTab, "method 'onSearchTab'");
    searchTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchTab();
      }
    });
    view = Utils.findRequiredView(source, R.id.messagesTab, "method 'onMessagesTab'");
    messagesTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMessagesTab();
      }
    });
    view = Utils.findRequiredView(source, R.id.notificationsTab, "method 'onNotificationsTab'");
    notificationsTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotificationsTab();
      }
    });
    view = Utils.findRequiredView(source, R.id.profileTab, "method 'onProfileTab'");
    profileTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfileTab();
      }
    });
    // The new-post button goes to onNewPost, which starts the create screen without involving the
    // presenter.
    view = Utils.findRequiredView(source, R.id.newPostView, "method 'onNewPost'");
    newPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNewPost();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Checks the field directly: after the first unbind it is null, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    feedTab.setOnClickListener(null);
    feedTab = null;
    searchTab.setOnClickListener(null);
    searchTab = null;
    messagesTab.setOnClickListener(null);
    messagesTab = null;
    notificationsTab.setOnClickListener(null);
    notificationsTab = null;
    profileTab.setOnClickListener(null);
    profileTab = null;
    newPostView.setOnClickListener(null);
    newPostView = null;

    this.target = null;
  }
}
