/*
 * Static helpers that format, copy, compare and summarize equipment dashboards for display. The
 * formatting helpers turn nullable measures and booleans into text, with "--" when a value is
 * absent. copyDashboard and hasChanges work as a pair: one copies a fixed set of fields from one
 * dashboard into another, the other reports whether a fixed set of those fields differ. The VRI
 * helpers pick the active plan (chemigation first, then effluent, then normal) and map plan-type
 * strings to icons and labels. calculateRemoteStatus folds several command statuses into one
 * averaged percent and one state; the class keeps no state of its own.
 */
package com.calnerix.fieldnet.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;

import com.calnerix.fieldnet.R;
import com.calnerix.fieldnet.data.model.RemoteStatus;
import com.calnerix.fieldnet.data.model.UnitOfMeasure;
import com.calnerix.fieldnet.data.model.equipment.Dashboard;
import com.calnerix.fieldnet.data.model.equipment.Equipment;
import com.calnerix.fieldnet.data.model.vri.VRIDashboard;

import java.util.Date;

public class DashboardUtil {

  /**
   * A dashboard counts as expired exactly when it has no subscription; hasChanges uses this to
   * stop comparing when either side is expired.
   */
  public static boolean isExpired(Dashboard dashboard) {
    return !dashboard.hasSubscription;
  }

  /**
   * Dereferences capabilities directly, so both the dashboard and its capabilities must be
   * non-null.
   */
  public static boolean isUnderLoadControl(Dashboard dashboard) {
    return dashboard.capabilities.isUnderLoadControl;
  }

  /**
   * Pivot and lateral exclude each other: a dashboard with both graphics, or with neither, is
   * neither a pivot nor a lateral.
   */
  public static boolean isPivot(Dashboard dashboard) {
    return ((dashboard.graphic != null) && (dashboard.lateralGraphic == null));
  }

  public static boolean isLateral(Dashboard dashboard) {
    return ((dashboard.lateralGraphic != null) && (dashboard.graphic == null));
  }

  /**
   * Returns "--" when the measure or its value is missing; otherwise the value is formatted with a
   * pattern chosen from the measure's own precision.
   */
  public static String getValue(UnitOfMeasure uom) {
    if ((uom != null) && (uom.value != null)) {
      return DecimalFormatUtil.getFormatForPrecision(uom.precision).format(uom.value);
    }
    return "--";
  }

  public static String getUom(UnitOfMeasure uom) {
    if ((uom != null) && (uom.uom != null)) {
      return uom.uom;
    }
    return "--";
  }

  /**
   * Three-state display: null gives "--", and true or false give the localized yes or no string.
   */
  public static String getYesOrNo(Context context, Boolean yesNo) {
    if (yesNo == null) {
      return "--";
    } else if (yesNo) {
      return context.getString(R.string.yes);
    } else {
      return context.getString(R.string.no);
    }
  }

