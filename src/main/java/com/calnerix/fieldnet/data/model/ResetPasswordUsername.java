/*
 * Holds only a public username string, with no other fields or behavior.
 */
package com.calnerix.fieldnet.data.model;

public class ResetPasswordUsername {

    public String username;
}
