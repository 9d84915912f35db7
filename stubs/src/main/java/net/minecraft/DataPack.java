// Stand-in for Minecraft's data pack loading, written for KoFO: every classpath root is a pack.
package net.minecraft;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public final class DataPack {
    private DataPack() {
    }

    public static List<JsonObject> readAll(String path) {
        List<JsonObject> files = new ArrayList<>();
        try {
            // Every classpath root is read, in class loader order, with no pack priority or list
            // of enabled packs as the game has.
            for (URL url : Collections.list(DataPack.class.getClassLoader().getResources(path))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    files.add(JsonParser.parseReader(reader).getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return files;
    }
}
