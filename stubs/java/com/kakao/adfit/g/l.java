// Stand-in for Kakao AdFit's request (com.kakao.adfit.g.l; AdFit is not served): wraps the Volley
// request that does the work; a() cancels it.
package com.kakao.adfit.g;

import com.android.volley.Request;

public abstract class l<T> {
    final Request<T> request;

    protected l(Request<T> request) {
        this.request = request;
    }

    public void a() {
        request.cancel();
    }
}
