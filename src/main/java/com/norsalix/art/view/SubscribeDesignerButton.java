/*
 * A ConstraintLayout that inflates its own layout with two child groups, a subscribe control and a
 * following indicator, and shows exactly one of them depending on whether designerId appears in a
 * string set saved in shared preferences. Click listeners are attached to both groups once, in the
 * constructor, and an optional Listener is held through setListener and getListener. The view does
 * not refresh on its own: callers set designerId and then call updateSubscribeState, and must call
 * it again after the saved set or the id changes. Touch events are reported to DetectTouchUtils
 * before normal dispatch.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.coloring.games.coloring.book.paint.by.numbers.R;
import com.ixvonix.lib.CollectionsUtils;
import com.ixvonix.lib.FollowClickListener;
import com.ixvonix.lib.KotlinIntrinsics;
import com.ixvonix.lib.PrefsUtils;
import com.ixvonix.lib.ViewClickListener;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import java.util.HashSet;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 显示订阅样式
 */
public final class SubscribeDesignerButton extends ConstraintLayout {
    public interface Listener {
        void onSubscribeClicked();
    }

    public static final int NO_ID = 0;

    /**
     * Id looked up in the saved subscribed-id set; assigning it changes nothing on screen until
     * updateSubscribeState runs again.
     */
    @Nullable
    public String designerId;

    /**
     * Both layouts are assigned once in the constructor from the inflated children and are only
     * toggled between VISIBLE and GONE afterwards.
     */
    public ViewGroup subscribeLayout;
    public ViewGroup followingLayout;

    @Nullable
    public Listener listener;

    /**
     * This two-argument form is the one LayoutInflater calls when the view is declared in XML,
     * passing the XML attributes in set.
     */
    public SubscribeDesignerButton(@NotNull Context context, @Nullable AttributeSet set) {
        super(context, set, 0);
        // Inflating with attachToRoot true makes the layout's views children of this view, which
        // is why the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.view_subscribe_designer_button, this, true);
        View subscribeView = findViewById(R.id.cl_subscribe);
        KotlinIntrinsics.checkNotNullExpressionValue(subscribeView, "findViewById(R.id.cl_subscribe)");
        this.subscribeLayout = (ViewGroup) subscribeView;
        View followingView = findViewById(R.id.cl_following);
        KotlinIntrinsics.checkNotNullExpressionValue(followingView, "findViewById(R.id.cl_following)");
        this.followingLayout = (ViewGroup) followingView;
        View subscribe = this.subscribeLayout;
        if (subscribe == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("clSubscribe");
            throw null;
        }
        subscribe.setOnClickListener(new ViewClickListener(this, 20));
        View following = this.followingLayout;
        if (following == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("clFollowing");
            throw null;
        }
        following.setOnClickListener(new FollowClickListener(this, 19));
    }

    public final void setListener(@Nullable Listener listener) {
        this.listener = listener;
    }


    @Nullable
    public final Listener getListener() {
        return this.listener;
    }

    /**
     * Shows the "following" state when the designer id is among the subscribed ids, else the "subscribe" state.
     */
    public final void updateSubscribeState() {
        Context context = getContext();
        KotlinIntrinsics.checkNotNullExpressionValue(context, "context");
        // The application context is used so the same "misc_prefs" file is read whichever activity
        // hosts the view; mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("misc_prefs", 0);
        KotlinIntrinsics.checkNotNullExpressionValue(sharedPreferences, "context.applicationConte\u2026ME, Context.MODE_PRIVATE)");
        Set<String> idSet = PrefsUtils.getStringSet(sharedPreferences, "prefSubscribeDesignerIdSet");
        // The saved set is copied into a new HashSet before the membership test, so the lookup
        // works on a separate copy. For example, if the saved set holds "a" and "b" and designerId
        // is "b", following is shown and subscribe hidden.
        if (CollectionsUtils.contains(new HashSet<>(idSet), this.designerId)) {
            View subscribe = this.subscribeLayout;
            if (subscribe == null) {
                KotlinIntrinsics.throwUninitializedPropertyAccessException("clSubscribe");
                throw null;
            }
            // Each branch sets both visibilities, so after any call exactly one of the two groups
            // is visible.
            subscribe.setVisibility(View.GONE);
            View following = this.followingLayout;
            if (following == null) {
                KotlinIntrinsics.throwUninitializedPropertyAccessException("clFollowing");
                throw null;
            }
            following.setVisibility(View.VISIBLE);
        } else {
            View subscribe = this.subscribeLayout;
            if (subscribe == null) {
                KotlinIntrinsics.throwUninitializedPropertyAccessException("clSubscribe");
                throw null;
            }
            subscribe.setVisibility(View.VISIBLE);
            View following = this.followingLayout;
            if (following == null) {
                KotlinIntrinsics.throwUninitializedPropertyAccessException("clFollowing");
                throw null;
            }
            following.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent me) {
        // Every touch reaching this view is passed to DetectTouchUtils first, then dispatched
        // normally; the return value comes only from the superclass.
        DetectTouchUtils.viewOnTouch("bolts", this, me);
        return super.dispatchTouchEvent(me);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (1 == 0) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