  /**
   * Overwrites the listed fields of target with those of source; any field not named here keeps
   * target's old value.
   */
  public static void copyDashboard(Dashboard target, Dashboard source) {
    target.graphic = source.graphic;
    target.planName = source.planName;
    target.planStep = source.planStep;
    target.planNumber = source.planNumber;
    target.planTypeId = source.planTypeId;
    target.pivotStatus = source.pivotStatus;
    target.directionKey = source.directionKey;
    target.direction = source.direction;
    target.waterKey = source.waterKey;
    target.rate = source.rate;
    target.revolutionTime = source.revolutionTime;
    target.fullCircleTime = source.fullCircleTime;
    target.serviceStop = source.serviceStop;
    target.serviceStopRepeat = source.serviceStopRepeat;
    target.chemKey = source.chemKey;
    target.aux1Key = source.aux1Key;
    target.aux2Key = source.aux2Key;
    target.aux3Key = source.aux3Key;
    target.aux4Key = source.aux4Key;
    target.aux5Key = source.aux5Key;
    target.autoReverse = source.autoReverse;
    target.autoRestart = source.autoRestart;
    target.rateConversionFactor = source.rateConversionFactor;
    target.hasSubscription = source.hasSubscription;
    // The VRI part gets a fresh object instead of sharing source's, so later writes to target's
    // VRI fields don't reach source. When source has no VRI dashboard, target's existing one is
    // left untouched.
    if (source.vriControllerDashboard != null) {
      target.vriControllerDashboard = new VRIDashboard();
      target.vriControllerDashboard.accountDeviceId =
              source.vriControllerDashboard.accountDeviceId;
      target.vriControllerDashboard.graphic = source.vriControllerDashboard.graphic;
      target.vriControllerDashboard.currentPlan = source.vriControllerDashboard.currentPlan;
      target.vriControllerDashboard.currentPlanType = source.vriControllerDashboard.currentPlanType;
      target.vriControllerDashboard.normalPlan = source.vriControllerDashboard.normalPlan;
      target.vriControllerDashboard.normalPlanType = source.vriControllerDashboard.normalPlanType;
      target.vriControllerDashboard.chemigationPlan = source.vriControllerDashboard.chemigationPlan;
      target.vriControllerDashboard.chemigationPlanType =
              source.vriControllerDashboard.chemigationPlanType;
      target.vriControllerDashboard.effluentPlan = source.vriControllerDashboard.effluentPlan;
      target.vriControllerDashboard.effluentPlanType =
              source.vriControllerDashboard.effluentPlanType;
      target.vriControllerDashboard.chemigationEnabled =
              source.vriControllerDashboard.chemigationEnabled;
      target.vriControllerDashboard.effluentEnabled = source.vriControllerDashboard.effluentEnabled;
      target.vriControllerDashboard.systemSpeed = source.vriControllerDashboard.systemSpeed;
      target.vriControllerDashboard.mode = source.vriControllerDashboard.mode;
      target.vriControllerDashboard.hasSubscription = source.vriControllerDashboard.hasSubscription;
    }
  }

  /**
   * Returns false when either dashboard is null or expired; otherwise true if any compared field
   * differs. A VRI dashboard on source but not on target counts as a change, while one on target
   * only is not compared at all. Fields such as graphic, planTypeId and rateConversionFactor are
   * copied by copyDashboard but not compared here, so a difference in them alone gives false.
   */
  public static boolean hasChanges(Dashboard source, Dashboard target) {
    return ((source != null) && (target != null)
        && (!isExpired(source) && !isExpired(target))
        && (((source.vriControllerDashboard != null)
        && (target.vriControllerDashboard == null || !TextUtils.equals(
            source.vriControllerDashboard.currentPlan,
            target.vriControllerDashboard.currentPlan)
          || !TextUtils.equals(
           source.vriControllerDashboard.currentPlanType,
           target.vriControllerDashboard.currentPlanType)
          || !TextUtils.equals(
           source.vriControllerDashboard.normalPlan,
           target.vriControllerDashboard.normalPlan)
          || !TextUtils.equals(
            source.vriControllerDashboard.normalPlanType,
            target.vriControllerDashboard.normalPlanType)
          || !TextUtils.equals(
           source.vriControllerDashboard.chemigationPlan,
           target.vriControllerDashboard.chemigationPlan)
          || !TextUtils.equals( source.vriControllerDashboard.chemigationPlanType,
           target.vriControllerDashboard.chemigationPlanType)
          || !TextUtils.equals(
           source.vriControllerDashboard.effluentPlan,
           target.vriControllerDashboard.effluentPlan)
          || !TextUtils.equals(
           source.vriControllerDashboard.effluentPlanType,
           target.vriControllerDashboard.effluentPlanType)))
        || (!TextUtils.equals(source.directionKey, target.directionKey))
        || (!TextUtils.equals(source.direction, target.direction))
        || (!TextUtils.equals(source.planName, target.planName))
        || (!TextUtils.equals(source.pivotStatus, target.pivotStatus))
        || (source.planNumber != target.planNumber)
        || (!compareIntegers(source.planStep, target.planStep))
        || (source.waterKey != target.waterKey)
        || (!compareDoubles(source.rate, target.rate))
        || (!compareDoubles(source.revolutionTime,
            target.revolutionTime))
        || (!compareDoubles(source.fullCircleTime,
            target.fullCircleTime))
        || (!compareDoubles(source.serviceStop,
            target.serviceStop))
        || (source.serviceStopRepeat != target.serviceStopRepeat)
        || (source.chemKey != target.chemKey)
        || (source.aux1Key != target.aux1Key)
        || (source.aux2Key != target.aux2Key)
        || (source.aux3Key != target.aux3Key)
        || (source.aux4Key != target.aux4Key)
        || (source.aux5Key != target.aux5Key)
        || (source.autoReverse != target.autoReverse)
        || (source.autoRestart != target.autoRestart)));
  }

