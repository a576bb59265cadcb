/*
 * Pager adapter that previews a set of images so the user can choose some to send, upload or
 * finish with. Each page shows one image. The selection lives in selectedIds, a fixed-size array
 * with -1 in free slots, and in selectedCount; the package's click and page listeners change both
 * and then refresh the select button, send button text and original-size label. The bottom bar
 * first gets a ToolbarClickListener, which swaps in OriginalClickListener, and SendClickListener
 * broadcasts the chosen ids and finishes the activity.
 */
package com.ixvirio.mall.classes.common.image.imagePreview;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.dialog.HintDialog;
import com.ixvirio.mall.utils.ImageLoader;
import com.ixvirio.mall.utils.ImageUploader;
import com.ixvirio.mall.utils.LogUtil;
import com.ixvirio.mall.widget.TopBarView;
import com.ixvirio.mall.widget.imagepicker.ImagePickerAdapter;
import com.ixvirio.mall.widget.photoView.PhotoView;

import java.io.File;

/**
 * 图片选择类
 */
public class ImageSelectPagerAdapter extends ImagePreviewAdapter2 {


    TopBarView     topBar;
    LinearLayout   bottomBar;
    /**
     * Shared with SelectClickListener, which switches its background between the selected and
     * unselected drawables.
     */
    Button         selectButton;
    private Button sendButton;
    /**
     * A value of 1 means single choice: the bottom bar and select button are hidden, and the page
     * listener skips the title counter.
     */
    private int sourceType;
    ViewPager viewPager3;
    String[]  urls;
    /**
     * Fixed-length array of selected photo ids with -1 in free slots, so its length bounds how
     * many ids can be stored.
     */
    int[]     selectedIds;
    /**
     * photoIds[i] is the id of the photo on page i, parallel to urls.
     */
    int[]     photoIds;
    /**
     * Set by countSelected in the constructor; the listeners then raise or lower it next to each
     * addSelected or removeSelected call.
     */
    int selectedCount = 0;
    /**
     * Whether to send original-size images; OriginalClickListener toggles it, and it goes out with
     * every broadcast.
     */
    boolean original = false;
    private TextView originalText;
    private int      actionType;

    /**
     * 构造函数
     *
     * @param activity     宿主Activity
     * @param urls         图片地址
     * @param selectedIds  选中的图片ID，未选中的位置为-1
     * @param original     是否发送原图
     * @param photoIds     每一页对应的图片ID
     * @param selectButton 图片选择按钮
     * @param sendButton   发送按钮
     * @param viewPager3   图片ViewPager
     * @param bottomBar    底部原图栏
     * @param originalText 原图文本
     * @param actionType   动作类型（1：发送，2：上传，3：完成）
     * @param topBar       顶部栏
     * @param firstSelect  初始显示的位置
     * @param sourceType   选择模式（1：单选）
     */
    public ImageSelectPagerAdapter(Activity activity,
                                   String[] urls, int[] selectedIds, boolean original, int[] photoIds,
                                   Button selectButton, Button sendButton,
                                   ViewPager viewPager3, LinearLayout bottomBar, TextView originalText,
                                   int actionType, TopBarView
                                                   topBar, int firstSelect, int sourceType) {
        super(activity, viewPager3);
        this.urls = urls;
        this.selectedIds = selectedIds;
        this.photoIds = photoIds;
        this.selectButton = selectButton;
        this.sendButton = sendButton;
        this.viewPager3 = viewPager3;
        this.bottomBar = bottomBar;
        this.originalText = originalText;
        this.actionType = actionType;
        this.original = original;
        this.topBar = topBar;
        this.sourceType = sourceType;

        // Counted before the send text is set, so the button's count is right from the start; for
        // selectedIds {5, -1, 8} it is 2.
        selectedCount = countSelected(selectedIds);
        bindListeners();
        // The page listener runs only on page changes, so the select button state for the first
        // page shown is set here.
        resetPhotoScale(firstSelect);
        updateSendText(selectedCount);

        // With original already on, the bar shows as selected, and the label includes the file
        // size if the first page's photo is selected.
        if (this.original) {
            bottomBar.setSelected(true);
            updateOriginalText(photoIds[firstSelect], getFileSize(urls[firstSelect]));
        }

        if(isSingleChoice()){
            hideBars();
        }
    }

