// Stand-in for Realm's io.realm.RealmConfiguration: a configuration built with
// Builder().deleteRealmIfMigrationNeeded().build(). The store always starts empty when its file
// cannot be read, which is what deleteRealmIfMigrationNeeded asks for, so it holds no settings.
package io.realm;

public final class RealmConfiguration {

    private RealmConfiguration() {
    }

    public static final class Builder {

        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration();
        }
    }
}
