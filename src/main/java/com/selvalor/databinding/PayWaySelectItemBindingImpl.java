/*
 * Implements the pay-way item binding. The public constructor maps the layout's views into an
 * array once, hands the three views that have ids to the parent constructor, and keeps the root
 * RelativeLayout itself. setBean only stores the bean, and executeBindings only clears the dirty
 * flags. invalidateAll runs from the constructor, so a new binding reports pending work until its
 * first rebind.
 */
package com.selvalor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvalor.R;

public class PayWaySelectItemBindingImpl extends PayWaySelectItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to a slot in the bindings array. Slot 0 is reserved for the root, so
        // the ids take slots 1 to 3 and mapBindings is asked for 4 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.payIcon, 1);
        sViewsWithIds.put(R.id.payNameTv, 2);
        sViewsWithIds.put(R.id.checkRb, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public PayWaySelectItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills the slots according to sViewsWithIds; the
        // resulting array goes to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PayWaySelectItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are tracked, which matches onFieldChange always returning false. The
        // slots follow the parent constructor's parameter order, not slot order: 3 for checkRb, 1
        // for payIcon, 2 for payNameTv.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's own tag first; setRootTag then stores this binding on the root view,
        // so the binding can be found from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings report true until executeBindings
                // resets the flags to 0.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that invalidateAll and executeBindings use when
            // writing them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is routed to setBean; any other id returns false and changes nothing.
        if (1 == variableId) {
            setBean((com.selvalor.order.data.OrderSupportPayTypeV1) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.selvalor.order.data.OrderSupportPayTypeV1 Bean) {
        // Stores the bean without setting a dirty flag or calling requestRebind.
        this.mBean = Bean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is updated from mBean here; the method only clears the flags, which ends the
            // pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
