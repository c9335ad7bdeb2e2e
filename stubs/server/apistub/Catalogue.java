/*
 * Stand-in for the app's API server: loads the catalogue data (stubs/data/catalogue.json, on the test
 * class path as /catalogue.json) that the operations answer from.
 */
package apistub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

public class Catalogue {

    private static final Gson GSON = new Gson();
    private final JsonObject root;

    private Catalogue(JsonObject root) {
        this.root = root;
    }

    /** Reads /catalogue.json from the class path, else stubs/data/catalogue.json under the working folder. */
    public static Catalogue load() {
        InputStream in = Catalogue.class.getResourceAsStream("/catalogue.json");
        try {
            if (in == null) {
                File file = new File("stubs/data/catalogue.json");
                if (!file.isFile()) {
                    throw new IllegalStateException("catalogue.json not found");
                }
                in = new FileInputStream(file);
            }
            Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
            try {
                return new Catalogue(JsonParser.parseReader(reader).getAsJsonObject());
            } finally {
                reader.close();
            }
        } catch (IOException e) {
            throw new IllegalStateException("catalogue.json unreadable", e);
        }
    }

    public JsonObject root() {
        return root;
    }

    /** The top-level entry `key`, or null. */
    public JsonElement get(String key) {
        return root.get(key);
    }

    /** The top-level entry `key` mapped onto a class, or null when absent. */
    public <T> T get(String key, Class<T> type) {
        JsonElement element = root.get(key);
        return element == null ? null : GSON.fromJson(element, type);
    }

    /** The top-level entry `key` mapped onto a generic type (e.g. a TypeToken's type), or null. */
    public <T> T get(String key, Type type) {
        JsonElement element = root.get(key);
        return element == null ? null : GSON.<T>fromJson(element, type);
    }
}
