// Stand-in for Kakao AdFit's response listeners (com.kakao.adfit.g.n; AdFit is not served).
package com.kakao.adfit.g;

public final class n {
    private n() {
    }

    /** Error listener. */
    public interface a {
        void a(s error);
    }

    /** Result listener. */
    public interface b<T> {
        void a(T response);
    }
}
