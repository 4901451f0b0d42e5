package com.allelor.module_commons.utils.validation;

import java.util.List;

/** The validation messages of each field the API checked. */
public class Validations {

    private List<String> email;
    private List<String> password;

    public List<String> getEmail() {
        return email;
    }

    public List<String> getPassword() {
        return password;
    }
}
