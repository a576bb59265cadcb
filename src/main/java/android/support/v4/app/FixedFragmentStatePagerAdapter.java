package android.support.v4.app;

import android.os.Parcelable;

/**
 * FragmentStatePagerAdapter for pages whose fragments hold their data in fields: when the saved
 * pager state cannot be restored, it is dropped and the pages are built afresh by getItem instead
 * of the restore failing.
 */
public abstract class FixedFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

	public FixedFragmentStatePagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
		try {
			super.restoreState(state, loader);
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
	}
}
