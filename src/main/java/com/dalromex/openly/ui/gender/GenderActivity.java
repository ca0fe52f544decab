/*
 * Screen where the user picks a gender by tapping one of two icons, then moves on. Taps go to
 * GenderPresenter, which records the choice. The presenter then calls onSwitchMale or
 * onSwitchFemale, which gray the other icon and save the choice in AppPreferences. The open button
 * makes the presenter save the choice again and pick the next screen: HomeActivity when a handle
 * is already set, otherwise HandleActivity.
 */
package com.dalromex.openly.ui.gender;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalromex.openly.R;
import com.dalromex.openly.ui.base.BaseActivity;
import com.dalromex.openly.ui.home.HomeActivity;
import com.dalromex.openly.ui.onboardinghandle.HandleActivity;
import com.dalromex.openly.util.AppPreferences;

public class GenderActivity extends BaseActivity implements GenderView {
    @BindView(R.id.femaleImage)
    ImageView femaleImage;
    @BindView(R.id.maleImage)
    ImageView maleImage;

    /**
     * Created with the activity and attached in onCreate; it keeps the current choice across taps.
     */
    GenderPresenter presenter = new GenderPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gender);
        // Binding must come before attachView and chooseMale. onSwitchMale draws into the image
        // views, and the presenter calls the view without a null check.
        ButterKnife.bind(this);
        presenter.attachView(this);
        presenter.chooseMale();
    }

    @OnClick(R.id.openView)
    public void onOpenClicked() {
        presenter.onOpenClicked();
    }

    @OnClick(R.id.maleView)
    public void tapMale(View view) {
        presenter.chooseMale();
    }

    @OnClick(R.id.femaleView)
    public void tapFemale(View view) {
        presenter.chooseFemale();
    }

    @Override
    public void onSwitchMale() {
        // mutate gives this drawable its own state, so the gray filter does not tint other uses of
        // the same icon resource.
        Drawable grayedIcon = ContextCompat.getDrawable(this, R.drawable.ic_female).mutate();
        grayedIcon.setColorFilter(ContextCompat.getColor(this, R.color.gray), PorterDuff.Mode.SRC_ATOP);
        femaleImage.setImageDrawable(grayedIcon);
        // A fresh drawable from the resource carries no filter, which undoes any gray left from an
        // earlier switch.
        maleImage.setImageResource(R.drawable.ic_male);
        // Saved on every switch, including the chooseMale call in onCreate, so male is stored even
        // if the user never taps.
        AppPreferences.getInstance().setGenderMale();
    }

    @Override
    public void onSwitchFemale() {
        Drawable grayedIcon = ContextCompat.getDrawable(this, R.drawable.ic_male).mutate();
        grayedIcon.setColorFilter(ContextCompat.getColor(this, R.color.gray), PorterDuff.Mode.SRC_ATOP);
        maleImage.setImageDrawable(grayedIcon);
        femaleImage.setImageResource(R.drawable.ic_female);
        AppPreferences.getInstance().setGenderFeMale();
    }

    @Override
    public void openApp() {
        startActivity(new Intent(this, HomeActivity.class));
        overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
        // finish drops this screen so Back does not return to it; openHandleOnboarding does the
        // same.
        finish();
    }

    @Override
    public void openHandleOnboarding() {
        startActivity(new Intent(this, HandleActivity.class));
        overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
        finish();
    }
}
