/*
 * Tests FavoriteRepository over the app's AppDatabase: inserting favourites, checking one by
 * content and type id, listing them filtered by type, and deleting. The repository answers through
 * callbacks, so check and gets turn those into a CompletableFuture awaited with
 * AppTestSupport.await. gets supplies the places already loaded, and the repository returns those
 * of them that are saved as favourites.
 */
package com.dorvobex.very.trueJeju.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorvobex.very.trueJeju.AppTestSupport;
import com.dorvobex.very.trueJeju.ContentTypeId;
import com.dorvobex.very.trueJeju.models.TourItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;

@RunWith(RobolectricTestRunner.class)
public class FavoriteRepositoryTest {

    // The database outlives each test's application, so other tests' favourites are cleared.
    @Before
    @After
    public void clearFavorites() {
        AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).clearAllTables();
    }

    @Test
    public void savedFavoritesAreCheckedListedByTypeAndDeleted() throws Exception {
        FavoriteRepository repository = new FavoriteRepository(RuntimeEnvironment.getApplication());
        TourItem park = AppTestSupport.tourItem("1001", "12");
        TourItem hall = AppTestSupport.tourItem("1002", "12");
        TourItem sundae = AppTestSupport.tourItem("1701", "39");

        repository.insert(new Favorite("1001", "12", "2024-01-01 10:00:00"));
        repository.insert(new Favorite("1701", "39", "2024-01-02 10:00:00"));

        assertTrue(check(repository, "1001", "12"));
        assertFalse(check(repository, "1002", "12"));
        // hall is loaded but never saved, and sundae has type 39, so TOUR yields only park; ALL
        // yields park and sundae in this order.
        assertEquals(Arrays.asList(park), gets(repository, ContentTypeId.TOUR, park, hall, sundae));
        assertEquals(Arrays.asList(park, sundae), gets(repository, ContentTypeId.ALL, park, hall, sundae));

        // The delete passes a null time, and the check below still expects the row to be gone.
        repository.delete(new Favorite("1001", "12", null));

        assertFalse(check(repository, "1001", "12"));
    }

    private static boolean check(FavoriteRepository repository, String contentId, String typeId) throws Exception {
        CompletableFuture<Object> result = new CompletableFuture<>();
        // The Boolean answer arrives through the callback, and result::complete passes it on
        // unchanged.
        repository.check(new Favorite(contentId, typeId, null), result::complete);
        return (Boolean) AppTestSupport.await(result);
    }

    private static List<TourItem> gets(FavoriteRepository repository, ContentTypeId typeId, TourItem... loaded) throws Exception {
        CompletableFuture<Object> result = new CompletableFuture<>();
        repository.gets(new FavoriteRepository.FavoriteCallback() {
            @Override
            public void getFavoriteList(List<TourItem> tourItemList) {
                result.complete(tourItemList);
            }

            @Override
            public List<TourItem> getApiList() {
                // The loaded places that the saved favourites are matched against; favourites
                // without a matching place cannot appear in the result.
                return Arrays.asList(loaded);
            }
        }, typeId);
        return (List<TourItem>) AppTestSupport.await(result);
    }
}
