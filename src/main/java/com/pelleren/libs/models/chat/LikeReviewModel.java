/*
 * Holds a boolean result plus a nested buzzebees object as Gson parses it. That object carries a
 * description, a points count and an updated_points object with its own points and time. The
 * nested classes are static so Gson can create them without an enclosing instance.
 */
package com.pelleren.libs.models.chat;

import com.google.gson.Gson;

public class LikeReviewModel {

    private boolean result;
    private BuzzebeesEntity buzzebees;

    public void setResult(boolean result) {
        this.result = result;
    }

    public void setBuzzebees(BuzzebeesEntity buzzebees) {
        this.buzzebees = buzzebees;
    }

    public boolean getResult() {
        return result;
    }

    public BuzzebeesEntity getBuzzebees() {
        return buzzebees;
    }

    /**
     * Returns null for a null or empty string and throws JsonSyntaxException on malformed JSON. A
     * missing buzzebees key leaves getBuzzebees() null, so callers must check it before reading
     * points.
     */
    public static LikeReviewModel parseItem(String data){
        Gson gson = new Gson();
        LikeReviewModel result = gson.fromJson(data, LikeReviewModel.class);
        return result;
    }

    public static class BuzzebeesEntity {

        private String description;
        /**
         * The field name keeps the underscore so it matches the updated_points JSON key under
         * Gson's default naming.
         */
        private UpdatedPointsEntity updated_points;
        private int points;

        public void setDescription(String description) {
            this.description = description;
        }

        public void setUpdated_points(UpdatedPointsEntity updated_points) {
            this.updated_points = updated_points;
        }

        public void setPoints(int points) {
            this.points = points;
        }

        public String getDescription() {
            return description;
        }

        public UpdatedPointsEntity getUpdated_points() {
            return updated_points;
        }

        public int getPoints() {
            return points;
        }

        public static class UpdatedPointsEntity {

            private int points;
            private int time;

            public void setPoints(int points) {
                this.points = points;
            }

            public void setTime(int time) {
                this.time = time;
            }

            public int getPoints() {
                return points;
            }

            public int getTime() {
                return time;
            }
        }
    }
}
