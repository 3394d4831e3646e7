package base;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.galmedex.gamebox.R;

/**
 * Base of every screen: the content view is the root of the binding that createBinding builds,
 * and init runs once that view is in place.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private ViewBinding binding;
    private Dialog loadingDialog;

    public abstract ViewBinding createBinding();

    public abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = createBinding();
        setContentView(binding.getRoot());
        init();
    }

    public ViewBinding getBinding() {
        return binding;
    }

    /**
     * Shows title in titleView. With flag 1 the toolbar gets a back arrow that calls
     * onNavigateBack; any other flag leaves the toolbar without a navigation icon.
     */
    public void setupToolbar(String title, TextView titleView, Toolbar toolbar, int flag) {
        titleView.setText(title);
        if (flag == 1) {
            toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
            toolbar.setNavigationOnClickListener(v -> onNavigateBack());
        }
    }

    /**
     * The loading dialog of this screen, built on first use: not cancelable, so only the code that
     * showed it closes it.
     */
    public Dialog getLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this, R.style.dialog);
            loadingDialog.setContentView(R.layout.dialog_loading);
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        return loadingDialog;
    }

    /** Toolbar back arrow. */
    public void onNavigateBack() {
        finish();
    }
}
