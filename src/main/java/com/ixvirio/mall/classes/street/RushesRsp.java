package com.ixvirio.mall.classes.street;

import com.ixvirio.mall.classes.street.model.Rushes;

import java.util.List;

import org.json.JSONObject;

/**
 * One page of the rush list: its rushes (Rushes) and where it stands among the pages.
 */
class RushesRsp {

    private final List rushes;
    private final int currentPage;
    private final int totalPages;

    // A missing data object reads as an empty last page.
    RushesRsp(JSONObject data) {
        JSONObject json = data != null ? data : new JSONObject();
        rushes = Rushes.getRushList(json.optJSONArray("rushes"));
        currentPage = json.optInt("current_page");
        totalPages = json.optInt("total_pages");
    }

    List getRushes() {
        return rushes;
    }

    int getCurrentPage() {
        return currentPage;
    }

    int getTotalPages() {
        return totalPages;
    }
}
