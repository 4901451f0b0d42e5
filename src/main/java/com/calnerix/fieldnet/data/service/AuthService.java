/*
 * Logs in and loads the user's profile, reporting each outcome as an AuthEvent or ProfileEvent
 * through sendEvent. A successful login also records session state in three injected preferences:
 * the access token, the user id and the remember-me flag. Other code reading those preferences
 * depends on this class to keep them current.
 */
package com.calnerix.fieldnet.data.service;

import com.calnerix.fieldnet.data.domain.AuthDomain;
import com.calnerix.fieldnet.data.model.Auth;
import com.calnerix.fieldnet.data.model.Profile;
import com.calnerix.fieldnet.data.model.event.AuthEvent;
import com.calnerix.fieldnet.data.model.event.ProfileEvent;
import com.calnerix.fieldnet.data.model.response.AuthResponse;
import com.calnerix.fieldnet.modules.names.RememberMe;
import com.calnerix.fieldnet.modules.names.UserId;
import com.allelor.module_commons.annotations.auth.AccessToken;
import com.allelor.module_commons.prefs.BooleanPreference;
import com.allelor.module_commons.prefs.IntPreference;
import com.allelor.module_commons.prefs.StringPreference;
import com.allelor.module_commons.utils.DomainCallback;
import com.allelor.module_commons.utils.validation.ValidationError;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AuthService extends BaseService {

    private final AuthDomain domain;
    private final StringPreference accessToken;
    private final IntPreference userId;
    private final BooleanPreference rememberMePref;

    @Inject
    public AuthService(AuthDomain domain, @AccessToken StringPreference pref,
                       @UserId IntPreference userIdPref, @RememberMe BooleanPreference rememberMePref) {
        this.domain = domain;
        this.accessToken = pref;
        this.userId = userIdPref;
        this.rememberMePref = rememberMePref;
    }

    /**
     * Returns immediately; the three callback branches cover success, a plain error string and a
     * ValidationError, each ending in exactly one AuthEvent.
     */
    public final void postLogin(Auth data, final boolean rememberMe) {
        domain.postLogin(data, new DomainCallback<AuthResponse>() {
            @Override
            public void success(AuthResponse data) {
                // Written only on success, so a failed login leaves the remember-me value from the
                // previous session untouched.
                rememberMePref.set(rememberMe);

                // A response without a contactId deletes the stored id instead of keeping the old
                // one, so no earlier user's id survives this login.
                if (data.contactId == null) {
                    userId.delete();
                } else {
                    userId.set(data.contactId);
                }

                // The preferences are written before the event is sent, so a subscriber reacting
                // to the AuthEvent already sees the new token and user id.
                accessToken.set(data.id);
                sendEvent(new AuthEvent());
            }

            @Override
            public void failure(String error) {
                // Both failure kinds go into AuthEvent's error constructors and change no
                // preference.
                sendEvent(new AuthEvent(error));
            }

            @Override
            public void validationError(ValidationError error) {
                sendEvent(new AuthEvent(error));
            }
        });
    }

    public final void getProfile() {
        // Success, an error string and a ValidationError each map to their own ProfileEvent
        // constructor, so subscribers must tell the three apart.
        domain.getProfile(new DomainCallback<Profile>() {
            @Override
            public void success(Profile data) {
                sendEvent(new ProfileEvent(data));
            }

            @Override
            public void failure(String error) {
                sendEvent(new ProfileEvent(false, error));
            }

            @Override
            public void validationError(ValidationError error) {
                sendEvent(new ProfileEvent(error));
            }
        });
    }
}
