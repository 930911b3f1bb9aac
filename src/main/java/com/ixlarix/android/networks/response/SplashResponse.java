/*
 * Declares no fields, so any JSON reply mapped onto it keeps none of its keys.
 */
package com.ixlarix.android.networks.response;

public class SplashResponse {
}
