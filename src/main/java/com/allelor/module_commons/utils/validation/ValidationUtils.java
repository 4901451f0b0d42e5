package com.allelor.module_commons.utils.validation;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/** Turns an API validation error into display text, and checks a password on the device. */
public final class ValidationUtils {

    private ValidationUtils() {
    }

    /** The message, then every field message, one a line. */
    public static String compileApiValidationErrors(ValidationError validationError) {
        List<String> lines = new ArrayList<>();
        if (!TextUtils.isEmpty(validationError.getMessage())) {
            lines.add(validationError.getMessage());
        }
        Validations validations = validationError.getValidations();
        if (validations != null) {
            if (validations.getEmail() != null) lines.addAll(validations.getEmail());
            if (validations.getPassword() != null) lines.addAll(validations.getPassword());
        }
        return TextUtils.join("\n", lines);
    }

    /** An error text, or null when the password is filled in, long enough and matches its confirmation (if given). */
    public static String validatePassword(Context context, String password, String confirmation, int minLength) {
        if (TextUtils.isEmpty(password)) {
            return "Password is required";
        }
        if (password.length() < minLength) {
            return "Password must be at least " + minLength + " characters";
        }
        if (confirmation != null && !confirmation.equals(password)) {
            return "Passwords do not match";
        }
        return null;
    }
}
