/*
 * Wraps a tour-information HTTP API. Each request builds a query map, picks a language-specific
 * service path, runs through Retrofit as a raw ResponseBody, and is unpacked with Gson from the
 * response.header / response.body.items.item envelope into model objects. getInstance refreshes
 * the static CURRENT_LANG on every call, and each request reads that value through getServiceType
 * when the call object is built. getTourAll and getNearList block on execute, so they must run off
 * the main thread. The remaining public methods use enqueue or an AsyncTask and report through
 * ProcessListener. getArrayResonse and getItemResonse both gate on checkResult, which accepts only
 * a "0000"/"OK" header.
 */
package com.dorvobex.very.trueJeju.api;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.dorvobex.very.trueJeju.BuildConfig;
import com.dorvobex.very.trueJeju.Constants;
import com.dorvobex.very.trueJeju.ContentTypeId;
import com.dorvobex.very.trueJeju.models.InfoAdd;
import com.dorvobex.very.trueJeju.models.InfoCourse;
import com.dorvobex.very.trueJeju.models.InfoRoom;
import com.dorvobex.very.trueJeju.models.TourCommon;
import com.dorvobex.very.trueJeju.models.TourDetailItem;
import com.dorvobex.very.trueJeju.models.TourImage;
import com.dorvobex.very.trueJeju.models.TourIntroCommon;
import com.dorvobex.very.trueJeju.models.TourIntroFacility;
import com.dorvobex.very.trueJeju.models.TourIntroFestival;
import com.dorvobex.very.trueJeju.models.TourIntroLeisure;
import com.dorvobex.very.trueJeju.models.TourIntroRestaurant;
import com.dorvobex.very.trueJeju.models.TourIntroRooms;
import com.dorvobex.very.trueJeju.models.TourIntroShopping;
import com.dorvobex.very.trueJeju.models.TourIntroTour;
import com.dorvobex.very.trueJeju.models.TourIntroTourCourse;
import com.dorvobex.very.trueJeju.models.TourItem;
import com.dorvobex.very.trueJeju.util.AppUtil;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.ResponseBody;

import org.apache.commons.lang3.math.NumberUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 한국 관광 공사
 * 한국관광공사 openAPI
 *
 */

public class TourApiServiceImpl {

    /**
     * Holds the runtime class's toString, such as "class
     * com.dorvobex.very.trueJeju.api.TourApiServiceImpl", and is used as the tag for every log
     * line here.
     */
    private final String TAG = getClass().toString();
    /**
     * Created on the first getInstance call and returned by every later call.
     */
    private static TourApiServiceImpl instance;

    /**
     * One Gson instance serves every parse path: the blocking list methods, the Retrofit callbacks
     * and PoiDetailTask.
     */
    private final Gson gson = new Gson();

    /**
     * checkResult needs this code and RESULT_MSG_OK together; a matching code with any other
     * message still counts as failure.
     */
    private static final String RESULT_CODE_SUCCESS = "0000";
    private static final String RESULT_MSG_OK = "OK";

    /**
     * Static and mutable, so the last getInstance call decides the language of every call built
     * afterwards. It starts as "ko", so calls built before any getInstance go to KorService.
     */
    public static String CURRENT_LANG = "ko";
    /**
     * Set only in the BUILD_CONFIG_TOUR_ALL branch of getInstance, and nothing in this class reads
     * it.
     */
    public static String CURRENT_COUNTRY = "";

    public static final String LANG_KOR = "ko";
    public static final String LANG_ENG = "en";
    public static final String LANG_JPN = "ja";
    public static final String LANG_CODE_TW = "zn-rTW";   // 대만 번체
    public static final String LANG_CODE_ZH = "zh-rCN";   // 중국 간체

    /**
     * In non-TOUR_ALL builds, a "zh" locale whose country is not exactly this value is switched to
     * "tw".
     */
    private static final String COUNTRY_CODE_CHINA = "CN";

    /**
     * getServiceType matches these short values ("tw", "zh"), not the LANG_CODE_* strings above.
     */
    public static final String LANG_CHT = "tw";   // 대만 번체
    public static final String LANG_CHN = "zh";   // 중국 간체
    public static final String LANG_GER = "de";   // 독일어
    public static final String LANG_FRA = "fr";   // 프랑스어
    public static final String LANG_SPN = "es";   // 스페인어
    public static final String LANG_RUS = "ru";   // 러시아어


