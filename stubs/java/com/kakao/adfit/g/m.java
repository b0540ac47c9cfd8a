// Stand-in for Kakao AdFit's request queue (com.kakao.adfit.g.m; AdFit is not served): a Volley
// RequestQueue over HttpURLConnection (HurlStack); a(l) adds the request. Volley delivers results
// on the main thread.
package com.kakao.adfit.g;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

public class m {
    private final RequestQueue queue;

    public m(Context context) {
        // Volley.newRequestQueue would also link the Apache HTTP stack, which recent Android lacks.
        queue = new RequestQueue(new DiskBasedCache(new File(context.getCacheDir(), "volley")),
                new BasicNetwork(new HurlStack()));
        queue.start();
    }

    public <T> l<T> a(l<T> request) {
        queue.add(request.request);
        return request;
    }
}
