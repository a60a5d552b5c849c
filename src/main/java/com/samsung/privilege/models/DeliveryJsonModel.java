package com.samsung.privilege.models;

/**
 * One delivery option of a campaign, read from its deliveryJson array. Id 4 is the option that
 * needs no delivery address.
 */
public class DeliveryJsonModel {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
