/*
 * Lists the drawings stored as files in the myDrawWorks folder under the app's internal files
 * path, in a two-column grid with the newest first. getData rebuilds the whole list from disk and
 * runs in initData and again after each deletion. Tapping a tile opens it in ImgDetailActivity
 * through that class's static fields, with isLocal set to false so the detail screen deletes the
 * plain file. A tile's delete button removes the file on a background thread and then refreshes
 * the list.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.PathUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shimei.top.R;

import flc.ast.BaseAc;
import flc.ast.adapter.MyWorksAdapter;
import flc.ast.databinding.ActivityMyGalleryBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;

public class MyGalleryActivity extends BaseAc<ActivityMyGalleryBinding> {
    private MyWorksAdapter recordAdapter;
    /**
     * Reused buffer of absolute file paths that is cleared and refilled by each getData call and
     * handed to the adapter.
     */
    private List<String> listShow = new ArrayList<>();

    @Override
    public int onCreate() {
        return R.layout.activity_my_gallery;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.eventContainer);
        mDataBinding.backButton.setOnClickListener(v -> goBack(v));
        mDataBinding.recordList.setLayoutManager(new GridLayoutManager(mContext, 2));
        recordAdapter = new MyWorksAdapter();
        mDataBinding.recordList.setAdapter(recordAdapter);
        // Registers the delete icon for child clicks so that onItemChildClick receives it apart
        // from clicks on the whole tile.
        recordAdapter.addChildClickViewIds(R.id.ivMyWorksItemDelete);
        recordAdapter.setOnItemChildClickListener(this);
        recordAdapter.setOnItemClickListener(this);
    }

    private void goBack(View v) {
        onBackPressed();
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        if (view.getId() == R.id.ivMyWorksItemDelete) {
            delete(recordAdapter.getItem(position));
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Marks the file as a plain file path so ImgDetailActivity deletes it with FileUtils
        // rather than through the MediaStore.
        ImgDetailActivity.isLocal = false;
        ImgDetailActivity.path = recordAdapter.getItem(position);
        startActivity(ImgDetailActivity.class);
    }

    private void delete(String filePath) {
        showDialog(getString(R.string.delete_ing));
        RxUtil.create(new RxUtil.Callback() {
            @Override
            public void doBackground(ObservableEmitter emitter) {
                // Deletes off the main thread; the list is then rebuilt from disk in accept rather
                // than by removing a single item.
                FileUtils.delete(filePath);
                emitter.onNext("");
            }

            @Override
            public void accept(Object o) {
                dismissDialog();
                ToastUtils.showShort(getString(R.string.delete_suc));
                getData();
            }
        });
    }

    private void getData() {
        listShow.clear();
        // Lists only regular files directly in the folder, without descending into subfolders.
        List<File> workFiles = FileUtils.listFilesInDirWithFilter(FileUtils.getFileByPath(
                PathUtils.getInternalAppFilesPath() + "/myDrawWorks"), File::isFile, false);
        if (workFiles.size() > 0) {
            for (File file : workFiles) {
                listShow.add(file.getPath());
            }
        }
        // Each comparison reads both files' modification times again, so the sort queries the file
        // system several times for the same file.
        Collections.sort(listShow, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                // Sorts in descending order of the last-modified time FileUtils.getFileLastModified gives for each path.
                return Long.compare(FileUtils.getFileLastModified(o2), FileUtils.getFileLastModified(o1));
            }
        });
        // When no files are found, the grid is hidden and the empty-state text is shown instead.
        if (listShow.size() > 0) {
            recordAdapter.setList(listShow);
            mDataBinding.recordList.setVisibility(View.VISIBLE);
            mDataBinding.noDataText.setVisibility(View.GONE);
        } else {
            mDataBinding.recordList.setVisibility(View.GONE);
            mDataBinding.noDataText.setVisibility(View.VISIBLE);
        }
    }
}