    /**
     * Returns the shared instance and recomputes CURRENT_LANG on every call, so callers should
     * fetch it right before issuing requests. The device locale is the default. A build whose
     * application id equals Constants.BUILD_CONFIG_TOUR_ALL instead takes the language and country
     * from AppUtil.getLanguageCode, and then calls AppUtil.removeLanguageCode. Other builds remap
     * Chinese locales outside China to "tw".
     */
    public static TourApiServiceImpl getInstance(Context context) {

        if (instance == null) {
            instance = new TourApiServiceImpl();
        }
        // Reads the application context's configuration, not the passed activity's own
        // configuration.
        Locale locale = context.getApplicationContext().getResources().getConfiguration().locale;
        CURRENT_LANG = locale.getLanguage();

        // Compares the build's application id, so this branch depends on the build variant, not on
        // runtime settings.
        if(BuildConfig.APPLICATION_ID.equals(Constants.BUILD_CONFIG_TOUR_ALL)){
            Locale languageCode = AppUtil.getLanguageCode(context);
            CURRENT_LANG = languageCode.getLanguage();
            CURRENT_COUNTRY = languageCode.getCountry();
            // An empty language from AppUtil falls back to the device locale's language, so
            // CURRENT_LANG is not left empty.
            if(CURRENT_LANG.equalsIgnoreCase("")){
                CURRENT_LANG = locale.getLanguage();
            }
            AppUtil.removeLanguageCode(context);
            Log.d("CURRENT_LANG", " : " + CURRENT_LANG);
        }
        else if (CURRENT_LANG.equals("zh")) {
            String country = locale.getCountry();
            Log.d("COUNTRY_CODE", " : " + country);
            if (!country.equals(COUNTRY_CODE_CHINA)) {
                CURRENT_LANG = "tw";
            }
        }
        Log.d("CURRENT_LANG", " : " + CURRENT_LANG);

        return instance;
    }

