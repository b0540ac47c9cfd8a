/*
 * Tests TourApiServiceImpl against a local server started for each test.
 * Constants.URL_TOUR_API_HOST is pointed at that server, and the service is obtained from the
 * Robolectric application context. getTourAll and getNearList return lists directly. The other
 * methods report through a ProcessListener, which the test Listener turns into a CompletableFuture
 * read with AppTestSupport.await. The class runs under the "ko" locale, and one test switches to
 * "en" to check that the language picks a different service path. Error cases swap the host for
 * servers that answer every request the same way.
 */
package com.dorvobex.very.trueJeju.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dorvobex.very.trueJeju.AppTestSupport;
import com.dorvobex.very.trueJeju.Constants;
import com.dorvobex.very.trueJeju.ContentTypeId;
import com.dorvobex.very.trueJeju.models.InfoAdd;
import com.dorvobex.very.trueJeju.models.InfoCourse;
import com.dorvobex.very.trueJeju.models.InfoRoom;
import com.dorvobex.very.trueJeju.models.TourCommon;
import com.dorvobex.very.trueJeju.models.TourDetailItem;
import com.dorvobex.very.trueJeju.models.TourImage;
import com.dorvobex.very.trueJeju.models.TourIntroRooms;
import com.dorvobex.very.trueJeju.models.TourIntroTourCourse;
import com.dorvobex.very.trueJeju.models.TourItem;
import com.sun.net.httpserver.HttpServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import stubs.servers.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ko")
public class TourApiServiceImplTest {

    private StandInServer server;
    /**
     * Obtained through getInstance(context) in each setUp, after the host has been set.
     */
    private TourApiServiceImpl service;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer();
        Constants.URL_TOUR_API_HOST = server.start();
        Context context = RuntimeEnvironment.getApplication();
        // Several tests reassign the host mid-test and expect later requests to follow it, so
        // requests must read the current host rather than one captured here.
        service = TourApiServiceImpl.getInstance(context);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void areaListKeepsOnlyPlacesWithImagesAndCoordinates() {
        List<TourItem> items = service.getTourAll("34", "12");

        List<String> ids = ids(items);
        // 35 is the number of returned places that have both an image and coordinates; 1013, 1014
        // and 2001 must be absent.
        assertEquals(35, items.size());
        assertTrue(ids.contains("1001"));
        assertTrue(!ids.contains("1013") && !ids.contains("1014") && !ids.contains("2001"));
    }

    @Test
    @Config(qualifiers = "en")
    public void languageChoosesTheServicePath() {
        // the English service answers with the foreign content type ids
        List<TourItem> items = service.getTourAll("39", "4");

        // Four items come back, one per type; sorting makes the comparison independent of response
        // order.
        assertEquals(Arrays.asList("76", "80", "82", "85"), sorted(types(items)));
    }

    @Test
    public void nearListHoldsThePlacesWithinTenKilometres() {
        // near the hanok stay on Gwangdeoksan; the pavilion without an image is also in range
        List<TourItem> items = service.getNearList("36.6800", "127.0500");

        // Sorted before comparing; 1202 is also one of the ids getFestivalList returns, so a
        // festival can appear among nearby places.
        assertEquals(Arrays.asList("1006", "1202", "1502", "1702"), sorted(ids(items)));
    }

    @Test
    public void detailsGatherImagesCommonAndTheIntroOfTheType() throws Exception {
        // The same id and type appear both inside the item and as separate arguments, since
        // getPoiDetails takes both.
        TourItem hotel = AppTestSupport.tourItem("1501", "32");

        Listener listener = new Listener();
        service.getPoiDetails(hotel, listener, "1501", "32");
        TourDetailItem detail = (TourDetailItem) AppTestSupport.await(listener.result);

        // Images, common text and the intro for the place's type all arrive together in one
        // TourDetailItem.
        assertEquals(2, detail.getImages().size());
        assertTrue(detail.getImages().get(1).getOriginimgurl().endsWith("/images/hotel-room.png"));
        assertEquals("천안역 가까이에 있는 비즈니스 호텔이다.", detail.getCommon().getOverview());
        // Type "32" maps to ContentTypeId.ROOM, so the intro is expected to be a TourIntroRooms.
        assertEquals(ContentTypeId.ROOM, detail.getContentTypeId());
        assertEquals("15:00", ((TourIntroRooms) detail.getIntro()).getCheckintime());
    }

    @Test
    public void errorAnswersGiveEmptyResults() throws Exception {
        // an error document without response, header or result keys
        HttpServer refusing = AppTestSupport.answerEveryRequest(200, "{\"error\":\"LIMITED_NUMBER_OF_SERVICE_REQUESTS_EXCEEDS_ERROR\"}");
        Constants.URL_TOUR_API_HOST = "http://127.0.0.1:" + refusing.getAddress().getPort();
        // Such a document yields an empty list rather than an exception.
        assertTrue(service.getTourAll("34", "12").isEmpty());
        refusing.stop(0);

        // detail calls answered with an unsuccessful status keep the list's images
        HttpServer down = AppTestSupport.answerEveryRequest(503, "Service Unavailable");
        Constants.URL_TOUR_API_HOST = "http://127.0.0.1:" + down.getAddress().getPort();
        Listener listener = new Listener();
        service.getPoiDetails(AppTestSupport.tourItem("1001", "12"), listener, "1001", "12");
        TourDetailItem detail = (TourDetailItem) AppTestSupport.await(listener.result);
        // Stopped before the assertions, so a failing assertion does not leave this server
        // listening.
        down.stop(0);
        // Both detail requests failed: the two images are the ones the item already carried, and
        // common stays null.
        assertEquals(2, detail.getImages().size());
        assertNull(detail.getCommon());
    }

