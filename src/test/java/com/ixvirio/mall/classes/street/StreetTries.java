package com.ixvirio.mall.classes.street;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ixvirio.backend.Accounts;
import com.ixvirio.backend.Backend;
import com.ixvirio.mall.R;
import com.ixvirio.mall.home.HomeTry;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** What the shop tries share: opening shop screens as the app does, and ending them. */
public class StreetTries {
	private static final List<ActivityController<?>> started = new ArrayList<>();

	/** Opens screen type with intent, as a tap elsewhere in the app would. */
	public static <T extends Activity> T start(Class<T> type, Intent intent) {
		ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
		started.add(screen);
		return screen.get();
	}

	/** Opens home as the launcher does; gives its mall index once loaded and laid out. */
	public static ListView openMallIndex() {
		ListView index = HomeTry.list(HomeTry.openHome());
		HomeTry.waitFor("the index", () -> index.getAdapter().getCount() > 2);
		populate(index);
		return index;
	}

	/** Opens the product detail of id as the mall home does. */
	public static StreetProductDetailActivity openDetail(long id) {
		return start(StreetProductDetailActivity.class, new Intent().putExtra("product_id", (int) id).putExtra("rush_id", 0));
	}

	/** Ends the screens started here and those HomeTry started, and the backend. */
	public static void close(Backend backend) {
		for (ActivityController<?> screen : started) {
			if (!screen.get().isDestroyed()) {
				screen.destroy();
			}
		}
		started.clear();
		HomeTry.close(backend);
	}

	/** The detail of order id, once it shows. */
	public static StreetOrderDetailActivity detail(long id) {
		StreetOrderDetailActivity detail = start(StreetOrderDetailActivity.class, new Intent().putExtra("street_order_id_key", id));
		HomeTry.waitFor("the order", () -> detail.viewHolder.orderNumText.getText().toString().contains(String.valueOf(id)));
		return detail;
	}

	/** An order of one product titled title for user in status, to an address of theirs; gives its id. */
	public static long order(Backend backend, Accounts.User user, String title, int status) throws Exception {
		if (backend.street.addresses(user).isEmpty()) {
			backend.street.addresses(user).add(new JSONObject().put("id", 1).put("receiver", "Li Lei").put("phone", user.phone)
					.put("province_city_zone", "Beijing,Beijing,Dongcheng").put("address", "1 Garden Road").put("is_default", 1));
		}
		long sku = backend.street.addSku(backend.home.addSpecial(title, 1250), "size:S;", 1250, 10);
		return backend.street.addOrder(user, sku, 1, status);
	}

	/** The screen of type activity starts once its request has been answered, built and resumed. */
	public static <T extends Activity> T awaitNext(Activity activity, Class<T> type) {
		HomeTry.waitFor(type.getSimpleName(), () -> shadowOf(activity).peekNextStartedActivity() != null);
		return HomeTry.next(activity, type);
	}

	/** Waits until the cart's list of rows rows has loaded, and lays it out. */
	public static void awaitCart(StreetCartActivity cart, int rows) {
		HomeTry.waitFor("the cart of " + rows, () -> cart.titleBar.getTitleView().getText().toString().endsWith("(" + rows + ")"));
		populate(cart.getWindow().getDecorView());
	}

	/** Hands the result the finished screen from set to the screen to that started it for a result. */
	public static void returnResult(Activity from, Activity to) {
		shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
		idle();
	}

	/** Lays out every list under view, lists in lists too, as a screen shows them. */
	public static void populate(View view) {
		if (view instanceof AdapterView) {
			shadowOf((AdapterView<?>) view).populateItems();
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			populate(((ViewGroup) view).getChildAt(i));
		}
	}

	/** All views of type at or under view. */
	public static <T extends View> List<T> findAll(View view, Class<T> type) {
		List<T> found = new ArrayList<>();
		if (type.isInstance(view)) {
			found.add(type.cast(view));
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			found.addAll(findAll(((ViewGroup) view).getChildAt(i), type));
		}
		return found;
	}

	/** Takes the album from screen's picker sheet, which answers with a PNG of each width x height in the album. */
	public static void pickPhotos(Activity screen, int... sizes) throws Exception {
		HomeTry.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), screen.getString(R.string.image_choose_album));
		idle();
		String[] urls = new String[sizes.length / 2];
		for (int i = 0; i < urls.length; i++) {
			File photo = new File(screen.getCacheDir(), "photo" + i + ".png");
			ImageIO.write(new BufferedImage(sizes[2 * i], sizes[2 * i + 1], BufferedImage.TYPE_INT_RGB), "png", photo);
			urls[i] = "file://" + photo.getPath();
		}
		shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
				new Intent().putExtra("image_url_array", urls));
		idle();
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
