/*
 * Lists crash logs. The layout is inflated by hand, and its back button, RecyclerView and title
 * are looked up by id and wrapped in a LayoutBinding that becomes the content view. A
 * CrashLogLoader coroutine is started on the activity's lifecycle scope with a CrashLogAdapter,
 * and that adapter is set on the list. If any of the three views is missing, a
 * NullPointerException naming its resource is thrown instead.
 */
package com.norsalix.art.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ixvonix.lib.CoroutineBuilders;
import com.ixvonix.lib.CrashLogAdapter;
import com.ixvonix.lib.CrashLogLoader;
import com.ixvonix.lib.LayoutBinding;
import com.ixvonix.lib.LazyCreators;
import com.ixvonix.lib.KotlinChecks;
import com.ixvonix.lib.ViewIdRes;
import com.ixvonix.lib.LayoutRes;
import com.ixvonix.lib.SwitchLambda;

public final class CrashListActivity extends BaseActivity {
    public LayoutBinding binding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View view = getLayoutInflater().inflate(LayoutRes.activity_crash_list_layout, null, false);
        // viewId always holds the id being checked, so the error below names the first missing
        // view. If rv_content is absent, the message names rv_content.
        int viewId = ViewIdRes.iv_back;
        AppCompatImageView backView = (AppCompatImageView) ViewBindings.findChildViewById(view, viewId);
        if (backView != null) {
            viewId = ViewIdRes.rv_content;
            RecyclerView contentView = (RecyclerView) ViewBindings.findChildViewById(view, viewId);
            if (contentView != null) {
                viewId = ViewIdRes.tv_title;
                // The title is looked up only to confirm it exists; it is not kept.
                if ((AppCompatTextView) ViewBindings.findChildViewById(view, viewId) != null) {
                    ConstraintLayout layout = (ConstraintLayout) view;
                    // firstChild holds the back view and secondChild holds the RecyclerView, as
                    // the casts below rely on.
                    this.binding = new LayoutBinding(layout, backView, contentView, 2);
                    setContentView(layout);
                    LayoutBinding layoutBinding = this.binding;
                    if (layoutBinding == null) {
                        KotlinChecks.throwUninitialized("binding");
                        throw null;
                    }
                    // Orientation 0 is DividerItemDecoration.HORIZONTAL.
                    DividerItemDecoration decoration = new DividerItemDecoration(this, 0);
                    decoration.setDrawable(new ColorDrawable(-7829368));
                    RecyclerView recyclerView = (RecyclerView) layoutBinding.secondChild;
                    recyclerView.addItemDecoration(decoration);

                    CrashLogAdapter crashLogAdapter = new CrashLogAdapter(this);

                    // The loader gets the same adapter that is set on the list right after, and
                    // its coroutine is cancelled when the activity's lifecycle ends.
                    CoroutineBuilders.launch(
                            LifecycleOwnerKt.getLifecycleScope(this),
                            null,
                            null,
                            new CrashLogLoader(crashLogAdapter, this, null),
                            3
                    );
                    recyclerView.setAdapter(crashLogAdapter);
                    // The back view gets a click listener with a 200 ms interval.
                    LazyCreators.setThrottledClickListener(200L, (AppCompatImageView) layoutBinding.firstChild, new SwitchLambda(this, 8));
                    return;
                }
            }
        }
        // This line is reached only when a lookup returned null; viewId names the view that
        // failed.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** Read by the merged click lambdas before they use this screen (the Kotlin companion's touch). */
    public static int defaultFlag;
}
