/*
 * Concrete binding for comment_success_coupon_list_item. The public constructor gathers views into
 * a six-slot array with mapBindings. The private one hands slots 1 to 5 to the parent, keeps slot
 * 0 as the root RelativeLayout, and then calls invalidateAll to mark the binding dirty. Binding a
 * new item only stores it, and executeBindings clears the dirty flags without updating views.
 */
package com.selvalor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvalor.R;
import com.selvalor.view.DashView;

public class CommentSuccessCouponListItemBindingImpl extends CommentSuccessCouponListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id gets a slot. The five entries take slots 1 to 5 and slot 0 is left for the root,
        // which is why mapBindings is asked for 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gotTipsIv, 1);
        sViewsWithIds.put(R.id.couponIv, 2);
        sViewsWithIds.put(R.id.dashView, 3);
        sViewsWithIds.put(R.id.couponTv, 4);
        sViewsWithIds.put(R.id.couponGetTv, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public CommentSuccessCouponListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CommentSuccessCouponListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots must agree with the table. For example, couponGetTv was put at 5, so bindings[5]
        // is cast to TextView and passed as couponGetTv.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (DashView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root layout's tag before setRootTag records this binding on root.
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
        // Only variable id 1 is recognised. Anything else returns false and leaves mBean
        // unchanged.
        if (1 == variableId) {
            setBean((com.selvalor.data.CommentSuccessCouponItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.selvalor.data.CommentSuccessCouponItem Bean) {
        this.mBean = Bean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole binding step, after which hasPendingBindings reports
        // false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
