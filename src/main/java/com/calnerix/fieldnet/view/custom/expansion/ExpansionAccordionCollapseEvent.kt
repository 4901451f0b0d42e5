/*
 * Carries the UUID of the accordion just toggled, so other accordions collapse.
 */
package com.calnerix.fieldnet.view.custom.expansion

import java.util.UUID

class ExpansionAccordionCollapseEvent(
    var uuid: UUID
)
