// Stand-in for Realm's io.realm.Sort: the order given to RealmResults.sort.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
