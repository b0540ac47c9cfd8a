// Stand-in for Kakao AdFit's image request (com.kakao.adfit.h.g; AdFit is not served): Volley's
// ImageRequest, which fetches the URL and decodes it scaled to fit the given size.
package com.kakao.adfit.h;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageRequest;
import com.kakao.adfit.g.l;
import com.kakao.adfit.g.n;
import com.kakao.adfit.g.s;

public class g extends l<Bitmap> {
    public g(String url, n.b<Bitmap> listener, int maxWidth, int maxHeight,
             ImageView.ScaleType scaleType, Bitmap.Config decodeConfig, n.a errorListener) {
        super(new ImageRequest(url, listener::a, maxWidth, maxHeight, scaleType, decodeConfig,
                error -> errorListener.a(new s(error))));
    }
}
