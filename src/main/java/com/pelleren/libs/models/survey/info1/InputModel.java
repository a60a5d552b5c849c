/*
 * Wraps one string list, set by constructor or setter; getInput returns that same list, so edits
 * to it show here.
 */
package com.pelleren.libs.models.survey.info1;

import java.util.ArrayList;

public class InputModel {

    private ArrayList<String> inputs;

    public InputModel() {
    }

    public InputModel(ArrayList<String> inputs) {
        this.inputs = inputs;
    }

    public ArrayList<String> getInput() {
        return inputs;
    }

    public void setInput(ArrayList<String> inputs) {
        this.inputs = inputs;
    }
}
