package com.ixlarix.android.room;

import java.lang.reflect.Field;

// Each test gets a new application and files dir: the database singleton must not outlive it
public class TestDatabase {
    /**
     * Closes the database singleton and clears INSTANCE so the next test opens a new one. Nothing
     * happens when none is open.
     */
    public static void close() {
        try {
            Field instance = DataBase.class.getDeclaredField("INSTANCE");
            instance.setAccessible(true);
            DataBase dataBase = (DataBase) instance.get(null);
            if (dataBase != null) {
                dataBase.close();
                instance.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            // A renamed or missing INSTANCE field fails the test instead of being ignored.
            throw new AssertionError(e);
        }
    }
}
