// Stand-in for the data binding runtime (androidx.databinding, not served): base of the *Binding classes; maps an inflated layout into their view slots.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

public abstract class ViewDataBinding implements ViewBinding {
    private static final String BINDING_TAG_PREFIX = "binding_";
    private static final String LAYOUT_TAG_PREFIX = "layout/";

    protected final DataBindingComponent mBindingComponent;
    private final View mRoot;
    private boolean mPendingRebind;
    private final Runnable mRebindRunnable = () -> {
        synchronized (this) {
            mPendingRebind = false;
        }
        executePendingBindings();
    };

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mBindingComponent = (DataBindingComponent) bindingComponent;
        mRoot = root;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public boolean setVariable(int variableId, @Nullable Object value) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected abstract void executeBindings();

    public void executePendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /** Runs the pending bindings once, on the root's next pass through the main thread. */
    protected void requestRebind() {
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        mRoot.post(mRebindRunnable);
    }

    @NonNull
    @Override
    public View getRoot() {
        return mRoot;
    }

    protected void setRootTag(View view) {
        // The binding is stored here as the view's plain tag, replacing its layout/… tag. The
        // library keeps it under its own R.id.dataBinding key and reads it back from that key in
        // getBinding.
        view.setTag(this);
    }

    static ViewDataBinding getBinding(View view) {
        Object tag = view.getTag();
        return tag instanceof ViewDataBinding ? (ViewDataBinding) tag : null;
    }

    protected static <T extends ViewDataBinding> T inflateInternal(@NonNull LayoutInflater inflater, int layoutId,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, (DataBindingComponent) bindingComponent);
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    /**
     * Walks the inflated tree: the root (tag "layout/<name>_0") fills slot 0, a view tagged "binding_N" slot N,
     * a view whose id is in viewsWithIds that slot, and an included data binding layout its binding's slot.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) {
            return;
        }
        Object objTag = view.getTag();
        String tag = objTag instanceof String ? (String) objTag : null;
        int index = -1;
        if (isRoot && tag != null && tag.startsWith(LAYOUT_TAG_PREFIX)) {
            index = Integer.parseInt(tag.substring(tag.lastIndexOf('_') + 1));
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)) {
            index = Integer.parseInt(tag.substring(BINDING_TAG_PREFIX.length()));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            int include = includes == null ? -1 : includes.find(child.getTag(), bindings);
            if (include >= 0) {
                bindings[includes.indexes.get(include)] = bind(bindingComponent, child, includes.layoutIds.get(include));
            } else {
                mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    /** The data binding layouts a layout includes, with the slot each one's binding takes. */
    protected static class IncludedLayouts {
        final List<String> layouts = new ArrayList<>();
        final List<Integer> indexes = new ArrayList<>();
        final List<Integer> layoutIds = new ArrayList<>();

        public IncludedLayouts(int bindingCount) {
        }

        /**
         * The first argument, the slot of the view that holds these includes, is ignored here, so
         * an include is matched under any parent; the library matches only among the children of
         * that slot's view.
         */
        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            for (int i = 0; i < layouts.length; i++) {
                this.layouts.add(layouts[i]);
                this.indexes.add(indexes[i]);
                this.layoutIds.add(layoutIds[i]);
            }
        }

        int find(Object tag, Object[] bindings) {
            if (!(tag instanceof String) || !((String) tag).startsWith(LAYOUT_TAG_PREFIX) || !((String) tag).endsWith("_0")) {
                return -1;
            }
            String name = ((String) tag).substring(LAYOUT_TAG_PREFIX.length(), ((String) tag).length() - 2);
            for (int i = 0; i < layouts.size(); i++) {
                if (layouts.get(i).equals(name) && bindings[indexes.get(i)] == null) {
                    return i;
                }
            }
            return -1;
        }
    }
}
