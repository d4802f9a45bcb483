/*
 * A row view for a free-VIP task with a title, a description and an action button. It is built by
 * inflating a layout and wrapping the button and title views in a ProtoEncoder binding. The title
 * can come from the task_title XML attribute at construction or from setTaskTitle later, and
 * callers set the button's click callback and enabled state. The setters treat binding.firstChild
 * as the button and binding.secondChild as the title, so they depend on the order of the
 * ProtoEncoder constructor arguments.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixvonix.lib.StyleableRes;
import com.ixvonix.lib.ProtoEncoder;
import com.ixvonix.lib.KotlinChecks;
import com.ixvonix.lib.ViewIdRes;
import com.ixvonix.lib.LayoutRes;
import com.ixvonix.lib.CallbackClickListener;
import com.ixvonix.lib.Invokable;
import com.ixvonix.lib.StringRes;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FreeVipTaskItemView extends ConstraintLayout {
    public static final int STABILITY = 0;

    @NotNull
    public final Context viewContext;

    @NotNull
    public final ProtoEncoder binding;

    public final int titleResId;

    public FreeVipTaskItemView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        KotlinChecks.checkNotNullParameter(context, "context");
        this.viewContext = context;
        // The layout is inflated with attachToRoot false and then added by hand, so inflate is the
        // layout's own root, which the child lookups and the binding need.
        View inflate = LayoutInflater.from(context).inflate(LayoutRes.layout_free_vip_task, this, false);
        addView(inflate);
        // viewId is reassigned before each lookup, so when one fails, the exception at the end
        // names the ID that was missing.
        int viewId = ViewIdRes.tv_description;
        // The description view must exist, but it is only checked and is not kept in the binding.
        RobotoTextView robotoTextView = (RobotoTextView) ViewBindings.findChildViewById(inflate, viewId);
        if (robotoTextView != null) {
            viewId = ViewIdRes.tv_task_button;
            RobotoTextView robotoTextView2 = (RobotoTextView) ViewBindings.findChildViewById(inflate, viewId);
            if (robotoTextView2 != null) {
                viewId = ViewIdRes.tv_task_title;
                RobotoMediumTextView robotoMediumTextView = (RobotoMediumTextView) ViewBindings.findChildViewById(inflate, viewId);
                if (robotoMediumTextView != null) {
                    ProtoEncoder taskBinding = new ProtoEncoder((ConstraintLayout) inflate, robotoTextView2, robotoMediumTextView, 16);
                    this.binding = taskBinding;
                    int[] styleable = StyleableRes.FreeVipTaskItemView;
                    KotlinChecks.checkNotNullExpressionValue(styleable, "FreeVipTaskItemView");
                    TypedArray taskItemTypedArray = context.obtainStyledAttributes(attributeSet, styleable, 0, 0);
                    int resId = 0;
                    // A failure reading the attribute is recorded to Crashlytics and leaves resId
                    // at 0. That skips setting the title while construction still goes on.
                    try {
                        resId = taskItemTypedArray.getResourceId(StyleableRes.FreeVipTaskItemView_task_title, 0);
                    } catch (Exception exception) {
                        FirebaseCrashlytics.getInstance().recordException(exception);
                    }
                    this.titleResId = resId;
                    // 0 means no task_title attribute was given, or it could not be read; in both
                    // cases the title text from the layout is kept.
                    if (resId != 0) {
                        ((RobotoMediumTextView) taskBinding.secondChild).setText(this.viewContext.getString(resId));
                    }
                    // The TypedArray is recycled only after the title is applied; because the try
                    // catches the read error, this line is still reached.
                    taskItemTypedArray.recycle();
                    return;
                }
            }
        }
        // Reached only when one of the three lookups returns null; viewId then holds the ID of the
        // view that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }

    public final void setButtonClickCallback(@NotNull Invokable callback) {
        KotlinChecks.checkNotNullParameter(callback, "callback");
        ((RobotoTextView) this.binding.firstChild).setOnClickListener(new CallbackClickListener(0, callback));
    }

    /**
     * When enabled, the button shows the unfinished string; when disabled, it shows the received
     * string. For example, setButtonEnableState(false) both stops clicks and labels the button as
     * received.
     */
    public final void setButtonEnableState(boolean enabled) {
        ProtoEncoder protoEncoder = this.binding;
        ((RobotoTextView) protoEncoder.firstChild).setEnabled(enabled);
        if (enabled) {
            ((RobotoTextView) protoEncoder.firstChild).setText(this.viewContext.getResources().getString(StringRes.unfinished));
        } else {
            ((RobotoTextView) protoEncoder.firstChild).setText(this.viewContext.getResources().getString(StringRes.received));
        }
    }

    public final void setTaskTitle(@NotNull String taskTitle) {
        KotlinChecks.checkNotNullParameter(taskTitle, "taskTitle");
        ((RobotoMediumTextView) this.binding.secondChild).setText(taskTitle);
    }
}
