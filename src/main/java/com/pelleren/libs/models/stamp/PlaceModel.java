package com.pelleren.libs.models.stamp;

/**
 * A place where stamps are given (GET api/place): name, distance in metres and position. A model
 * made with loading true is the list's loading row.
 */
public class PlaceModel {
    private String name;
    private double distance;
    private Location location;
    private transient boolean loading;

    public PlaceModel(boolean loading) {
        this.loading = loading;
    }

    public boolean isLoading() {
        return loading;
    }

    public String getName() {
        return name;
    }

    public double getDistance() {
        return distance;
    }

    public Location getLocation() {
        return location;
    }

    public static class Location {
        private double latitude;
        private double longitude;

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }
}
