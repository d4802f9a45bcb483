/*
 * End-icon behavior for a password toggle: it keeps the bound edit text, reports whether that text
 * is shown unmasked, and masks it with PasswordTransformationMethod. Clicks go to a dispatcher
 * built around this delegate, and both b() and m() end by calling q().
 */
package com.ixvonix.lib;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

public final class PasswordToggleEndIconDelegate extends EndIconBehavior {

    public final ClickDispatcher2 g;
    public int e;
    public EditText f;

    public PasswordToggleEndIconDelegate(EndIconLayout layout, int i) {
        super(layout);
        this.g = new ClickDispatcher2(this, 15);
        int i2 = DesignDrawableRes.design_password_eye;
        this.e = i2;
        // An icon value of 0 keeps the default eye drawable.
        if (i != 0) {
            this.e = i;
        }
    }

    @Override
    public final void b() {
        q();
    }

    @Override
    public final int c() {
        return DesignStringRes.password_toggle_content_description;
    }

    @Override
    public final int d() {
        return this.e;
    }

    @Override
    public final View.OnClickListener f() {
        return this.g;
    }

    @Override
    public final boolean k() {
        return true;
    }

    @Override
    public final boolean l() {
        EditText editText = this.f;
        // True when no edit text is bound or its text is not masked, so a missing edit text counts
        // as visible.
        return !(editText != null && editText.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Override
    public final void m(EditText editText) {
        // The field is set before q() runs, so q() sees the new edit text.
        this.f = editText;
        q();
    }

    @Override
    public final void r() {
        EditText editText = this.f;
        if (editText == null) {
            return;
        }
        int inputType = editText.getInputType();
        // Masking is applied only when the input type equals exactly one of these four values; any
        // other value leaves the current transformation unchanged.
        if (inputType == 16 || inputType == 128 || inputType == 144 || inputType == 224) {
            this.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    @Override
    public final void s() {
        EditText editText = this.f;
        if (editText == null) {
            return;
        }
        // Unlike r(), this masks regardless of the input type.
        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }
}
