package androidx.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

/**
 * Stand-in for androidx.databinding.ViewDataBinding (databinding-runtime is not on Maven Central).
 * Also safeUnbox and getColorFromResource, which the binding classes call.
 * Keeps the constructor and the members that binding classes written like the generated ones use:
 * mapBindings, inflateInternal, setRootTag, requestRebind, executePendingBindings, setLifecycleOwner and
 * the abstract executeBindings/hasPendingBindings/invalidateAll/setVariable/onFieldChange.
 * Rebinding is synchronous-on-request (posted to the root view), no observable field tracking.
 */
public abstract class ViewDataBinding extends BaseObservable implements ViewBinding {
    /** View tag key of the binding (the real runtime uses its R.id.dataBinding); any id >= 0x02000000 is accepted. */
    static final int BINDING_TAG_KEY = 0x7fffff01;

    private final View mRoot;
    protected final DataBindingComponent mBindingComponent;
    private boolean mPendingRebind;
    private LifecycleOwner mLifecycleOwner;

    private final Runnable mRebindRunnable = () -> {
        synchronized (this) {
            mPendingRebind = false;
        }
        executePendingBindings();
    };

    /**
     * localFieldCount is ignored here; the library sizes its array of local field observers from
     * it.
     */
    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        mBindingComponent = bindingComponent;
        mRoot = root;
    }

    /** Generated code since AGP 3.2 passes the component as Object. */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this((DataBindingComponent) bindingComponent, root, localFieldCount);
    }

    @NonNull
    @Override
    public View getRoot() {
        return mRoot;
    }

    public abstract boolean setVariable(int variableId, @Nullable Object value);

    public abstract boolean hasPendingBindings();

    public abstract void invalidateAll();

    protected abstract void executeBindings();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /**
     * Nothing guards against re-entry here, while the library, when called during an execution of
     * bindings, requests a rebind and returns instead.
     */
    public void executePendingBindings() {
        if (hasPendingBindings()) executeBindings();
    }

    /**
     * The rebind is posted whatever the lifecycle owner's state, while the library holds it back
     * until that owner is at least started.
     */
    protected void requestRebind() {
        synchronized (this) {
            if (mPendingRebind) return;
            mPendingRebind = true;
        }
        mRoot.post(mRebindRunnable);
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
        for (int i = 0; i < mLiveData.size(); i++) observe(mLiveData.valueAt(i), mLiveObservers.valueAt(i));
    }

    // shop: LiveData variables of the order and plan screens' UiData
    private final android.util.SparseArray<LiveData<?>> mLiveData = new android.util.SparseArray<>();
    private final android.util.SparseArray<Observer<Object>> mLiveObservers = new android.util.SparseArray<>();

    /** Observes liveData (with the lifecycle owner) as local field localFieldId: a change rebinds through onFieldChange. */
    protected boolean updateLiveDataRegistration(int localFieldId, @Nullable LiveData<?> liveData) {
        LiveData<?> old = mLiveData.get(localFieldId);
        if (old == liveData) return false;
        if (old != null) old.removeObserver(mLiveObservers.get(localFieldId));
        mLiveData.remove(localFieldId);
        mLiveObservers.remove(localFieldId);
        if (liveData == null) return true;
        Observer<Object> observer = value -> {
            if (onFieldChange(localFieldId, liveData, 0)) requestRebind();
        };
        mLiveData.put(localFieldId, liveData);
        mLiveObservers.put(localFieldId, observer);
        observe(liveData, observer);
        return true;
    }

    @SuppressWarnings("unchecked")
    private void observe(LiveData<?> liveData, Observer<Object> observer) {
        if (mLifecycleOwner != null) ((LiveData<Object>) liveData).observe(mLifecycleOwner, observer);
    }

    @Nullable
    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    protected void setRootTag(View view) {
        view.setTag(BINDING_TAG_KEY, this);
    }

    @Nullable
    public static ViewDataBinding getBinding(@NonNull View view) {
        Object tag = view.getTag(BINDING_TAG_KEY);
        return tag instanceof ViewDataBinding ? (ViewDataBinding) tag : null;
    }

    /** Generated bind(View) helpers call this. */
    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind(view, layoutId, (DataBindingComponent) bindingComponent);
    }

    /** Inflates layoutId and hands the root view to the binder (like the generated inflate() helpers do). */
    protected static <T extends ViewDataBinding> T inflateInternal(@NonNull LayoutInflater inflater, int layoutId,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        View root = inflater.inflate(layoutId, parent, attachToParent);
        // Only the last added child is bound, so a merge layout that adds several views gets one
        // binding root, while the library binds all the added children together.
        if (attachToParent && parent != null) root = parent.getChildAt(parent.getChildCount() - 1);
        return DataBindingUtil.bind(root, layoutId, (DataBindingComponent) bindingComponent);
    }

    public static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    public static long safeUnbox(Long boxed) {
        return boxed == null ? 0L : boxed;
    }

    public static float safeUnbox(Float boxed) {
        return boxed == null ? 0f : boxed;
    }

    public static double safeUnbox(Double boxed) {
        return boxed == null ? 0d : boxed;
    }

    /**
     * This always calls Context.getColor, which needs API 23, while the library falls back to
     * Resources.getColor below that level.
     */
    protected static int getColorFromResource(View view, int resourceId) {
        return view.getContext().getColor(resourceId);
    }

    /**
     * Finds the views of a binding: the root gets index 0 if it is tagged "layout/...", views tagged
     * "binding_N" get index N, other views get the index that viewsWithIds maps their id to.
     */
    protected static Object[] mapBindings(Object bindingComponent, View root, int numBindings,
            @Nullable Object includes, @Nullable SparseIntArray viewsWithIds) {
        // The includes argument is ignored, so an included layout's slot never holds a nested
        // binding as the library's would.
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = view.getTag();
        int index = -1;
        if (tag instanceof String) {
            String t = (String) tag;
            if (isRoot && t.startsWith("layout")) {
                index = 0;
            } else if (t.startsWith("binding_")) {
                index = Integer.parseInt(t.substring("binding_".length()));
            }
        }
        if (index < 0 && viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index < 0 && isRoot) index = 0;
        if (index >= 0 && index < bindings.length && bindings[index] == null) bindings[index] = view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }
}
