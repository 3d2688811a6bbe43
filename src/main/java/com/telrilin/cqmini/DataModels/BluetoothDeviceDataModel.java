/*
 * Holds a Bluetooth device's name, address and manufacturer name as three mutable strings. They
 * are filled either by the three-argument constructor or by the setters after the empty
 * constructor.
 */
package com.telrilin.cqmini.DataModels;

public class BluetoothDeviceDataModel {
    private String Name;
    private String Address;
    private String ManufacturerName;

    public BluetoothDeviceDataModel() {
    }

    /**
     * All three parameters are String, so swapping two arguments at a call site still compiles. No
     * value is checked for null or format, and the empty constructor leaves every field null.
     */
    public BluetoothDeviceDataModel(String name, String address, String manufacturerName) {
        Name = name;
        Address = address;
        ManufacturerName = manufacturerName;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getManufacturerName() {
        return ManufacturerName;
    }

    public void setManufacturerName(String manufacturerName) {
        ManufacturerName = manufacturerName;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }
}
