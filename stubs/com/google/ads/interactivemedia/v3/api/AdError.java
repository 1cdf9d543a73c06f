/*
 * Stand-in for AdError of the Google IMA SDK, which can't be had here. As in the SDK it is an
 * Exception, so PlayerActivity can log it with its message; the stand-in never raises one.
 */
package com.google.ads.interactivemedia.v3.api;

public class AdError extends Exception {
}
