package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the data binding runtime's ViewDataBinding (androidx.databinding runtime, not
 * served): the base of every layout's binding class. The layouts of this app bind no variables, so
 * a binding is its root view and the views it names, found by id with {@link #mapBindings}.
 */
public abstract class ViewDataBinding {
    private final View mRoot;

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    /**
     * Index 0 holds the root; each view whose id viewsWithIds lists is stored at the index given
     * there. A listed view whose tag names a binding layout ("layout/..."), an included layout, is
     * stored as its own binding.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        mapChildren(bindingComponent, root, bindings, viewsWithIds);
        return bindings;
    }

    private static void mapChildren(DataBindingComponent bindingComponent, View view, Object[] bindings, SparseIntArray viewsWithIds) {
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            int index = child.getId() == View.NO_ID ? -1 : viewsWithIds.get(child.getId(), -1);
            boolean included = index > 0 && child.getTag() instanceof String && ((String) child.getTag()).startsWith("layout/");
            if (index > 0) {
                bindings[index] = included ? DataBindingUtil.bind(child, bindingComponent) : child;
            }
            if (!included) {
                mapChildren(bindingComponent, child, bindings, viewsWithIds);
            }
        }
    }

    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    public boolean hasPendingBindings() {
        return false;
    }

    public void invalidateAll() {
        executePendingBindings();
    }

    public void executePendingBindings() {
        executeBindings();
    }

    /** Writes the variables into the views; a binding with variables overrides it. */
    protected void executeBindings() {
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
