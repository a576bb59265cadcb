package com.ixvirio.mall.download.util;

import com.ixvirio.mall.utils.StringUtil;
import com.ixvirio.mall.utils.StringValidator;

/**
 * Text checks used by the forms and the product pages.
 */
public class DownloadUtil {

    public static boolean isEmpty(String text) {
        return StringUtil.isEmpty(text);
    }

    /**
     * An SMS code is digits only, so an empty code or one with any other character is invalid.
     */
    public static boolean isInvalidCode(String code) {
        return !StringValidator.isNumeric(code);
    }
}