    private void hideBars() {
        bottomBar.setVisibility(View.GONE);
        selectButton.setVisibility(View.GONE);
    }

    /**
     * 绑定监听
     */
    private void bindListeners() {
        selectButton.setOnClickListener(new SelectClickListener(this));
        sendButton.setOnClickListener(new SendClickListener(this));
        // The first tap swaps in OriginalClickListener through bindBottomClick, which toggles
        // from then on.
        bottomBar.setOnClickListener(new ToolbarClickListener(this));
        viewPager3.setOnPageChangeListener(new ImageSelectPageListener(this));
    }

    @Override
    public int getCount() {
        // A null or empty urls array gives 0 pages.
        return urls != null && urls.length > 0 ? urls.length : 0;
    }


    @Override
    public boolean isDownloadable(String url) {
        // Besides the base handling, broadcasts a merge_action with the selection, original flag
        // and current page address; false reports the image as not downloadable.
        super.isDownloadable(url);
        broadcastImageAction("merge_action", 3, selectedIds, original, urls[viewPager3.getCurrentItem()]);
        return false;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page object is its inflated item view, as instantiateItem returns it.
        return view == object;
    }


    @Override
    public Object instantiateItem(View container, int position) {

        // Inflated without a parent and added to the pager directly; this adapter hides the
        // layout's save and origin buttons.
        View photoView = getActivity().getLayoutInflater().inflate(R.layout.common_image_imageviewpager_item, null);
        ((ViewPager) container).addView(photoView);

        PhotoView imageView = (PhotoView) photoView.findViewById(R.id.imageViewPagerImage);
        ImageButton saveButton = (ImageButton) photoView.findViewById(R.id.image_save_to_album);
        Button originButton = (Button) photoView.findViewById(R.id.image_get_origin_btn);
        originButton.setVisibility(View.GONE);
        saveButton.setVisibility(View.GONE);

        LogUtil.debug("================== " + urls[position]);
        // The empty listener means no progress is shown while the image loads.
        ImageLoader.displayImage(imageView, urls[position], new EmptyImageLoadListener(this));

        getViewCache().put(position, imageView);

        return photoView;
    }

    /**
     * 绑定底部按钮动作
     */
    final void bindBottomClick() {

        // Replaces the ToolbarClickListener, so from now on each tap on the bar toggles the
        // original flag.
        bottomBar.setOnClickListener(new OriginalClickListener(this));

    }

    /**
     * 更新原图文本
     *
     * @param position
     * @param fileSize
     */
    void updateOriginalText(int position, long fileSize) {
        LogUtil.debug("============= " + original + "=========" + isSelected(position) + "============ " + position);
        // The size is shown only when original is on and the photo is selected. The argument is
        // matched against selectedIds, so callers pass a photo id, not a page index.
        if (original && isSelected(position)) {
            originalText.setText(getActivity().getString(R.string.common_image_upload_original) + "(" + formatFileSize(fileSize) + ")");
        } else {
            originalText.setText(getActivity().getString(R.string.common_image_upload_original));
        }
    }

    /**
     * 检查图片是否被选中
     *
     * @param photoId 图片ID
     * @return true：图片已选中，false：图片未选中
     */
    boolean isSelected(int photoId) {
        // Linear scan that returns on the first match; a null selectedIds means nothing is
        // selected.
        boolean selected = false;

        if (selectedIds != null) {

            for (int i = 0; i < selectedIds.length; i++) {
                if (selectedIds[i] == photoId) {
                    selected = true;
                    return selected;
                }
            }

        }

        return selected;
    }

