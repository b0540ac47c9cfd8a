package com.kakao.adfit.image;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 요청 큐와 캐시를 이용해 이미지를 불러오고, 같은 이미지에 대한 요청은 하나로 묶어서 처리한다.
 */
public class ImageLoader {

    private final RequestQueue requestQueue;
    private final ImageCache imageCache;
    /**
     * Keyed by cache key. Holds requests still waiting for a result. When a result arrives off the
     * main thread, the entry moves to batchedRequests until the posted dispatch runs.
     */
    private final HashMap<String, BatchedRequest> inFlightRequests = new HashMap<String, BatchedRequest>();

    /**
     * Results waiting for the posted dispatch. get() also joins these, so a caller arriving late
     * still receives the pending result.
     */
    private final HashMap<String, BatchedRequest> batchedRequests = new HashMap<String, BatchedRequest>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Non-null only while a batch dispatch is posted and not yet run. It is reset to null at the
     * end of each run.
     */
    private Runnable dispatchRunnable;

    public ImageLoader(RequestQueue requestQueue, ImageCache imageCache) {
        this.requestQueue = requestQueue;
        this.imageCache = imageCache;
    }

    public interface ImageListener extends Response.ErrorListener {
        /**
         *  이미지가 캐시에 있거나 요청이 성공 하였을때 호출된다.
         *  캐시에 없을때는 get() 호출시 bitmap 없이 먼저 한번 호출된다.
         */
        void onResponse(ImageContainer response, boolean isImmediate);
    }

    public ImageContainer get(String requestUrl, ImageListener imageListener) {
        return get(requestUrl, imageListener, 0, 0);
    }

    public ImageContainer get(String requestUrl, ImageListener imageListener,
                              int maxWidth, int maxHeight) {
        return get(requestUrl, imageListener, maxWidth, maxHeight, ImageView.ScaleType.CENTER_INSIDE);
    }

    public ImageContainer get(String requestUrl, ImageListener imageListener, int maxWidth, int maxHeight,
                              ImageView.ScaleType scaleType) {

        // All map access here assumes the main thread. A call from any other thread, including one
        // with no Looper, throws.
        checkMainThread();

        // request url를 통해 key 생성
        final String cacheKey = createCacheKey(requestUrl, maxWidth, maxHeight, scaleType);

        // 캐시에서 비트맵 조회
        Bitmap cachedBitmap = imageCache.getBitmap(cacheKey);
        // On a hit the container gets a null cacheKey and a null listener, so cancelRequest on it
        // does nothing.
        if (cachedBitmap != null) {
            // 캐시가 적중 했을때. 응답한다.
            ImageContainer container = new ImageContainer(cachedBitmap, requestUrl, null, null);
            imageListener.onResponse(container, true);
            return container;
        }

        // 캐시에 없을때는 리스너를 담은 Container를 만들어서 응답한다.
        ImageContainer container = new ImageContainer(null, requestUrl, cacheKey, imageListener);
        // Reported at once with a null bitmap. A null imageListener fails here.
        imageListener.onResponse(container, true);

        // 이미지 요청이 진행되고 있는지 체크
        BatchedRequest request = inFlightRequests.get(cacheKey);
        // Both maps are checked, so a result that has arrived but is not yet dispatched is shared
        // as well.
        if (request == null) {
            request = batchedRequests.get(cacheKey);
        }
        if (request != null) {
            // 같은 타겟에 추가
            request.addContainer(container);
            return container;
        }

        // 캐시도 없고 진행중인 요청도 없을때 실제 이미지 요청이 실행된다.
        Request<Bitmap> newRequest =
                makeImageRequest(requestUrl, maxWidth, maxHeight, scaleType, cacheKey);

        requestQueue.add(newRequest);
        inFlightRequests.put(cacheKey, new BatchedRequest(newRequest, container));
        return container;
    }

