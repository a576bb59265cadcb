/*
 * A status picker shown in place of the plus panel. It reads statuses from OnekeyManager, splits
 * them into pages of nine, and shows each page as a GridView inside a ViewPager, with one
 * indicator dot per page. Edit mode is entered from the manage dialog. It shows delete buttons on
 * "030" items and hooks taps on the surrounding layout and pager to leave it again. Deleting
 * rebuilds every page from the manager. Leaving edit mode after a deletion posts the remaining
 * "030" labels through NetRequest. The static show, hide and find locate the fragment by the tag
 * "StatusFragment".
 */
package com.ixvirio.mall.classes.chat.input.plus;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.chat.ChatActivity;
import com.ixvirio.mall.classes.chat.input.InputFragment;
import com.ixvirio.mall.classes.common.dialog.CommonDialog;
import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;
import com.ixvirio.mall.model.onekey.OnekeyManager;
import com.ixvirio.mall.model.onekey.OnekeyStatus;
import com.ixvirio.mall.net.NetRequest;
import com.ixvirio.mall.utils.DensityUtil;
import com.ixvirio.mall.utils.LogUtil;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description 更多 - 状态
 */
public class StatusFragment extends Fragment {

    /**
     * A click listener sits on this layout only during edit mode.
     */
    private View mainLayout;

    //翻页
    ViewPager pageViewPager = null;
    /**
     * Pre-built page views, in order, one per nine statuses. loadPages replaces the list as a
     * whole, and the same list is handed to the pager adapter.
     */
    private List pages = null;
    LinearLayout pageIndicator;     //每页一个圆点
    /**
     * Survives loadPages, so a rebuild returns to the page last reported by PageChangeListener.
     */
    int currentPage = 0;           //当前页

    /**
     * Divisor used both by pageCount and by the slice bounds in buildPages.
     */
    private int pageSize = 9;           //每页9条

    /**
     * Read by StatusGridAdapter.getView to show delete buttons and by refreshGrids to attach
     * GridTouchListener. In this class it is set true only in enterEditMode.
     */
    boolean editing = false;
    //状态变化
    private boolean statusChanged = false;

    /**
     * new Handler() binds to the creating thread's Looper. It is paired with a task that enters
     * edit mode when run, unless already editing.
     */
    Handler handler = new Handler();
    Runnable enterEditModeTask = new EnterEditModeTask(this);

    /**
     * Applied in onCreateView only when above zero. show sets it only on a newly created fragment.
     */
    private int height = 0;

    /**
     * Set in onAttach and cleared in onDetach. enterEditMode and ManageAddListener call through it
     * without a null check.
     */
    ChatActivity activity;

    public static void show(InputFragment inputFragment , int containerViewId, int height) {
        LogUtil.debug("PlusFragment show");
        FragmentActivity activity = inputFragment.getActivity();
        StatusFragment fragment = (StatusFragment) (activity.getSupportFragmentManager().findFragmentByTag("StatusFragment"));

        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        // The first show creates the fragment, records the height and adds it under the tag. Later
        // shows reuse the same fragment, so their height argument is ignored.
        if (fragment == null) {
            fragment = new StatusFragment();
            fragment.setHeight(height);
            transaction.add(containerViewId , fragment , "StatusFragment");
        } else {
            Fragment currentFragment = activity.getSupportFragmentManager().findFragmentById(containerViewId);
            // Whatever occupies the container is hidden first, unless it is already a
            // StatusFragment, so two panels are never shown there together.
            if (currentFragment != null && !isShownIn(activity , containerViewId)) {
                transaction.hide(currentFragment);
            }
            transaction.show(fragment);
        }
        // commitAllowingStateLoss runs even after the activity has saved its state; the change is
        // then lost if that state is restored.
        transaction.commitAllowingStateLoss();
        // InputFragment is told after the commit is queued, with the same instance whether it was
        // new or reused.
        inputFragment.onFragmentShow(fragment);
    }

    public static void hide(InputFragment inputFragment) {
        // Each guard returns quietly: no input fragment, no activity, or no added StatusFragment.
        // This lets PlusFragment.hide call it unconditionally.
        if (inputFragment == null) {
            return;
        }
        FragmentActivity activity = inputFragment.getActivity();
        if (activity == null) {
            return;
        }
        StatusFragment fragment = (StatusFragment) (activity.getSupportFragmentManager().findFragmentByTag("StatusFragment"));
        if (fragment == null || !(fragment.isAdded())) {
            return;
        }

        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.hide(fragment);
        transaction.commitAllowingStateLoss();
    }

