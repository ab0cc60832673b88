/*
 * Base for panels whose layout comes from getLayoutResId, inflated without attaching it to the
 * container. bindToggleListener and onFragmentHidden are empty hooks for subclasses.
 * onFragmentHidden runs as the view is destroyed, before the superclass teardown, so overrides can
 * still reach their views.
 */
package im.crisp.client.internal.compose;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * A panel of the chat screen: it inflates its layout, binds its toggles, and hears when it is
 * taken off the screen.
 */
public abstract class BaseFragment extends Fragment {

    @LayoutRes
    public abstract int getLayoutResId();

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutResId(), container, false);
    }

    public void bindToggleListener() {
    }

    public void onFragmentHidden() {
    }

    @Override
    public void onDestroyView() {
        onFragmentHidden();
        super.onDestroyView();
    }
}
