/*
 * An empty marker event; receiving it makes an accordion rebuild its child views.
 */
package com.calnerix.fieldnet.view.custom.expansion

class ExpansionAccordionItemUpdateEvent {

}
