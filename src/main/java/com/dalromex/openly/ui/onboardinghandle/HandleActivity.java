/*
 * Screen where the user enters a handle before entering the app. A click on the open button goes
 * to the presenter, which reads the text back through getHandle. The presenter answers with an
 * input error, a toast message, or openApp, which starts the home screen and closes this one.
 */
package com.dalromex.openly.ui.onboardinghandle;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalromex.openly.R;
import com.dalromex.openly.ui.base.BaseActivity;
import com.dalromex.openly.ui.home.HomeActivity;

public class HandleActivity extends BaseActivity implements HandleOnboardingView {

    @BindView(R.id.handleEditText)
    EditText handle;

    /**
     * The presenter is created directly here, one per activity instance, rather than injected.
     */
    HandleOnboardingPresenter presenter = new HandleOnboardingPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_handle);
        ButterKnife.bind(this);
        // Attached after binding, so the handle field is already set if the presenter calls back.
        presenter.attachView(this);

    }

    @OnClick(R.id.openView)
    public void onOpenClicked(){
        presenter.onOpenClicked();
    }

    @Override
    public String getHandle() {
        return handle.getText().toString();
    }

    @Override
    public void showInputRequiredError() {
        handle.setError(getString(R.string.input_required));
    }

    @Override
    public void openApp() {
        startActivity(new Intent(this, HomeActivity.class));
        overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
        // Finishing removes this screen from the back stack, so Back from the home screen does not
        // return to handle entry.
        finish();
    }

    /**
     * stringId is a string resource id, not the text itself.
     */
    @Override
    public void showMessage(int stringId) {
        Toast.makeText(this, stringId, Toast.LENGTH_SHORT).show();
    }
}
