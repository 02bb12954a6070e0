package com.norvotia.mmm.widget;

import android.app.Dialog;
import android.content.Context;

import androidx.viewbinding.ViewBinding;

import com.heelscrush.pumps.R;

/**
 * A centred dialog whose content is a view binding. Subclasses say how to inflate it
 * (createBinding) and set up its views once it exists (onBindingReady); both run on the first
 * getBinding, which every later call answers with the same binding. show() creates it too.
 */
public abstract class BindingDialog<VB extends ViewBinding> extends Dialog {
    protected VB binding;

    public BindingDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    protected abstract VB createBinding();

    /**
     * Called once, right after the binding is created and set as the content.
     */
    protected void onBindingReady() {
    }

    public VB getBinding() {
        if (binding == null) {
            binding = createBinding();
            setContentView(binding.getRoot());
            onBindingReady();
        }
        return binding;
    }

    @Override
    public void show() {
        getBinding();
        super.show();
    }
}
