package com.selvalor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvalor.R;

public class OrderDetailDishListItemBindingImpl extends OrderDetailDishListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, the other slots follow the views' order in the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.countTv, 1);
        sViewsWithIds.put(R.id.couponIv, 2);
        sViewsWithIds.put(R.id.dishCondimentRecyclerView, 3);
        sViewsWithIds.put(R.id.dishImage, 4);
        sViewsWithIds.put(R.id.dishNameTv, 5);
        sViewsWithIds.put(R.id.normalPriceView, 6);
        sViewsWithIds.put(R.id.originPriceTv, 7);
        sViewsWithIds.put(R.id.realPriceTv, 8);
        sViewsWithIds.put(R.id.tagRecyclerView, 9);
        sViewsWithIds.put(R.id.tuDescTv, 10);
        sViewsWithIds.put(R.id.yuanTv, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public OrderDetailDishListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private OrderDetailDishListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 (bean) is accepted.
        if (1 == variableId) {
            setBean((com.selvalor.order.data.OrderDishItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.selvalor.order.data.OrderDishItem Bean) {
        this.mBean = Bean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
