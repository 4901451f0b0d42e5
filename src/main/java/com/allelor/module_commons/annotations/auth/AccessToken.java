package com.allelor.module_commons.annotations.auth;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/** Qualifies the preference that holds the API access token. */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface AccessToken {
}
