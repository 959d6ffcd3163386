package r;

import androidx.collection.SimpleArrayMap;

/**
 * Stand-in for an array map: androidx's SimpleArrayMap, with h/k for keyAt/valueAt and x kept equal
 * to size() for callers that read the size as a field.
 */
public final class f_2<K, V> extends SimpleArrayMap<K, V> {
    public int x;

    public f_2(int capacity) {
        super(capacity);
    }

    @Override
    public V put(K key, V value) {
        V previous = super.put(key, value);
        this.x = size();
        return previous;
    }

    public K h(int index) {
        return keyAt(index);
    }

    public V k(int index) {
        return valueAt(index);
    }
}
