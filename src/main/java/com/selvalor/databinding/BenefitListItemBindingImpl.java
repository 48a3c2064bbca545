/*
 * Concrete binding for benefit_list_item that resolves its views once by id and keeps a dirty-flag
 * word to report pending rebinds. The public constructor calls mapBindings to collect views into a
 * ten-slot array, and the private one casts each slot into the parent's fields. invalidateAll then
 * marks the binding dirty and requests a rebind. executeBindings only clears the flags, and
 * setBean stores the item without touching any view.
 */
package com.selvalor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvalor.R;
import com.selvalor.view.RoundImageView;

public class BenefitListItemBindingImpl extends BenefitListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each child view id to its slot in the bindings array. Slot 0 is not listed and is
        // read below as the root layout, so the nine entries fill slots 1 to 9 and mapBindings is
        // sized 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.useCardView, 2);
        sViewsWithIds.put(R.id.nameTv, 3);
        sViewsWithIds.put(R.id.timeTv, 4);
        sViewsWithIds.put(R.id.rightArrowIv, 5);
        sViewsWithIds.put(R.id.countIv, 6);
        sViewsWithIds.put(R.id.benefitBtnView, 7);
        sViewsWithIds.put(R.id.benefitBtnTv, 8);
        sViewsWithIds.put(R.id.benefitTypeIv, 9);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public BenefitListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private BenefitListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers here must match the table above. For example, benefitBtnTv was put at 8, so
        // bindings[8] is cast to TextView and becomes benefitBtnTv.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (RoundImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            );
        // Slot 0 is cast to RelativeLayout, so the layout's top element must be one or this throws
        // ClassCastException.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // resets the flags to 0.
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
        // Only variable id 1 is accepted. Any other id leaves state unchanged and returns false,
        // so the caller knows nothing was set.
        if (1 == variableId) {
            setBean((com.selvalor.coupon.data.CouponItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.selvalor.coupon.data.CouponItem Bean) {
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
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it. After
     * initialization, every access happens inside synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
