package com.ixvirio.mall.utils;

import com.ixvirio.mall.classes.chat.history.ChatHistory;
import com.ixvirio.mall.classes.pay.securepay.PayResult;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns the chat history answer and the payment client's result text into their objects.
 */
public class ParseUtils {

    /**
     * Text that is not JSON gives an empty history.
     */
    public static ChatHistory parseChatHistory(String json) {
        try {
            return new ChatHistory(new JSONObject(json));
        } catch (JSONException e) {
            e.printStackTrace();
            return new ChatHistory(new JSONObject());
        }
    }

    /**
     * The result reads resultStatus={..};memo={..};result={..&out_trade_no="id"&..&sign="s"}; the
     * order id and the signature come from its result part.
     */
    public static PayResult parsePayResult(String text) {
        return new PayResult(value(text, "out_trade_no"), value(text, "sign"));
    }

    private static String value(String text, String name) {
        Matcher matcher = Pattern.compile("[{&]" + name + "=\"([^\"]*)\"").matcher(text);
        return matcher.find() ? matcher.group(1) : null;
    }
}