    public static boolean isShownIn(FragmentActivity activity , int containerViewId) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(containerViewId);
        // True only when the fragment currently in the container is a StatusFragment. show uses
        // this to avoid hiding the panel it is about to show.
        return fragment != null && fragment instanceof StatusFragment;
    }

    public static StatusFragment find(FragmentActivity activity) {
        StatusFragment fragment = (StatusFragment) (activity.getSupportFragmentManager().findFragmentByTag("StatusFragment"));
        // Unlike PlusFragment.find, a fragment that exists but is not added counts as absent.
        return (fragment == null || !(fragment.isAdded())) ? null : fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if hosted by any activity other than ChatActivity.
        this.activity = (ChatActivity) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater , ViewGroup container ,
            Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.chat_input_plus_status , container , false);

        //调整布局高度
        if (height > 0) {
            // Inflating against container without attaching gives the root layout params from the
            // container. That is what makes the height override possible; zero keeps the layout's
            // own height.
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = height;
        }

        return view;
    }

    @Override
    public void onViewCreated(View view , Bundle savedInstanceState) {
        super.onViewCreated(view , savedInstanceState);
        // Listener wiring and page building need the inflated view, so they wait until here.
        bindViews(view);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    //退出编辑模式
    public void exitEditMode() {
        // The flag is cleared before refreshGrids, so getView hides the delete buttons and each
        // grid loses GridTouchListener. The outside-tap listeners are removed as well.
        editing = false;
        mainLayout.setOnClickListener(null);
        pageViewPager.setOnClickListener(null);
        refreshGrids();
        // At most one sync per edit session that saw a deletion. The flag is reset once the
        // request has been handed to send, so the next exit does not repeat it.
        if (statusChanged) {
            syncStatus();
            statusChanged = false;
        }
    }

    //进入编辑模式
    final void enterEditMode() {
        // The flag is set first because refreshGrids reads it to show delete buttons and attach
        // GridTouchListener.
        editing = true;
        refreshGrids();
        // While editing, taps on the surrounding layout or the pager background leave edit mode.
        mainLayout.setOnClickListener(new MainLayoutClickListener(this));
        pageViewPager.setOnClickListener(new PageBackgroundClickListener(this));
        // Uses activity without a check, so this must run while the fragment is attached.
        activity.getInputFragment().onStatusEditMode();
    }

    private void bindViews(View view) {
        mainLayout = view.findViewById(R.id.mainLayout);

        pageViewPager = (ViewPager) view.findViewById(R.id.statusViewPage);
        // On each page change the dot highlight moves and the newly selected page is refreshed.
        pageViewPager.setOnPageChangeListener(new PageChangeListener(this));

        //返回
        ((ImageView) view.findViewById(R.id.backBtn)).setOnClickListener(new BackClickListener(this));

        //管理
        ((ImageView) view.findViewById(R.id.settingBtn)).setOnClickListener(new SettingClickListener(this));

        // Must come after pageViewPager is assigned, because loadPages installs the adapter on it.
        loadPages(view);
    }

    //管理按钮点击
    final void showManageDialog() {
        // Two buttons: add leads to ChatActivity.startAddStatus, and edit enters edit mode. Each
        // listener dismisses this dialog itself.
        CommonDialog dialog = new CommonDialog(getActivity());
        dialog.setTitle(R.string.chat_status_manage);                                                       //标题
        dialog.addButton(R.string.chat_status_add , 1 ,
                new ManageAddListener(this , dialog));                                                      //添加按钮
        dialog.addButton(R.string.chat_status_edit , 1 ,
                new ManageEditListener(this , dialog));                                                     //编辑按钮
        dialog.show();
    }

    public void loadPages(View container) {
        // A fresh list each time drops the old page views. A new adapter is then set instead of
        // notifying the old one.
        pages = new Vector();
        buildPages(container);
        pageViewPager.setAdapter(new StatusPagerAdapter(pages));
        // false jumps without smooth scrolling. currentPage keeps its old value, so after a
        // rebuild the pager returns to that page.
        pageViewPager.setCurrentItem(currentPage , false);
    }

    private int pageCount(int statusCount) {
        // Rounds up: 20 statuses give 20 % 9 = 2, so 20 / 9 + 1 = 3 pages. 18 give exactly 2
        // pages, and 0 statuses give 0 pages with no dots.
        return (statusCount % pageSize == 0) ? (statusCount / pageSize) : (statusCount / pageSize + 1);
    }

    private void buildPages(View container) {
        int statusCount = OnekeyManager.getInstance().getCount();

        int pageCount = pageCount(statusCount);
        // The dots are rebuilt with the pages, so the indicator always has one dot per page.
        buildIndicator(container , pageCount);

        for (int i = 0; i < pageCount; i++) {
            int start = i * pageSize;
            int res = statusCount - i * pageSize;
            // The end is start + 9 unless fewer than nine remain. With 20 statuses: page 0 has res
            // 20 and ends at 9; page 1 has res 11 and ends at 18; page 2 has res 2 (2 / 9 = 0) and
            // ends at 20.
            int end = (res % pageSize == 0) ? (start + pageSize) : res / pageSize == 0 ? (start + res) : start + pageSize;
            List statuses = new Vector();

            // The slice is copied into a new Vector, so each grid works on its own list rather
            // than a view of the manager's list.
            for (OnekeyStatus status : (List<OnekeyStatus>) OnekeyManager.getInstance().getStatuses().subList(start , end))
                statuses.add(status);
            pages.add(createPageView(LayoutInflater.from(getActivity()) , statuses));
        }
    }

    private View createPageView(LayoutInflater layoutInflater , List items) {
        // Inflated without a parent; StatusPagerAdapter adds it to the ViewPager later.
        View page = layoutInflater.inflate(R.layout.chat_input_plus_status_page , null);
        GridView gridView = (GridView) page.findViewById(R.id.gridview);
        gridView.setAdapter(new StatusGridAdapter(getActivity() , items));
        return page;
    }

    final void refreshGrids() {
        GridView gridView;
        // The update clause calls notifyDataSetChanged after each body run, so every grid redraws
        // with its touch listener already set, and getView reads editing to show or hide delete
        // buttons.
        for (Iterator iterator = pages.iterator(); iterator.hasNext(); ((BaseAdapter) gridView.getAdapter()).notifyDataSetChanged()) {
            View page = (View) iterator.next();
            gridView = (GridView) page.findViewById(R.id.gridview);
            //编辑状态下触摸即退出编辑
            if (editing) {
                gridView.setOnTouchListener(new GridTouchListener(this));
            } else {
                gridView.setOnTouchListener(null);
            }
        }

    }

    void refreshPage(int pageIndex) {
        // pageIndex comes from onPageSelected and must lie within pages.
        View page = (View) (pages.get(pageIndex));
        if (page != null) {
            GridView gridView = (GridView) page.findViewById(R.id.gridview);
            ((BaseAdapter) gridView.getAdapter()).notifyDataSetChanged();
        }
    }

    /**
     * Serves the pre-built views from the list it was given. The same View objects are added and
     * removed as the user pages, so none are inflated here.
     */
    private class StatusPagerAdapter extends PagerAdapter {

        private List pages = null;

        public StatusPagerAdapter(List list) {
            pages = list;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view , Object obj) {
            // instantiateItem returns the page View itself, so identity is the match.
            return view == obj;
        }

        @Override
        public Object instantiateItem(View container , int position) {
            ((ViewPager) container).addView((View) pages.get(position) , 0);
            return pages.get(position);
        }

        @Override
        public void destroyItem(View container , int position , Object object) {
            ((ViewPager) container).removeView((View) pages.get(position));
        }

    }

    private void buildIndicator(View parent , int count) {
        pageIndicator = (LinearLayout) parent.findViewById(R.id.pageIndicator);
        pageIndicator.removeAllViews();
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(getActivity());
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT ,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            dot.setLayoutParams(params);
            int px = DensityUtil.dpToPx(4);
            dot.setPadding(px , px , px , px);

            if (i == 0) {
                dot.setImageResource(R.drawable.chat_input_face_index_dim);
            } else {
                dot.setImageResource(R.drawable.chat_input_face_index_light);
            }
            dot.setSelected(false);
            pageIndicator.addView(dot);
        }
    }

    /**
     * Adapter for one page's slice of statuses. getView sets each cell's text size, touch listener
     * and delete button on every call.
     */
    class StatusGridAdapter extends BaseAdapter {

        private Context context;
        private List items;

        @Override
        public Object getItem(int position) {
            return getStatus(position);
        }

        public StatusGridAdapter(Context context , List data) {
            this.context = context;
            items = data;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        public OnekeyStatus getStatus(int position) {
            return (OnekeyStatus) items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position , View convertView , ViewGroup parent) {

            View view;
            if (convertView == null) {
                view = LayoutInflater.from(context).inflate(R.layout.chat_input_plus_status_item , null);
                // The tag is the view itself, so a recycled convertView comes back unchanged.
                view.setTag(view);
            } else {
                view = (View) convertView.getTag();
            }

            final OnekeyStatus item = (OnekeyStatus) items.get(position);

            TextView btn = (TextView) view.findViewById(R.id.statusBtn);

            // Only "030" items get width-based sizing: a textWidth above 10 drops to 13sp. For
            // example, six characters above code 255 give 12 and 13sp, while ten ASCII letters
            // give 10 and 16sp. Every branch sets a size because recycled views keep the last one.
            if (item.getCode().equalsIgnoreCase("030")) {
                    if (textWidth(item.getDisplayText()) > 10) {
                        btn.setTextSize(TypedValue.COMPLEX_UNIT_SP , 13);
                    } else {
                        btn.setTextSize(TypedValue.COMPLEX_UNIT_SP , 16);
                    }
            } else {
                btn.setTextSize(TypedValue.COMPLEX_UNIT_SP , 16);
            }

            // A new StatusTouchListener is built on every bind, from this adapter, the item and
            // its button.
            btn.setOnTouchListener(new StatusTouchListener(this, item, btn));
            btn.setText(item.getDisplayText());

            TextView deleteBtn = (TextView) view.findViewById(R.id.deleteBtn);
            // The delete button is visible only while editing and only for "030" items; it carries
            // the item as its tag. Every other case sets GONE so recycled cells do not keep a
            // stale button.
            if (editing && item.getCode().equalsIgnoreCase("030")) {
                deleteBtn.setVisibility(View.VISIBLE);
                deleteBtn.setTag(item);
                deleteBtn.setOnClickListener(new DeleteClickListener(this));
            } else {
                deleteBtn.setVisibility(View.GONE);
            }

            return view;
        }

    }

    void confirmDelete(final OnekeyStatus item) {
        // OK dismisses and then calls deleteItem with the captured item. Cancel only dismisses.
        ConfirmDialog confirmDialog = new ConfirmDialog(getActivity());
        confirmDialog.setMessage(R.string.chat_status_delete_confirm);                                              //消息
        confirmDialog.setOkButton(R.string.ok , new DeleteConfirmListener(this , confirmDialog , item));      //删除按钮
        confirmDialog.setCancelButton(R.string.cancel , new DeleteCancelListener(this , confirmDialog));//取消按钮
        confirmDialog.show();
    }

    private int textWidth(String text) {
        int textWidth = 0;
        // Characters above code 255 count as two and the rest as one, so "ab" plus two such
        // characters gives 1 + 1 + 2 + 2 = 6. An empty string gives 0.
        for (int i = 0; i < text.length(); i++) {
            if ((int) text.charAt(i) > 255) {
                textWidth += 2;
            } else {
                textWidth += 1;
            }
        }
        return textWidth;
    }

    //删除状态
    void deleteItem(OnekeyStatus item) {
        // Set before removal, so the exitEditMode that ends this edit sends the new list.
        statusChanged = true;
        // The manager changes first, then loadPages rebuilds every page and the indicator from it.
        OnekeyManager.getInstance().removeStatus(item);
        loadPages(getView());
        // Deletion ends edit mode here, and so triggers syncStatus, only when the manager reports
        // not full. Otherwise editing and statusChanged both stay set until a later exitEditMode.
        if (!OnekeyManager.getInstance().isFull()) {
            exitEditMode();
        }
    }

    private void syncStatus() {
        NetRequest request = new NetRequest(getActivity());
        org.json.JSONArray message = new org.json.JSONArray();
        // Labels of items whose code equals "030" are collected in manager order. equals is used
        // here, so case matters, unlike getView's equalsIgnoreCase.
        Vector<OnekeyStatus> statuses = OnekeyManager.getInstance().getStatuses();
        for (OnekeyStatus item : statuses) {
            if (item.getCode().equals("030")) {
                message.put(item.getLabel());
            }
        }
        JSONObject object = new JSONObject();
        try {
            // Whole seconds since the epoch: integer division drops the milliseconds, so 1500 ms
            // becomes 1.
            object.put("timestamp", System.currentTimeMillis() / 1000);
            object.put("status", message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        request.send(object.toString());
    }

    /**
     * Takes effect only before onCreateView runs. show calls it on a newly created instance.
     */
    public void setHeight(int height) {
        this.height = height;
    }
}
