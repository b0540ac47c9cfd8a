/*
 * Declares an empty class with no fields or methods.
 */
package com.dorvobex.very.trueJeju.custom;

public class MyMapView {
}
