/*
 * Stand-in for the app's API server: loads the catalogue data (stubs/data/catalogue.json, on the test
 * class path as /catalogue.json) that the operations answer from.
 */
package apistub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

public class Catalogue {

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

    /** The top-level entry `key`, or null. */
    public JsonElement get(String key) {
        return root.get(key);
    }
}