  /**
   * Null-safe equality: two nulls are equal, one null is not. Double.equals compares bit patterns,
   * so 0.0 and -0.0 differ while NaN equals NaN.
   */
  private static boolean compareDoubles(Double d1, Double d2) {
    return (d1 == null) ? (d2 == null) : d1.equals(d2);
  }

  /**
   * Same null-safe rule as compareDoubles, applied to boxed integers.
   */
  private static boolean compareIntegers(Integer i1, Integer i2) {
    return (i1 == null) ? (i2 == null) : i1.equals(i2);
  }

  //
  // VRI helpers
  //
  public static boolean isStandaloneVRI(Equipment equipment) {
    // Standalone means a VRI controller with no irrigation dashboard beside it; a null equipment
    // gives false.
    return (equipment != null)
        && (equipment.irrigationDashboard == null)
        && (equipment.vriControllerDashboard != null);
  }

  public static boolean hasAttachedVRI(Dashboard dashboard) {
    return dashboard.vriControllerDashboard != null;
  }

  /**
   * The mode match ignores case, and a null mode simply gives false because the literal is the
   * receiver.
   */
  public static boolean isVRIPivot(Dashboard dashboard) {
    return ((dashboard.vriControllerDashboard != null)
      && "Pivot".equalsIgnoreCase(dashboard.vriControllerDashboard.mode));
  }

  public static boolean isVRILateral(Dashboard dashboard) {
    return ((dashboard.vriControllerDashboard != null)
      && "Lateral".equalsIgnoreCase(dashboard.vriControllerDashboard.mode));
  }

  /**
   * Chemigation wins over effluent, which wins over normal, but only when the enabled mode also
   * has a plan. For example, chemigation enabled with a null plan and effluent enabled with plan
   * "E1" returns "E1". The VRI dashboard must be non-null.
   */
  public static String getCurrentPlan(Dashboard dashboard) {
    if (dashboard.vriControllerDashboard.chemigationEnabled
        && dashboard.vriControllerDashboard.chemigationPlan != null) {
      return dashboard.vriControllerDashboard.chemigationPlan;
    } else if (dashboard.vriControllerDashboard.effluentEnabled
        && dashboard.vriControllerDashboard.effluentPlan != null) {
      return dashboard.vriControllerDashboard.effluentPlan;
    }
    return dashboard.vriControllerDashboard.normalPlan;
  }

  /**
   * Same priority rule as the Dashboard overload, applied directly to a VRI dashboard.
   */
  public static String getCurrentPlan(VRIDashboard vriDashboard) {
    if (vriDashboard.chemigationEnabled
            && vriDashboard.chemigationPlan != null) {
      return vriDashboard.chemigationPlan;
    } else if (vriDashboard.effluentEnabled
            && vriDashboard.effluentPlan != null) {
      return vriDashboard.effluentPlan;
    }
    return vriDashboard.normalPlan;
  }

