/*
 * Callbacks EndGunEditPresenter drives: binding the area lists, updating one area, and reporting
 * whether a save succeeded.
 */
package com.calnerix.fieldnet.view.endgun.table;

import com.calnerix.fieldnet.view.IBaseView;

import java.util.List;

interface IEndGunEditView extends IBaseView {
    void bindAreaData(List<List<Float>> endgunAreas, int selectedIndex);
    void updateAreaData(int position, Float start, Float end, boolean active);
    void saveChangesError();
    void success();
}
