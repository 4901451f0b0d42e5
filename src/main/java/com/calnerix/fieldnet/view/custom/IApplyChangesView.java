/*
 * Callback that ApplyChangesView invokes for cancel, apply and save taps.
 */
package com.calnerix.fieldnet.view.custom;

public interface IApplyChangesView {
    void applyChanges();
    void saveChanges();
    void cancelChanges();
}
