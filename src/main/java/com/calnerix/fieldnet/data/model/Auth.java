/*
 * Builds a sign-in request holding a username and password; the private constructor leaves the
 * Builder as the only way to get one, and unset fields stay null.
 */
package com.calnerix.fieldnet.data.model;

/** The sign-in request: a username and its password. */
public class Auth {

    private String username;
    private String password;

    private Auth() {
    }

    public static class Builder {

        private final Auth auth = new Auth();

        public Builder setUsername(String username) {
            auth.username = username;
            return this;
        }

        public Builder setPassword(String password) {
            auth.password = password;
            return this;
        }

        /**
         * Returns the same Auth the setters wrote into, not a copy, so setter calls after build
         * change it.
         */
        public Auth build() {
            return auth;
        }
    }
}
