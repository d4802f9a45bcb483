package com.ixvonix.lib;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.coloring.games.coloring.book.paint.by.numbers.R;
import com.norsalix.art.model.VipCouponList;

/** Shows how many VIP coupons the user holds; refresh redraws it after a coupon was used. */
public final class VipCouponDialog extends BaseDialogFragment {
    public TextView countView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStyle();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        countView = new TextView(inflater.getContext());
        refresh();
        return countView;
    }

    /** Redraws the coupon count from the shared coupon list. */
    public void refresh() {
        if (countView != null) {
            int count = VipCouponList.Companion.getVipCouponList().size();
            countView.setText(countView.getResources().getQuantityString(R.plurals.vip_coupon_count, count, count));
        }
    }
}
