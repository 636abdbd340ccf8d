/*
 * Stand-in for Google Mobile Ads' error type; the stand-in ads never fail.
 */
package com.google.android.gms.ads;

/**
 * Unlike the real class, this has no code, message or domain.
 */
public class AdError {
}
