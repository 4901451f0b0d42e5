package com.calnerix.fieldnet.view.endgun.list;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

/**
 * Builds the {@link Intent} that starts {@link EndGunListActivity}. The required
 * extras are set in a fixed order through chained setters before finally calling
 * {@link AllSet#build()}.
 */
public class EndGunListActivity$$IntentBuilder {

    private Intent intent;

    private Bundler bundler = Bundler.create();

    /**
     * Create a new generated IntentBuilder for {@link EndGunListActivity}.
     *
     * @param context Context used to create the intent.
     */
    public EndGunListActivity$$IntentBuilder(Context context) {
        intent = new Intent(context, EndGunListActivity.class);
    }

    /**
     * Set the field value as an extra in the {@code Intent} used to start the Activity when
     * calling {@link AllSet#build()}.
     *
     * @param equipmentId
     */
    @SuppressWarnings("unchecked")
    public EndGunListActivity$$IntentBuilder.AfterSettingEquipmentId equipmentId(int equipmentId) {
        bundler.put("equipmentId", equipmentId);
        return new EndGunListActivity$$IntentBuilder.AfterSettingEquipmentId();
    }

    public class AfterSettingEquipmentId {

        /**
         * Set the field value as an extra in the {@code Intent} used to start the Activity when
         * calling {@link AllSet#build()}.
         *
         * @param equipmentName
         */
        @SuppressWarnings("unchecked")
        public EndGunListActivity$$IntentBuilder.AfterSettingEquipmentName equipmentName(String equipmentName) {
            bundler.put("equipmentName", equipmentName);
            return new EndGunListActivity$$IntentBuilder.AfterSettingEquipmentName();
        }
    }

    public class AfterSettingEquipmentName {

        /**
         * Set the field value as an extra in the {@code Intent} used to start the Activity when
         * calling {@link AllSet#build()}.
         *
         * @param hasEndgun1
         */
        @SuppressWarnings("unchecked")
        public EndGunListActivity$$IntentBuilder.AfterSettingHasEndgun1 hasEndgun1(boolean hasEndgun1) {
            bundler.put("hasEndgun1", hasEndgun1);
            return new EndGunListActivity$$IntentBuilder.AfterSettingHasEndgun1();
        }
    }

    public class AfterSettingHasEndgun1 {

        /**
         * Set the field value as an extra in the {@code Intent} used to start the Activity when
         * calling {@link AllSet#build()}.
         *
         * @param hasEndgun2
         */
        @SuppressWarnings("unchecked")
        public EndGunListActivity$$IntentBuilder.AfterSettingHasEndgun2 hasEndgun2(boolean hasEndgun2) {
            bundler.put("hasEndgun2", hasEndgun2);
            return new EndGunListActivity$$IntentBuilder.AfterSettingHasEndgun2();
        }
    }

    public class AfterSettingHasEndgun2 {

        /**
         * Set the field value as an extra in the {@code Intent} used to start the Activity when
         * calling {@link AllSet#build()}.
         *
         * @param increment
         */
        @SuppressWarnings("unchecked")
        public EndGunListActivity$$IntentBuilder.AfterSettingIncrement increment(double increment) {
            bundler.put("increment", increment);
            return new EndGunListActivity$$IntentBuilder.AfterSettingIncrement();
        }
    }

    public class AfterSettingIncrement {

        /**
         * Set the field value as an extra in the {@code Intent} used to start the Activity when
         * calling {@link AllSet#build()}.
         *
         * @param rtuStatus
         */
        @SuppressWarnings("unchecked")
        public EndGunListActivity$$IntentBuilder.AllSet rtuStatus(String rtuStatus) {
            bundler.put("rtuStatus", rtuStatus);
            return new EndGunListActivity$$IntentBuilder.AllSet();
        }
    }

    public class AllSet {

        /**
         * Set the field value as an extra in the {@code Intent} used to start the Activity when
         * calling {@link #build()}.
         * <p>Note: this field is optional.</p>
         *
         * @param equipmentPollTime
         */
        @SuppressWarnings("unchecked")
        public EndGunListActivity$$IntentBuilder.AllSet equipmentPollTime(
                String equipmentPollTime) {
            bundler.put("equipmentPollTime", equipmentPollTime);
            return this;
        }

        /**
         * Set the field value as an extra in the {@code Intent} used to start the Activity when
         * calling {@link #build()}.
         * <p>Note: this field is optional.</p>
         *
         * @param position
         */
        @SuppressWarnings("unchecked")
        public EndGunListActivity$$IntentBuilder.AllSet position(Double position) {
            bundler.put("position", position);
            return this;
        }

        /**
         * Add the initialized extras to the original {@link Intent} and returns it ready to be
         * used.
         */
        public Intent build() {
            intent.putExtras(bundler.get());
            return intent;
        }
    }
}
