package base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBinding;

/**
 * Base of the dialogs: the view is the root of the binding that createBinding builds; canCancel
 * decides whether back and outside taps close it, and setupWindow sizes its window on start.
 */
public abstract class BaseDialog extends DialogFragment {
    public ViewBinding binding;

    public abstract ViewBinding createBinding(LayoutInflater inflater, ViewGroup container);

    public abstract void initData();

    public abstract void initView();

    public abstract boolean canCancel();

    public abstract void setupWindow(Window window);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = createBinding(inflater, container);
        setCancelable(canCancel());
        initData();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            setupWindow(dialog.getWindow());
        }
    }
}
