/*
 * Fills models from JSON through their annotation lists and checks three things: each setter type
 * gets the right value, a missing or null key leaves its property alone, and toJson writes values
 * back through the getters, with beans nested as objects and arrays as JSON arrays.
 */
package com.ixvirio.mall.annotation.json;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixvirio.mall.classes.common.share.ShareInfo;
import com.ixvirio.mall.classes.home.model.NotificationInfo;
import com.ixvirio.mall.classes.home.model.NotifyReplyInfo;
import com.ixvirio.mall.classes.pay.Diamond;
import com.ixvirio.mall.classes.street.model.Banner;
import com.ixvirio.mall.classes.street.model.BuyQueryResult;
import com.ixvirio.mall.classes.street.model.ImageInfo;
import com.ixvirio.mall.classes.street.model.RushProductDesc;
import com.ixvirio.mall.classes.street.model.SellerScoreInfo;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Models filled from JSON through the annotation list, under each spelling of it, for every
 * setter type the models use; and written back through their getters.
 */
@RunWith(RobolectricTestRunner.class)
public class JsonBeanTest {

    @Test
    public void fillsEachSetterType() throws Exception {
        // property/jsonKey; String and int, a numeric string included
        ImageInfo image = new ImageInfo(new JSONObject("{\"url\":\"a.jpg\",\"id\":7,\"width\":\"640\",\"height\":480}"));
        // The quoted "640" still lands in the int width as 640.
        assertEquals("a.jpg", image.getUrl());
        assertEquals(7, image.getId());
        assertEquals(640, image.getWidth());
        assertEquals(480, image.getHeight());

        // field/key written key first
        Diamond diamond = new Diamond();
        diamond.fromJson(new JSONObject("{\"id\":3,\"count\":\"10\",\"diamonds\":100}"));
        assertEquals(3, diamond.getId());
        // count is read as a String, so the same kind of numeric string stays "10" instead of
        // becoming a number.
        assertEquals("10", diamond.getCount());
        assertEquals(100, diamond.getDiamonds());
        ShareInfo share = new ShareInfo(new JSONObject("{\"title\":\"Tea\",\"short_content\":\"Tea time\",\"image_url\":\"t.jpg\"}"));
        assertEquals("Tea", share.getTitle());
        assertEquals("Tea time", share.getShortContent());
        assertEquals("t.jpg", share.getImageUrl());

        // long, and a JSONObject setter
        NotifyReplyInfo reply = new NotifyReplyInfo(new JSONObject("{\"id\":12345678901,\"created_at\":1400000000,"
                + "\"post_content\":\"hi\",\"consumer_author\":{\"nickname\":\"Ann\",\"uid\":5}}"));
        // 12345678901 is past the int range, so only a long setter keeps it whole; created_at
        // reaches the property behind getCreated.
        assertEquals(12345678901L, reply.getId());
        assertEquals(1400000000L, reply.getCreated());
        assertEquals("hi", reply.getPostContent());
        // consumer_author arrives as a JSONObject and becomes an author object whose fields the
        // getters expose.
        assertEquals("Ann", reply.getConsumerAuthor().getNickname());
        assertEquals(5, reply.getConsumerAuthor().getUserId());

        // float, double, and a property named apart from its key
        SellerScoreInfo score = new SellerScoreInfo(new JSONObject("{\"delivery\":4.5,\"desc\":3,\"service\":5}"));
        assertEquals(4.5f, score.getDelivery(), 0f);
        // The integer 3 is taken by the float setter as 3.0; the zero deltas demand exact values.
        assertEquals(3f, score.getDesc(), 0f);
        RushProductDesc desc = new RushProductDesc(new JSONObject("{\"percent\":0.25,\"button\":\"Buy\"}"));
        assertEquals(0.25, desc.getPercent(), 0);
        // The button key fills the property behind getStateText, so the key and the property name
        // differ.
        assertEquals("Buy", desc.getStateText());

        // a capitalised property; JSONArray
        BuyQueryResult result = new BuyQueryResult(new JSONObject("{\"complete\":1,\"order_ids\":[5,6],\"total_price\":300}"));
        assertTrue(result.getComplete());
        // complete 1 reads as true, and the order_ids array becomes a long array in the same
        // order.
        assertArrayEquals(new long[]{5, 6}, result.getOrders());
        assertEquals(300, result.getTotalPrice());

        // Boolean, a nested bean and an array of beans (as ProductList's setShowList and setProducts)
        Holder holder = new Holder();
        // The three-argument fromJson is given the class whose annotation it reads and the target
        // it fills, here the test's own Holder.
        holder.fromJson(Holder.class, new JSONObject("{\"show\":true,\"image\":{\"url\":\"b.jpg\"},"
                + "\"images\":[{\"id\":1},{\"id\":2}]}"), holder);
        assertEquals(Boolean.TRUE, holder.show);
        assertEquals("b.jpg", holder.image.getUrl());
        assertEquals(2, holder.images.length);
        assertEquals(2, holder.images[1].getId());
    }

