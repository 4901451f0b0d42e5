/*
 * Handles login for the login screen: it validates the typed credentials, sends them to
 * AuthService, and reacts to AuthEvent and ProfileEvent results delivered as sticky EventBus
 * events. A successful login sets Rollbar person data, registers for push, and requests the
 * profile, and the profile result opens the equipment list. start skips the form when remember-me
 * and an access token are both stored. The isDemoUser flag set by setupDemoUser turns push
 * registration off for demo sessions.
 */
package com.calnerix.fieldnet.view.login;

import android.text.TextUtils;

import com.calnerix.fieldnet.FieldNetApplication;
import com.calnerix.fieldnet.R;
import com.calnerix.fieldnet.data.ProfileManager;
import com.calnerix.fieldnet.data.model.Auth;
import com.calnerix.fieldnet.data.model.event.AuthEvent;
import com.calnerix.fieldnet.data.model.event.ProfileEvent;
import com.calnerix.fieldnet.data.service.AuthService;
import com.calnerix.fieldnet.modules.names.RememberMe;
import com.calnerix.fieldnet.modules.names.UserId;
import com.calnerix.fieldnet.view.BasePresenter;
import com.allelor.module_commons.annotations.auth.AccessToken;
import com.allelor.module_commons.prefs.BooleanPreference;
import com.allelor.module_commons.prefs.IntPreference;
import com.allelor.module_commons.prefs.StringPreference;
import com.allelor.module_commons.utils.validation.ValidationError;
import com.allelor.module_commons.utils.validation.ValidationUtils;
import com.allelor.module_commons.utils.validation.Validations;
import com.pushwoosh.Pushwoosh;
import com.pushwoosh.inapp.PushwooshInApp;
import com.rollbar.android.Rollbar;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

@Singleton
public class LoginPresenter extends BasePresenter {

    private final ILoginView view;
    private final AuthService service;
    private BooleanPreference rememberMePref;
    private StringPreference accessToken;
    private IntPreference userId;
    /**
     * Set by setupDemoUser and narrowed in submit; while it is true, both push registration
     * methods return early.
     */
    private Boolean isDemoUser = false;

    @Inject
    LoginPresenter(ILoginView view, AuthService service, @RememberMe BooleanPreference rememberMePref, @AccessToken StringPreference accessToken,
                   @UserId IntPreference userId) {
        this.view = view;
        this.service = service;
        this.rememberMePref = rememberMePref;
        this.accessToken = accessToken;
        this.userId = userId;
    }

    public void start() {
        // Auto-login needs both the remember-me flag and a stored token; if either is missing, the
        // user stays on the form.
        if (rememberMePref.get() && accessToken.isSet()) {
            Rollbar.setPersonData(userId.isSet() ? Integer.toString(userId.get()) : "unknown",
                null,
                null);
                registerPushDevice();
                registerPushUser();
            view.toEquipmentList();
        }
    }

    @Override
    public void retry() {
        //Nothing to retry
    }

    /**
     * Maps the language code to a demo account, ignoring case. For example, 'es' gives Smart2,
     * while anything not listed, including null, gives demouser.
     */
    void setupDemoUser(String language) {
        String username;
        if ("fr".equalsIgnoreCase(language)){
            username = "Smart1";
        } else if ("es".equalsIgnoreCase(language)){
            username = "Smart2";
        } else if ("ru".equalsIgnoreCase(language)){
            username = "Smart3";
        } else if ("pt".equalsIgnoreCase(language)){
            username = "Smart4";
        } else if ("zh".equalsIgnoreCase(language)){
            username = "Smart5";
        } else {
            username = "demouser";
        }
        
        isDemoUser = true;
        view.setDemoCredentials(username, "DEMO_PASSWORD");
    }

    void submit(String username, String password, boolean rememberMe) {
        // The demo flag stays true only if demo setup ran and the password still equals the demo
        // one. Once false, it stays false until setupDemoUser runs again.
        isDemoUser = isDemoUser && "DEMO_PASSWORD".equals(password);
        // Nothing is sent when validation fails, because validate has already shown the field
        // errors.
        if (validate(username, password)) {
            postLogin(new Auth.Builder().setUsername(username).setPassword(password).build(), rememberMe);
        }
    }

