package stubs.server;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * Test code only: a shop whose categories all hang under one top-level category (one
 * department), the shape under which the app lists the categories in its search filter.
 */
public final class Departments {

    private Departments() {
    }

    /** Puts the running server's top-level categories under a new root of this name until the returned undo is closed. */
    public static AutoCloseable oneDepartment(String name) {
        Store store = ShopServer.last.store;
        synchronized (store) {
            List<JsonObject> tops = store.rows("categories", c -> Store.i(c, "parent_id") == 0);
            JsonObject root = store.insert("categories", Store.o("parent_id", 0, "name", name, "image", "", "mark", "shoe_heel_type"));
            for (JsonObject c : tops) c.addProperty("parent_id", Store.i(root, "id"));
            return () -> {
                synchronized (store) {
                    for (JsonObject c : tops) c.addProperty("parent_id", 0);
                    store.remove("categories", root);
                }
            };
        }
    }
}