    /**
     * 이미지 요청하는 method
     */
    protected Request<Bitmap> makeImageRequest(String requestUrl, int maxWidth, int maxHeight,
                                               ImageView.ScaleType scaleType, final String cacheKey) {
        return new ImageRequest(requestUrl, new Response.Listener<Bitmap>() {
            @Override
            public void onResponse(Bitmap response) {
                onBitmapLoaded(cacheKey,response);
            }
        }, maxWidth, maxHeight,
                scaleType, Bitmap.Config.RGB_565, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                onLoadError(cacheKey, error);
            }
        });
    }

    /**
     * 응답받은 비트맵을 처리한다.
     * 
     * @param cacheKey The cache key that is associated with the
     *            request.
     * @param response The bitmap that was returned from the server
     */
    protected void onBitmapLoaded(String cacheKey, Bitmap response) {
        // 반환받은 비트맵을 캐시영역에 저장
        imageCache.putBitmap(cacheKey, response);

        // 같은 타겟을 요청하고 있는 리스너들에게 전달의 관문.
        BatchedRequest request = inFlightRequests.remove(cacheKey);

        // The bitmap is cached before the entry is removed, so a get() after this point hits the
        // cache instead of joining. With no entry, e.g. after every container was canceled, the
        // bitmap is still cached.
        if (request != null) {
            // 요청결과 캐시에 저장하고 (위에서) 콜백리스너들에게 뿌려준다.
            request.bitmap = response;
            deliverOrBatch(cacheKey, request);
        }
    }

    /**
     *  요청이 실패했을때 같은 요청을 기다리던 리스너들에게 에러를 전달한다.
     */
    protected void onLoadError(String cacheKey, VolleyError error) {
        // 요청이 중복된 리스너들 가져오기
        BatchedRequest request = inFlightRequests.remove(cacheKey);

        // Nothing is cached on failure, so a later get() for the same key starts a new request.
        if (request != null) {
            // 에러난것을 요청했던 리스너들에게 전달한다.
            request.setError(error);
            deliverOrBatch(cacheKey, request);
        }
    }

    /**
     * Container를 직접 요청에서 전 달 했거나 일정량 더 모았다가 전달하기 위해
     * 보류 해야 한다면 판단
     */
    private void deliverOrBatch(String cacheKey, BatchedRequest request) {
        // main thread에서 수행할때와 처리하기 위한 thread를 따로 쓸때.
        if (Thread.currentThread() == mainHandler.getLooper().getThread()) {
            // On the main thread any pending batch is delivered first, so earlier results reach
            // listeners before this one. The posted runnable still runs later but finds the map
            // empty.
            if (dispatchRunnable != null) {
                dispatchRunnable.run();
            }
            deliverToContainers(request);
        } else {
            // A later result for the same key replaces the earlier entry here.
            batchedRequests.put(cacheKey, request);   // 요청된 정보를 모아둔다.
            if (dispatchRunnable == null) {
                dispatchRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // 이 과정에서 결국 실행되는 listener가 실행된다.
                        for (BatchedRequest request: batchedRequests.values()) {
                            deliverToContainers(request);
                        }
                        batchedRequests.clear();
                        dispatchRunnable = null;
                    }
                };

                // A delay of 0 still defers to the main queue, so results arriving before it runs
                // share one delivery pass.
                mainHandler.postDelayed(dispatchRunnable, 0);
            }
        }
    }

    private void deliverToContainers(BatchedRequest request) {
        // Listeners are called in the order their containers joined.
        for (ImageContainer container : request.containers) {
            // 리스너가 없는 Container는 건너뛴다.
            if (container.listener == null) {
                continue;
            }

            // 요청에 에러가 없을시 (정상적인 요청일 경우) 리스너의 onResponse로 최종 Bitmap값을 리턴해주고
            if (request.getError() == null) {
                // The bitmap is set before the listener runs, so getBitmap() inside the callback
                // returns it.
                container.bitmap = request.bitmap;
                container.listener.onResponse(container, false);
            } else {
                // 에러있을시는 해당 오류값을 리턴해준다.
                container.listener.onErrorResponse(request.getError());
            }
        }
    }

    private static class BatchedRequest {

        private Bitmap bitmap;
        private VolleyError error;
        private final List<ImageContainer> containers = new ArrayList<ImageContainer>();
        private final Request<?> request;

        public BatchedRequest(Request<?> request, ImageContainer container) {
            this.request = request;
            containers.add(container);
        }

        /**
         * cancel() is called on the wrapped request only when the last container leaves. The method
         * then returns true so the caller can drop the map entry.
         */
        public boolean removeContainer(ImageContainer container) {
            containers.remove(container);
            if (containers.size() == 0) {
                request.cancel();
                return true;
            }
            return false;
        }

        public void setError(VolleyError error) {
            this.error = error;
        }

        public VolleyError getError() {
            return error;
        }

        public void addContainer(ImageContainer container) {
            containers.add(container);
        }
    }

    public class ImageContainer {

        private Bitmap bitmap;

        private final ImageListener listener;

        private final String cacheKey;

        public ImageContainer(Bitmap bitmap, String requestUrl,
                              String cacheKey, ImageListener listener) {
            this.bitmap = bitmap;
            this.cacheKey = cacheKey;
            this.listener = listener;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public void cancelRequest() {
            checkMainThread();
            // Containers from a cache hit have no listener and no key, so there is nothing to
            // remove.
            if (listener == null) {
                return;
            }

            BatchedRequest request = inFlightRequests.get(cacheKey);
            if (request != null) {
                boolean canceled = request.removeContainer(this);
                if (canceled) {
                    inFlightRequests.remove(cacheKey);
                }
            } else {
                request = batchedRequests.get(cacheKey);
                if (request != null) {
                    request.removeContainer(this);
                    if (request.containers.size() == 0) {
                        batchedRequests.remove(cacheKey);
                    }
                }
            }
        }
    }

    public interface ImageCache {
        public Bitmap getBitmap(String url);
        public void putBitmap(String url, Bitmap bitmap);
    }

    private void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("ImageLoader must be invoked from the main thread.");
        }
    }

    private static String createCacheKey(String url, int maxWidth, int maxHeight, ImageView.ScaleType scaleType) {
        // Size and scale type are part of the key, so one URL at two sizes is fetched and cached
        // twice. E.g. url u, 100, 200 and ordinal 3 give "#W100#H200#S3u". A null url throws.
        return new StringBuilder(url.length() + 12).append("#W").append(maxWidth)
                .append("#H").append(maxHeight).append("#S")
                .append(scaleType.ordinal()).append(url).toString();
    }
}
