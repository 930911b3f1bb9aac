/*
 * Pair of a key and a value whose references are fixed at construction, Serializable, and compared
 * by both parts, so two instances built from equal keys and values match in equals and in
 * hash-based collections.
 */
package com.ixlarix.android.models;

import java.io.Serializable;
import java.util.Objects;

public class FilterModel<K, V> implements Serializable {
    private final K key;
    private final V value;

    public FilterModel(K key, V value) {
        this.key = key;
        this.value = value;
    }

    public K getKey() {
        return key;
    }

    public V getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses instanceof, so type arguments play no part at runtime and a subclass with equal
        // parts also counts as equal; null parts compare safely through Objects.equals.
        if (!(o instanceof FilterModel)) return false;
        FilterModel<?, ?> filterModel = (FilterModel<?, ?>) o;
        return Objects.equals(key, filterModel.key) && Objects.equals(value, filterModel.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(key, value);
    }
}