  /**
   * Sets currentPlan and currentPlanType from the same branch so the pair always comes from one
   * mode. The branch is chosen by the plan being non-null, so a chosen plan with a null type
   * stores a null type.
   */
  public static void setCurrentPlan(Dashboard dashboard) {
    if (dashboard.vriControllerDashboard.chemigationEnabled
        && dashboard.vriControllerDashboard.chemigationPlan != null) {
      dashboard.vriControllerDashboard.currentPlan = dashboard.vriControllerDashboard.chemigationPlan;
      dashboard.vriControllerDashboard.currentPlanType = dashboard.vriControllerDashboard.chemigationPlanType;
    } else if (dashboard.vriControllerDashboard.effluentEnabled
        && dashboard.vriControllerDashboard.effluentPlan != null) {
      dashboard.vriControllerDashboard.currentPlan = dashboard.vriControllerDashboard.effluentPlan;
      dashboard.vriControllerDashboard.currentPlanType = dashboard.vriControllerDashboard.effluentPlanType;
    } else {
      dashboard.vriControllerDashboard.currentPlan = dashboard.vriControllerDashboard.normalPlan;
      dashboard.vriControllerDashboard.currentPlanType = dashboard.vriControllerDashboard.normalPlanType;
    }
  }

  /**
   * Same selection as the Dashboard overload, written straight into the given VRI dashboard.
   */
  public static void setCurrentPlan(VRIDashboard vriDashboard) {
    if (vriDashboard.chemigationEnabled
            && vriDashboard.chemigationPlan != null) {
      vriDashboard.currentPlan = vriDashboard.chemigationPlan;
      vriDashboard.currentPlanType = vriDashboard.chemigationPlanType;
    } else if (vriDashboard.effluentEnabled
            && vriDashboard.effluentPlan != null) {
      vriDashboard.currentPlan = vriDashboard.effluentPlan;
      vriDashboard.currentPlanType = vriDashboard.effluentPlanType;
    } else {
      vriDashboard.currentPlan = vriDashboard.normalPlan;
      vriDashboard.currentPlanType = vriDashboard.normalPlanType;
    }
  }

  /**
   * The branch is chosen by whether the plan is present, not the type, so this can return a null
   * type even when a chemigation or effluent plan is active. This keeps it consistent with
   * getCurrentPlan.
   */
  public static String getCurrentPlanType(Dashboard dashboard) {
    if (dashboard.vriControllerDashboard.chemigationEnabled
      && dashboard.vriControllerDashboard.chemigationPlan != null) {
      return dashboard.vriControllerDashboard.chemigationPlanType;
    } else if (dashboard.vriControllerDashboard.effluentEnabled
        && dashboard.vriControllerDashboard.effluentPlan != null) {
      return dashboard.vriControllerDashboard.effluentPlanType;
    }
    return dashboard.vriControllerDashboard.normalPlanType;
  }

  /**
   * Mirrors getCurrentPlan(VRIDashboard), returning the type that belongs to the plan selected
   * there.
   */
  public static String getCurrentPlanType(VRIDashboard vriDashboard) {
    if (vriDashboard.chemigationEnabled
            && vriDashboard.chemigationPlan != null) {
      return vriDashboard.chemigationPlanType;
    } else if (vriDashboard.effluentEnabled
            && vriDashboard.effluentPlan != null) {
      return vriDashboard.effluentPlanType;
    }
    return vriDashboard.normalPlanType;
  }

  /**
   * Reads the stored currentPlanType rather than recomputing it, so the result follows whatever
   * setCurrentPlan or a copy last wrote there.
   */
  public static boolean shouldShowVRISystemSpeed(Dashboard dashboard) {
    return (dashboard.vriControllerDashboard != null) && (
      "FullVRI".equalsIgnoreCase(dashboard.vriControllerDashboard.currentPlanType)
      || "VRIIgnoreFlowRates".equalsIgnoreCase(dashboard.vriControllerDashboard.currentPlanType));
  }

