/*
 * Screen for the key list: it records a page hit, inflates its layout, binds the toolbar, wires
 * back navigation and starts the injected presenter. Presenter results come back through success
 * as a short toast.
 */
package com.calnerix.fieldnet.view.settings.keylist;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnerix.fieldnet.R;
import com.calnerix.fieldnet.view.BaseActivity;
import com.calnerix.fieldnet.view.IBasePresenter;

import javax.inject.Inject;

public class KeyListActivity extends BaseActivity implements IKeyListView {

    @Inject KeyListPresenter presenter;

    @BindView(R.id.toolbar) Toolbar toolbar;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sendPageHit("KeyList");
        setContentView(R.layout.activity_keylist);
        // Has to follow setContentView so R.id.toolbar exists, and precede setupToolbar, which
        // uses the bound field.
        ButterKnife.bind(this);
        setupToolbar();
        presenter.start();
    }

    @Override
    protected final Object getModule() {
        // Passes this activity as the IKeyListView, so the presenter's view dependency resolves to
        // this screen.
        return new KeyListModule(this);
    }

    @Override
    protected IBasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public final void success(String mesage) {
        Toast.makeText(app, mesage, Toast.LENGTH_SHORT).show();
    }

    private void setupToolbar() {
        toolbar.setTitle("KeyList");
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }
}
