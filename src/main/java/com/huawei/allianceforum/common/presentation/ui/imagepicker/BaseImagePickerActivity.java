/*
 * Shows device images in a four-column grid, lets the user pick up to a limit, and returns the
 * picks as JSON. onCreate reads the limit from the "maxCount" extra, binds the views, and starts
 * an asynchronous folder load. A non-empty result fills both the grid and the folder popup list,
 * and the first folder is shown. Tapping an image toggles it in the shared selectedImages list,
 * which the image holders, the add button label and the final result all read. Subclasses supply
 * every user-facing string through the abstract methods. The load subscription is kept in
 * disposables and disposed in onDestroy, which also cancels the loader.
 */
package com.huawei.allianceforum.common.presentation.ui.imagepicker;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.gson.Gson;
import com.huawei.allianceapp.DisplayUtils;
import com.huawei.allianceforum.common.presentation.util.FormatUtils;
import com.huawei.allianceapp.ForumLogger2;
import com.huawei.allianceforum.common.presentation.ui.imagepicker.model.ImageFolder;
import com.huawei.allianceapp.ImageFolderLoader;
import com.huawei.allianceforum.common.presentation.ui.imagepicker.model.ImageItem;
import com.huawei.allianceapp.LayoutResources2;
import com.huawei.allianceforum.common.presentation.util.RxUtils;
import com.huawei.allianceapp.ToastUtils;
import com.huawei.allianceapp.ViewIdConstants;
import com.huawei.allianceforum.common.presentation.ui.ForumStateLayout;
import com.huawei.allianceforum.common.presentation.ui.activity.ForumCommonBaseActivity;
import com.huawei.allianceforum.common.presentation.ui.decoration.GridSpacingItemDecoration;
import com.huawei.secure.android.common.intent.SafeIntent;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public abstract class BaseImagePickerActivity extends ForumCommonBaseActivity {
    public ImageAdapter imageAdapter = new ImageAdapter();
    public FolderAdapter folderAdapter = new FolderAdapter();
    /**
     * Images the user has ticked, in tap order. Every ImageHolder reads it for its checkmark, and
     * confirmSelection serializes it as-is. contains and remove compare with ImageItem's equals.
     */
    public List<ImageItem> selectedImages = new LinkedList<>();
    /**
     * Holds the folder-loading subscription so onDestroy can dispose it.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Upper bound on selectedImages, read from the launching intent in onCreate; a tap that would
     * add an image is refused once the list size equals it.
     */
    public int maxCount;
    public TextView addButton;
    public TextView cancelButton;
    public TextView folderText;
    public ImageView arrowView;
    public ForumStateLayout stateLayout;
    public RecyclerView recyclerView;
    public View folderPopup;
    public RecyclerView folderRecyclerView;
    public LinearLayout folderLayout;

    /**
     * Grid adapter whose list is swapped whole by updateItems each time a folder is shown or
     * chosen.
     */
    public class ImageAdapter extends RecyclerView.Adapter<ImageHolder> {
        public List<ImageItem> items = new ArrayList<>();

        @NonNull
        @Override
        public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ImageHolder(LayoutInflater.from(parent.getContext())
                    .inflate(LayoutResources2.forum_common_image_picker_image_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ImageHolder holder, int position) {
            holder.bind(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Keeps the given reference instead of copying it, so the grid shows the folder's own
         * list; notifyDataSetChanged rebinds every visible cell.
         */
        public void updateItems(List<ImageItem> items) {
            this.items = items;
            notifyDataSetChanged();
        }
    }

    public class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public ImageView selectedView;

        public ImageHolder(@NonNull View itemView) {
            super(itemView);
            this.imageView = itemView.findViewById(ViewIdConstants.image);
            this.selectedView = itemView.findViewById(ViewIdConstants.selected);
        }

        /**
         * Loads the thumbnail from the item's path and sets the checkmark from selectedImages on
         * every bind, so a recycled holder shows the current selection of its new item.
         */
        public void bind(ImageItem imageItem) {
            Glide.with(itemView.getContext()).load(imageItem.path).into(imageView);
            selectedView.setSelected(selectedImages.contains(imageItem));
            itemView.setOnClickListener(v -> onItemClick(imageItem, v));
            selectedView.setSelected(selectedImages.contains(imageItem));
        }

        /**
         * Checks run in order: oversized images and unsupported types are rejected with a toast
         * before any selection change. Otherwise a selected image is removed, or an unselected one
         * is added unless the list already holds maxCount items. With maxCount 9 and 9 selected,
         * tapping a tenth image shows the max-count toast and leaves the list and label untouched.
         * Tapping a selected image instead drops the count to 8 and relabels the button with
         * formatAddLabel(8, 9).
         */
        public final void onItemClick(ImageItem imageItem, View v) {
            if (imageItem.isLarge()) {
                ToastUtils.showToastOnUiThread(itemView.getContext(), getUnsupportedMessage());
                return;
            }

            if (!imageItem.isSupportedType()) {
                ToastUtils.showToastOnUiThread(itemView.getContext(), getUnsupportedMessage());
                return;
            }

            if (selectedImages.contains(imageItem)) {
                selectedImages.remove(imageItem);
            } else {
                // A maxCount of 0 blocks every addition, because the empty list already matches
                // it.
                if (selectedImages.size() == maxCount) {
                    ToastUtils.showToastOnUiThread(itemView.getContext(), getMaxCountMessage());
                    return;
                }
                selectedImages.add(imageItem);
            }

            selectedView.setSelected(selectedImages.contains(imageItem));
            addButton.setText(formatAddLabel(selectedImages.size(), maxCount));
            // Add stays disabled while nothing is selected, matching the initial state set in
            // setupAddButton.
            addButton.setEnabled(!selectedImages.isEmpty());
        }
    }

    /**
     * Adapter for the folder popup list; its items come from showFolders.
     */
    public class FolderAdapter extends RecyclerView.Adapter<FolderHolder> {
        public List<ImageFolder> items = new ArrayList<>();

        @NonNull
        @Override
        public FolderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new FolderHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutResources2
                    .forum_common_image_picker_image_folder_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull FolderHolder holder, int position) {
            holder.bind(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public void updateItems(List<ImageFolder> items) {
            this.items = items;
            notifyDataSetChanged();
        }
    }

    public class FolderHolder extends RecyclerView.ViewHolder {
        public ImageView coverView;
        public TextView nameView;
        public TextView countView;

        public CenterCrop cropTransform = new CenterCrop();
        public RoundedCorners cornerTransform;

        public FolderHolder(@NonNull View itemView) {
            super(itemView);
            // The corner radius is 8 dp converted to pixels once per holder; Glide applies the
            // center crop first and then rounds the corners.
            cornerTransform = new RoundedCorners(DisplayUtils.dpToPx(itemView.getContext(), 8));
            this.coverView = itemView.findViewById(ViewIdConstants.image);
            this.nameView = itemView.findViewById(ViewIdConstants.folder_name);
            this.countView = itemView.findViewById(ViewIdConstants.count);
        }

        /**
         * Binds the folder's cover path, name and image count, and makes the whole row select this
         * folder.
         */
        public void bind(ImageFolder item) {
            Glide.with(itemView.getContext()).load(item.cover.path).transform(cropTransform, cornerTransform).into(coverView);
            nameView.setText(item.name);
            countView.setText(FormatUtils.formatNumberWithComma(item.items.size()));
            itemView.setOnClickListener(v -> selectFolder(item, v));
        }

        /**
         * Shows the chosen folder's images in the grid, updates the bar title and closes the
         * popup. selectedImages is left intact, so picks made in other folders stay selected.
         */
        public final void selectFolder(ImageFolder item, View v) {
            imageAdapter.updateItems(item.items);
            folderText.setText(item.name);
            toggleFolderPopup();
        }
    }

    /**
     * Builds the add button label from the selection count and the limit; it is called with 0 at
     * setup and again after each accepted tap.
     */
    public abstract String formatAddLabel(int selected, int max);

    public abstract String getMaxCountMessage();

    /**
     * Shown for images that are too large or of an unsupported type.
     */
    public abstract String getUnsupportedMessage();

    public abstract String getCancelText();

    public abstract String getEmptyStateText();

    /**
     * setContentView must come before every findViewById, and the views must be bound before the
     * setup hooks and click listeners use them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        // The limit defaults to 9 when the launching intent has no "maxCount" extra.
        maxCount = new SafeIntent(getIntent()).getIntExtra("maxCount", 9);

        setContentView(LayoutResources2.forum_common_activity_picker_image);

        addButton = findViewById(ViewIdConstants.add);
        cancelButton = findViewById(ViewIdConstants.cancel);
        folderText = findViewById(ViewIdConstants.folders);
        arrowView = findViewById(ViewIdConstants.arrow);
        stateLayout = findViewById(ViewIdConstants.state_layout);
        recyclerView = findViewById(ViewIdConstants.recycler_view);
        folderPopup = findViewById(ViewIdConstants.pop_folders_layout);
        folderRecyclerView = findViewById(ViewIdConstants.folder_recycler_view);
        folderLayout = findViewById(ViewIdConstants.folder_layout);

        // State 2 carries the empty text; showFolders switches to it when no folders are found.
        stateLayout.setStateText(2, getEmptyStateText());
        recyclerView.setAdapter(imageAdapter);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, DisplayUtils.dpToPx(this, 4), false));

        // Loads folders through RxUtils' transformer. Disposing the subscription from onDestroy
        // cancels the loader singleton through scanImages. A load failure is only logged and
        // leaves the layout as it is.
        Disposable disposable = ImageFolderLoader.getInstance()
                .loadImageFolders(this)
                .compose(RxUtils.ioMainTransformer())
                .doOnDispose(BaseImagePickerActivity::scanImages)
                .subscribe(this::showFolders, BaseImagePickerActivity::onLoadError);
        disposables.add(disposable);

        folderRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        folderRecyclerView.setAdapter(folderAdapter);

        // The hooks run after the views are found so subclasses can restyle them; overrides of
        // setupAddButton and setupCancelButton must call super.
        setupAddButton(addButton);
        setupCancelButton(cancelButton);
        setupFolderText(folderText);

        addButton.setOnClickListener(this::confirmSelection);
        cancelButton.setOnClickListener(this::cancelSelection);
        folderLayout.setOnClickListener(this::onFolderBarClick);
        folderPopup.setOnClickListener(this::onFolderPopupClick);
    }

    /**
     * Serializes selectedImages with Gson into the "pictures" extra and finishes with RESULT_OK,
     * so the caller has to parse that JSON back into image items.
     */
    public void confirmSelection(View v) {
        Intent retData = new SafeIntent(new Intent());
        retData.putExtra("pictures", new Gson().toJson(selectedImages));
        setResult(RESULT_OK, retData);
        finish();
    }

    /**
     * Finishes without calling setResult, so the caller receives the default canceled result.
     */
    public void cancelSelection(View v) {
        finish();
    }

    private void onFolderBarClick(View v) {
        toggleFolderPopup();
    }

    /**
     * The popup receives clicks only while it is visible, so a tap on it closes it.
     */
    private void onFolderPopupClick(View v) {
        toggleFolderPopup();
    }

    /**
     * Runs from doOnDispose, so disposing the load subscription also stops the singleton loader's
     * work.
     */
    private static void scanImages() throws Throwable {
        ImageFolderLoader.getInstance().cancel();
    }

    /**
     * An empty list switches stateLayout to the empty state. Otherwise the layout moves to state
     * 4, the first folder fills the grid and titles the bar, the folder bar is made visible, and
     * all folders go to the popup list.
     */
    public final void showFolders(List<ImageFolder> imageFolders) throws Throwable {
        if (imageFolders.isEmpty()) {
            stateLayout.setState(2);
        } else {
            stateLayout.setState(4);
            imageAdapter.updateItems(imageFolders.get(0).items);
            folderText.setText(imageFolders.get(0).name);
            findViewById(ViewIdConstants.folder_layout).setVisibility(View.VISIBLE);
            folderAdapter.updateItems(imageFolders);
        }
    }

    /**
     * The error is only logged; the user sees no message.
     */
    public static void onLoadError(Throwable throwable) throws Throwable {
        ForumLogger2.debug("Error when getImageFolders");
    }

    @CallSuper
    public void setupAddButton(@NonNull TextView addButton) {
        addButton.setText(formatAddLabel(0, maxCount));
        addButton.setEnabled(false);
    }

    @CallSuper
    public void setupCancelButton(@NonNull TextView cancelButton) {
        cancelButton.setText(getCancelText());
    }

    /**
     * Empty hook that subclasses can override to style the folder title.
     */
    public void setupFolderText(@NonNull TextView folderText) {
    }

    /**
     * Flips the popup's visibility and turns the arrow to 180 degrees while the popup is open,
     * then back to 0 when it closes.
     */
    public final void toggleFolderPopup() {
        boolean oldVisible = folderPopup.getVisibility() == View.VISIBLE;
        folderPopup.setVisibility(oldVisible ? View.GONE : View.VISIBLE);
        arrowView.setRotation(oldVisible ? 0 : 180);
    }

    /**
     * Back closes an open popup first; only a second press leaves the activity.
     */
    @Override
    public void onBackPressed() {
        if (folderPopup.getVisibility() == View.VISIBLE) {
            toggleFolderPopup();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Disposing here runs the doOnDispose cancel of the image loader if the load has not yet
     * finished.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }
}
