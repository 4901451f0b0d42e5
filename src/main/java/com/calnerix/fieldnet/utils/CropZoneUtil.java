/*
 * Turns a crop id into a display label. Ids equal to the crop constants are mapped through a
 * String switch to fixed English labels, which need not resemble the id, e.g. "soybean" gives
 * "Soybeans". Any other id falls to the default, where hyphens become spaces and capitalize
 * upper-cases the first letter of each word. The label for an id is set in exactly one place, its
 * case, so adding a crop needs a new case or it gets the generated form.
 */
package com.calnerix.fieldnet.utils;

import static com.calnerix.fieldnet.utils.CropZoneColorUtil.*;

public class CropZoneUtil {

    /**
     * Crop names; unknown ids are turned into capitalized words.
     */
    public static String getNameForCropEnum(String cropEnum) {
        String localeName;

        // A switch on a String throws NullPointerException when cropEnum is null, so callers must
        // pass a non-null id; matching is exact and case-sensitive.
        switch (cropEnum) {
            case CROP_ID_CORN:
                localeName = "Corn";
                break;

            case CROP_ID_SOYBEANS:
                localeName = "Soybeans";
                break;

            case CROP_ID_POTATOES:
                localeName = "Potatoes";
                break;

            case CROP_ID_ALFALFA_FIRST_YEAR:
                localeName = "Alfalfa (First Year)";
                break;

            case CROP_ID_ALFALFA_ESTABLISHED:
                localeName = "Alfalfa (Established)";
                break;

            case CROP_ID_CANOLA:
                localeName = "Canola";
                break;

            case CROP_ID_CARROTS:
                localeName = "Carrots";
                break;

            case CROP_ID_COTTON:
                localeName = "Cotton";
                break;

            case CROP_ID_MINT:
                localeName = "Mint";
                break;

            case CROP_ID_ONION:
                localeName = "Onions";
                break;

            case CROP_ID_POPCORN:
                localeName = "Popcorn";
                break;

            case CROP_ID_SPRING_WHEAT:
                localeName = "Spring Wheat";
                break;

            case CROP_ID_SWEET_POTATO:
                localeName = "Sweet Potatoes";
                break;

            case CROP_ID_WINTER_WHEAT:
                localeName = "Winter Wheat";
                break;

            case CROP_ID_SWEET_CORN:
                localeName = "Sweet Corn";
                break;

            case CROP_ID_UNMANAGED:
                localeName = "Unmanaged";
                break;

            case CROP_ID_BARLEY:
                localeName = "Barley";
                break;

            case CROP_ID_CORN_SILAGE:
                localeName = "Corn (Silage)";
                break;

            case CROP_ID_BEANS_BUSH_TYPE:
                localeName = "Dry Edible Beans (Bush Type)";
                break;

            case CROP_ID_BEANS_VINE_TYPE:
                localeName = "Dry Edible Beans (Vine Type)";
                break;

            case CROP_ID_PEANUTS:
                localeName = "Peanuts";
                break;

            case CROP_ID_SORGHUM_GRAIN:
                localeName = "Sorghum (Grain)";
                break;

            case CROP_ID_SORGHUM_SILAGE:
                localeName = "Sorghum (Silage)";
                break;

            case CROP_ID_SUGAR_BEETS:
                localeName = "Sugarbeets";
                break;

            case CROP_ID_SUGAR_CANE_PLANT:
                localeName = "Sugarcane (Plant Cane)";
                break;

            case CROP_ID_SUGAR_CANE_RATOON:
                localeName = "Sugarcane (Ratoon Cane)";
                break;

            case CROP_ID_PASTURE_FORAGE:
                localeName = "Pasture - Forage (First Year)";
                break;

            case CROP_ID_PASTURE_FORAGE_ESTABLISHED:
                localeName = "Pasture - Forage (Established)";
                break;

            default:
                // Worked path: "winter-rye" becomes "winter rye", then "Winter Rye"; "oat" has no
                // case above, so it also lands here and gives "Oat".
                localeName = capitalize(cropEnum.replace("-", " "));
        }

        return localeName;
    }

    /**
     * Upper-cases the first character of each space-separated word and rejoins the words with
     * single spaces.
     */
    private static String capitalize(final String line) {
        String[] words = line.split(" ");
        StringBuilder builder = new StringBuilder();
        for (String word : words) {
            // substring(0, 1) needs at least one character, so every word must be non-empty; the
            // rest of each word keeps its own case.
            String cap = word.substring(0, 1).toUpperCase() + word.substring(1);
            builder.append(cap + " ");
        }

        // Each word is followed by a space, so trim removes the one after the last word, e.g.
        // "Spring Wheat " becomes "Spring Wheat".
        return builder.toString().trim();
    }
}
