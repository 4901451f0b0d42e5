/*
 * Pairs a list of Integers, stored by reference exactly as passed in, with a toggle flag that
 * starts false.
 */
package com.calnerix.fieldnet.data.model.equipment;

import java.util.List;

public class EquipmentToSwitchOff {
    public List<Integer> listAds;
    public boolean toggle = false;

    public EquipmentToSwitchOff(List<Integer> listAds) {
        this.listAds = listAds;
    }

}
