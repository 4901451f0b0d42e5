/*
 * Holds crop fields, a CropGrowthState and three FragmentState lists as public fields, with no
 * logic of its own.
 */
package com.calnerix.fieldnet.data.model.field;

import java.util.List;

public class ManagementZoneProperties {
	public String cropType;
	public String plantDate;
	public String cropId;
	public CropGrowthState cropGrowthState;
	public List<FragmentState> fragmentStateLog;
	public List<FragmentState> irrigatedFragmentStateLog;
	public List<FragmentState> nonIrrigatedFragmentStateLog;
}
