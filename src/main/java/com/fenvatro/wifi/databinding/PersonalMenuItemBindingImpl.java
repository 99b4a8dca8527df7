/*
 * Binds one personal-center menu row from a MenuItem: the name and a left icon go into a TextView,
 * a red-dot ImageView is shown or hidden from the item's redDot flag, and a click on the row sends
 * the item's menu name to a MenuClickListener. Setters and observed changes OR bits into
 * mDirtyFlags and request a rebind; executeBindings copies and clears those bits under lock and
 * rewrites only the views that depend on them. The item is watched in slot 0, where a whole-object
 * change sets bit 0x1 and property id 15 sets only the red-dot bit 0x4.
 */
package com.fenvatro.wifi.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * The menuListener and menuItem fields written and read here come from MenuItemBinding.
 */
public class PersonalMenuItemBindingImpl extends MenuItemBinding implements com.fenvatro.wifi.generated.callback.ClickListener.ClickCallback {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.ImageView iconView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public PersonalMenuItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 slots are the root LinearLayout, the title TextView and the red-dot ImageView, in
        // that order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PersonalMenuItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local slot, index 0, for watching the MenuItem.
        super(bindingComponent, root, 1
        );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[2];
        this.iconView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new com.fenvatro.wifi.generated.callback.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x8, which every mask in executeBindings (0xd, 0x9, 0x8) contains, so
            // a full invalidate refreshes the title, icon and dot and reattaches the listener.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 2 goes to setHandler and id 1 to setMenuItem; other ids return false and change
        // nothing.
        if (2 == variableId) {
            setHandler((com.fenvatro.wifi.ui.personalcenter.PersonalCenterActivity.MenuClickListener) variable);
        } else if (1 == variableId) {
            setMenuItem((com.fenvatro.wifi.ui.personalcenter.PersonalCenterActivity.MenuItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(@Nullable com.fenvatro.wifi.ui.personalcenter.PersonalCenterActivity.MenuClickListener Handler) {
        // Bit 0x2 is in no mask in executeBindings; onClick reads menuListener when the click
        // happens.
        this.menuListener = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setMenuItem(@Nullable com.fenvatro.wifi.ui.personalcenter.PersonalCenterActivity.MenuItem MenuItem) {
        // Registering slot 0 on the new item makes its property changes come back through
        // onFieldChange.
        updateRegistration(0, MenuItem);
        this.menuItem = MenuItem;
        synchronized (this) {
            // Bit 0x1 is in both the 0x9 and 0xd masks, so a new item refreshes the title, icon
            // and dot.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeMenuItem((com.fenvatro.wifi.ui.personalcenter.PersonalCenterActivity.MenuItem) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMenuItem(com.fenvatro.wifi.ui.personalcenter.PersonalCenterActivity.MenuItem MenuItem, int fieldId) {
        // Example: a change with field id 15 sets 0x4; 0x4 & 0xd is nonzero, so the dot visibility
        // is recomputed, while 0x4 & 0x9 is zero, so the title and icon are left alone. Property
        // ids other than 0 and 15 return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 15) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int iconResIdValue = 0;
        boolean redDotMenuItemGetRedDot = false;
        int iconViewVisibleJavaLangObjectNull8Vgoneandroid0MenuItemRedDot0x10L0x20L = 0;
        java.lang.String menuItemMenuName = null;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenvatro.wifi.ui.personalcenter.PersonalCenterActivity.MenuItem menuItem = this.menuItem;
        boolean menuItemNonNull = false;

        // With a null item the icon stays 0, the name stays null and redDot stays false.
        menuItemNonNull = (menuItem) != (null);
        if ((dirtyFlags & 0xdL) != 0) {


            // Icon and name are read only under 0x9 (a new item or a full invalidate), so a change
            // that touches only the red dot skips them.
            if ((dirtyFlags & 0x9L) != 0) {
                if (menuItemNonNull) {
                    iconResIdValue = menuItem.getIcon();
                    menuItemMenuName = menuItem.getMenuName();
                }
            }
            // redDot is read whenever any bit of 0xd is set.
            if (menuItemNonNull) {

                redDotMenuItemGetRedDot = menuItem.getRedDot();
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (redDotMenuItemGetRedDot) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // Example: redDot true gives View.VISIBLE; redDot false or a null item gives
            // View.GONE.
            iconViewVisibleJavaLangObjectNull8Vgoneandroid0MenuItemRedDot0x10L0x20L = ((redDotMenuItemGetRedDot) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.container.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The icon is applied before the text and is 0 when the item is null.
            com.fenvatro.wifi.b.image.ImageLoadKt.setLeftIconRes(this.titleView, iconResIdValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, menuItemMenuName);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.iconView.setVisibility(iconViewVisibleJavaLangObjectNull8Vgoneandroid0MenuItemRedDot0x10L0x20L);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // menuListener
        com.fenvatro.wifi.ui.personalcenter.PersonalCenterActivity.MenuClickListener menuListener = this.menuListener;
        // menuListener != null
        boolean menuListenerJavaLangObjectNull = false;
        // menuItem
        com.fenvatro.wifi.ui.personalcenter.PersonalCenterActivity.MenuItem menuItem = this.menuItem;
        // menuItem != null
        boolean menuItemJavaLangObjectNull = false;


        // The click is dropped unless both the listener and the item are present, and only the
        // item's menu name is passed on.
        menuListenerJavaLangObjectNull = (menuListener) != (null);
        menuItemJavaLangObjectNull = (menuItem) != (null);
        if (menuListenerJavaLangObjectNull) {
            if (menuItemJavaLangObjectNull) {


                menuListener.onMenuClick(menuItem.getMenuName());
            }
        }
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): menuItem
        flag 1 (0x2L): handler
        flag 2 (0x4L): menuItem.redDot
        flag 3 (0x8L): null
        flag 4 (0x10L): menuItem.redDot ? View.VISIBLE : View.GONE
        flag 5 (0x20L): menuItem.redDot ? View.VISIBLE : View.GONE
    flag mapping end*/
}