  /**
   * Matching ignores case; null or unrecognized types fall through to the unknown icon. The manual
   * icon is looked up through a theme attribute so it can vary by theme; if the theme doesn't
   * define it, resourceId stays at its default of 0.
   */
  public static int getPlanTypeResId(Context context, String planType) {
    if ("FullVRI".equalsIgnoreCase(planType)) {
      return R.drawable.ic_vri_full;
    } else if ("VRIIgnoreFlowRates".equalsIgnoreCase(planType)) {
      return R.drawable.ic_vri_ignore;
    } else if ("VRI_Percent_Based".equalsIgnoreCase(planType)) {
      return R.drawable.ic_vri_percent;
    } else if ("Simple_On_Off".equalsIgnoreCase(planType)) {
      return R.drawable.ic_vri_simple;
    } else if ("Manual".equalsIgnoreCase(planType)) {
      TypedValue typedValue = new TypedValue();
      context.getTheme().resolveAttribute(R.attr.ic_vri_manual, typedValue, true);
      return typedValue.resourceId;
    } else {
      return R.drawable.ic_vri_unknown;
    }
  }

  /**
   * Uses the same case-insensitive matches as getPlanTypeResId, so an icon and its label always
   * come from the same branch.
   */
  public static String getPlanTypeStringId(Context context, String planType) {
    if ("FullVRI".equalsIgnoreCase(planType)) {
      return context.getString(R.string.full_vri);
    } else if ("VRIIgnoreFlowRates".equalsIgnoreCase(planType)) {
      return context.getString(R.string.ignore_flowrates);
    } else if ("VRI_Percent_Based".equalsIgnoreCase(planType)) {
      return context.getString(R.string.percent_based);
    } else if ("Simple_On_Off".equalsIgnoreCase(planType)) {
      return context.getString(R.string.simple_on_off);
    } else if ("Manual".equalsIgnoreCase(planType)) {
      return context.getString(R.string.manual_mode);
    } else {
      return context.getString(R.string.unknown);
    }
  }

  /**
   * Copies into the existing target object instead of replacing it. Unlike the VRI block in
   * copyDashboard, mode is not copied, so target keeps its own mode.
   */
  public static void copyVRIDashboard(VRIDashboard target, VRIDashboard source) {
    target.accountDeviceId = source.accountDeviceId;
    target.graphic = source.graphic;
    target.chemigationEnabled = source.chemigationEnabled;
    target.effluentEnabled = source.effluentEnabled;
    target.currentPlan = source.currentPlan;
    target.currentPlanType = source.currentPlanType;
    target.normalPlan = source.normalPlan;
    target.normalPlanType = source.normalPlanType;
    target.chemigationPlan = source.chemigationPlan;
    target.chemigationPlanType = source.chemigationPlanType;
    target.effluentPlan = source.effluentPlan;
    target.effluentPlanType = source.effluentPlanType;
    target.hasSubscription = source.hasSubscription;
    target.systemSpeed = source.systemSpeed;
  }

  /**
   * Compares only the eight plan and plan-type strings; the enabled flags, system speed and
   * subscription are ignored, and there is no expiry check. Either argument being null gives
   * false.
   */
  public static boolean hasChanges(VRIDashboard source, VRIDashboard target) {
    return ((source != null) && (target != null)
        && (!TextUtils.equals(source.currentPlan,
              target.currentPlan)
          || !TextUtils.equals(source.currentPlanType,
              target.currentPlanType)
          || !TextUtils.equals(source.normalPlan,
              target.normalPlan)
          || !TextUtils.equals(source.normalPlanType,
              target.normalPlanType)
          || !TextUtils.equals(source.chemigationPlan,
              target.chemigationPlan)
          || !TextUtils.equals(source.chemigationPlanType,
              target.chemigationPlanType)
          || !TextUtils.equals(source.effluentPlan,
              target.effluentPlan)
          || !TextUtils.equals(source.effluentPlanType,
              target.effluentPlanType)));
  }

