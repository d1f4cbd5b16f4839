// Stand-in for XPopup's AttachPopupView (not served by any registry): a popup placed by a view; here
// a plain BasePopupView.
package com.lxj.xpopup.core;

import android.content.Context;

import androidx.annotation.NonNull;

public abstract class AttachPopupView extends BasePopupView {

    public AttachPopupView(@NonNull Context context) {
        super(context);
    }
}
