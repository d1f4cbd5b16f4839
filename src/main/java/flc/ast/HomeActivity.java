/*
 * Builds the home screen: one button per LABELS entry, added in order to entryList, and a
 * horizontal list of three drawing templates. A button tap reads its index from the tag and either
 * starts the screen directly or, for the photo screens, makes it SelPicActivity's target. A
 * template tap starts DrawActivity in imitation mode with that template.
 */
package flc.ast;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shimei.top.R;

import flc.ast.activity.AestheticComicActivity;
import flc.ast.activity.AmericanComicActivity;
import flc.ast.activity.AnalogCameraActivity;
import flc.ast.activity.ComicCameraActivity;
import flc.ast.activity.DrawActivity;
import flc.ast.activity.MyGalleryActivity;
import flc.ast.activity.OriActivity;
import flc.ast.activity.PicDoodleActivity;
import flc.ast.activity.PicEnhanceActivity;
import flc.ast.activity.PicMosaicActivity;
import flc.ast.activity.PicRepairActivity;
import flc.ast.activity.PicStickerActivity;
import flc.ast.activity.PicStyleActivity;
import flc.ast.activity.PuzzleActivity;
import flc.ast.activity.SelPicActivity;
import flc.ast.adapter.WinnowAdapter;
import flc.ast.databinding.ActivityHomeBinding;

import java.util.Arrays;

/**
 * The start: one entry per screen that nothing else opens, and the imitation drawing templates.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {
    /**
     * Parallel to SCREENS: the label at index i opens SCREENS[i], and that index is stored as the
     * button's tag.
     */
    private static final int[] LABELS = {R.string.home_analog_camera, R.string.home_comic_camera,
            R.string.home_my_gallery, R.string.home_blank_draw, R.string.home_pic_enhance,
            R.string.home_pic_repair, R.string.home_pic_style, R.string.home_aesthetic_comic,
            R.string.home_american_comic, R.string.home_pic_mosaic, R.string.home_pic_sticker,
            R.string.home_pic_doodle, R.string.home_puzzle, R.string.home_ori};
    @SuppressWarnings("unchecked")
    private static final Class<? extends android.app.Activity>[] SCREENS = new Class[]{
            AnalogCameraActivity.class, ComicCameraActivity.class, MyGalleryActivity.class,
            DrawActivity.class, PicEnhanceActivity.class, PicRepairActivity.class,
            PicStyleActivity.class, AestheticComicActivity.class, AmericanComicActivity.class,
            PicMosaicActivity.class, PicStickerActivity.class, PicDoodleActivity.class,
            PuzzleActivity.class, OriActivity.class};
    // The screens from this index on work on photos and open through the picker.
    private static final int FIRST_PHOTO_SCREEN = 4;
    private WinnowAdapter winnowAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        for (int i = 0; i < LABELS.length; i++) {
            Button button = new Button(mContext);
            button.setText(LABELS[i]);
            button.setTag(i);
            button.setOnClickListener(this);
            mDataBinding.entryList.addView(button);
        }
        winnowAdapter = new WinnowAdapter();
        // Templates scroll in a single horizontal row.
        mDataBinding.winnowList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.winnowList.setAdapter(winnowAdapter);
        winnowAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        winnowAdapter.setList(Arrays.asList(R.drawable.template_1, R.drawable.template_2, R.drawable.template_3));
    }

    @Override
    public void onClickCallback(View view) {
        int i = (int) view.getTag();
        // Tag 9 (PicMosaicActivity) opens the picker with PicMosaicActivity as its target, while
        // tags 0 to 3 start their screens directly.
        if (i >= FIRST_PHOTO_SCREEN) {
            SelPicActivity.target = SCREENS[i];
            startActivity(SelPicActivity.class);
            return;
        }
        if (SCREENS[i] == DrawActivity.class) {
            // isImitation is static and keeps its last value, so it is reset here; otherwise an
            // earlier template tap would carry over into a blank drawing.
            DrawActivity.isImitation = false;
        }
        startActivity(SCREENS[i]);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The tapped template's drawable id goes to DrawActivity through static fields before it
        // starts.
        DrawActivity.img = winnowAdapter.getItem(position);
        DrawActivity.isImitation = true;
        startActivity(DrawActivity.class);
    }
}
