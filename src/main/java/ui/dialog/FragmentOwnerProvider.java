package ui.dialog;

import androidx.fragment.app.Fragment;

import functions.Producer;

import runtime.BaseLambda;

public final class FragmentOwnerProvider extends BaseLambda implements Producer {
    public final Fragment fragment;

    public FragmentOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object produce() {
        return this.fragment;
    }
}
