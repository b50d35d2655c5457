// Stand-in for Realm's io.realm.RealmQuery: conditions on the fields of one model class.
// Conditions are ANDed; or() joins the condition before it with the one after it, and OR binds
// tighter than the implicit AND, so a.b.or().c means a AND (b OR c). Field values are read by
// reflection from the declared fields of the class and its superclasses.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E> {

    private final Realm realm;
    private final Class<E> clazz;
    // Each inner list is one OR group; the groups are ANDed.
    private final List<List<Predicate<Object>>> groups = new ArrayList<>();
    private boolean orPending;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return add(equalCondition(fieldName, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return add(equalCondition(fieldName, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return add(equalCondition(fieldName, value));
    }

    /** True where the String field contains value. */
    public RealmQuery<E> contains(String fieldName, String value) {
        Field field = field(clazz, fieldName);
        return add(o -> {
            Object fieldValue = read(field, o);
            return fieldValue instanceof String && ((String) fieldValue).contains(value);
        });
    }

    public RealmQuery<E> or() {
        if (groups.isEmpty() || orPending) {
            throw new IllegalStateException("or() needs a condition on its left");
        }
        orPending = true;
        return this;
    }

    public RealmResults<E> findAll() {
        if (orPending) {
            throw new IllegalStateException("or() needs a condition on its right");
        }
        return new RealmResults<>(realm, realm.find(clazz, this::matches));
    }

    private boolean matches(Object o) {
        for (List<Predicate<Object>> group : groups) {
            boolean any = false;
            for (Predicate<Object> condition : group) {
                if (condition.test(o)) {
                    any = true;
                    break;
                }
            }
            if (!any) {
                return false;
            }
        }
        return true;
    }

    private Predicate<Object> equalCondition(String fieldName, Object value) {
        Field field = field(clazz, fieldName);
        return o -> Objects.equals(read(field, o), value);
    }

    private RealmQuery<E> add(Predicate<Object> condition) {
        if (orPending) {
            groups.get(groups.size() - 1).add(condition);
            orPending = false;
        } else {
            List<Predicate<Object>> group = new ArrayList<>();
            group.add(condition);
            groups.add(group);
        }
        return this;
    }

    /** The field of that name declared by the class or one of its superclasses. */
    static Field field(Class<?> clazz, String fieldName) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getName().equals(fieldName)) {
                    f.setAccessible(true);
                    return f;
                }
            }
        }
        throw new IllegalArgumentException("No field '" + fieldName + "' in " + clazz.getName());
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Cannot read " + field, e);
        }
    }
}
