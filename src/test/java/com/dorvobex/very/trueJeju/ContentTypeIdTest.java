/*
 * Checks that ContentTypeId.parse turns API type codes into their constants, an empty code into
 * ALL, and an unknown or null code into TOUR.
 */
package com.dorvobex.very.trueJeju;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ContentTypeIdTest {

    @Test
    public void parseMapsTheApiCodeAndFallsBackToTour() {
        assertEquals(ContentTypeId.RESTAURANT, ContentTypeId.parse("39"));
        assertEquals(ContentTypeId.TRANSPORT_FOREIGN, ContentTypeId.parse("77"));
        assertEquals(ContentTypeId.ALL, ContentTypeId.parse(""));
        assertEquals(ContentTypeId.TOUR, ContentTypeId.parse("99"));
        assertEquals(ContentTypeId.TOUR, ContentTypeId.parse(null));
    }
}
