/*
 * An empty Parceler model, so parcelling it carries only its identity.
 */
package com.calnerix.fieldnet.data.model.vri;

import org.parceler.Parcel;

@Parcel
public class VRICapabilities {

}
