/*
 * Base for a permission-result listener whose isGranted hook does nothing unless overridden.
 */
package com.pelleren.libs.v2.listener;

public abstract class AddOnPermissions {

    public void isGranted(boolean isGranted){}

}
