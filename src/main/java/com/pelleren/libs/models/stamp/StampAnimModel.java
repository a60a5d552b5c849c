/*
 * A plain mutable holder for one stamp's display state: an image URL, a check flag, an animate
 * flag, an int current, a double sec and an optional id. It has no parsing or other logic. Callers
 * create it through one of the constructors and then update it with the setters.
 */
package com.pelleren.libs.models.stamp;

public class StampAnimModel {
    private boolean check;
    /**
     * Defaults to false, so only the six-argument constructor or setAnimate turns it on.
     */
    private boolean isAnimate = false;
    private String stampUrl;
    private double sec;
    private String id;
    private int current;

    public StampAnimModel() {
    }

    public StampAnimModel(boolean check, String stampUrl, int current, double sec) {
        this.check = check;
        this.stampUrl = stampUrl;
        this.current = current;
        this.sec = sec;
        // This constructor sets id to an empty string, while the no-argument constructor leaves it
        // null, so getId can return either.
        this.id = "";
    }
    public StampAnimModel(String id, boolean check, String stampUrl, int current, double sec) {
        this.id= id;
        this.check = check;
        this.stampUrl = stampUrl;
        this.current = current;
        this.sec = sec;
    }
    /**
     * The only constructor that sets every field, including isAnimate.
     */
    public StampAnimModel(String id, boolean check, String stampUrl, int current, double sec,boolean isAnimate) {
        this.id= id;
        this.check = check;
        this.stampUrl = stampUrl;
        this.current = current;
        this.sec = sec;
        this.isAnimate = isAnimate;
    }


    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getStampUrl() {
        return stampUrl;
    }

    public void setStampUrl(String stampUrl) {
        this.stampUrl = stampUrl;
    }

    public double getSec() {
        return sec;
    }

    public void setSec(double sec) {
        this.sec = sec;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public boolean isAnimate() {
        return isAnimate;
    }

    public void setAnimate(boolean animate) {
        isAnimate = animate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
