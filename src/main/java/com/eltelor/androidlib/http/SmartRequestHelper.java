/*
 * Serialization hook that SmartRequester calls to turn request data into a JSON body.
 */
package com.eltelor.androidlib.http;

public class SmartRequestHelper {

    public String toJson(Object data) {
        return null;
    }
}
