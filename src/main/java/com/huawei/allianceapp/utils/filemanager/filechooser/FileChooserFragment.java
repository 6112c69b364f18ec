/*
 * Lists the folders and files under the external storage root in a RecyclerView, filtered by the
 * comma-separated types from the remote config key agc_app_cis_upload_file_type. The user can walk
 * into folders, step back out with the back key, and toggle up to five files. Each toggle updates
 * the shared ImageChooserManager list, flips the FileInfo's selected flag and reports a signed
 * size delta to selectionListener. The adapter reads the fragment's files field directly, so
 * navigation replaces files and then notifies the adapter. initViews must run before initFileList
 * because loadFileList uses tipView, and bindItemClicks must run after, because it needs the
 * adapter.
 */
package com.huawei.allianceapp.utils.filemanager.filechooser;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.huawei.allianceapp.AllianceApplication;
import com.huawei.allianceapp.RemoteConfigManager;
import com.huawei.allianceapp.Logger;
import com.huawei.allianceapp.FileTypeFilter;
import com.huawei.allianceapp.FileUtils;
import com.huawei.allianceapp.ImageChooserManager;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.SizeChangeListener;
import com.huawei.allianceapp.ToastUtils2;
import com.huawei.allianceapp.features.search.view.GeneralTipView;
import com.huawei.allianceapp.utils.filemanager.filebean.FileInfo;
import com.huawei.uikit.hwcheckbox.widget.HwCheckBox;
import com.huawei.uikit.hwrecyclerview.widget.HwRecyclerView;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FileChooserFragment extends Fragment {
    public HwRecyclerView recyclerView;

    /**
     *  all file list.
     */
    public List<FileInfo> files;

    /**
     * file type filter.
     */
    public FileTypeFilter fileFilter;

    /**
     * file adapter.
     */
    public FileAdapter adapter;

    /**
     * file listener.
     */
    public SizeChangeListener selectionListener;

    /**
     *  file root path.
     */
    public String rootPath;

    /**
     *  file current path.
     */
    public String currentPath;

    /**
     * file status fragment tip view.
     */
    public GeneralTipView tipView;

    /**
     * Holds the row views once, so each bind only sets their content.
     */
    public static class FileViewHolder extends RecyclerView.ViewHolder {
        public ImageView typeImage;
        public TextView nameText;
        public TextView detailText;
        public ImageView arrowImage;
        public HwCheckBox checkBox;
        public RelativeLayout itemLayout;

        public FileViewHolder(View inflate) {
            super(inflate);
            typeImage = inflate.findViewById(R.id.file_type_image);
            itemLayout = inflate.findViewById(R.id.file_choose_item_layout);
            nameText = inflate.findViewById(R.id.file_name);
            detailText = inflate.findViewById(R.id.file_detail);
            checkBox = inflate.findViewById(R.id.img_checkbox);
            arrowImage = inflate.findViewById(R.id.file_chooser_arrow);
        }
    }

    public final void enterDirectory(int position) {
        try {
            // The canonical path of the clicked folder becomes the new location. If resolving it
            // throws, currentPath and files stay as they were, but the list is still refreshed and
            // scrolled.
            currentPath = files.get(position).getFile().getCanonicalPath();
            files = loadFileList(currentPath);
        } catch (IOException e) {
            Logger.e("FileChooserFragment", "get path failed.");
        }
        adapter.notifyDataSetChanged();
        // A new folder's list starts at the top rather than at the old scroll offset.
        recyclerView.scrollToPosition(0);
    }

    public View.OnKeyListener keyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
            // Only the key-down of back is handled, and only after initFileList has set a path.
            if (currentPath != null && keyEvent.getAction() == KeyEvent.ACTION_DOWN
                    && keyCode == KeyEvent.KEYCODE_BACK) {
                File file = new File(currentPath);
                String parentPath = file.getParent();
                // Both paths are canonical strings, so plain equality detects the root. At the
                // root, or when there is no parent, the event is not consumed and the activity's
                // back handling cancels the chooser.
                if (null != parentPath && !currentPath.equals(rootPath)) {
                    currentPath = parentPath;
                    files = loadFileList(currentPath);
                    adapter.notifyDataSetChanged();
                    // Returning true consumes back, so one press moves up one folder level.
                    return true;
                }
            }
            return false;
        }
    };

    public final List<FileInfo> loadFileList(String path) {
        List<FileInfo> fileInfoList = FileUtils.listFiles(path, fileFilter);
        // Each load also toggles the empty-state tip: it is shown for zero entries and hidden
        // otherwise.
        tipView.setVisibility(fileInfoList.size() > 0 ? View.GONE : View.VISIBLE);
        return fileInfoList;
    }

    public final void initFileList() {
        // When storage is not mounted or is removable, nothing is set up. files and adapter stay
        // null, so the list shows no rows and bindItemClicks returns early.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) || Environment.isExternalStorageRemovable()) {
            Logger.e("FileChooserFragment", "external storage not available.");
            return;
        }
        try {
            rootPath = Environment.getExternalStorageDirectory().getCanonicalPath();
            currentPath = rootPath;
            // The config string is split on commas. For example, "pdf,doc" yields two types.
            String[] types = RemoteConfigManager.getInstance().getConfigString("agc_app_cis_upload_file_type").split(",");
            fileFilter = new FileTypeFilter(types);
            files = loadFileList(currentPath);
            // The adapter gets the same filter, so folder child counts include only entries that
            // pass it.
            adapter = new FileAdapter(getContext(), fileFilter);
            recyclerView.setAdapter(adapter);
        } catch (IOException e) {
            Logger.e("FileChooserFragment", "get path failed.");
        }
    }

    public final void bindItemClicks() {
        if (adapter == null) {
            return;
        }
        // itemId is the adapter position of the tapped row in the current files list.
        adapter.setOnItemClickListener(itemId -> {
            FileInfo fileInfo = files.get(itemId);
            if (fileInfo.getFile().isDirectory()) {
                enterDirectory(itemId);
                return;
            } else {
                File file = fileInfo.getFile();
                // a single file may be at most 100 MB
                if (file.length() > 104857600L) {
                    ToastUtils2.getInstance().showToast(AllianceApplication.getInstance(), R.string.IDS_chooser_reach_limit);
                } else {
                    ArrayList<FileInfo> selectedFiles = ImageChooserManager.getInstance().getSelectedFiles();
                    // An already selected file is removed and reported as a negative delta. A new
                    // file is refused once five are chosen; otherwise it is added and reported as
                    // a positive delta. contains and remove rely on FileInfo equality.
                    if (selectedFiles.contains(fileInfo)) {
                        selectedFiles.remove(fileInfo);
                        if (selectionListener != null) {
                            selectionListener.onSizeChanged(-file.length());
                        }
                        // The flag is flipped together with list membership, so the checkbox set
                        // in onBindViewHolder shows the same state as the list.
                        fileInfo.setSelected(!fileInfo.isSelected());
                    }
                    else if (selectedFiles.size() >= 5) {
                        ToastUtils2.getInstance().showToast(AllianceApplication.getInstance(), R.string.IDS_chooser_file_select_max);
                    } else {
                        selectedFiles.add(fileInfo);
                        if (selectionListener != null) {
                            selectionListener.onSizeChanged(file.length());
                        }
                        fileInfo.setSelected(!fileInfo.isSelected());
                    }
                }
            }
            // The whole list is redrawn so the checkboxes reflect the change. This also runs after
            // a refusal toast.
            adapter.notifyDataSetChanged();
        });
    }

    public final void initViews(View view) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView = view.findViewById(R.id.rl_all_file);
        recyclerView.setLayoutManager(linearLayoutManager);
        tipView = view.findViewById(R.id.empty_view);
        tipView.setTipText(getString(R.string.IDS_chooser_empty_data));
        tipView.setTipImage(R.drawable.ic_no_data);
        // The root must be focusable in touch mode and hold focus, or keyListener never receives
        // the back key.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(keyListener);
    }

    public void setSelectionListener(SizeChangeListener listener) {
        this.selectionListener = listener;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without a parent. The fragment manager attaches the returned view
        // itself.
        View view = inflater.inflate(R.layout.fragment_file_chooser, null);
        initViews(view);
        initFileList();
        bindItemClicks();
        return view;
    }

    /**
     * This is an inner, non-static class, so it reads the enclosing fragment's files and always
     * shows the latest list.
     */
    public class FileAdapter extends RecyclerView.Adapter<FileViewHolder> {
        public OnItemClickListener itemClickListener;
        public Context context;
        public FileFilter fileFilter;

        public FileAdapter(Context context, FileFilter fileFilter) {
            this.context = context;
            this.fileFilter = fileFilter;
        }

        @Override
        public int getItemCount() {
            // A null list, as when storage is unavailable, gives zero rows.
            return files == null ? 0 : files.size();
        }

        @Override
        public void onBindViewHolder(FileViewHolder holder, int position) {
            FileInfo info = files.get(position);
            File file = info.getFile();
            holder.nameText.setText(file.getName());
            if (file.isDirectory()) {
                holder.typeImage.setImageResource(R.drawable.file_chooser_folder);
                holder.checkBox.setVisibility(View.GONE);
                holder.arrowImage.setVisibility(View.VISIBLE);
                // A folder row shows the modified time and a count of the children that pass the
                // filter.
                String text = FileUtils.getModifiedTime(file) + " - " + getString(R.string.IDS_chooser_file_text, FileUtils.countChildren(file, fileFilter));
                holder.detailText.setText(text);
            } else {
                holder.arrowImage.setVisibility(View.GONE);
                if (info.getFileType() != null) {
                    String typeText = info.getFileType().getName();
                    // IMG and VIDEO entries get a thumbnail of the file itself, loaded with Glide
                    // with a cross-fade and 15-pixel rounded corners. Other known types use their
                    // type icon, and a file with no type falls back to the folder icon.
                    if ("IMG".equals(typeText) || "VIDEO".equals(typeText)) {
                        Glide.with(context).load(new File(info.getFilePath())).transition(new DrawableTransitionOptions().crossFade()).transform(new RoundedCorners(15)).into(holder.typeImage);
                    } else {
                        holder.typeImage.setImageResource(info.getFileType().getIconRes());
                    }
                } else {
                    holder.typeImage.setImageResource(R.drawable.file_chooser_folder);
                }
                holder.checkBox.setVisibility(View.VISIBLE);
                String fileSize = FileUtils.formatSize(file.length());
                holder.detailText.setText(FileUtils.getModifiedTime(file) + " - " + fileSize);
                // The size text and name are stored on the FileInfo at bind time. These same
                // objects are what the activity puts in its result.
                info.setSizeText(fileSize);
                info.setName(file.getName());
                holder.checkBox.setChecked(info.isSelected());
            }
            // The checkbox and the whole row both go through the same listener. getAdapterPosition
            // is read at click time, so the position matches the current list rather than the one
            // at bind time.
            holder.checkBox.setOnClickListener(view -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(holder.getAdapterPosition());
                }
            });
            holder.itemLayout.setOnClickListener(view -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(holder.getAdapterPosition());
                }
            });
        }

        @Override
        public FileViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemType) {
            View fileView = LayoutInflater.from(context).inflate(R.layout.item_file_chooser, viewGroup, false);
            return new FileViewHolder(fileView);
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            this.itemClickListener = listener;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int itemId);
    }
}
