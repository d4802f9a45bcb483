package com.ixvonix.lib;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A tab's view whose content (icon, text, custom view) may be narrower than the tab; the tab
 * indicator measures the content through getContentWidth/getContentHeight.
 */
public class TabItemView extends LinearLayout {
    public TabItemView(Context context) {
        super(context);
    }

    /** Width spanned by the visible children, from the leftmost left edge to the rightmost right edge. */
    public int getContentWidth() {
        boolean found = false;
        int left = 0;
        int right = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != View.VISIBLE) {
                continue;
            }
            left = found ? Math.min(left, child.getLeft()) : child.getLeft();
            right = found ? Math.max(right, child.getRight()) : child.getRight();
            found = true;
        }
        return right - left;
    }

    /** Height spanned by the visible children, from the highest top edge to the lowest bottom edge. */
    public int getContentHeight() {
        boolean found = false;
        int top = 0;
        int bottom = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != View.VISIBLE) {
                continue;
            }
            top = found ? Math.min(top, child.getTop()) : child.getTop();
            bottom = found ? Math.max(bottom, child.getBottom()) : child.getBottom();
            found = true;
        }
        return bottom - top;
    }
    /** Drawable of the tab's icon, drawn again over the dimmed screen by the home screen's highlight. */
    public int tabIconResource;
    /** The dot that marks new content on the tab; null when the tab has none. */
    public View redDotView;
    /** The tab's title; null when the tab has none. */
    public android.widget.TextView titleView;
    /** Title colour while the tab is not the current one. */
    public int normalTextColor;

    public int getTabIconResource() {
        return tabIconResource;
    }

    public void setRedDotVisibility(int visibility) {
        if (redDotView != null) {
            redDotView.setVisibility(visibility);
        }
    }

    /** Keeps the colour for the inactive state and applies it at once when the tab is inactive. */
    public void setNormalTabTextColor(int color) {
        normalTextColor = color;
        if (!isActivated() && titleView != null) {
            titleView.setTextColor(color);
        }
    }

    /**
     * Where the icon sits inside this tab, as {x, y} from the tab's top left; {0, 0} when the tab
     * has no icon view.
     */
    public int[] getActivatePosition() {
        View icon = findViewById(com.coloring.games.coloring.book.paint.by.numbers.R.id.iv_tab_inactivated);
        if (icon == null) {
            return new int[] {0, 0};
        }
        return new int[] {icon.getLeft(), icon.getTop()};
    }

    /** The bar's view of a tab: its icon, its title and its red dot (hidden). */
    public static TabItemView create(Context context, TabInfo tab) {
        TabItemView view = new TabItemView(context);
        view.setOrientation(VERTICAL);
        view.setGravity(android.view.Gravity.CENTER);
        android.widget.ImageView icon = new android.widget.ImageView(context);
        icon.setId(com.coloring.games.coloring.book.paint.by.numbers.R.id.iv_tab_inactivated);
        view.tabIconResource = com.coloring.games.coloring.book.paint.by.numbers.R.drawable.ic_tab;
        icon.setImageResource(view.tabIconResource);
        icon.setDuplicateParentStateEnabled(true);
        view.addView(icon);
        view.titleView = new android.widget.TextView(context);
        view.titleView.setText(tab.label);
        view.titleView.setTextSize(10f);
        view.addView(view.titleView);
        view.redDotView = new View(context);
        view.redDotView.setBackgroundColor(0xFFFF3B30);
        view.redDotView.setVisibility(GONE);
        view.addView(view.redDotView, new LayoutParams(12, 12));
        view.setNormalTabTextColor(androidx.core.content.ContextCompat.getColor(context,
                com.coloring.games.coloring.book.paint.by.numbers.R.color.tab_text_color_normal));
        return view;
    }

    /** The current tab's title takes the accent colour; the others keep their normal colour. */
    @Override
    public void setActivated(boolean activated) {
        super.setActivated(activated);
        if (titleView != null) {
            titleView.setTextColor(activated ? androidx.core.content.ContextCompat.getColor(getContext(),
                    com.coloring.games.coloring.book.paint.by.numbers.R.color.colorAccent) : normalTextColor);
        }
    }
}
