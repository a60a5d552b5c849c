/*
 * Base dialog whose show and submit do nothing, while subclasses must implement close.
 */
package com.pelleren.libs.dialog;

public abstract class EventDialog {

    public void show(){
    }

    public void submit(){
    }

    public abstract void close();

}