  //
  // Remote status helpers
  //
  public static boolean isDonePolling(RemoteStatus remoteStatus) {
    // Any state other than "sending" counts as done, including a null state. The status object
    // itself must be non-null.
    return !"sending".equalsIgnoreCase(remoteStatus.getState());
  }

  /**
   * Returns a new status and doesn't modify the inputs. Entries that are null or have a null state
   * are skipped and don't count toward the average.
   */
  public static RemoteStatus calculateRemoteStatus(RemoteStatus... remoteStatuses) {
    RemoteStatus overallStatus = new RemoteStatus();
    overallStatus.setPercent(0.0);

    boolean isFailed = false;
    boolean isWaiting = false;
    boolean isSending = false;
    boolean isSuccess = true;

    int count  = 0;
    for (RemoteStatus status : remoteStatuses) {
      if ((status != null) && (status.getState() != null)) {
        count++;

        // The first success or failure that carries a timestamp seeds the overall timestamp; after
        // that only later successes replace it. Trace: failed at 10:00, success at 09:00, success
        // at 11:00 gives 10:00, then no change, then 11:00.
        if (overallStatus.getTimestamp() == null && status.getTimestamp() != null
            && ("success".equalsIgnoreCase(status.getState())
                || "failed".equalsIgnoreCase(status.getState()))) {
          overallStatus.setTimestamp(status.getTimestamp());
        } else if ("success".equalsIgnoreCase(status.getState())) {
          Date sourceTimestamp = DateFormatUtil.parseRemoteStatusTimestamp(status.getTimestamp());
          Date targetTimestamp =
                DateFormatUtil.parseRemoteStatusTimestamp(overallStatus.getTimestamp());
          // The null-target case covers an overall timestamp that is set but that the parser could
          // not turn into a date.
          if ( (targetTimestamp == null && sourceTimestamp != null)
              || (targetTimestamp != null && sourceTimestamp != null
                  && sourceTimestamp.after(targetTimestamp))) {
            overallStatus.setTimestamp(status.getTimestamp());
          }
        }

        // An explicit percent is added as given; a success without one counts as 1.0, and any
        // other state without one adds nothing. Example: a success with no percent plus a sending
        // at 0.5 sums to 1.5, which averages to 0.75 below.
        if (status.getPercent() != null) {
          overallStatus.setPercent(overallStatus.getPercent() + status.getPercent());
        } else if ("success".equalsIgnoreCase(status.getState())) {
          overallStatus.setPercent(overallStatus.getPercent() + 1.0);
        }

        // The first three flags stay true once set. isSuccess starts true and stays false after
        // any non-success, so it ends true only if every counted status succeeded.
        if (!isWaiting) {
          isWaiting = "waiting".equalsIgnoreCase(status.getState());
        }
        if (!isSending) {
          isSending = "sending".equalsIgnoreCase(status.getState());
        }
        if (!isFailed) {
          isFailed = "failed".equalsIgnoreCase(status.getState());
        }
        if (isSuccess) {
          isSuccess = "success".equalsIgnoreCase(status.getState());
        }
      }
    }

    // Average percentage
    if (count > 0) {
      // Divides by the number of counted statuses only, so skipped null entries don't lower the
      // average.
      overallStatus.setPercent(overallStatus.getPercent() / count);
    }

    // Priority
    //  1) success
    //  2) waiting
    //  3) sending
    //  4) failed
    if (count > 0) {
      // Success and failure mixed gives "failed"; waiting and failed mixed gives "waiting". If
      // every counted state is unrecognized, no flag is set and the state stays unset.
      if (isSuccess) {
        // All must be a success in order to be a success.
        overallStatus.setState("success");
      } else if (isWaiting) {
        overallStatus.setState("waiting");
      } else if (isSending) {
        overallStatus.setState("sending");
      } else if (isFailed) {
        overallStatus.setState("failed");
      }
    }

    // With no usable statuses, the result has a percent of 0.0 and neither a state nor a
    // timestamp.
    return overallStatus;
  }

}
