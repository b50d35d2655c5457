// Stand-in for Realm's io.realm.RealmResults: a snapshot list of stored objects (the stored
// instances themselves, so changing one changes the stored object). Kotlin's first(), last(),
// forEach and the rest come from List.
package io.realm;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {

    private final Realm realm;
    private final List<E> items;

    RealmResults(Realm realm, List<E> items) {
        this.realm = realm;
        this.items = new ArrayList<>(items);
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    /** A new RealmResults sorted by the field, ascending. */
    public RealmResults<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    /**
     * A new RealmResults sorted by the field's values as Comparable (Strings lexicographically,
     * numbers numerically, nulls first in ascending order). Equal values keep their order.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        List<E> sorted = new ArrayList<>(items);
        if (!sorted.isEmpty()) {
            Field field = RealmQuery.field(sorted.get(0).getClass(), fieldName);
            Comparator<E> byField = Comparator.comparing(
                    o -> (Comparable) RealmQuery.read(field, o),
                    Comparator.nullsFirst(Comparator.naturalOrder()));
            sorted.sort(sortOrder == Sort.DESCENDING ? byField.reversed() : byField);
        }
        return new RealmResults<>(realm, sorted);
    }

    /** Removes these objects from the store; this list is empty afterwards. */
    public void deleteAllFromRealm() {
        realm.remove(items);
        items.clear();
    }
}
