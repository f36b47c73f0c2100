// Stand-in for androidx.databinding:databinding-runtime (not on Maven Central), written from the
// project's callers: the binding classes under app/ui/binding2, binding3 and the mappers' bindings
// extend it; fragments, dialogs and view holders use getRoot(), executePendingBindings(),
// lifecycleOwner and unbind().
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class ViewDataBinding {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Root view -> its binding, filled by setRootTag(). Both sides are weak; the view itself keeps
     * the binding alive through a RootLink listener, so a view and its binding are collected together.
     */
    private static final Map<View, WeakReference<RootLink>> BINDINGS = new WeakHashMap<>();

    private final View root;
    private LifecycleOwner lifecycleOwner;
    private LifecycleEventObserver startObserver;
    private boolean rebindPosted;
    private boolean executing;

    private final Runnable rebind = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                rebindPosted = false;
            }
            if (!ownerAllowsBinding()) {
                return; // the owner's ON_START runs them
            }
            executePendingBindings();
        }
    };

    /**
     * @param bindingComponent a {@link DataBindingComponent} or null; no project binding reads it back
     * @param localFieldCount  how many observable fields the generated code watches; no project
     *                         binding registers any, so the count is not kept
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    /** Marks every expression dirty and asks for a rebind. */
    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    /** Copies the dirty expressions to the views. */
    protected abstract void executeBindings();

    /** Called when an observed local field changes; returns true if that dirties the binding. */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /** Runs the pending bindings now, on the calling (main) thread. */
    public void executePendingBindings() {
        if (executing) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        executing = true;
        try {
            executeBindings();
        } finally {
            executing = false;
        }
    }

    /**
     * Schedules executePendingBindings() on the main thread, once. With a lifecycle owner that is
     * not yet started it waits: the owner's ON_START runs the bindings.
     */
    protected void requestRebind() {
        if (!ownerAllowsBinding()) {
            return;
        }
        synchronized (this) {
            if (rebindPosted) {
                return;
            }
            rebindPosted = true;
        }
        MAIN.post(rebind);
    }

    /** True without a lifecycle owner, or when the owner is at least started. */
    private boolean ownerAllowsBinding() {
        LifecycleOwner owner = lifecycleOwner;
        return owner == null || owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        if (owner == lifecycleOwner) {
            return;
        }
        if (lifecycleOwner != null && startObserver != null) {
            lifecycleOwner.getLifecycle().removeObserver(startObserver);
        }
        lifecycleOwner = owner;
        startObserver = null;
        if (owner != null) {
            startObserver = (source, event) -> {
                if (event == Lifecycle.Event.ON_START) {
                    executePendingBindings();
                }
            };
            owner.getLifecycle().addObserver(startObserver);
        }
    }

    /** Drops the binding's scheduled work; the views keep what they show. */
    public void unbind() {
        synchronized (this) {
            rebindPosted = false;
        }
        MAIN.removeCallbacks(rebind);
    }

    /** Records this binding as the one for {@code view}, so DataBindingUtil.getBinding(view) finds it. */
    protected void setRootTag(View view) {
        RootLink link = new RootLink(this);
        synchronized (BINDINGS) {
            RootLink old = linkOf(view);
            if (old != null) {
                view.removeOnAttachStateChangeListener(old);
            }
            view.addOnAttachStateChangeListener(link);
            BINDINGS.put(view, new WeakReference<>(link));
        }
    }

    static ViewDataBinding getBinding(View view) {
        if (view == null) {
            return null;
        }
        synchronized (BINDINGS) {
            RootLink link = linkOf(view);
            return link == null ? null : link.binding;
        }
    }

    private static RootLink linkOf(View view) {
        WeakReference<RootLink> ref = BINDINGS.get(view);
        return ref == null ? null : ref.get();
    }

    /** Does nothing on attach/detach; it exists so the root view holds its binding. */
    private static final class RootLink implements View.OnAttachStateChangeListener {
        final ViewDataBinding binding;

        RootLink(ViewDataBinding binding) {
            this.binding = binding;
        }

        @Override
        public void onViewAttachedToWindow(View v) {
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
        }
    }

    /** Used by generated static inflate(...) methods. */
    @SuppressWarnings("unchecked")
    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return (T) DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    /**
     * Finds the views a generated binding holds. Slot i of the result gets the view tagged
     * "layout/..._i" (only {@code root} itself) or "binding_i", or a view whose id
     * {@code viewsWithIds} maps to i. The whole tree under {@code root} is searched; the first view
     * found for a slot wins. No project binding includes other binding layouts, so
     * {@code includes} is accepted but never filled in.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        collect(root, true, bindings, viewsWithIds);
        return bindings;
    }

    private static void collect(View view, boolean isRoot, Object[] bindings, SparseIntArray viewsWithIds) {
        int index = -1;
        Object tag = view.getTag();
        if (tag instanceof String) {
            String text = (String) tag;
            if (isRoot && text.startsWith("layout")) {
                index = numberAfterLastUnderscore(text);
            } else if (text.startsWith("binding_")) {
                index = numberAfterLastUnderscore(text);
            }
        }
        if (index < 0 && viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), false, bindings, viewsWithIds);
            }
        }
    }

    private static int numberAfterLastUnderscore(String text) {
        int underscore = text.lastIndexOf('_');
        if (underscore < 0 || underscore == text.length() - 1) {
            return -1;
        }
        try {
            return Integer.parseInt(text.substring(underscore + 1));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** Which binding layouts a layout includes. The project's bindings only ever pass null. */
    protected static class IncludedLayouts {
    }
}
