/*
 * Gson sets most fields straight from JSON, so setters exist only for the two the app changes
 * itself: Password, which sign in replaces with the typed one, and UpdatedWhen.
 */
package com.telrilin.cqmini.DataModels;

/**
 * The signed-in user, kept as JSON in the shared preferences and read back with Gson, so the
 * field names are the JSON keys. UpdatedWhen is the last cloud sync time: the download asks the
 * cloud for rows changed since it, and a finished download sets it again.
 */
public class UserDetailsDatamodel {
    private String Email;
    private String FirstName;
    private String LastName;
    private String PhoneNumber;
    private String Password;
    /**
     * Stays false when the JSON has no RememberMe key, since that is the boolean default.
     */
    private boolean RememberMe;
    private String UpdatedWhen;

    public String getEmail() {
        return Email;
    }

    public String getFirstName() {
        return FirstName;
    }

    public String getLastName() {
        return LastName;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public boolean isRememberMe() {
        return RememberMe;
    }

    public String getUpdatedWhen() {
        return UpdatedWhen;
    }

    /**
     * The setter's name differs from the field's, but Gson reads and writes fields, so the stored
     * JSON key remains UpdatedWhen.
     */
    public void setUpdatedDateTime(String updatedDateTime) {
        UpdatedWhen = updatedDateTime;
    }
}
