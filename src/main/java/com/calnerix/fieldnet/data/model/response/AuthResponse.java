package com.calnerix.fieldnet.data.model.response;

/**
 * class use to hold and contain the authentication requests responses
 */
public class AuthResponse {

    /// the id returned by the api
    public String id;

    public Integer contactId;
}
