package com.ixvirio.mall.classes.street.model;

/**
 * One graded aspect of an order review: its title and the stars given, 0 (none yet) to 5.
 */
public class Reviews {
    private String title;
    private int vote;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getVote() {
        return vote;
    }

    public void setVote(int vote) {
        this.vote = vote;
    }
}
