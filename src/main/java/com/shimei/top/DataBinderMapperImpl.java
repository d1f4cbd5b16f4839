/*
 * Returns a new binding for an already inflated root view, chosen by that view's layout id; each
 * of the twenty listed layouts maps to the BindingImpl class of the same name. BaseAc calls it
 * right after setContentView, so a screen's layout must be listed here for that screen to get a
 * binding.
 */
package com.shimei.top;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flc.ast.databinding.*;

/**
 * Maps an inflated layout to its binding, the job of the generated mapper in a normal build.
 */
public class DataBinderMapperImpl {

    /**
     * The component is only passed on to the binding's constructor; BaseAc passes null.
     */
    public static ViewDataBinding getDataBinder(DataBindingComponent component, View root, int layoutId) {
        switch (layoutId) {
            // Each case wraps the given root rather than inflating, so root must be the view
            // inflated from that same layout.
            case R.layout.activity_aesthetic_comic:
                return new ActivityAestheticComicBindingImpl(component, root);
            case R.layout.activity_album:
                return new ActivityAlbumBindingImpl(component, root);
            case R.layout.activity_american_comic:
                return new ActivityAmericanComicBindingImpl(component, root);
            case R.layout.activity_analog_camera:
                return new ActivityAnalogCameraBindingImpl(component, root);
            case R.layout.activity_comic_camera:
                return new ActivityComicCameraBindingImpl(component, root);
            case R.layout.activity_draw:
                return new ActivityDrawBindingImpl(component, root);
            case R.layout.activity_home:
                return new ActivityHomeBindingImpl(component, root);
            case R.layout.activity_img_detail:
                return new ActivityImgDetailBindingImpl(component, root);
            case R.layout.activity_my_gallery:
                return new ActivityMyGalleryBindingImpl(component, root);
            case R.layout.activity_ori:
                return new ActivityOriBindingImpl(component, root);
            case R.layout.activity_pic_doodle:
                return new ActivityPicDoodleBindingImpl(component, root);
            case R.layout.activity_pic_enhance:
                return new ActivityPicEnhanceBindingImpl(component, root);
            case R.layout.activity_pic_mosaic:
                return new ActivityPicMosaicBindingImpl(component, root);
            case R.layout.activity_pic_repair:
                return new ActivityPicRepairBindingImpl(component, root);
            case R.layout.activity_pic_sticker:
                return new ActivityPicStickerBindingImpl(component, root);
            case R.layout.activity_pic_style:
                return new ActivityPicStyleBindingImpl(component, root);
            case R.layout.activity_preview:
                return new ActivityPreviewBindingImpl(component, root);
            case R.layout.activity_puzzle:
                return new ActivityPuzzleBindingImpl(component, root);
            case R.layout.activity_sel_pic:
                return new ActivitySelPicBindingImpl(component, root);
            case R.layout.dialog_color:
                return new DialogColorBindingImpl(component, root);
            // Any layout not listed yields null, and the screen using it then holds a null
            // binding.
            default:
                return null;
        }
    }
}
