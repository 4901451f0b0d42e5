/*
 * Callbacks the presenter uses to drive the service-stop screen: bind data, show the position,
 * report saves and return a result.
 */
package com.calnerix.fieldnet.view.equipment.stop;

import com.calnerix.fieldnet.view.IBaseView;

interface IServiceStopView extends IBaseView {

    void success();

    void saveChangesError();

    void bindServiceStopData(Double serviceStopPosition, Float position);

    void updatePositionText(Double serviceStopPosition);

    void toDashboard(Double serviceStopPosition);
}
