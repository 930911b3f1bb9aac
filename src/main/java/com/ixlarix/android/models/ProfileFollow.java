package com.ixlarix.android.models;

import java.io.Serializable;

/**
 * Gives a profile's relation: followed, following back, or none.
 */
public enum ProfileFollow implements Serializable {
    Following,
    Follower,
    None
}
