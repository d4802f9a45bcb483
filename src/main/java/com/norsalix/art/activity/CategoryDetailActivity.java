/*
 * Shows a titled list of painting tasks for one category. It reads "extra_title" and "extra_key"
 * from the intent, using an empty string when either is missing, then sets the layout and wires
 * the back view. A PaintingTaskListFragment goes into fragment_container with the key under both
 * "task_list_key" and "task_category_key". If iv_back or tv_title is absent, throwUninitialized is
 * called and the method ends in an exception.
 */
package com.norsalix.art.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentTransaction;

import com.facebook.internal.S;
import com.ixvonix.lib.KotlinChecks;
import com.ixvonix.lib.ViewIdRes;
import com.ixvonix.lib.FragmentListener;
import com.ixvonix.lib.LayoutRes;
import com.norsalix.art.activity.fragment.PaintingTaskListFragment;

public final class CategoryDetailActivity extends BaseActivity {
    public AppCompatTextView tvTitle;
    public View ivBack;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String title = getIntent().getStringExtra("extra_title");
        String categoryKey = "";
        if (title == null) {
            title = "";
        }
        String keyExtra = getIntent().getStringExtra("extra_key");
        if (keyExtra != null) {
            categoryKey = keyExtra;
        }
        // The layout must be set before the findViewById calls below can find anything.
        setContentView(LayoutRes.activity_category_datail);
        this.tvTitle = (AppCompatTextView) findViewById(ViewIdRes.tv_title);
        this.ivBack = findViewById(ViewIdRes.iv_back);
        View backView = this.ivBack;
        if (backView != null) {
            setStateBarMargin(backView);
            // Re-read after setStateBarMargin so the null check covers the current field value.
            backView = this.ivBack;
            if (backView != null) {
                backView.setOnClickListener(new S(this, 9));
                TextView titleView = this.tvTitle;
                if (titleView != null) {
                    titleView.setText(title);
                    // Without the container, the title is still set but no list is added.
                    if ((FrameLayout) findViewById(ViewIdRes.fragment_container) != null) {
                        PaintingTaskListFragment fragment = PaintingTaskListFragment.newInstance(-1, "gallery");
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("task_list_key", categoryKey);
                        bundle2.putString("task_category_key", categoryKey);
                        fragment.setArguments(bundle2);
                        fragment.setOnVisibilityChanged(new FragmentListener(2));
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        transaction.add(ViewIdRes.fragment_container, fragment, null);
                        // The commit is asynchronous, so the fragment is attached after onCreate
                        // returns.
                        transaction.commit();
                    }
                    return;
                }
                KotlinChecks.throwUninitialized("tvTitle");
                throw null;
            }
            KotlinChecks.throwUninitialized("ivBack");
            throw null;
        }
        KotlinChecks.throwUninitialized("ivBack");
        throw null;
    }
}
