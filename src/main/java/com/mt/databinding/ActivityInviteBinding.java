/*
 * Holds the invite screen's pull-to-refresh container and two lists. It also holds ten layout
 * variables: the activity, the invite code and link, the QR code URL, the share text, the avatar
 * URL and user name, and the loading, empty and refreshing flags. All setters are abstract. Both
 * inflate methods build the layout and return an ActivityInviteBindingImpl.
 */
package com.mt.databinding;

import com.mt.R;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * 邀请页面：布局+绑定。
 */
public abstract class ActivityInviteBinding extends ViewDataBinding {

    public final androidx.recyclerview.widget.RecyclerView rvInvites;
    public final androidx.recyclerview.widget.RecyclerView rvShareOptions;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

    public static final int bindingVersion = 0;

    @Nullable
    public com.mt.ui.screen.profile.InviteActivity activity;

    /**
     * Every String variable here is nullable, and the three booleans start false.
     */
    @Nullable
    public String inviteCode;

    @Nullable
    public String inviteLink;

    @Nullable
    public String qrCodeUrl;

    @Nullable
    public String shareText;

    public boolean loading;

    public boolean empty;

    @Nullable
    public String avatarUrl;

    @Nullable
    public String userName;

    public boolean refreshing;

    /**
     * The parameters come in a different order from the field declarations, with swipeRefresh
     * first, so callers must follow this signature rather than the field list.
     */
    public ActivityInviteBinding(DataBindingComponent bindingComponent, View root,
            androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh,
            androidx.recyclerview.widget.RecyclerView rvInvites,
            androidx.recyclerview.widget.RecyclerView rvShareOptions) {
        super((Object) bindingComponent, root, 0);
        this.swipeRefresh = swipeRefresh;
        this.rvInvites = rvInvites;
        this.rvShareOptions = rvShareOptions;
    }

    public abstract void setActivity(@Nullable com.mt.ui.screen.profile.InviteActivity activity);

    public abstract void setInviteCode(@Nullable String inviteCode);

    public abstract void setInviteLink(@Nullable String inviteLink);

    public abstract void setQrCodeUrl(@Nullable String qrCodeUrl);

    public abstract void setShareText(@Nullable String shareText);

    public abstract void setLoading(boolean loading);

    public abstract void setEmpty(boolean empty);

    public abstract void setAvatarUrl(@Nullable String avatarUrl);

    public abstract void setUserName(@Nullable String userName);

    public abstract void setRefreshing(boolean refreshing);

    @NonNull
    public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the returned view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Root only supplies layout params. The view is added by hand only when attachToRoot is
        // true and root is non-null; otherwise it stays detached.
        View view = inflater.inflate(R.layout.activity_invite, root, false);
        if (attachToRoot && root != null) root.addView(view);
        return new ActivityInviteBindingImpl(view, null);
    }
}
