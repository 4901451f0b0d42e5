/*
 * Records a single reordering of a BaseAdvancedStep: the dragged item plus its start and end
 * positions, built only as a success through super(true).
 */
package com.calnerix.fieldnet.data.model.event;

import com.calnerix.fieldnet.data.model.plan.BaseAdvancedStep;
import com.allelor.module_commons.utils.validation.ErrorEvent;

public class ItemsMovedEvent extends ErrorEvent {
    public BaseAdvancedStep draggingItem;
    public int fromPosition;
    public int toPosition;

    /**
     * Positions are stored exactly as passed with no bounds or order check, so a move from 4 to 1
     * keeps fromPosition 4 and toPosition 1.
     */
    public ItemsMovedEvent(BaseAdvancedStep draggingItem, int fromPosition, int toPosition) {
        super(true);
        this.draggingItem = draggingItem;
        this.fromPosition = fromPosition;
        this.toPosition = toPosition;
    }
}