    /**
     * Builds a new Retrofit instance and service proxy on each call. No converter factory is
     * registered, so every endpoint returns a raw ResponseBody and this class parses the JSON by
     * hand. The callback executor posts to the main looper, so Callback methods of enqueued calls
     * run on the UI thread; blocking execute() calls are not affected.
     */
    private TourApiService getService() {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constants.URL_TOUR_API_HOST)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
        return retrofit.create(TourApiService.class);
    }

    /**
     * True only when response.header has resultCode "0000" and resultMsg "OK" together. The root
     * must be an object; a missing response, header or result key gives false.
     */
    private boolean checkResult(JsonElement root) {

        boolean success = false;
        // A JSON-null root, such as the one JsonParser produces for an empty input, yields false
        // without touching any child.
        if (!root.isJsonNull()) {
            JsonElement responseElement = root.getAsJsonObject().get("response");
            if (responseElement != null && !responseElement.isJsonNull()) {
                JsonElement header = responseElement.getAsJsonObject().get("header");
                if (header != null && !header.isJsonNull()) {
                    JsonObject resultObject = header.getAsJsonObject();
                    JsonElement resultCode = resultObject.get("resultCode");
                    JsonElement resultMessage = resultObject.get("resultMsg");
                    if (resultCode != null && resultCode.getAsString().equals(RESULT_CODE_SUCCESS)
                            && resultMessage != null && resultMessage.getAsString().equals(RESULT_MSG_OK)) {
                        success = true;
                    }
                }
            }
        }
        return success;
    }

    /**
     * Returns response.body.items.item as an array. A single object is wrapped into a one-element
     * array, so callers can always deserialize a list. A failed header or any missing or null
     * level yields an empty array instead of null.
     */
    private JsonArray getArrayResonse(String result) {

        JsonParser jsonParser = new JsonParser();
        JsonElement jsonElement = jsonParser.parse(result);

        if (checkResult(jsonElement)) {
            if (!jsonElement.isJsonNull()) {
                JsonElement responseElement = jsonElement.getAsJsonObject().get("response");
                if (!responseElement.isJsonNull()) {
                    JsonElement bodyElement = responseElement.getAsJsonObject().get("body");
                    if (!bodyElement.isJsonNull()) {
                        JsonElement itemsElement = bodyElement.getAsJsonObject().get("items");
                        // An items value that is not an object, such as a plain string or an
                        // array, is treated as having no results.
                        if (!itemsElement.isJsonNull() && itemsElement.isJsonObject()) {

                            JsonElement itemElement = itemsElement.getAsJsonObject().get("item");
                            if (!itemElement.isJsonNull()) {
                                // Example: item [{"a":1},{"a":2}] is returned as is with size 2,
                                // while item {"a":1} becomes [{"a":1}] with size 1.
                                if (itemElement.isJsonArray()) {
                                    return itemElement.getAsJsonArray();
                                } else if (itemElement.isJsonObject()) {
                                    JsonObject jsonObject = itemElement.getAsJsonObject();
                                    JsonArray jsonArray = new JsonArray();
                                    jsonArray.add(jsonObject);
                                    return jsonArray;
                                }
                            }
                        }
                    }
                }
            }
        }
        // An empty array makes Gson produce an empty list, so callers' loops run zero times.
        return new JsonArray();
    }

    /**
     * Follows the same envelope path as getArrayResonse but expects item to be a single object.
     * This is the shape the common and intro endpoints are parsed with.
     */
    private JsonObject getItemResonse(String result) {

        JsonParser jsonParser = new JsonParser();
        JsonElement jsonElement = jsonParser.parse(result);

        if (checkResult(jsonElement)) {
            if (!jsonElement.isJsonNull()) {
                JsonElement responseElement = jsonElement.getAsJsonObject().get("response");
                if (!responseElement.isJsonNull()) {
                    JsonElement bodyElement = responseElement.getAsJsonObject().get("body");
                    if (!bodyElement.isJsonNull()) {
                        JsonElement itemsElement = bodyElement.getAsJsonObject().get("items");
                        if (!itemsElement.isJsonNull() && itemsElement.isJsonObject()) {
                            JsonElement itemElement = itemsElement.getAsJsonObject().get("item");
                            if (!itemElement.isJsonNull()) {
                                // The item must be a JSON object here; there is no array handling
                                // as in getArrayResonse.
                                return itemElement.getAsJsonObject();
                            }
                        }
                    }
                }
            }
        }
        // Gson turns this empty object into a model with default field values, so success
        // callbacks receive an object rather than null.
        return new JsonObject();
    }

    /**
     * Blocking: execute() runs on the calling thread, and Android forbids network I/O on the main
     * thread. Only items that have both image fields set and positive mapx and mapy are returned.
     * A non-2xx status or an IOException returns whatever was collected, normally an empty list.
     */
    public List<TourItem> getTourAll(String areaCode, String sigunguCode) {

        List<TourItem> tourItemList = new ArrayList<>();
        Map<String, String> queryParam = new HashMap<>();
        queryParam.put("ServiceKey", "YOUR_SERVICE_KEY");
        // Empty strings for contentTypeId and cat1 to cat3 send these filters blank, so results
        // are limited only by area and sigungu.
        queryParam.put("contentTypeId", "");
        queryParam.put("areaCode", areaCode);
        queryParam.put("sigunguCode", sigunguCode);
        queryParam.put("cat1", "");
        queryParam.put("cat2", "");
        queryParam.put("cat3", "");
        queryParam.put("listYN", "Y");
        queryParam.put("MobileOS", "ETC");
        queryParam.put("MobileApp", "JejuRo");
        queryParam.put("arrange", "O");
        // With 9999 rows on page 1, everything comes back in one response; there is no paging
        // loop.
        queryParam.put("numOfRows", "9999");
        queryParam.put("pageNo", "1");
        queryParam.put("_type", "json");
        // keep the service key out of the log
        Map<String, String> logParam = new HashMap<>(queryParam);
        logParam.remove("ServiceKey");
        Log.d(TAG, "getTourAll parameter : " + logParam);

        Call<ResponseBody> responseBodyCall = getTourList(queryParam);

        try {
            Response<ResponseBody> response = responseBodyCall.execute();
            if (response.isSuccessful()) {
                try {
                    String result = response.body().string();
                    Log.d(TAG, "getTourList result : " + result);
                    JsonArray items = getArrayResonse(result);
                    Type listType = new TypeToken<ArrayList<TourItem>>(){}.getType();
                    // Parses the normalized array; an empty array gives an empty list, never null.
                    List<TourItem> itemList = gson.fromJson(items, listType);
                    for(TourItem item : itemList) {
                        String firstImage = item.getFirstimage();
                        String firstImage2 = item.getFirstimage2();
                        double mapx = NumberUtils.toDouble(item.getMapx());
                        double mapy = NumberUtils.toDouble(item.getMapy());
                        // The image fields are checked only for null, so empty-string URLs still
                        // pass.
                        if(firstImage != null && firstImage2 != null && mapx > 0 && mapy > 0) {
                            tourItemList.add(item);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    // The error body is read and discarded; the caller sees only an empty list.
                    response.errorBody().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return tourItemList;
    }

    /**
     * Uses the fixed main area and sigungu codes from Constants.
     */
    public List<TourItem> getTourAll() {
        return getTourAll(Constants.CODE_MAIN_AREA, Constants.CODE_MAIN_SIGUNGU);
    }

    /**
     * Takes latitude-style mapY first and mapX second, the reverse of the query order. Like
     * getTourAll it blocks and applies the same image and coordinate filter. Because numOfRows is
     * 10, at most ten items are fetched, and the filter can leave fewer.
     */
    public List<TourItem> getNearList(String mapY, String mapX) {

        List<TourItem> tourItemList = new ArrayList<>();
        Map<String, String> queryParam = new HashMap<>();
        queryParam.put("ServiceKey", "YOUR_SERVICE_KEY");
        queryParam.put("listYN", "Y");
        queryParam.put("MobileOS", "ETC");
        queryParam.put("MobileApp", "JejuRo");
        queryParam.put("arrange", "Q");
        queryParam.put("numOfRows", "10");
        queryParam.put("_type", "json");
        // The search radius goes to the API as a string; no unit conversion is done here.
        queryParam.put("radius", "10000");
        queryParam.put("mapX", mapX);
        queryParam.put("mapY", mapY);
        // keep the service key out of the log
        Map<String, String> logParam = new HashMap<>(queryParam);
        logParam.remove("ServiceKey");
        Log.d(TAG, "getNearList parameter : " + logParam);

        // Resolves to the private getNearList(Map) overload by parameter type, not to this public
        // method.
        Call<ResponseBody> responseBodyCall = getNearList(queryParam);

        try {
            Response<ResponseBody> response = responseBodyCall.execute();
            if (response.isSuccessful()) {
                try {
                    String result = response.body().string();
                    Log.d(TAG, "getNearList result : " + result);
                    JsonArray items = getArrayResonse(result);
                    Type listType = new TypeToken<ArrayList<TourItem>>(){}.getType();
                    List<TourItem> itemList = gson.fromJson(items, listType);
                    for(TourItem item : itemList) {
                        String firstImage = item.getFirstimage();
                        String firstImage2 = item.getFirstimage2();
                        double mapx = NumberUtils.toDouble(item.getMapx());
                        double mapy = NumberUtils.toDouble(item.getMapy());
                        if(firstImage != null && firstImage2 != null && mapx > 0 && mapy > 0) {
                            tourItemList.add(item);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    response.errorBody().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return tourItemList;
    }

    /**
     * Maps CURRENT_LANG to the API path segment. Example: "tw" gives ChtService and "ru" gives
     * RusService. Any unmatched language, such as "it" or "pt", falls back to KorService.
     */
    private String getServiceType() {

        switch (CURRENT_LANG) {
            case LANG_KOR :
                return "KorService";
            case LANG_ENG :
                return "EngService";
            case LANG_JPN :
                return "JpnService";
            case LANG_CHT:
                return "ChtService";
            case LANG_CHN:
                return "ChsService";
            case LANG_GER:
                return "GerService";
            case LANG_FRA:
                return "FreService";
            case LANG_SPN:
                return "SpnService";
            case LANG_RUS:
                return "RusService";
        }
        return "KorService";
    }

    /**
     * This and the helpers below build a fresh service per call and read the language at build
     * time. A getInstance call made afterwards does not change a call that already exists.
     */
    private Call<ResponseBody> getTourList(Map<String, String> queryParam) {

        Log.d(TAG, "getTourList getServiceType : "+getServiceType());
        return getService().tourList(getServiceType(), queryParam);
    }

    private Call<ResponseBody> getTourImages(Map<String, String> queryParam) {

        return getService().tourImages(getServiceType(), queryParam);
    }

    private Call<ResponseBody> getTourCommon(Map<String, String> queryParam) {

        return getService().tourCommon(getServiceType(), queryParam);
    }

    private Call<ResponseBody> getTourIntro(Map<String, String> queryParam) {

        return getService().tourIntro(getServiceType(), queryParam);
    }

    private Call<ResponseBody> getTourInfo(Map<String, String> queryParam) {

        return getService().tourInfo(getServiceType(), queryParam);
    }

    private Call<ResponseBody> getNearList(Map<String, String> queryParam) {

        return getService().nearList(getServiceType(), queryParam);
    }

    /**
     * Callers use this raw, so onSuccess receives different types by method. These are
     * List<TourImage>, TourCommon, a TourIntroCommon subtype, List<TourItem>, a list of
     * InfoCourse, InfoRoom or InfoAdd, or a TourDetailItem. onFail gets error-body text or a
     * throwable or exception message, and onException gets IOExceptions.
     */
    public interface ProcessListener<T> {

        void onSuccess(T result);
        void onFail(String msg);
        void onException(Throwable e);
    }

    /**
     * Starts one PoiDetailTask that fetches images, common data and intro data in sequence and
     * hands back one combined TourDetailItem. tourItem supplies fallback images. contentTypeId
     * must parse as an integer for getIntroClass. AsyncTask.execute must be called on the main
     * thread.
     */
    public void getPoiDetails(TourItem tourItem, ProcessListener listener,
                              String contentId, String contentTypeId) {
        PoiDetailTask poiDetailTask = new PoiDetailTask(tourItem, listener);
        poiDetailTask.execute(Pair.create(contentId, contentTypeId));
    }

    /**
     * Inner, non-static class: it uses the outer instance's gson, TAG, envelope parsers and call
     * builders.
     */
    class PoiDetailTask extends AsyncTask<Pair<String, String>, Void, TourDetailItem> {

        private ProcessListener listener;
        private TourItem tourItem;

        PoiDetailTask(TourItem tourItem, ProcessListener listener) {
            super();
            this.tourItem = tourItem;
            this.listener = listener;
        }

        /**
         * Uses the API's image list when it has entries. Otherwise, including when result is null
         * or empty, it builds exactly two TourImage entries from the list item's firstimage and
         * firstimage2. Those origin URLs may be null.
         */
        private void setImages(TourDetailItem item, String result) {
            Log.d(TAG, "tourImages result : " + result);
            if(result != null && !result.equals("")) {
                JsonArray jsonItem = getArrayResonse(result);
                if(jsonItem.size() > 0) {
                    Type listType = new TypeToken<ArrayList<TourImage>>(){}.getType();
                    List<TourImage> imageList = gson.fromJson(jsonItem, listType);
                    item.setImages(imageList);
                }
                else {
                    String firstImageUrl = tourItem.getFirstimage();
                    String firstImage2Url = tourItem.getFirstimage2();
                    List<TourImage> imageUrlList = new ArrayList<>(2);

                    TourImage poiImage = new TourImage();
                    TourImage poiImage2 = new TourImage();
                    poiImage.setOriginimgurl(firstImageUrl);
                    poiImage2.setOriginimgurl(firstImage2Url);
                    imageUrlList.add(poiImage);
                    imageUrlList.add(poiImage2);
                    item.setImages(imageUrlList);
                }
            }
            else {
                String firstImageUrl = tourItem.getFirstimage();
                String firstImage2Url = tourItem.getFirstimage2();
                List<TourImage> imageUrlList = new ArrayList<>(2);

                TourImage poiImage = new TourImage();
                TourImage poiImage2 = new TourImage();
                poiImage.setOriginimgurl(firstImageUrl);
                poiImage2.setOriginimgurl(firstImage2Url);
                imageUrlList.add(poiImage);
                imageUrlList.add(poiImage2);
                item.setImages(imageUrlList);
            }
        }

        @Override
        protected TourDetailItem doInBackground(Pair<String, String>... params) {

            // All three calls are built before any runs, so they share the language in effect at
            // this moment.
            TourDetailItem item = new TourDetailItem();
            Call<ResponseBody> imagesCall;
            Call<ResponseBody> commonCall;
            Call<ResponseBody> introCall;

            Map<String, String> imagesParam = new HashMap<>();
            imagesParam.put("ServiceKey", "YOUR_SERVICE_KEY");
            // Only params[0] is read: first is the contentId and second is the contentTypeId.
            imagesParam.put("contentId", params[0].first);
            imagesParam.put("imageYN", "Y");
            imagesParam.put("MobileOS", "ETC");
            imagesParam.put("MobileApp", "JejuRo");
            imagesParam.put("_type", "json");
            imagesCall = getTourImages(imagesParam);

            Map<String, String> commonParam = new HashMap<>();
            commonParam.put("ServiceKey", "YOUR_SERVICE_KEY");
            commonParam.put("contentId", params[0].first);
            commonParam.put("defaultYN", "Y");
            commonParam.put("MobileOS", "ETC");
            commonParam.put("MobileApp", "JejuRo");
            commonParam.put("addrinfoYN", "Y");
            commonParam.put("mapinfoYN", "Y");
            commonParam.put("overviewYN", "Y");
            commonParam.put("_type", "json");
            commonCall = getTourCommon(commonParam);

            Map<String, String> introParam = new HashMap<>();
            introParam.put("ServiceKey", "YOUR_SERVICE_KEY");
            introParam.put("contentId", params[0].first);
            introParam.put("contentTypeId", params[0].second);
            introParam.put("MobileOS", "ETC");
            introParam.put("MobileApp", "JejuRo");
            introParam.put("_type", "json");
            introCall = getTourIntro(introParam);

            // Each request has its own try block, so a failed image fetch still lets common and
            // intro fill the item. onException here runs on the background thread, not the UI
            // thread.
            try {
                Response<ResponseBody> response = imagesCall.execute();
                // An empty body, also the one taken for an unsuccessful status, skips parsing
                // inside setImages and falls back to the list images.
                setImages(item, response.isSuccessful() ? response.body().string() : "");
            } catch (IOException e) {
                e.printStackTrace();
                listener.onException(e);
            }
            try {
                Response<ResponseBody> response = commonCall.execute();
                // A non-2xx status becomes "", which skips parsing and leaves common unset on the
                // item.
                String result = response.isSuccessful() ? response.body().string() : "";
                Log.d(TAG, "tourCommon result : "+result);
                if(result != null && !result.equals("")) {
                    JsonObject jsonItem = getItemResonse(result);
                    TourCommon common = gson.fromJson(jsonItem, TourCommon.class);
                    item.setCommon(common);
                }
            } catch (IOException e) {
                e.printStackTrace();
                listener.onException(e);
            }
            try {
                Response<ResponseBody> response = introCall.execute();
                String result = response.isSuccessful() ? response.body().string() : "";
                Log.d(TAG, "tourIntro result : "+result);
                if(result != null && !result.equals("")) {
                    JsonObject jsonItem = getItemResonse(result);
                    // getIntroClass picks the model class for the content type, and
                    // ContentTypeId.parse records the same type on the item, so readers can cast
                    // the intro accordingly.
                    Class<? extends TourIntroCommon> introClass = getIntroClass(params[0].second);
                    TourIntroCommon introCommon = gson.fromJson(jsonItem, introClass);
                    ContentTypeId typeId = ContentTypeId.parse(params[0].second);
                    Log.d(TAG, "ContentTypeId typeId : "+typeId);
                    item.setContentTypeId(typeId);
                    item.setIntro(introCommon);
                }
            } catch (IOException e) {
                e.printStackTrace();
                listener.onException(e);
            }

            return item;
        }

        @Override
        protected void onPostExecute(TourDetailItem tourDetailItem) {
            super.onPostExecute(tourDetailItem);
            // Runs on the UI thread and calls onSuccess with the possibly partial item, even after
            // onException was already called for one of the steps.
            listener.onSuccess(tourDetailItem);
        }
    }

    /**
     * Asynchronous; the response is handled in the Callback on the main looper. A failed API
     * header still counts as success and delivers an empty list.
     */
    public void getPoiImages(ProcessListener listener, String contentId) {

        Map<String, String> queryParam = new HashMap<>();
        queryParam.put("ServiceKey", "YOUR_SERVICE_KEY");
        queryParam.put("contentId", contentId);
        queryParam.put("imageYN", "Y");
        queryParam.put("MobileOS", "ETC");
        queryParam.put("MobileApp", "JejuRo");
        queryParam.put("_type", "json");
        Call<ResponseBody> responseBodyCall = getTourImages(queryParam);
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Log.d(TAG, "tourImages onResponse");
                if (response.isSuccessful()) {
                    try {
                        String result = response.body().string();
                        Log.d(TAG, "result : " + result);
                        JsonArray itemList = getArrayResonse(result);
                        Type listType = new TypeToken<ArrayList<TourImage>>() {}.getType();
                        List<TourImage> tourImageList = gson.fromJson(itemList, listType);
                        listener.onSuccess(tourImageList);
                    } catch (IOException e) {
                        e.printStackTrace();
                        listener.onException(e);
                    }
                } else {
                    try {
                        String error = response.errorBody().string();
                        listener.onFail(error);
                    } catch (IOException e) {
                        e.printStackTrace();
                        listener.onException(e);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // The throwable's message is passed on as is and can be null.
                listener.onFail(t.getMessage());
                Log.d(TAG, "onFailure");
                Log.d(TAG, "t : "+t.getMessage());
            }
        });
    }

    /**
     * Requests the same default, address, map and overview flags as PoiDetailTask's common call. A
     * failed header yields an empty JsonObject, so onSuccess gets a TourCommon with default
     * fields.
     */
    public void getPoiCommon(ProcessListener listener, String contentId) {

        Log.d(TAG, "getPoiCommon");

        Map<String, String> queryParam = new HashMap<>();
        queryParam.put("ServiceKey", "YOUR_SERVICE_KEY");
        queryParam.put("contentId", contentId);
        queryParam.put("defaultYN", "Y");
        queryParam.put("MobileOS", "ETC");
        queryParam.put("MobileApp", "JejuRo");
        queryParam.put("_type", "json");
        queryParam.put("addrinfoYN", "Y");
        queryParam.put("mapinfoYN", "Y");
        queryParam.put("overviewYN", "Y");
        Call<ResponseBody> responseBodyCall = getTourCommon(queryParam);
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Log.d(TAG, "getPoiCommon onResponse ");
                if (response.isSuccessful()) {
                    try {
                        String result = response.body().string();
                        JsonObject item = getItemResonse(result);
                        TourCommon tourCommon = gson.fromJson(item, TourCommon.class);
                        listener.onSuccess(tourCommon);
                        Log.d(TAG, "result : " + tourCommon);
                    } catch (IOException e) {
                        e.printStackTrace();
                        listener.onException(e);
                    }
                } else {
                    try {
                        String error = response.errorBody().string();
                        listener.onFail(error);
                    } catch (IOException e) {
                        e.printStackTrace();
                        listener.onException(e);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                listener.onFail(t.getMessage());
                Log.d(TAG, "onFailure: ");
                Log.d(TAG, "t : "+t.getMessage());
            }
        });
    }

    /**
     * Chooses the Gson target class for intro data by numeric content type. Several ids share a
     * class, and unknown ids default to TourIntroTour. Integer.parseInt throws
     * NumberFormatException for null or non-numeric input. Example: "82" gives
     * TourIntroRestaurant, the same as "39", and "99" gives TourIntroTour.
     */
    private Class<? extends TourIntroCommon> getIntroClass(String contentTypeId) {

        int cdId = Integer.parseInt(contentTypeId);
        switch (cdId) {
            case 12:
                return TourIntroTour.class;
            case 14:
            case 78:
                return TourIntroFacility.class;
            case 15:
                return TourIntroFestival.class;
            case 38:
            case 79:
                return TourIntroShopping.class;
            case 39:
                return TourIntroRestaurant.class;
            case 75:
                return TourIntroLeisure.class;
            case 77:
            case 25:
                return TourIntroTourCourse.class;
            case 80:
            case 32:
                return TourIntroRooms.class;
            case 82: // 관광 식당은 음식점 XML 형태와 동일
                return TourIntroRestaurant.class;
            case 85: // 축제,공연 행사 XML 형태와 동일
                return TourIntroFestival.class;
            case 28: // 레포츠 XML 형태와 동일
                return TourIntroLeisure.class;
            default:
                break;
        }
        return TourIntroTour.class;
    }

    /**
     * Fetches intro data asynchronously; the same contentTypeId is used both in the query and to
     * pick the model class in the callback.
     */
    public void getPoiIntro(ProcessListener listener, String contentId, String contentTypeId) {

        Map<String, String> queryParam = new HashMap<>();
        queryParam.put("ServiceKey", "YOUR_SERVICE_KEY");
        queryParam.put("contentId", contentId);
        queryParam.put("contentTypeId", contentTypeId);
        queryParam.put("MobileOS", "ETC");
        queryParam.put("MobileApp", "JejuRo");
        queryParam.put("_type", "json");
        Call<ResponseBody> responseBodyCall = getTourIntro(queryParam);
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Log.d(TAG, "getPoiIntro onResponse");
                if (response.isSuccessful()) {
                    try {
                        String result = response.body().string();
                        JsonObject item = getItemResonse(result);
                        Class<? extends TourIntroCommon> introClass = getIntroClass(contentTypeId);
                        TourIntroCommon introCommon = gson.fromJson(item, introClass);
                        listener.onSuccess(introCommon);
                        Log.d(TAG, "result : " + introCommon);
                    } catch (IOException e) {
                        e.printStackTrace();
                        listener.onException(e);
                    }
                } else {
                    try {
                        String error = response.errorBody().string();
                        listener.onFail(error);
                    } catch (IOException e) {
                        e.printStackTrace();
                        listener.onException(e);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                listener.onFail(t.getMessage());
                Log.d(TAG, "onFailure: ");
                Log.d(TAG, "t: "+t.getMessage());
            }
        });
    }

    /**
     * Uses service.festivalList directly with the fixed main area codes and one 9999-row page.
     * Unlike getTourAll, it delivers the List<TourItem> unfiltered.
     */
    public void getFestivalList(ProcessListener listener) {

        TourApiService service = getService();

        Map<String, String> queryParam = new HashMap<>();
        queryParam.put("ServiceKey", "YOUR_SERVICE_KEY");
        queryParam.put("areaCode", Constants.CODE_MAIN_AREA);
        queryParam.put("sigunguCode", Constants.CODE_MAIN_SIGUNGU);
        queryParam.put("listYN", "Y");
        queryParam.put("MobileOS", "ETC");
        queryParam.put("MobileApp", "JejuRo");
        queryParam.put("numOfRows", "9999");
        queryParam.put("pageNo", "1");
        queryParam.put("_type", "json");
        Call<ResponseBody> responseBodyCall = service.festivalList(getServiceType(), queryParam);
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Log.d(TAG, "getPoiIntro onResponse");
                if (response.isSuccessful()) {
                    try {
                        String result = response.body().string();
                        JsonArray itemList = getArrayResonse(result);
                        Type listType = new TypeToken<ArrayList<TourItem>>() {}.getType();
                        // A failed header gives an empty array and therefore an empty list through
                        // onSuccess, not onFail.
                        List<TourItem> festivalItemList = gson.fromJson(itemList, listType);
                        listener.onSuccess(festivalItemList);
                        Log.d(TAG, "festivalItemList : " + festivalItemList);
                    } catch (IOException e) {
                        e.printStackTrace();
                        listener.onException(e);
                    }
                } else {
                    try {
                        String error = response.errorBody().string();
                        listener.onFail(error);
                    } catch (IOException e) {
                        e.printStackTrace();
                        listener.onException(e);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                listener.onFail(t.getMessage());
                Log.d(TAG, "onFailure: ");
                Log.d(TAG, "t: "+ t.getMessage());
            }
        });
    }

    /**
     * Fetches extra info for a content item. It deserializes the list as InfoCourse when
     * contentTypeId equals ContentTypeId.COURSE's value, as InfoRoom for ROOM, and as InfoAdd
     * otherwise. With a null contentTypeId, a successful response reaches no listener method.
     */
    public void getTourInfo(ProcessListener listener, String contentId, String contentTypeId) {

        Log.d(TAG, "getTourInfo");

        Map<String, String> queryParam = new HashMap<>();
        queryParam.put("ServiceKey", "YOUR_SERVICE_KEY");
        queryParam.put("contentId", contentId);
        queryParam.put("contentTypeId", contentTypeId);
        queryParam.put("MobileOS", "ETC");
        queryParam.put("MobileApp", "JejuRo");
        queryParam.put("_type", "json");
        Call<ResponseBody> responseBodyCall = getTourInfo(queryParam);
        // keep the service key out of the log
        Map<String, String> logParam = new HashMap<>(queryParam);
        logParam.remove("ServiceKey");
        Log.d(TAG, "getTourInfo queryParam : "+logParam);
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Log.d(TAG, "getTourInfo onResponse ");
                if (response.isSuccessful()) {
                    try {
                        String result = response.body().string();
                        Log.d(TAG, "getTourInfo result : " + result);
                        // The array is normalized first, so a single item still parses as a
                        // one-element list.
                        JsonArray itemList = getArrayResonse(result);
                        // 코스정보
                        if(contentTypeId != null) {
                            if (contentTypeId.equals(ContentTypeId.COURSE.value())) {
                                Type listType = new TypeToken<List<InfoCourse>>() {}.getType();
                                try {
                                    // A shape mismatch raises JsonSyntaxException, which is
                                    // reported through onFail with its message rather than
                                    // onException.
                                    List<InfoCourse> infoTourList = gson.fromJson(itemList, listType);
                                    listener.onSuccess(infoTourList);
                                } catch (JsonSyntaxException e) {
                                    e.printStackTrace();
                                    listener.onFail(e.getMessage());
                                }
                            // 객실타입
                            } else if (contentTypeId.equals(ContentTypeId.ROOM.value())) {
                                Type listType = new TypeToken<List<InfoRoom>>() {}.getType();
                                try {
                                    List<InfoRoom> infoTourList = gson.fromJson(itemList, listType);
                                    listener.onSuccess(infoTourList);
                                } catch (JsonSyntaxException e) {
                                    e.printStackTrace();
                                    listener.onFail(e.getMessage());
                                }
                            } else {
                                Type listType = new TypeToken<List<InfoAdd>>() {}.getType();
                                try {
                                    List<InfoAdd> infoTourList = gson.fromJson(itemList, listType);
                                    listener.onSuccess(infoTourList);
                                } catch (JsonSyntaxException e) {
                                    e.printStackTrace();
                                    listener.onFail(e.getMessage());
                                }
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        listener.onException(e);
                    }
                } else {
                    try {
                        String error = response.errorBody().string();
                        listener.onFail(error);
                    } catch (IOException e) {
                        e.printStackTrace();
                        listener.onException(e);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                listener.onFail(t.getMessage());
                Log.d(TAG, "onFailure: "+ t.getMessage());
            }
        });
    }
}
