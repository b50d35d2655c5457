// Stand-in for Realm's io.realm.Realm: an object store that does the real work. All objects live
// in one process-wide list, kept in the file "default.realm" in the app's files dir with Java
// serialization. The file is written after each executeTransaction and after each delete made
// outside one; a transaction that throws is undone (the objects it added or removed). Objects
// handed out are the stored ones themselves. Realm.init(Context) must run before getInstance.
package io.realm;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public final class Realm {

    static final String FILE_NAME = "default.realm";

    // Guards objects, file and transactionDepth.
    static final Object LOCK = new Object();
    private static ArrayList<RealmObject> objects = new ArrayList<>();
    private static File file;
    private static int transactionDepth;

    /** The body of a write transaction. */
    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm() {
    }

    /** Points the store at the app's files dir, loading its file when that is a new one. */
    public static void init(Context context) {
        useFile(new File(context.getFilesDir(), FILE_NAME));
    }

    /**
     * Loads the store from the given file unless it is the one already loaded. A missing or
     * unreadable file gives an empty store.
     */
    static void useFile(File newFile) {
        synchronized (LOCK) {
            if (newFile.equals(file)) {
                return;
            }
            file = newFile;
            objects = load(newFile);
        }
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A RealmConfiguration is required");
        }
        synchronized (LOCK) {
            if (file == null) {
                throw new IllegalStateException("Call Realm.init(Context) before Realm.getInstance");
            }
        }
        return new Realm();
    }

    /** Nothing to release: the store is process-wide and saved after every write. */
    public void close() {
    }

    /**
     * Runs the body under the store lock and saves the store afterwards. If the body throws, the
     * objects it added or removed are put back as they were, nothing is saved, and the exception
     * is passed on.
     */
    public void executeTransaction(Transaction transaction) {
        synchronized (LOCK) {
            ArrayList<RealmObject> before = new ArrayList<>(objects);
            transactionDepth++;
            try {
                transaction.execute(this);
            } catch (Throwable t) {
                objects = before;
                throw t;
            } finally {
                transactionDepth--;
            }
            saveUnlessInTransaction();
        }
    }

    /** Makes a new object with the class's no-argument constructor and adds it to the store. */
    public <E extends RealmObject> E createObject(Class<E> clazz) {
        E object;
        try {
            object = clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + clazz.getName(), e);
        }
        synchronized (LOCK) {
            objects.add(object);
        }
        return object;
    }

    /** Adds the object to the store unless this very instance is already there; returns it. */
    public <E extends RealmObject> E copyToRealm(E object) {
        synchronized (LOCK) {
            if (!containsInstance(object)) {
                objects.add(object);
            }
        }
        return object;
    }

    /** Removes every object of the class from the store. */
    public void delete(Class<? extends RealmObject> clazz) {
        synchronized (LOCK) {
            objects.removeIf(o -> o.getClass() == clazz);
            saveUnlessInTransaction();
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    /** A snapshot list of the stored objects of the class that pass the filter, in stored order. */
    <E> List<E> find(Class<E> clazz, Predicate<Object> filter) {
        List<E> found = new ArrayList<>();
        synchronized (LOCK) {
            for (RealmObject o : objects) {
                if (o.getClass() == clazz && filter.test(o)) {
                    found.add(clazz.cast(o));
                }
            }
        }
        return found;
    }

    /** Removes these very instances from the store. */
    void remove(List<?> toRemove) {
        synchronized (LOCK) {
            objects.removeIf(o -> {
                for (Object r : toRemove) {
                    if (r == o) {
                        return true;
                    }
                }
                return false;
            });
            saveUnlessInTransaction();
        }
    }

    private static boolean containsInstance(Object object) {
        for (RealmObject o : objects) {
            if (o == object) {
                return true;
            }
        }
        return false;
    }

    private static ArrayList<RealmObject> load(File from) {
        if (!from.isFile()) {
            return new ArrayList<>();
        }
        try (InputStream in = new BufferedInputStream(new FileInputStream(from));
             ObjectInputStream objectIn = new ModelInputStream(in)) {
            ArrayList<RealmObject> loaded = new ArrayList<>();
            for (Object o : (List<?>) objectIn.readObject()) {
                loaded.add((RealmObject) o);
            }
            return loaded;
        } catch (IOException | ClassNotFoundException | ClassCastException e) {
            // The models changed or the file is damaged: start empty, as after a migration wipe.
            return new ArrayList<>();
        }
    }

    // Caller holds LOCK. Inside a transaction the save waits for its end.
    private static void saveUnlessInTransaction() {
        if (transactionDepth > 0) {
            return;
        }
        if (file == null) {
            throw new IllegalStateException("Call Realm.init(Context) before writing");
        }
        try (OutputStream out = new BufferedOutputStream(new FileOutputStream(file));
             ObjectOutputStream objectOut = new ObjectOutputStream(out)) {
            objectOut.writeObject(objects);
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot save " + file, e);
        }
    }

    /** Resolves the model classes with the class loader that loaded this class. */
    private static final class ModelInputStream extends ObjectInputStream {

        ModelInputStream(InputStream in) throws IOException {
            super(in);
        }

        @Override
        protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
            try {
                return Class.forName(desc.getName(), false, Realm.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                return super.resolveClass(desc);
            }
        }
    }
}
