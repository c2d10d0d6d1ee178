/*
 * Shows a layout as a full-width sheet at the bottom of the screen, built on a DialogFragment.
 * create keeps the FragmentManager, and the setters fill the layout, the view listener and the dim
 * amount. show records the instance in the static current before handing it to the manager.
 * onCreateView inflates the layout and lets the listener bind it, and onStart then sizes and
 * places the window. Layout and dim amount go into the saved state; the listener does not.
 */
package com.ralrevel.lib_base.widget.bottomdialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Stand-in for the BottomDialog library (me.shaohui.bottomdialog): a sheet at the bottom of the
 * screen showing the given layout, built with a chain:
 * create(fm).setViewListener(...).setLayoutRes(...).setDimAmount(...).show(). The static cancel(),
 * which the library lacks, closes the sheet shown last.
 */
public class BottomDialog extends DialogFragment {

    public interface ViewListener {
        void bindView(View v);
    }

    /**
     * The sheet shown last, shared across all instances. cancel clears it, and so does onDestroy
     * of that same instance.
     */
    private static BottomDialog current;
    private FragmentManager fragmentManager;
    private ViewListener viewListener;
    private int layoutRes;
    /**
     * How much the screen behind the sheet is darkened, from 0 (not at all) to 1 (fully). It is
     * applied to the window in onStart.
     */
    private float dimAmount = 0.2f;

    public static BottomDialog create(FragmentManager manager) {
        BottomDialog dialog = new BottomDialog();
        dialog.fragmentManager = manager;
        return dialog;
    }

    public BottomDialog setViewListener(ViewListener listener) {
        viewListener = listener;
        return this;
    }

    public BottomDialog setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    public BottomDialog setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    /**
     * Sets current before showing, so cancel can reach this sheet at once. Every sheet is added
     * under the same fixed tag.
     */
    public BottomDialog show() {
        current = this;
        show(fragmentManager, "BottomDialog");
        return this;
    }

    /**
     * Uses dismissAllowingStateLoss, so the close still goes through after the host has saved its
     * state. With no sheet recorded it does nothing.
     */
    public static void cancel() {
        if (current != null) {
            current.dismissAllowingStateLoss();
            current = null;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 keeps the default dialog theme and only removes the title bar.
        setStyle(STYLE_NO_TITLE, 0);
        // A recreated fragment starts with fresh fields, so the layout and dim amount come back
        // from the bundle. The current values serve as fallbacks.
        if (savedInstanceState != null) {
            layoutRes = savedInstanceState.getInt("layoutRes", layoutRes);
            dimAmount = savedInstanceState.getFloat("dimAmount", dimAmount);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("layoutRes", layoutRes);
        outState.putFloat("dimAmount", dimAmount);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the record only if it still points here, so a newer sheet shown meanwhile stays
        // reachable by cancel.
        if (current == this) current = null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // layoutRes must have been set or restored before this runs. The listener, if any, binds
        // the inflated view before it is returned.
        View v = inflater.inflate(layoutRes, container, false);
        if (viewListener != null) viewListener.bindView(v);
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        // By onStart the dialog's window exists and holds the content. A transparent background
        // with MATCH_PARENT width lets the layout itself span the screen edge to edge.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        params.dimAmount = dimAmount;
        window.setAttributes(params);
    }
}