    @Test
    public void missingOrNullKeyLeavesThePropertyAndOverloadsTakeTheValueAsIs() throws Exception {
        ImageInfo image = new ImageInfo("a.jpg", 10, 20);
        // width is missing and height is null, so both keep the constructor's 10 and 20 while url
        // changes.
        image.fromJson(ImageInfo.class, new JSONObject("{\"url\":\"b.jpg\",\"height\":null}"), image);
        assertEquals("b.jpg", image.getUrl());
        assertEquals(10, image.getWidth());
        assertEquals(20, image.getHeight());

        // setParams(JSONObject) and setParams(String)
        assertEquals("{\"a\":1}", new NotificationInfo(new JSONObject("{\"params\":{\"a\":1}}")).getParams());
        assertEquals("x=1", new NotificationInfo(new JSONObject("{\"params\":\"x=1\"}")).getParams());
    }

    @Test
    public void writesThroughTheGetters() throws Exception {
        ImageInfo image = new ImageInfo("a.jpg", 640, 480);
        JSONObject json = image.toJson(image, ImageInfo.class);
        assertEquals("a.jpg", json.getString("url"));
        assertEquals(640, json.getInt("width"));
        // id was never given to this constructor, yet its 0 is still written.
        assertEquals(0, json.getInt("id"));

        // a nested bean becomes an object
        Banner banner = new Banner(new JSONObject("{\"title\":\"T\",\"image_url\":{\"url\":\"c.jpg\",\"width\":9}}"));
        json = banner.toJson(banner, Banner.class);
        assertEquals("T", json.getString("title"));
        // The image_url bean that was read from a nested object is written back as a nested object
        // with its own fields.
        assertEquals("c.jpg", json.getJSONObject("image_url").getString("url"));
        assertEquals(9, json.getJSONObject("image_url").getInt("width"));

        // an array becomes a JSON array
        BuyQueryResult result = new BuyQueryResult(new JSONObject("{\"complete\":1,\"order_ids\":[5,6]}"));
        json = result.toJson(result, BuyQueryResult.class);
        JSONArray orders = json.getJSONArray("order_ids");
        // The long array comes back as a JSON array in order, and complete comes back as a JSON
        // boolean.
        assertEquals(6L, orders.getLong(1));
        assertTrue(json.getBoolean("complete"));
    }

    /**
     * Pairs each property with a key of the same name; the setters carry the property names, and
     * the fields are package-private so the test can read them directly.
     */
    @JsonParser(elements = {
            @JsonElement(property = "show", jsonKey = "show"),
            @JsonElement(property = "image", jsonKey = "image"),
            @JsonElement(property = "images", jsonKey = "images")
    })
    public static class Holder extends JsonBean {
        Boolean show;
        ImageInfo image;
        ImageInfo[] images;

        public void setShow(Boolean show) {
            this.show = show;
        }

        public void setImage(ImageInfo image) {
            this.image = image;
        }

        public void setImages(ImageInfo[] images) {
            this.images = images;
        }
    }
}
