/*
 * Gson fills both strings from the reply's ResultInfo object. LoginFragment treats only
 * MessageType S as success and otherwise shows Message in a toast.
 */
package com.telrilin.cqmini.DataModels;

/**
 * The "ResultInfo" part of a cloud upload reply, read with Gson: the field names are the JSON
 * keys. MessageType "S" means success, and Message then holds the cloud's date-time.
 */
public class CloudResultInfoModel {
    private String Message;
    private String MessageType;

    public String getMessage() {
        return Message;
    }

    public String getMessageType() {
        return MessageType;
    }
}
