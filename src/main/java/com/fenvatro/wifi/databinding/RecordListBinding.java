/*
 * Exposes five views, among them a RecyclerView and two LinearLayouts, as public final, non-null
 * fields assigned once in the constructor. It holds no model and no bound variable, so a subclass
 * only has to find the views and pass them in the declared order.
 */
package com.fenvatro.wifi.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

abstract public class RecordListBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final LinearLayout llPayType;
    @NonNull
    public final RecyclerView rvPackage;
    @NonNull
    public final TextView tvPay;
    @NonNull
    public final TextView tvPrice;

    /**
     * ivWechatPay is accepted but not stored; the order must match the subclass casts.
     */
    protected RecordListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivWechatPay, LinearLayout llBottom, LinearLayout llPayType, RecyclerView rvPackage, TextView tvPay, TextView tvPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llBottom = llBottom;
        this.llPayType = llPayType;
        this.rvPackage = rvPackage;
        this.tvPay = tvPay;
        this.tvPrice = tvPrice;
    }

}
