// Stand-in for Realm's io.realm.RealmObject: the base class of the app's model classes. It is
// Serializable so that Realm can keep the objects in a file.
package io.realm;

import java.io.Serializable;

public abstract class RealmObject implements Serializable {

    private static final long serialVersionUID = 1L;
}
