/*
 * Concrete binding for the condiment item. The constructor maps the inflated views into numbered
 * slots, keeps the root LinearLayout and marks everything as needing a rebind. Its only state is
 * mDirtyFlags, read and written under the object's own monitor each time. invalidateAll sets it,
 * hasPendingBindings tests it, and executeBindings clears it without writing to any view.
 */
package com.selvalor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvalor.R;

public class DishCondimentItemBindingImpl extends DishCondimentItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers index the array mapBindings returns; the constructor reads slot 1 as
        // nameTv and slot 2 as image.
        sViewsWithIds.put(R.id.nameTv, 1);
        sViewsWithIds.put(R.id.image, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DishCondimentItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: slot 0 holds the layout's root element, plus the two ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DishCondimentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange, which never reports a change.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag is cleared before setRootTag runs, so that call leaves this binding as the tag
        // on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already set all bits by the time this body runs. invalidateAll
        // replaces that value with its own nonzero one and requests a rebind.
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
        // 1 is the id of the "bean" variable
        if (1 == variableId) {
            setBean((com.selvalor.order.data.Condiment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBean(@Nullable com.selvalor.order.data.Condiment Bean) {
        // Only stores the value: it sets no dirty flag and requests no rebind.
        this.mBean = Bean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags makes hasPendingBindings return false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
