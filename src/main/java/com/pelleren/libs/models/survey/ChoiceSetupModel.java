/*
 * Carries two lists of integers, skipSelect and skipUnSelect, which are assembled with the nested
 * Builder and then only read through getters. The lists are passed along by reference and are
 * never copied.
 */
package com.pelleren.libs.models.survey;

import java.util.ArrayList;

public class ChoiceSetupModel {

    private ArrayList<Integer> skipSelect;
    private ArrayList<Integer> skipUnSelect;

    public ArrayList<Integer> getSkipSelect() {
        return skipSelect;
    }

    public ArrayList<Integer> getSkipUnSelect() {
        return skipUnSelect;
    }



    /**
     * Private, so Builder.build is the only way to create one. A list that was never given to the
     * Builder stays null here.
     */
    private ChoiceSetupModel(Builder builder) {
        skipSelect = builder.skipSelect;
        skipUnSelect = builder.skipUnSelect;
    }

    public static final class Builder {
        private ArrayList<Integer> skipSelect;
        private ArrayList<Integer> skipUnSelect;

        public Builder skipSelect(ArrayList<Integer> skipSelect) {
            this.skipSelect = skipSelect;
            return this;
        }

        public Builder skipUnSelect(ArrayList<Integer> skipUnSelect) {
            this.skipUnSelect = skipUnSelect;
            return this;
        }

        public ChoiceSetupModel build() {
            return new ChoiceSetupModel(this);
        }
    }
}