    @Test
    public void commonIntroAndImagesComeOneByOne() throws Exception {
        Listener common = new Listener();
        Listener intro = new Listener();
        Listener images = new Listener();

        // All three requests start before any is awaited, and each listener has its own future, so
        // they may finish in any order.
        service.getPoiCommon(common, "1001");
        // Intro needs the content type as well as the id; "25" gives a TourIntroTourCourse.
        service.getPoiIntro(intro, "1301", "25");
        service.getPoiImages(images, "1001");

        assertEquals("능수버들이 늘어진 연못과 정자가 있는 시민 공원이다.", ((TourCommon) AppTestSupport.await(common.result)).getOverview());
        assertEquals("역사", ((TourIntroTourCourse) AppTestSupport.await(intro.result)).getTheme());
        List<TourImage> imageList = (List<TourImage>) AppTestSupport.await(images.result);
        assertEquals(3, imageList.size());
        assertTrue(imageList.get(0).getOriginimgurl().endsWith("/images/samgeori.png"));
    }

    @Test
    public void festivalListHoldsTheMainAreasFestivals() throws Exception {
        Listener listener = new Listener();

        // Takes no area argument; the expected ids are the festivals the server lists for the
        // app's main area.
        service.getFestivalList(listener);

        assertEquals(Arrays.asList("1201", "1202", "1203"), sorted(ids((List<TourItem>) AppTestSupport.await(listener.result))));
    }

    @Test
    public void extraInfoParsesAsCourseRoomOrInfoRows() throws Exception {
        Listener course = new Listener();
        Listener room = new Listener();
        Listener info = new Listener();

        // The row model follows the content type: "25" gives InfoCourse stops, "32" InfoRoom rows,
        // "12" InfoAdd rows.
        service.getTourInfo(course, "1301", "25");
        service.getTourInfo(room, "1501", "32");
        service.getTourInfo(info, "1001", "12");

        List<InfoCourse> stops = (List<InfoCourse>) AppTestSupport.await(course.result);
        assertEquals(Arrays.asList("천안삼거리공원", "천안박물관", "독립기념관"),
                Arrays.asList(stops.get(0).subname, stops.get(1).subname, stops.get(2).subname));
        assertEquals("1101", stops.get(1).subcontentid);
        List<InfoRoom> rooms = (List<InfoRoom>) AppTestSupport.await(room.result);
        assertEquals("패밀리 트윈", rooms.get(1).roomtitle);
        assertEquals("129000", rooms.get(1).roomoffseasonminfee1);
        assertEquals("N", rooms.get(0).roomcook);
        List<InfoAdd> rows = (List<InfoAdd>) AppTestSupport.await(info.result);
        assertEquals("화장실", rows.get(1).infoname);
        // Line-break markup inside infotext is passed through unchanged.
        assertEquals("공원 입구<br>정자 옆", rows.get(1).infotext);
    }

    @Test
    public void failingResultCodeGivesAnEmptyResult() {
        // without coordinates the API answers resultCode 10
        assertTrue(service.getNearList("", "").isEmpty());
    }

    @Test
    public void unreachableServerReachesOnFail() throws Exception {
        // Stopping the main server leaves the host pointing at a closed port. The request cannot
        // connect, and the test expects onFail rather than onException.
        server.stop();
        Listener listener = new Listener();

        service.getPoiCommon(listener, "1001");

        assertTrue(String.valueOf(AppTestSupport.await(listener.result)).startsWith("onFail"));
    }

    // ---- helpers ----

    private static class Listener implements TourApiServiceImpl.ProcessListener<Object> {
        /**
         * Completed by whichever callback fires first; each test casts the success value to the
         * model it expects.
         */
        final CompletableFuture<Object> result = new CompletableFuture<>();

        @Override
        public void onSuccess(Object r) {
            result.complete(r);
        }

        @Override
        public void onFail(String msg) {
            result.complete("onFail " + msg);
        }

        @Override
        public void onException(Throwable e) {
            result.completeExceptionally(e);
        }
    }

    private static List<String> ids(List<TourItem> items) {
        List<String> ids = new ArrayList<>();
        for (TourItem item : items) {
            ids.add(item.getContentid());
        }
        return ids;
    }

    private static List<String> types(List<TourItem> items) {
        List<String> types = new ArrayList<>();
        for (TourItem item : items) {
            types.add(item.getContenttypeid());
        }
        return types;
    }

    /**
     * Sorts a copy in natural String order (null comparator) and leaves the argument unchanged;
     * ids compare as text, so "1202" comes before "1502".
     */
    private static List<String> sorted(List<String> list) {
        List<String> copy = new ArrayList<>(list);
        copy.sort(null);
        return copy;
    }
}
