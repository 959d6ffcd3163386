package r;

import androidx.collection.SimpleArrayMap;

/**
 * Stand-in for an array map: androidx's SimpleArrayMap, with h/k for keyAt/valueAt and x kept equal
 * to size() after every change, for callers that read the size as a field (putIfAbsent goes
 * through put, both removes through removeAt).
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

    @Override
    public void putAll(SimpleArrayMap<? extends K, ? extends V> map) {
        super.putAll(map);
        this.x = size();
    }

    @Override
    public V removeAt(int index) {
        V previous = super.removeAt(index);
        this.x = size();
        return previous;
    }

    @Override
    public void clear() {
        super.clear();
        this.x = size();
    }

    public K h(int index) {
        return keyAt(index);
    }

    public V k(int index) {
        return valueAt(index);
    }
}
