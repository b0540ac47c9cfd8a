/*
 * Maps each content category to its string code; parse turns a code back into its constant.
 */
package com.dorvobex.very.trueJeju;

import java.io.Serializable;

public enum ContentTypeId implements Serializable {

    ALL(""),
    TOUR("12"),
    FACILITY("14"),
    FESTIVAL("15"),
    COURSE("25"),
    LEISURE("28"),
    ROOM("32"),
    SHOPPING("38"),
    RESTAURANT("39"),
    TOUR_FOREIGN("76"),
    FACILITY_FOREIGN("78"),
    FESTIVAL_FOREIGN("85"),
    TRANSPORT_FOREIGN("77"),
    LEISURE_FOREIGN("75"),
    ROOM_FOREIGN("80"),
    SHOPPING_FOREIGN("79"),
    RESTAURANT_FOREIGN("82");

    private String code;

    ContentTypeId(String code)
    {
        this.code = code;
    }

    public String value()
    {
        return this.code;
    }

    /**
     * Linear search over values(). For example, parse("39") gives RESTAURANT, while an unknown
     * code such as "99", or null, falls back to TOUR rather than ALL.
     */
    public static ContentTypeId parse(String key)
    {
        for (ContentTypeId value : ContentTypeId.values())
        {
            if (value.value().equals(key))
            {
                return value;
            }
        }

        return TOUR;
    }
}
