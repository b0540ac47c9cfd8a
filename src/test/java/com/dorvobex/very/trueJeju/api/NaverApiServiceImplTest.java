/*
 * Tests NaverApiServiceImpl.getBlogList against a local server whose base URL replaces
 * Constants.URL_NAVER_API_HOST before each test. The test Listener folds onSuccess, onFail and
 * onException into one CompletableFuture that AppTestSupport.await waits on. Unlike the Daum
 * service, two cases are expected to reach onFail with the reason "UNKNOWN" rather than
 * onException: an answer without items, and a 200 answer that is not JSON.
 */
package com.dorvobex.very.trueJeju.api;

import static org.junit.Assert.assertEquals;

import com.dorvobex.very.trueJeju.AppTestSupport;
import com.dorvobex.very.trueJeju.Constants;
import com.dorvobex.very.trueJeju.api.models.NaverBlog;
import com.sun.net.httpserver.HttpServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import stubs.servers.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class NaverApiServiceImplTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer();
        // The host is a static shared across tests, so it is reassigned to the freshly started
        // server each time.
        Constants.URL_NAVER_API_HOST = server.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void blogSearchGivesThePlacesPosts() throws Exception {
        Listener listener = new Listener();

        NaverApiServiceImpl.getInstance().getBlogList("독립기념관천안", listener);

        List<NaverBlog> list = (List<NaverBlog>) AppTestSupport.await(listener.result);
        assertEquals(1, list.size());
        // The title is expected with its <b> highlight tags as received, not stripped.
        assertEquals("<b>독립기념관</b> 관람 후기", list.get(0).getTitle());
        // The post date stays in the compact "yyyyMMdd" form, unlike the Daum dates, which are
        // reformatted.
        assertEquals("20220815", list.get(0).getPostdate());
        assertEquals("https://blog.example/history", list.get(0).getBloggerlink());
    }

    @Test
    public void searchWithoutItemsReachesOnFail() throws Exception {
        Listener listener = new Listener();

        // Query for which the server returns no items; the expected reason is the literal
        // "UNKNOWN".
        NaverApiServiceImpl.getInstance().getBlogList("없는장소천안", listener);

        assertEquals("onFail UNKNOWN", AppTestSupport.await(listener.result));

        // so does a successful answer that is not JSON
        HttpServer busy = AppTestSupport.answerEveryRequest(200, "<html>busy</html>");
        // Redirects the service to a server that answers every request with 200 and an HTML page;
        // the main server is still stopped in tearDown.
        Constants.URL_NAVER_API_HOST = "http://127.0.0.1:" + busy.getAddress().getPort();
        Listener unreadable = new Listener();
        NaverApiServiceImpl.getInstance().getBlogList("독립기념관천안", unreadable);
        assertEquals("onFail UNKNOWN", AppTestSupport.await(unreadable.result));
        busy.stop(0);
    }

    /**
     * The Naver ProcessListener is not generic, and its onFail receives a string; the test
     * prefixes it with "onFail " so both failure paths compare as plain strings.
     */
    private static class Listener implements NaverApiServiceImpl.ProcessListener {
        final CompletableFuture<Object> result = new CompletableFuture<>();

        @Override
        public void onSuccess(List<NaverBlog> list) {
            result.complete(list);
        }

        @Override
        public void onFail(String jsonStr) {
            result.complete("onFail " + jsonStr);
        }

        @Override
        public void onException(Throwable e) {
            result.completeExceptionally(e);
        }
    }
}