    /**
     * 计算被选中数据
     *
     * @param selectedIds 已选择图片ID
     * @return 已选择数量
     */
    private int countSelected(int[] selectedIds) {

        // Counts slots that are not -1; for example {3, -1, 7} gives 2. Unlike isSelected, this
        // needs a non-null array.
        int result = 0;
        for (int i = 0; i < selectedIds.length; i++) {
            if (selectedIds[i] != -1) {
                result++;
            }
        }

        return result;
    }

    /**
     * 添加已选择对象
     *
     * @param id 被选择的对象
     */
    void addSelected(int id) {
        // Fills the first free slot; if all slots are taken the id is not stored, which is why the
        // click listeners check the limit first.
        for (int i = 0; i < selectedIds.length; i++) {
            if (selectedIds[i] == -1) {
                selectedIds[i] = id;
                break;
            }
        }
    }


    /**
     * 删除已选择对象
     *
     * @param id 删除的对象ID
     */
    void removeSelected(int id) {
        for (int i = 0; i < selectedIds.length; i++) {
            if (selectedIds[i] == id) {
                selectedIds[i] = -1;
                break;
            }
        }
    }

    /**
     * 检查已选中数量是否达到最大
     *
     * @param count 已选中数量
     * @return 如果已达到最大为true，如果未达到为false
     */
    final boolean checkMaxSelected(int count) {
        // On reaching the picker's shared maximum, shows an error hint with that maximum formatted
        // into the message, so callers only need to stop.
        if (count >= ImagePickerAdapter.getMaxSelected()) {
            HintDialog.createErrorHint(getActivity(), String.format(getActivity().getString(R.string.image_max_selected), ImagePickerAdapter.getMaxSelected()), 1500L);
            return true;
        }
        return false;
    }

    /**
     * 更新发送按钮文本
     *
     * @param count
     */
    final void updateSendText(int count) {

        // Builds the action's label plus "(count/max)": actionType 2 is upload, 1 is send, 3 is
        // done. Any other actionType gets only the count suffix.
        if (count > 0) {
            StringBuilder btnText = new StringBuilder();
            if (actionType == 2) {
                btnText.append(getActivity().getString(R.string.image_upload));
            } else if (actionType == 1) {
                btnText.append(getActivity().getText(R.string.send));
            } else if (actionType == 3) {
                btnText.append(getActivity().getString(R.string.done));
            }

            btnText.append("(").append(count).append("/").append(ImagePickerAdapter.getMaxSelected()).append(")");
            sendButton.setText(btnText.toString());

        } else {
            // With nothing selected the button shows just the action label; an unknown actionType
            // leaves its text unchanged.
            if (actionType == 2) {
                sendButton.setText(getActivity().getString(R.string.image_upload));
            } else if (actionType == 1) {
                sendButton.setText(getActivity().getText(R.string.send));
            } else if (actionType == 3) {
                sendButton.setText(getActivity().getText(R.string.done));
            }
        }
    }

    @Override
    public void resetPhotoScale(int position) {
        if (isSelected(photoIds[position])) {
            selectButton.setBackgroundResource(R.drawable.album_item_selected);
        } else {
            selectButton.setBackgroundResource(R.drawable.album_item_unselected);
        }

    }

    /**
     * 获取文件大小
     *
     * @param path 文件路径
     * @return 文件大小
     */
    long getFileSize(String path) {
        // ImageUploader maps the address to a file path before measuring; File.length returns 0
        // when no file is there.
        String realPath = ImageUploader.getInstance().getFilePath(path);
        File file = new File(realPath);
        return file.length();
    }

    /**
     * 是单选模式
     *
     * @return
     */
    final boolean isSingleChoice() {
        // Only sourceType 1 is single choice; every other value is multiple choice.
        if (sourceType == 1) {
            return true;
        }
        return false;
    }
}
