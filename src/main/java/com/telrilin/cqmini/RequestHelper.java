/*
 * Builds the full endpoint URLs the app requests by joining the base APIURL with fixed API paths.
 * User-supplied values go through encodeParam, so reserved characters cannot break the query
 * string. Only strings are formatted here; no network access happens.
 */
package com.telrilin.cqmini;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class RequestHelper {
    // The system property cqmini.api.url, when set, points the app at another server.
    public String APIURL = System.getProperty("cqmini.api.url", "https://api.vendor.example");

    public RequestHelper() {
    }

    public String getAuthenticateUserURL(String email, String password, Boolean rememberMe) {
        // rememberMe is appended as Boolean text without encoding, so it reads true, false or
        // null.
        return APIURL + "/api/AuthenticateUser/?email=" + encodeParam(email) + "&password=" + encodeParam(password) + "&rememberMe=" + rememberMe;
    }

    public String signUpUserURL() {
        return APIURL + "/api/InsertUsers";
    }

    public String resetPasswordURL(String email) {
        return APIURL + "/api/ResetPassword/?email=" + encodeParam(email);
    }

    public String changePasswordURL(String email, String currentPassword, String newPassword) {
        return APIURL + "/api/ChangePassword?email=" + encodeParam(email) + "&currentPassword=" + encodeParam(currentPassword) + "&newPassword=" + encodeParam(newPassword);
    }

    public String getCloudSyncDataURL() {
        return APIURL + "/api/CloudSyncData";
    }

    public String getDataFromCloudURL(String email, String lastUpdatedDateTime) {
        // A null timestamp becomes empty, so encodeParam does not emit the text null.
        if (lastUpdatedDateTime == null) {
            lastUpdatedDateTime = "";
        }
        return APIURL + "/api/DownloadDataFromCloud/?email=" + encodeParam(email) + "&lastUpdatedDateTime=" + encodeParam(lastUpdatedDateTime);
    }

    private static String encodeParam(String value) {
        try {
            // Uses form encoding, so a space becomes + and @ becomes %40; String.valueOf turns a
            // null argument into the text null before encoding.
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Java platforms must support UTF-8, so this only satisfies the checked exception.
            throw new IllegalStateException(e);
        }
    }

}
