/*
 * Tests DaumApiServiceImpl searches against a local HTTP server. Before each test,
 * Constants.URL_DAUM_API_HOST is set to that server's address. Each search reports through a
 * ProcessListener, and the test Listener folds its three callbacks into one CompletableFuture that
 * AppTestSupport.await blocks on, so the asynchronous answer can be asserted in line. The default
 * time zone is pinned to Asia/Seoul for each test and restored afterwards, because the expected
 * date strings are Seoul clock times.
 */
package com.dorvobex.very.trueJeju.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.dorvobex.very.trueJeju.AppTestSupport;
import com.dorvobex.very.trueJeju.Constants;
import com.dorvobex.very.trueJeju.api.models.Book;
import com.dorvobex.very.trueJeju.api.models.Cafe;
import com.dorvobex.very.trueJeju.api.models.KakaoBase;
import com.dorvobex.very.trueJeju.api.models.KakaoImage;
import com.dorvobex.very.trueJeju.api.models.Tip;
import com.dorvobex.very.trueJeju.api.models.VClip;
import com.dorvobex.very.trueJeju.api.models.Web;
import com.sun.net.httpserver.HttpServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;

import stubs.servers.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class DaumApiServiceImplTest {

    /**
     * Query for the searches that are expected to return documents; the empty query in
     * refusedSearchReachesOnFail is the one the server refuses.
     */
    private static final String QUERY = "천안삼거리공원천안";

    private StandInServer server;
    /**
     * Default zone saved before setUp changes it, so tearDown can put it back.
     */
    private TimeZone timeZone;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer();
        // start() returns the base URL the service must call. URL_DAUM_API_HOST is a static shared
        // by every test, so it is reassigned to the fresh server each time.
        Constants.URL_DAUM_API_HOST = server.start();
        timeZone = TimeZone.getDefault();
        // Without fixing the zone, the minute-level strings such as "2021-05-05 09:10" would
        // depend on the machine running the test.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Seoul"));
    }

    @After
    public void tearDown() {
        // Restoring the zone keeps the change from reaching other test classes that run in the
        // same JVM.
        TimeZone.setDefault(timeZone);
        server.stop();
    }

    @Test
    public void blogSearchGivesNewestFirstWithShortDates() throws Exception {
        Listener listener = new Listener();

        // The call returns before the answer arrives; the result is read from the listener's
        // future below.
        DaumApiServiceImpl.getInstance().getSearchList(DaumApiServiceImpl.Operation.BLOG, QUERY, listener);

        List<String> dates = new ArrayList<>();
        // The cast holds only when onSuccess fired; an onFail string here would end in a
        // ClassCastException instead of a clear assertion failure.
        for (KakaoBase blog : (List<KakaoBase>) AppTestSupport.await(listener.result)) {
            dates.add(blog.getDatetime());
        }
        // Expected order is newest first, and each datetime is cut to "yyyy-MM-dd HH:mm", so
        // seconds are dropped.
        assertEquals(Arrays.asList("2021-05-05 09:10", "2020-03-04 12:34", "2019-10-01 21:05"), dates);
    }

    @Test
    public void everySearchDecodesItsOwnDocuments() throws Exception {
        // Map.of keeps no iteration order, so the operations are checked in no fixed order; each
        // check is independent, so this does not matter.
        Map<DaumApiServiceImpl.Operation, Class<?>> types = Map.of(
                DaumApiServiceImpl.Operation.VCLIP, VClip.class,
                DaumApiServiceImpl.Operation.IMAGE, KakaoImage.class,
                DaumApiServiceImpl.Operation.TIP, Tip.class,
                DaumApiServiceImpl.Operation.BOOK, Book.class,
                DaumApiServiceImpl.Operation.CAFE, Cafe.class,
                DaumApiServiceImpl.Operation.WEB, Web.class);

        for (Map.Entry<DaumApiServiceImpl.Operation, Class<?>> type : types.entrySet()) {
            Listener listener = new Listener();
            DaumApiServiceImpl.getInstance().getSearchList(type.getKey(), QUERY, listener);
            List<KakaoBase> list = (List<KakaoBase>) AppTestSupport.await(listener.result);

            // The operation name is the assertion message, so a failure says which search returned
            // the wrong count.
            assertEquals(type.getKey().name(), 1, list.size());
            // Exact class equality, so a subclass of the expected model would also fail.
            assertEquals(type.getValue(), list.get(0).getClass());
            // Every document kind must reach the same short date form as blog search, e.g.
            // "2020-03-04 12:34".
            assertTrue(list.get(0).getDatetime().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        }
    }

    @Test
    public void refusedSearchReachesOnFail() throws Exception {
        Listener listener = new Listener();

        // With an empty query the server answers with an error; its text reaches onFail, and the
        // Listener prefixes it with "onFail ".
        DaumApiServiceImpl.getInstance().getSearchList(DaumApiServiceImpl.Operation.BLOG, "", listener);

        assertTrue(String.valueOf(AppTestSupport.await(listener.result)).contains("query parameter required"));

        // a successful answer that is not JSON reaches onException
        HttpServer busy = AppTestSupport.answerEveryRequest(200, "<html>busy</html>");
        // Points the service at a second server that answers every request with status 200 and an
        // HTML body; the first server keeps running until tearDown.
        Constants.URL_DAUM_API_HOST = "http://127.0.0.1:" + busy.getAddress().getPort();
        Listener unreadable = new Listener();
        DaumApiServiceImpl.getInstance().getSearchList(DaumApiServiceImpl.Operation.BLOG, QUERY, unreadable);
        // onException completes the future exceptionally, and the test expects await to surface
        // that as ExecutionException.
        assertThrows(ExecutionException.class, () -> AppTestSupport.await(unreadable.result));
        busy.stop(0);
    }

    /**
     * Adapts the three callbacks to one future: a list on success, an "onFail "-prefixed string on
     * refusal, an exceptional completion on exception. Only the first completion counts, because
     * CompletableFuture ignores later completions.
     */
    private static class Listener implements DaumApiServiceImpl.ProcessListener<KakaoBase> {
        final CompletableFuture<Object> result = new CompletableFuture<>();

        @Override
        public void onSuccess(List<? extends KakaoBase> list) {
            result.complete(list);
        }

        @Override
        public void onFail(String reason) {
            result.complete("onFail " + reason);
        }

        @Override
        public void onException(Throwable e) {
            result.completeExceptionally(e);
        }
    }
}