    @Subscribe(sticky = true)
    public void onLogin(AuthEvent event) {
        // Clearing every sticky event on the default bus stops this result from being delivered
        // again when a subscriber registers later.
        EventBus.getDefault().removeAllStickyEvents();
        view.hideProgress();

        // A failed login whose error message is INVALID_CREDENTIALS gets the localized
        // wrong-credentials message; every other outcome goes to the base class isError check.
        if (!event.isSuccess() && event.getErrorMsg().equalsIgnoreCase("INVALID_CREDENTIALS")) {
            view.showNetworkError(FieldNetApplication.get().getString(R.string.your_username_or_password_is_incorrect), false);
        } else if (!isError(event, view, false)) {
            Rollbar.setPersonData(userId.isSet() ? Integer.toString(userId.get()) : "unknown",
                    null,
                    null);
            registerPushDevice();
            // The profile is requested before the remote user registration, and its result arrives
            // later in onProfile.
            service.getProfile();
            registerPushUser();
        } else {
            // Any server validation messages are routed to the username and password fields.
            if (event.getValidationError() != null) {
              handleValidationError(event.getValidationError());
            }
        }
    }

    @Subscribe(sticky = true)
    public void onProfile(ProfileEvent event) {
        // Navigation happens before the result is inspected, so every profile event opens the
        // equipment list. The profile is stored only when there is no message, validation error or
        // base class error.
        view.toEquipmentList();

        if (!event.isSuccess() && event.getMessage() != null) {
            view.showNetworkError(event.getMessage(), false);
        } else if(event.getValidationError() != null) {
            handleValidationError(event.getValidationError());
        } else if (!isError(event, view, false)) {
            ProfileManager.setProfile(event.getProfile());
        }
    }

    private void postLogin(Auth auth, boolean rememberMe) {
        view.showProgress();
        service.postLogin(auth, rememberMe);
    }

    private void handleValidationError(ValidationError validationError) {
        Validations validations = validationError.getValidations();
        // Only the first message in each list is shown, and email messages go to the username
        // field.
        if (validations.getEmail() != null && validations.getEmail().size() > 0) {
            view.usernameError(validations.getEmail().get(0));
        }
        if (validations.getPassword() != null && validations.getPassword().size() > 0) {
            view.passwordError(validations.getPassword().get(0));
        }
    }

    private boolean validate(String username, String password) {
        FieldNetApplication app = FieldNetApplication.get();
        boolean valid = true;
        // A non-null result is the password message to show. Both fields are checked, so both
        // errors can appear at once.
        String passwordErr = ValidationUtils.validatePassword(app, password, null, 1);
        if (passwordErr != null) {
            view.passwordError(passwordErr);
            valid = false;
        }
        if (TextUtils.isEmpty(username)) {
            view.showUsernameError();
            valid = false;
        }
        return valid;
    }


    private void registerPushDevice() {
        if (isDemoUser){
            return;
        }
        // The in-app user id is set only when one is stored, but registration for notifications
        // happens either way.
        if (userId.isSet()){
            PushwooshInApp.getInstance().setUserId(Integer.toString(userId.get()));
        }
        Pushwoosh.getInstance().registerForPushNotifications();
    }

    private void registerPushUser(){
        if (isDemoUser){
            return;
        }
        OkHttpClient client = new OkHttpClient();
        MediaType MEDIA_TYPE = MediaType.get("application/json; charset=utf-8");
        // The stored user id and the push SDK's hardware id fill the request's userId and hwid
        // fields.
        String json = String.format("{ \"request\": { \"userId\": \"%s\", \"application\": \"YOUR_PUSHWOOSH_APP_ID\", \"hwid\": \"%s\", \"device_type\": 3} }", userId.get(), Pushwoosh.getInstance().getHwid());
        RequestBody body = RequestBody.create(MEDIA_TYPE, json);
        Request request = new Request.Builder()
            .url("https://push.company.example/json/1.3/registerUser")
            .post(body)
            .build();

        // The call runs asynchronously and its result is only logged. The response is closed in
        // finally so its connection is released.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Timber.d("User registered failed");
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if(response.isSuccessful()){
                        Timber.d("User registered successfully");
                    } else{
                        Timber.d("User registered failed");
                    }
                } finally {
                    response.close();
                }
            }
          });
    }
}
