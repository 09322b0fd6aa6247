/*
 * Concrete binding for a mall row: it shows the mall's logo and short name, plus a heart icon that
 * is filled when the mall is selected. Changes reach executeBindings through three dirty bits: 0x1
 * when the observed PropertyListItem reports a change, 0x2 when setMall stores a new item, and 0x4
 * from invalidateAll. executeBindings copies and clears the bits under the monitor, then walks
 * from mall to propertyListItem to PropertyInfo with a null check at each step. It writes only the
 * views whose inputs are dirty. The PropertyListItem is registered as observed field 0, so its
 * change events come back through onFieldChange.
 */
package com.calvitia.template_core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.calvitia.template_core.BR;
import com.calvitia.template_core.R;
import com.calvitia.template_core.ui.favorites_old.adapter.FavoriteMallsAdapter;

public class ChooseMallItemBindingImpl extends ChooseMallItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the background view needs an id entry; slots 0 to 3 (container, thumbnail, like
        // icon, short-name text) are filled by mapBindings without one, and slot 4 holds the
        // background.
        sViewsWithIds.put(R.id.choose_item_image_background, 4);
    }
    // views
    @NonNull
    private final android.widget.TextView shortNameView;

    public ChooseMallItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ChooseMallItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed, namely the PropertyListItem; slot 0 is the item container
        // that also serves as the root.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            );
        this.chooseItemLike.setTag(null);
        this.favoriteItemContainer.setTag(null);
        this.ivThumbnail.setTag(null);
        this.shortNameView = (android.widget.TextView) bindings[3];
        this.shortNameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; both masks tested in executeBindings (0x7 and 0x6)
                // include it, so every bound view is written on the next pass.
                mDirtyFlags = 0x4L;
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
        // Returns false for any variable id other than BR.mall, so the caller can tell that the
        // variable was not taken.
        if (BR.mall == variableId) {
            setMall((FavoriteMallsAdapter.FavoriteMallItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMall(@Nullable FavoriteMallsAdapter.FavoriteMallItem mall) {
        this.mMall = mall;
        synchronized(this) {
            // Bit 0x2 is in both masks, so a new mall causes the logo, short name and heart to be
            // reread on the next pass.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that the mall property changed, then schedules the
        // rebind.
        notifyPropertyChanged(BR.mall);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the PropertyListItem registered in executeBindings; any other id is
                // reported as unhandled.
                return onChangeMallPropertyListItem((com.calvitia.template_core.data.models.property.PropertyListItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMallPropertyListItem(com.calvitia.template_core.data.models.property.PropertyListItem MallPropertyListItem, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1; a change to a single property of the
        // item returns false and is not recorded.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one guarded step, so changes that arrive during this
            // pass set fresh bits for the following one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mApiPropertyInfoShortName = null;
        com.calvitia.template_core.data.models.property.PropertyListItem mallPropertyListItem = null;
        boolean mallSelected = false;
        com.calvitia.positioning.coreObjects.PropertyInfo mallPropertyListItemPropertyInfo = null;
        android.graphics.drawable.Drawable chooseItemLikeAndroidxAppCompatContentResResDrawableIcHeartSelectedChooseItemLikeAndroidxAppCompatContentResResDrawableIcHeartMallSelectedDrawableIcHeart = null;
        java.lang.String mApiPropertyInfoLogoImageUrl = null;

        FavoriteMallsAdapter.FavoriteMallItem mall = mMall;

        // Worked example: after only a PropertyListItem change the flags are 0x1, so 0x1 & 0x7
        // passes and the logo and name are refreshed, while 0x1 & 0x6 is zero and the heart is
        // left alone.
        if ((dirtyFlags & 0x7L) != 0) {



                if (mall != null) {
                    // read mall.propertyListItem
                    mallPropertyListItem = mall.propertyListItem;
                }
                // Runs even when mallPropertyListItem is null, replacing any item observed earlier
                // in slot 0, so that change events come only from the current one.
                updateRegistration(0, mallPropertyListItem);


                if (mallPropertyListItem != null) {
                    // read com.calvitia.positioning.coreObjects.PropertyInfo
                    mallPropertyListItemPropertyInfo = mallPropertyListItem.getPropertyInfo();
                }


                // With a null mall, item or PropertyInfo, both strings stay null and are passed to
                // the views that way.
                if (mallPropertyListItemPropertyInfo != null) {
                    // read com.calvitia.positioning.coreObjects.PropertyInfo.LogoImageUrl
                    mApiPropertyInfoLogoImageUrl = mallPropertyListItemPropertyInfo.getLogoImageUrl();
                    // read com.calvitia.positioning.coreObjects.PropertyInfo.ShortName
                    mApiPropertyInfoShortName = mallPropertyListItemPropertyInfo.getShortName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                if (mall != null) {
                    // read mall.selected
                    mallSelected = mall.selected;
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(mallSelected) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // filled heart when the mall is selected, outline otherwise
                chooseItemLikeAndroidxAppCompatContentResResDrawableIcHeartSelectedChooseItemLikeAndroidxAppCompatContentResResDrawableIcHeartMallSelectedDrawableIcHeart = mallSelected ? AppCompatResources.getDrawable(chooseItemLike.getContext(), R.drawable.ic_icon_heart_selected) : AppCompatResources.getDrawable(chooseItemLike.getContext(), R.drawable.ic_icon_heart);
        }
        // A null mall leaves mallSelected false, so the outline heart is shown.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.chooseItemLike, chooseItemLikeAndroidxAppCompatContentResResDrawableIcHeartSelectedChooseItemLikeAndroidxAppCompatContentResResDrawableIcHeartMallSelectedDrawableIcHeart);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // loadImageUrl receives a null URL whenever no PropertyInfo was reachable.
            com.calvitia.template_core.ui.base.CustomBindingAdapters.loadImageUrl(this.ivThumbnail, mApiPropertyInfoLogoImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shortNameView, mApiPropertyInfoShortName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
