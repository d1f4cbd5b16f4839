// Stand-in for XPopup's BasePopupView (not served by any registry): a plain FrameLayout with the
// members subclasses override; nothing shows it as a popup.
package com.lxj.xpopup.core;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public abstract class BasePopupView extends FrameLayout {

    public BasePopupView(@NonNull Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    protected void onCreate() {
    }

    /**
     * Only hides the view; XPopup's dismiss also removes the popup.
     */
    public void dismiss() {
        setVisibility(GONE);
    }
}
