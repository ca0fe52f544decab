/*
 * View contract that the post-creation presenter reads text from and reports an error or
 * completion to.
 */
package com.dalromex.openly.ui.create;

import com.dalromex.openly.ui.base.MvpView;

public interface CreatePostMvpView extends MvpView{

    public String getPostContent();

    void showInputRequired();

    void exit();
}
