/*
 * Plain holder for a user position whose userLat, userLnt and userAltitude values stay unparsed
 * strings; the setters store them and the getters return them without any checks.
 */
package com.pelvivio.android.xrater.bean;

public class LocationModel {

    private String id;
    private String userLat;
    private String userLnt;
    private String userAltitude;

    public String getUserAltitude() {
        return userAltitude;
    }

    public String getUserLat() {
        return userLat;
    }

    public String getUserLnt() {
        return userLnt;
    }

    public void setUserAltitude(String userAltitude) {
        this.userAltitude = userAltitude;
    }

    public void setUserLat(String userLat) {
        this.userLat = userLat;
    }

    public void setUserLnt(String userLnt) {
        this.userLnt = userLnt;
    }
}
