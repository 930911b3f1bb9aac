/*
 * Declares no fields or methods, so its instances carry no data.
 */
package com.ixlarix.android.networks.response.category;

public class Category {
}
