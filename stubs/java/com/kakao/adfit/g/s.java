// Stand-in for Kakao AdFit's request error (com.kakao.adfit.g.s; AdFit is not served): the Volley
// error that failed a request.
package com.kakao.adfit.g;

public class s extends Exception {
    public s(Throwable cause) {
        super(cause);
    }
}
