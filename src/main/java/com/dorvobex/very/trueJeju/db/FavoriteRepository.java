/*
 * Wraps the favorite DAO in AsyncTasks so that database work runs off the calling thread, and
 * reports back through callbacks. Listing does not hand back Favorite rows. It reads the stored
 * favorites (all of them, or one content type) and keeps those TourItems from the callback's API
 * list whose contentid and contenttypeid both match a stored row, in API list order. Insert and
 * delete return nothing to the caller, and check reports whether a pair is stored. Every
 * repository uses the single database from AppDatabase.
 */
package com.dorvobex.very.trueJeju.db;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.dorvobex.very.trueJeju.ContentTypeId;
import com.dorvobex.very.trueJeju.models.TourItem;

import java.util.ArrayList;
import java.util.List;

public class FavoriteRepository {
    private FavoriteDao dao;



    public FavoriteRepository(Context context){
        AppDatabase db = AppDatabase.getDatabase(context);
        dao = db.favoriteDao();
    }

    public void getAll(FavoriteCallback callback){
        new getAllAsyncTask(dao, callback).execute();
    }
    /**
     * A contentTypeId of ALL lists every favorite, the same as getAll.
     */
    public void gets(FavoriteCallback callback,ContentTypeId contentTypeId){
        new getAllAsyncTask(dao, callback, contentTypeId).execute();
    }
    public void insert(Favorite data) {
        new InsertAsyncTask(dao).execute(data);
    }
    public void check(Favorite data,CheckCallback checkCallback) {
        new CheckAsyncTask(dao,checkCallback).execute(data);
    }
    public void delete(Favorite data) {
        new deleteAsyncTask(dao).execute(data);
    }

    /**
     * The result is the filtered API list, which onPostExecute passes to callback.getFavoriteList
     * on the UI thread.
     */
    private static class getAllAsyncTask extends AsyncTask<Void, Void, List<TourItem>> {
        private FavoriteDao mAsyncTaskDao;
        private FavoriteCallback callback;
        private ContentTypeId typeId;
        getAllAsyncTask(FavoriteDao dao, FavoriteCallback callback) {
            mAsyncTaskDao = dao;
            this.callback = callback;
        }
        getAllAsyncTask(FavoriteDao dao, FavoriteCallback callback,ContentTypeId contentTypeId) {
            mAsyncTaskDao = dao;
            this.callback = callback;
            typeId = contentTypeId;
        }

        @Override
        protected List<TourItem> doInBackground(final Void... params) {
            List<TourItem> resultList = new ArrayList<>();
            List<Favorite> favorList;

            // getApiList runs here on the background worker thread, not on the UI thread.
            List<TourItem> apiList =  callback.getApiList();

            // A null typeId (from the two-argument constructor) or ALL falls back to getAll; any
            // other type is filtered in SQL by typeId.value().
            if(typeId != null && !typeId.equals(ContentTypeId.ALL)){
                Log.d("gets"," typeId : " +  typeId.value());
                favorList = mAsyncTaskDao.gets(typeId.value());
            }
            else {
                Log.d("getAll"," ");
                favorList = mAsyncTaskDao.getAll();
            }

            Log.d("Favorite Repository : "," favorList : " + favorList);
            Log.d("Favorite Repository : "," favorList size : " + favorList.size());
            for (Favorite f :favorList){
                String fContentid = f.getContentid();
                String fContenttypeid = f.getContenttypeid();
                Log.d("fContentid : ",String.valueOf(fContentid));
                Log.d("fContenttypeid : ",String.valueOf(fContenttypeid));
            }

            // An API item is added once for each matching favorite row. Example: API list
            // [A(12,1), B(14,2)] with one stored favorite (14,2) gives [B].
            for (TourItem t : apiList){
                String contentid = t.getContentid();
                String contenttypeid = t.getContenttypeid();
                Log.d("contentid : ",String.valueOf(contentid));
                Log.d("contenttypeid : ",String.valueOf(contenttypeid));
                for (Favorite f :favorList) {
                    String fContentid = f.getContentid();
                    String fContenttypeid = f.getContenttypeid();
                    // A null id on either side never counts as a match.
                    if(contentid != null && contenttypeid != null && fContentid != null && fContenttypeid != null && contentid.equals(fContentid) && contenttypeid.equals(fContenttypeid)){
                        resultList.add(t);
                    }
                }
            }
            Log.d("Favorite Repository : "," resultList : " + resultList);
            Log.d("Favorite Repository : "," resultList size : " + resultList.size());

            return resultList;
        }

        @Override
        protected void onPostExecute(List<TourItem> list) {
            super.onPostExecute(list);
            callback.getFavoriteList(list);
        }
    }

    public interface FavoriteCallback{
        void getFavoriteList(List<TourItem> tourItemList);
        List<TourItem> getApiList();
    }

    public interface  CheckCallback{
        void checkResult(boolean flag);
    }

    /**
     * The Favorite to insert arrives as params[0], and any extra arguments are ignored.
     */
    private static class InsertAsyncTask extends AsyncTask<Favorite, Void, Void> {

        private FavoriteDao mAsyncTaskDao;

        InsertAsyncTask(FavoriteDao dao) {

            mAsyncTaskDao = dao;
        }

        @Override
        protected Void doInBackground(final Favorite... params) {
            mAsyncTaskDao.insert(params[0]);
            // All rows are read back only to log them after the insert.
            for (Favorite f : mAsyncTaskDao.getAll()){
                Log.d("FavoriteRepository ", " favor : " + f.getContentid() +" : " + f.getContenttypeid());
            }
            return null;
        }
    }
    private static class CheckAsyncTask extends AsyncTask<Favorite, Void, Void> {

        private FavoriteDao mAsyncTaskDao;
        private CheckCallback callback;
        CheckAsyncTask(FavoriteDao dao,CheckCallback checkCallback) {
            mAsyncTaskDao = dao;
            this.callback = checkCallback;
        }

        @Override
        protected Void doInBackground(final Favorite... params) {
            // A null or zero count gives false, and any positive count gives true. checkResult is
            // called from doInBackground, so it runs on the worker thread.
            Integer check = mAsyncTaskDao.get(params[0].getContentid(),params[0].getContenttypeid());
            callback.checkResult(!(check == null || check <= 0));
            return null;
        }
    }

    private static class deleteAsyncTask extends AsyncTask<Favorite, Void, Void> {

        private FavoriteDao mAsyncTaskDao;

        deleteAsyncTask(FavoriteDao dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Void doInBackground(final Favorite... params) {
            // The table size is logged before and after the delete, so each delete runs three
            // queries.
            Log.d("FavoriteRepository : "," favorList size : " + mAsyncTaskDao.getAll().size());
            mAsyncTaskDao.delete(params[0]);
            Log.d("FavoriteRepository : "," favorList size : " + mAsyncTaskDao.getAll().size());
            return null;
        }
    }
}
