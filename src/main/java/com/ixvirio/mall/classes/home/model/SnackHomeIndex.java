/*
 * Builds the home page model from one JSON object. fromJson first fills the notice board, cart
 * count, specials and module order through the annotated setters. The constructor then walks the
 * module order. For each entry it reads the JSON value stored under that entry's key and parses it
 * according to the entry's module name. Each non-empty result goes into contianer under its
 * IndexOrder entry. moffset counts every product built along any specials path.
 */
package com.ixvirio.mall.classes.home.model;

import com.ixvirio.mall.annotation.json.JsonBean;
import com.ixvirio.mall.annotation.json.JsonElement;
import com.ixvirio.mall.annotation.json.JsonParser;
import com.ixvirio.mall.classes.street.model.Banner;
import com.ixvirio.mall.classes.street.model.Product;
import com.ixvirio.mall.classes.street.model.Rushes;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

@JsonParser(elements = { @JsonElement(property = "NoticeBoardInfo", jsonKey = "notice_board_desc"),
		@JsonElement(property = "CartCount", jsonKey = "cart_count"),
		@JsonElement(property = "Specials", jsonKey = "specials"),
		@JsonElement(property = "IndexOrder", jsonKey = "index_module_config"),
		})
public class SnackHomeIndex extends JsonBean {

	private Product[] specials;

	private NoticeBoardInfo noticeBoardInfo;
	
	// Slot n holds the entry whose getVal() is n; slots that no entry claims stay null.
	private IndexOrder[] index_order;
	
	private int cartCount = 0;

	// Running count of non-null products built by getSpecial, getSpecials(JSONArray) and
	// setSpecials; it is never reset, so calling several of them adds up.
	private int moffset = 0;

	// Maps an IndexOrder to Banner[] for banner and topic, Rushes for rush, and Product[] for
	// special; unknown modules and empty data get no entry.
	@SuppressWarnings("rawtypes")
	private HashMap contianer = new HashMap<IndexOrder, Object>();

	public SnackHomeIndex() {

	}

	public SnackHomeIndex(JSONObject object) {
		this();
		try {
			fromJson(SnackHomeIndex.class, object, this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Must run after fromJson, because index_order is only filled there; the null holes left
		// by setIndexOrder are skipped.
		if(index_order!=null && index_order.length>0) {
			for (IndexOrder mIndexOrder : index_order) {
				if(mIndexOrder == null) {
					continue;
				}
				String key = mIndexOrder.getKey();
				if("banner".equals(mIndexOrder.getModule())) {
					Banner[] banner = getBanner(object.optJSONArray(key));
					if(banner!=null && banner.length>0) {
						contianer.put(mIndexOrder, banner);
					}
				} else if("topic".equals(mIndexOrder.getModule())) {
					Banner[] banner = getTopic(object.optJSONArray(key));
					if(banner!=null && banner.length>0) {
						contianer.put(mIndexOrder, banner);
					}
				} else if("rush".equals(mIndexOrder.getModule())) {
					Rushes rush = getRush(object.optJSONObject(key));
					// A rush block is kept only when it has at least one product.
					if(rush!=null && rush.getProducts()!=null && rush.getProducts().length>0) {
						contianer.put(mIndexOrder, rush);
					}
				} else if("special".equals(mIndexOrder.getModule())) {
					// getSpecial also raises moffset, so the offset covers both the specials field
					// and any special modules.
					Product[] specials = getSpecial(object.optJSONObject(key));
					if(specials!=null && specials.length>0) {
						contianer.put(mIndexOrder, specials);
					}
				}
			}
		}
	}
	
	public IndexOrder[] getIndexOrder() {
		return index_order;
	}

	// A null or empty array leaves index_order unchanged.
	public void setIndexOrder(JSONArray array) {
		if(array!=null && array.length()>0) {
			index_order = new IndexOrder[array.length()];
			for(int i=0;i<array.length();i++) {
				IndexOrder order = new IndexOrder(array.optJSONObject(i));
				// each entry goes to the slot given by its own value
				int val = order.getVal();
				// Values out of range are dropped, and a later duplicate overwrites an earlier
				// one: values 2, 0, 0 put the third entry in slot 0, leave slot 1 null and put the
				// first entry in slot 2.
				if(val<index_order.length && val>=0) {
					index_order[val] = order;
				}
			}
		}
	}
	
	// Returns null for a null or empty array; entries that are not objects leave null slots. Its
	// logic matches getBanner.
	public Banner[] getTopic(JSONArray array) {
		Banner[] banner = null;
		if (array!=null && array.length()>0) {
			banner = new Banner[array.length()];
			for (int i = 0; i < array.length(); i++) {
				JSONObject o = array.optJSONObject(i);
				if (o != null) {
					banner[i] = new Banner(o);
				}
			}
		}
		return banner;
	}


	public Banner[] getBanner(JSONArray array) {
		Banner[] banner = null;
		if (array!=null && array.length()>0) {
			banner = new Banner[array.length()];
			for (int i = 0; i < array.length(); i++) {
				JSONObject o = array.optJSONObject(i);
				if (o != null) {
					banner[i] = new Banner(o);
				}
			}
		}
		return banner;
	}

	// Always builds a Rushes, even for a null object; the constructor checks its products
	// afterwards.
	public Rushes getRush(JSONObject obj) {
		return new Rushes(obj);
	}

	// Reads the "products" array inside obj, whereas getSpecials(JSONArray) takes the array
	// directly.
	private Product[] getSpecial(JSONObject obj) {
		Product[] mSpecials = null;
		if (obj != null) {
			JSONArray array = obj.optJSONArray("products");
			if (array != null && array.length() > 0) {
				mSpecials = new Product[array.length()];
				for (int i = 0; i < array.length(); i++) {
					JSONObject product = array.optJSONObject(i);
					if (product != null) {
						mSpecials[i] = new Product(product);
						moffset++;
					}
				}
			}
		}
		return mSpecials;
	}

	public Product[] getSpecials(JSONArray array) {
		Product[] mSpecials = null;
		if (array!=null && array.length()>0) {
			mSpecials = new Product[array.length()];
			for (int i = 0; i < array.length(); i++) {
				JSONObject product = array.optJSONObject(i);
				if (product != null) {
					mSpecials[i] = new Product(product);
					moffset++;
				}
			}
		}
		return mSpecials;
	}

	public Product[] getSpecials() {
		return specials;
	}

	// A null object leaves specials unchanged; an object with no "products" sets it to null.
	public void setSpecials(JSONObject object) {
		if (object != null) {
			Product[] mSpecials = null;
			JSONArray array = object.optJSONArray("products");
			if (array != null && array.length() > 0) {
				mSpecials = new Product[array.length()];
				for (int i = 0; i < array.length(); i++) {
					JSONObject product = array.optJSONObject(i);
					if (product != null) {
						mSpecials[i] = new Product(product);
						moffset++;
					}
				}
			}
			this.specials = mSpecials;
		}
	}

	public void setNoticeBoardInfo(JSONObject notice) {
		this.noticeBoardInfo = new NoticeBoardInfo(notice);
	}

	public NoticeBoardInfo getNoticeBoardInfo() {
		return noticeBoardInfo;
	}

	public void setCartCount(int cartCount) {
		this.cartCount = cartCount;
	}

	public int getCartCount() {
		return cartCount;
	}

	public int getOffset() {
		return moffset;
	}

	@SuppressWarnings("rawtypes")
	public HashMap getContianer() {
		return contianer;
	}
}
