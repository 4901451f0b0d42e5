/*
 * Forwards settings reads, settings updates and password resets to SettingsDomain and reports each
 * result as an event through BaseService's sendEvent. The two settings calls use DomainCallback,
 * which has a third outcome for validation errors alongside success and failure. Each of the three
 * outcomes maps to a different constructor of the same event class. The password reset uses the
 * two-outcome SimpleDomainCallback.
 */
package com.calnerix.fieldnet.data.service;

import com.calnerix.fieldnet.data.domain.SettingsDomain;
import com.calnerix.fieldnet.data.model.ResetPasswordUsername;
import com.calnerix.fieldnet.data.model.Settings;
import com.calnerix.fieldnet.data.model.event.GetSettingsEvent;
import com.calnerix.fieldnet.data.model.event.ResetPasswordEvent;
import com.calnerix.fieldnet.data.model.event.UpdateSettingsEvent;
import com.allelor.module_commons.utils.DomainCallback;
import com.allelor.module_commons.utils.SimpleDomainCallback;
import com.allelor.module_commons.utils.validation.ValidationError;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SettingsService extends BaseService {

  private final SettingsDomain domain;

  @Inject
  public SettingsService(SettingsDomain domain) {
    super();
    this.domain = domain;
  }

  /**
   * A ValidationError is passed to its own GetSettingsEvent constructor, so it reaches subscribers
   * as a distinct case rather than as a plain failure message.
   */
  public void getSettings() {
    domain.getSettings(new DomainCallback<Settings>() {
      @Override
      public void success(Settings result) {
        sendEvent(new GetSettingsEvent(result));
      }

      @Override
      public void failure(String error) {
        sendEvent(new GetSettingsEvent(false, error));
      }

      @Override
      public void validationError(ValidationError error) {
        sendEvent(new GetSettingsEvent(error));
      }
    });
  }

  /**
   * Same three-way mapping as getSettings; the event carries the settings the domain returns, not
   * the object passed in.
   */
  public void updateSettings(Settings settings) {
    domain.updateSettings(settings, new DomainCallback<Settings>() {
      @Override
      public void success(Settings result) {
        sendEvent(new UpdateSettingsEvent(result));
      }

      @Override
      public void failure(String error) {
        sendEvent(new UpdateSettingsEvent(false, error));
      }

      @Override
      public void validationError(ValidationError error) {
        sendEvent(new UpdateSettingsEvent(error));
      }
    });
  }

  /**
   * The Void result carries no data, so success posts an empty ResetPasswordEvent; unlike the
   * settings calls, no validation outcome is handled here.
   */
  public void resetPassword(ResetPasswordUsername resetPasswordUsername) {
    domain.resetPassword(resetPasswordUsername, new SimpleDomainCallback<Void>() {
      @Override
      public void success(Void result) {
        sendEvent(new ResetPasswordEvent());
      }

      @Override
      public void failure(String error) {
        sendEvent(new ResetPasswordEvent(false, error));
      }
    });
  }
}
