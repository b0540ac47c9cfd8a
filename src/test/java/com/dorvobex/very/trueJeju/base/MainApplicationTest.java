/*
 * Tests the place list held by the Robolectric MainApplication: filtering by content type, lookup
 * by id, and the four sort orders. Each test replaces the list through setTourItems with small
 * TourItem objects parsed from JSON by Gson. It then reads them back through getTargetItems,
 * getTargetItem or getTourItems. The type filter depends on the static
 * TourApiServiceImpl.CURRENT_LANG, so setUp saves it and tearDown restores it for other tests.
 */
package com.dorvobex.very.trueJeju.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.dorvobex.very.trueJeju.ContentTypeId;
import com.dorvobex.very.trueJeju.api.TourApiServiceImpl;
import com.dorvobex.very.trueJeju.frgs.SortFragment;
import com.dorvobex.very.trueJeju.models.TourItem;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {

    private MainApplication application;
    private String language;

    @Before
    public void setUp() {
        application = (MainApplication) RuntimeEnvironment.getApplication();
        language = TourApiServiceImpl.CURRENT_LANG;
    }

    @After
    public void tearDown() {
        TourApiServiceImpl.CURRENT_LANG = language;
    }

    @Test
    public void targetItemsFollowTheContentTypeOfTheLanguage() {
        // The list mixes type ids: 12 and 39 belong to the Korean set, 76 to the English one.
        application.setTourItems(list(
                item("{contentid:'1', contenttypeid:'12'}"),
                item("{contentid:'2', contenttypeid:'76'}"),
                item("{contentid:'3', contenttypeid:'39'}"),
                item("{contentid:'4', contenttypeid:'12'}")));

        TourApiServiceImpl.CURRENT_LANG = "ko";
        // With "ko", TOUR matches type 12, giving ids 1 and 4 in list order; with "en" it matches
        // 76, giving only 2.
        assertEquals(Arrays.asList("1", "4"), ids(application.getTargetItems(ContentTypeId.TOUR)));
        TourApiServiceImpl.CURRENT_LANG = "en";
        assertEquals(Arrays.asList("2"), ids(application.getTargetItems(ContentTypeId.TOUR)));
    }

    @Test
    public void targetItemFindsTheIdOrGivesAnEmptyItem() {
        TourItem park = item("{contentid:'1001', contenttypeid:'12'}");
        application.setTourItems(list(item("{contentid:'1002', contenttypeid:'12'}"), park));

        // The lookup returns the very instance held in the list, not a copy.
        assertSame(park, application.getTargetItem("1001"));
        // An unknown id yields an empty TourItem rather than null, so its fields can be read
        // without a null check; its content id is null.
        assertNull(application.getTargetItem("9999").getContentid());
    }

    @Test
    public void dateSortPutsTheNewestFirstUsingCreatedWhenNotModified() {
        application.setTourItems(list(
                item("{contentid:'old', title:'a', createdtime:'20150101000000'}"),
                item("{contentid:'none', title:'b'}"),
                item("{contentid:'modified', title:'c', createdtime:'20100101000000', modifiedtime:'20230101000000'}"),
                item("{contentid:'created', title:'d', createdtime:'20200101000000'}")));

        // Expected: modified (2023 modifiedtime) first, then created (2020), then old (2015).
        // modifiedtime outranks createdtime, and an item with neither date goes last.
        application.sortTourItems(SortFragment.SortType.Date);

        assertEquals(Arrays.asList("modified", "created", "old", "none"), ids(application.getTourItems()));
    }

    @Test
    public void distanceSortPutsTheNearestFirst() {
        TourItem far = item("{contentid:'far'}");
        TourItem near = item("{contentid:'near'}");
        // originDistance is not in the JSON, so it is set by hand.
        far.originDistance = 5000;
        near.originDistance = 300;
        application.setTourItems(list(far, near));

        application.sortTourItems(SortFragment.SortType.Distance);

        assertEquals(Arrays.asList("near", "far"), ids(application.getTourItems()));
    }

    @Test
    public void readCountSortPutsTheMostReadFirst() {
        application.setTourItems(list(
                item("{contentid:'few', readcount:'90'}"),
                item("{contentid:'unknown'}"),
                item("{contentid:'many', readcount:'1200'}")));

        application.sortTourItems(SortFragment.SortType.ReadCount);

        // readcount strings compare as numbers, putting "1200" before "90", the reverse of text
        // order; a missing count sorts last.
        assertEquals(Arrays.asList("many", "few", "unknown"), ids(application.getTourItems()));
    }

    @Test
    public void nameSortIsAlphabetical() {
        application.setTourItems(list(
                item("{contentid:'3', title:'천호지'}"),
                item("{contentid:'1', title:'각원사'}"),
                item("{contentid:'2', title:'독립기념관'}")));

        application.sortTourItems(SortFragment.SortType.Name);

        // Hangul titles sort by character order: 각 before 독 before 천.
        assertEquals(Arrays.asList("1", "2", "3"), ids(application.getTourItems()));
    }

    private static TourItem item(String json) {
        // Gson's fromJson parses leniently, which is why single quotes and unquoted keys are
        // accepted.
        return new Gson().fromJson(json, TourItem.class);
    }

    private static List<TourItem> list(TourItem... items) {
        // Copied into an ArrayList, so the list is resizable and not backed by the varargs array.
        return new ArrayList<>(Arrays.asList(items));
    }

    private static List<String> ids(List<TourItem> items) {
        List<String> ids = new ArrayList<>();
        for (TourItem item : items) {
            ids.add(item.getContentid());
        }
        return ids;
    }
}
