/*
 * Shows a four-page face keyboard in a ViewPager. Four copies of one page layout sit in pageViews,
 * and loadPage fills a page's buttons from the faceIndexes and faceNames resource arrays. Pages up
 * to the static currentPage load during view creation, and the rest load in PagePreloadTask 50 ms
 * later. FacePageChangeListener keeps currentPage up to date, and FaceClickListener writes taps
 * into the EditText that getEditText finds on the host's input fragment.
 */
package com.ixvirio.mall.classes.chat.input.faces;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.chat.input.InputFragment;
import com.ixvirio.mall.classes.home.view.activity.SnackTalkDetailActivity;
import com.ixvirio.mall.utils.AppUtils;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Vector;

public class FaceFragment extends Fragment {

	/** 页面视图列表 */
	public List pageViews = null;
	/** 页面适配器 */
	public FacePagerAdapter pagerAdapter = null;
	/** ViewPager */
	public ViewPager viewPager = null;
	/** 页面高度 */
	public int pageHeight = 0;
	/** 表情图片大小 */
	int faceSize = 30;
	/** 当前页码 */
	static int currentPage = 0;
	/** 表情顺序数组 */
	private int[] faceIndexes;
	/** 表情名称数组 */
	String[] faceNames;
	/** 页码指示器 */
	LinearLayout pageIndicator;
	/** 表情点击监听器 */
	private View.OnClickListener faceClickListener = new FaceClickListener(this);
	/** 页面切换监听器 */
	private ViewPager.OnPageChangeListener pageChangeListener = new FacePageChangeListener(this);
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.chat_input_faces_classic,
				container, false);
		// 初始化各个组件
		setupViews(root, inflater);
		
		// faceSize is read only when a face is tapped, so setting it after setupViews still takes
		// effect. Faces are 16 here instead of 30.
		if(this.getActivity() instanceof SnackTalkDetailActivity){
			faceSize = 16;
		}
		
		return root;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// 延迟加载后续页面
		view.postDelayed(new PagePreloadTask(this), 50L);
		
		// currentPage is static, so a new instance reopens on the page last selected in any
		// instance, without a scroll animation.
		viewPager.setCurrentItem(currentPage, false);
	}
	
	/**
	 * 初始化各个组件
	 * @param root 主控件
	 * @param inflater 用于创建页面
	 */
	@SuppressWarnings("deprecation")
	private void setupViews(View root , LayoutInflater inflater){
		viewPager = (ViewPager) root.findViewById(R.id.viewpager_expressionkeyboard);
		pageIndicator = (LinearLayout) root.findViewById(R.id.pageIndex);
		View page = inflater.inflate(R.layout.chat_input_faces_classic_page, null);
		// Measuring with UNSPECIFIED specs gives the page's natural height before it is attached.
		page.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
		View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		pageHeight = page.getMeasuredHeight();
		
		pageViews = new Vector();
		
		// The page count is four: the load loop, PagePreloadTask and the indicator logic use
		// indexes 0 to 3.
		pageViews.add(page);
		pageViews.add(inflater.inflate(R.layout.chat_input_faces_classic_page, null));
		pageViews.add(inflater.inflate(R.layout.chat_input_faces_classic_page, null));
		pageViews.add(inflater.inflate(R.layout.chat_input_faces_classic_page, null));
		
		Resources res = getResources();
		// 初始化表情名称表和顺序表
		faceNames = res.getStringArray(R.array.facenametoindexarray);
		faceIndexes = res.getIntArray(R.array.facekeyboardarray);
		// 仅加载到当前页为止，其余页面稍后加载
		for (int i = 0; i <= currentPage && i < 4; ++i) {
			// With currentPage 2, pages 0 to 2 load here and page 3 waits for PagePreloadTask.
			loadPage(i);
		}
		// 绑定页面切换适配器
		viewPager.setOnPageChangeListener(pageChangeListener);
		// The adapter keeps this same list, so pages filled later by loadPage show without
		// rebuilding it.
		pagerAdapter = new FacePagerAdapter(pageViews);
		viewPager.setAdapter(pagerAdapter);
	}
	
	/**
	 * 加载一页表情到<p>pageViews</p>中 <i>注意这并不会创建新的页面对象</i>
	 * @param page 要加载的页码 <i>从0开始</i>
	 */
	public void loadPage(int page){

		LinearLayout linearLayoutAll = (LinearLayout) ((View) pageViews.get(page)).findViewById(
				R.id.linearLayoutMain);

		for (int i = 0; i < linearLayoutAll.getChildCount(); ++i) {
			LinearLayout linearLayout = (LinearLayout) linearLayoutAll
					.getChildAt(i);
			for (int j = 0; j < linearLayout.getChildCount(); ++j) {
				RelativeLayout relativeLayout = (RelativeLayout) linearLayout
						.getChildAt(j);

				Button button = (Button) relativeLayout.getChildAt(0);
				
				// The formula assumes 7 cells per row and 21 per page, and skips entry 0. For
				// example, page 1, row 2, cell 3 reads 2*7 + 3 + 1 + 21 = 39.
				int faceNumber = faceIndexes[i * 7 + j + 1 + page * 21];
				
				// Both the cell and its button carry the face name, which FaceClickListener reads
				// on tap.
				relativeLayout.setTag(faceNames[faceNumber]);
				relativeLayout.setOnClickListener(faceClickListener);
				button.setTag(faceNames[faceNumber]);
				button.setOnTouchListener(AppUtils.buttonTouchListener);
				button.setOnClickListener(faceClickListener);

				// Pages 0 to 2 use "face" plus three digits, so 7 gives face007. On page 3, a name
				// in braces becomes "emoji_" plus its inner text; any other name keeps the
				// default.
				String drawableName = "face063";
				if (page < 3) {
					DecimalFormat df = new DecimalFormat("000");
					drawableName = "face" + df.format(faceNumber);
				} else {
					if (faceNames[faceNumber].startsWith("{")) {
						drawableName = "emoji_"
								+ faceNames[faceNumber].substring(1,
										faceNames[faceNumber].length() - 1);
					}
				}


				// getIdentifier returns 0 when no drawable has that name.
				int drawableId = getResources().getIdentifier(
						drawableName, "drawable",
						"com.ixvirio.mall");

				button.setBackgroundResource(drawableId);
			}
		}
	}
	
	/**
	 * 
	 * @return 返回最大输入长度 默认无限制 子类可重新该方法以限制输入长度
	 */
	protected int getMaxInputLength(){
		// 0 means no limit.
		return 0;
	}
	
	/**
	 * 
	 * @return 返回当前页面绑定的EditText
	 */
	public EditText getEditText(){
		// The host holds the input as R.id.inputFragment.
		return ((InputFragment) getActivity().getSupportFragmentManager().findFragmentById(R.id.inputFragment)).getInputEditText();
	}
	
	/**
	 * Adapter over a fixed list of page views. instantiateItem adds the stored view and returns it
	 * as the key, isViewFromObject compares by identity, and destroyItem removes the view.
	 */
	public class FacePagerAdapter extends PagerAdapter{
		
		public FacePagerAdapter(List pages) {
			this.pages = pages;
		}

		private List pages = null;

		@Override
		public int getCount() {

			return pages.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {

			return view == object;
		}

		@Override
		public Object instantiateItem(View container, int position) {

			((ViewPager) container).addView((View) pages.get(position), 0);

			return pages.get(position);
		}

		@Override
		public void destroyItem(View container, int position, Object object) {

			((ViewPager) container).removeView((View) pages.get(position));

		}
	}
}
